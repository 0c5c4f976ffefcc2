/*
 * Restarts playback in VideoExoAd2Activity when the replay control is tapped. If the player has
 * finished, playback is restarted first. The same reset sequence then always runs: reload, seek to
 * the start, restore the player controls, hide the suggestion and next-episode overlays, and
 * report the refresh for the current content id.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public final class ReplayClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;

    public ReplayClickListener(VideoExoAd2Activity videoExoAd2Activity) {
        activity = videoExoAd2Activity;
    }

    @Override
    public final void onClick(View view) {

        // The restart step runs only in STATE_ENDED. Any exception it throws is printed so that
        // the reset below still happens.
        if (activity.simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {

            try {
                VideoExoAd2Activity.runRestartEndedPlayback(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // These three steps run in this order for any playback state, so a tap while playing also
        // reloads from the first position.
        VideoExoAd2Activity.runRefreshVideoAndSeekToFirst(activity);
        VideoExoAd2Activity.runHideRefreshPlayer(activity);
        VideoExoAd2Activity.runResetPlayerViews(activity);
        activity.playerView.setControllerAutoShow(true);
        activity.playerView.setUseController(true);
        // The suggestions panel is hidden and the controller background is restored to its default
        // colour, undoing any end-of-video look.
        activity.findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);
        activity.constraintLayoutController.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
        VideoExoAd2Activity.runHideCreditSuggestionAnimation(activity);
        VideoExoAd2Activity.runStopProgressBarCreditNextEpisode(activity);
        VideoExoAd2Activity.runStopProgressBarCreditNextEpisodeCompleted(activity);
        // The content id is read after the reset, so the report uses whatever id the activity now
        // holds.
        Report.refreshContentPlayer(
                VideoExoAd2Activity.runGetCurrentContentId(activity)
        );
    }
}
