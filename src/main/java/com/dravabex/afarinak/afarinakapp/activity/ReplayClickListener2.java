/*
 * Replay button handler for VideoExo2Activity. It restarts the current video from the beginning
 * and restores the normal player screen. It hides the refresh view, the completed suggestion list,
 * the suggestion layout and the credit animation, re-enables the controller with its default
 * background and stops both credit progress bars. Finally it reports the refresh with the current
 * content id.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.utils.Report;

class ReplayClickListener2 implements View.OnClickListener {
    private final VideoExo2Activity activity;

    public ReplayClickListener2(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The completed event is sent only if playback had reached the end, and before the refresh
        // below changes the player state. A failure there is only logged and does not stop the
        // replay.
        if (activity.simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            try {
                VideoExo2Activity.accessSendEventPlayerCompleted(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        VideoExo2Activity.accessRefreshVideoAndSeekToFirst(activity);
        VideoExo2Activity.accessHideRefreshPlayer(activity);
        VideoExo2Activity.accessHideSuggestionListCompleted(activity);
        //ShowController
        activity.playerView.setControllerAutoShow(true);
        activity.playerView.setUseController(true);
        activity.findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);
        activity.constraintLayoutController.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
        VideoExo2Activity.accessHideCreditSuggestionAnimation(activity);
        VideoExo2Activity.accessStopProgressBarCreditNextEpisode(activity);
        VideoExo2Activity.accessStopProgressBarCreditNextEpisodeCompleted(activity);
        Report.refreshContentPlayer(VideoExo2Activity.accessGetCurrentContentId(activity));

    }
}
