/*
 * Handles the plain play request from ContentViewActivity. Success always opens VideoExoActivity
 * with the content, video, play data and returned start position, and always hides the progress
 * bar.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.net.HttpURLConnection;

import retrofit2.Response;

public final class PlayCallback extends DefaultRetrofitCallback<Play> {

    public final ContentViewActivity activity;
    public final Video video;

    public PlayCallback(ContentViewActivity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onSuccess(Play data) {
        VideoExoActivity.start(activity.getThis(), activity.content, video, data, data.getPosition());
    }

    @Override
    public void always() {
        activity.hideProgressBar();
    }

    @Override
    public void onOtherStatus(Response<Play> response) {
        // 402 Payment Required: the video is kept in selectedVideo, then authorized users get the
        // not-enough-subscription toast and the charge screen while others go to login. Every
        // other status falls through to the base handling.
        if (response.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            activity.selectedVideo = video;
            if (activity.getPrefManager().isAuthorized()) {
                activity.showToast(R.string.not_enough_subscription);
                ChargeActivity.start(activity.getThis());
            } else {
                LoginActivity.start(activity.getThis());
            }
        } else {
            super.onOtherStatus(response);
        }
    }

}
