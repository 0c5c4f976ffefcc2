/*
 * Handles a tap on VideoExoAdActivity's refresh overlay. It sends the player-completed event and
 * reloads the video from the start, then hides the overlay and resets the overlay and controller
 * backgrounds to the default controller color.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

public final class RefreshClickListener implements View.OnClickListener {
    public final VideoExoAdActivity activity;

    public RefreshClickListener(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both calls share one try, so if sending the event throws the video is not reloaded. The
        // overlay is still hidden afterwards.
        try {
            VideoExoAdActivity.invokeSendEventPlayerCompleted(activity);
            VideoExoAdActivity.invokeRefreshVideoAndSeekToFirst(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.constraintLayoutRefreshPlayer.setVisibility(View.GONE);
        activity.constraintLayoutRefreshPlayer.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
        activity.constraintLayoutController.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));

    }
}
