/*
 * Handles the response to an audio-link request for the content screen. It logs the returned
 * stream link and queues a download of it through DownloadController. Only if queuing succeeds
 * does it log a download_click event, both to the app's own event sender and to AppMetrica as Gson
 * JSON of an EventDownloadClick built from the content's title and id.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.log.model.EventDownloadClick;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.AudioDownloadResult;

import io.appmetrica.analytics.AppMetrica;

public final class AudioDownloadCallback extends ContentViewRetrofitCallback {

    public final ContentViewActivity activity;

    public AudioDownloadCallback(ContentViewActivity contentViewActivity) {
        super(contentViewActivity);
        this.activity = contentViewActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the request was typed to return AudioDownloadResult; any other type
        // throws ClassCastException here.
        AudioDownloadResult audioDownloadResult = (AudioDownloadResult) obj;
        ContentViewActivity contentViewActivity = this.activity;
        Log.d("ContentViewActivity", "download_audio_url_is: " + audioDownloadResult.getAudioStreamLink());
        // A failure to queue is shown to the user and the click is not logged.
        try {
            DownloadController.get().enqueue(contentViewActivity.getThis(), contentViewActivity.content, audioDownloadResult.getAudioStreamLink(), null);
        } catch (Exception e) {
            e.printStackTrace();
            contentViewActivity.showToast(R.string.downloads_enqueue_error);
            return;
        }
        MyApp.get().send(new EventLog("download_click", contentViewActivity.content.getId(), "-"));
        // By this point the download is already queued, so a failing analytics report is only
        // printed and does not undo it.
        try {
            AppMetrica.reportEvent("Download Click", new Gson().toJson((Object) new EventDownloadClick("download_click", contentViewActivity.content.getTitle(), contentViewActivity.content.getId(), "-")));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
