/*
 * Retries playback in VideoExoActivity by releasing and rebuilding the player, then hides the
 * refresh overlay and restores the default controller background colours.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

public final class RetryPlayerClickListener implements View.OnClickListener{
    public final VideoExoActivity activity;

    public RetryPlayerClickListener(VideoExoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoExoActivity activity = this.activity;
        // Release runs before initialize so the old player is freed before a new one is built; any
        // failure is only logged and the overlay is still hidden.
        try {
            VideoExoActivity.releasePlayer(activity);
            VideoExoActivity.initializePlayer(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.constraintLayoutRefreshPlayer.setVisibility(View.GONE);
        activity.constraintLayoutRefreshPlayer.setBackgroundColor(
                activity.getResources().getColor(R.color.custom_controller_background_default)
        );
        activity.constraintLayoutController.setBackgroundColor(
                activity.getResources().getColor(R.color.custom_controller_background_default)
        );
    }
}
