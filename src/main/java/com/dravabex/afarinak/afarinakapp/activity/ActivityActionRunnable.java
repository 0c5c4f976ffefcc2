/*
 * Runs one of six actions on a BaseActivity, chosen by an integer mode that also fixes the
 * concrete activity class and the payload type. Modes 0 to 3 download a cover image from the
 * payload URL string into the matching video activity's bitmapAudioCover, then post a
 * VideoSetupRunnable with the same mode to that activity's UI thread. Mode 4 removes a
 * SearchedContent from SearchActivity's history, and any other mode removes a SearchedKeyWord.
 * Both of those then refresh the adapter and the history visibility. A mode paired with the wrong
 * activity or payload throws ClassCastException at the casts.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ActivityActionRunnable implements Runnable {
    public final int mode;
    public final BaseActivity activity;
    public final Object payload;

    public ActivityActionRunnable(BaseActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 do a blocking network read, while modes 4 and above touch views directly,
        // so only the latter belong on the UI thread.
        switch (mode){
            case 0:
                final VideoExo2Activity activity = (VideoExo2Activity) this.activity;
                // Cleared first so a failed download leaves null rather than the previous cover.
                activity.bitmapAudioCover = null;
                try {
                    // A malformed URL or failed read is caught as IOException below and leaves the
                    // cover null; decodeStream itself yields null for data it cannot decode.
                    URL url3 = new URL((String) payload);
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream in3 = url3.openStream()) {
                        activity.bitmapAudioCover = BitmapFactory.decodeStream(in3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted whether or not the download worked, so the UI setup always runs; passing
                // the mode on lets the setup pick the same activity type.
                activity.runOnUiThread(new VideoSetupRunnable(this, mode));
                break;
            case 1:
                // Same download-then-post sequence as mode 0, for VideoExoActivity.
                final VideoExoActivity activity2 = (VideoExoActivity) this.activity;
                activity2.bitmapAudioCover = null;
                try {
                    URL url2 = new URL((String) payload);
                    try (InputStream in2 = url2.openStream()) {
                        activity2.bitmapAudioCover = BitmapFactory.decodeStream(in2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity2.runOnUiThread(new VideoSetupRunnable(this, mode));
                break;
            case 2:
                final VideoExoAd2Activity activity3 = (VideoExoAd2Activity) this.activity;
                activity3.bitmapAudioCover = null;
                try {
                    URL url1 = new URL((String) payload);
                    try (InputStream in1 = url1.openStream()) {
                        activity3.bitmapAudioCover = BitmapFactory.decodeStream(in1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity3.runOnUiThread(new VideoSetupRunnable(this, mode));
                break;
            case 3:
                final VideoExoAdActivity activity4 = (VideoExoAdActivity) this.activity;
                activity4.bitmapAudioCover = null;
                try {
                    URL url = new URL((String) payload);
                    try (InputStream in = url.openStream()) {
                        activity4.bitmapAudioCover = BitmapFactory.decodeStream(in);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity4.runOnUiThread(new VideoSetupRunnable(this, mode));
                break;
            case 4:
                final SearchActivity activity5 = (SearchActivity) this.activity;
                // Removal uses equals; if the item is absent the list stays the same but the
                // adapter is still refreshed.
                activity5.searchedContents.remove((SearchedContent) payload);
                activity5.searchHistoryContentAdapter.notifyDataSetChanged();

                try {
                    // Any exception while hiding the header is only logged, so the history
                    // visibility below is still updated.
                    if(activity5.searchedContents.size()==0){
                        activity5.alreadyWatchedText.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }

                // The history section stays shown while either list has entries and is hidden only
                // when both are empty; for example, 0 contents and 2 keywords keeps it visible.
                if(activity5.searchedContents.size()>0 || activity5.searchedKeyWords.size()>0) {
                    SearchActivity.setSearchHistoryVisible(activity5, true);
                }
                if(activity5.searchedContents.size()==0 && activity5.searchedKeyWords.size()==0){
                    SearchActivity.setSearchHistoryVisible(activity5, false);
                }
                break;

            // Every mode other than 0 to 4 lands here and mirrors mode 4 for keywords, hiding
            // alreadySearchedText when that list empties.
            default:
                final SearchActivity activity6 = (SearchActivity) this.activity;
                activity6.searchedKeyWords.remove((SearchedKeyWord) payload);
                activity6.searchHistoryKeyWordAdapter.notifyDataSetChanged();

                try {
                    if(activity6.searchedKeyWords.size()==0){
                        activity6.alreadySearchedText.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }

                if(activity6.searchedContents.size()>0 || activity6.searchedKeyWords.size()>0) {
                    SearchActivity.setSearchHistoryVisible(activity6, true);
                }
                if(activity6.searchedContents.size()==0 && activity6.searchedKeyWords.size()==0){
                    SearchActivity.setSearchHistoryVisible(activity6, false);
                }
                break;

        }

    }
}
