/*
 * Handles the play request started from ContentViewActivity. On success it opens one of four
 * player activities, chosen by whether the response carries ad data and whether the remote
 * suggestion-player setting is on, and passes the content, video, play data and start position.
 * HTTP 402 sends the user to charging if authorized or to login otherwise; other statuses go to
 * the base handling. The progress bar is hidden in always.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.net.HttpURLConnection;

import retrofit2.Response;

public final class PlayAdCallback extends DefaultRetrofitCallback<Play> {

    public final ContentViewActivity activity;
    public final Video video;

    public PlayAdCallback(ContentViewActivity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onSuccess(Play data) {

        // adData is stored on the activity and cleared again after an ad player starts, so it
        // stays non-null only within this call.
        activity.adData = data.getAdData();
        if (activity.adData == null) {
            // adData is null on this branch, so Gson logs the text null.
            Log.i("ad_data_value", new Gson().toJson(activity.adData));
            // With the setting on, VideoExo2Activity is used, otherwise VideoExoActivity; the ad
            // branch below uses the matching Ad variants.
            if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                VideoExo2Activity.start(activity.getThis(), activity.content, video, data, data.getPosition());
            } else {
                VideoExoActivity.start(activity.getThis(), activity.content, video, data, data.getPosition());
            }

        } else {
            Log.i("ad_data_value", new Gson().toJson(activity.adData));
            if (RemoteConfig.getSettings().getSuggestionPlayerEnabled()) {
                VideoExoAd2Activity.start(activity.getThis(), activity.content, video, data, data.getPosition(), activity.adData);
            } else {
                VideoExoAdActivity.start(activity.getThis(), activity.content, video, data, data.getPosition(), activity.adData);
            }

            activity.adData = null;
        }
    }

    @Override
    public void always() {
        activity.hideProgressBar();
    }

    @Override
    public void onOtherStatus(Response<Play> response) {
        if (response.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            activity.selectedVideo = video;
            if (activity.getPrefManager().isAuthorized()) {
                activity.showToast(R.string.not_enough_subscription);
                ChargeActivity.start(activity.getThis());
            } else {
                LoginActivity.start(activity.getThis());
            }
        } else {
            // Codes other than 402 get the base class's default handling.
            super.onOtherStatus(response);
        }
    }

}
