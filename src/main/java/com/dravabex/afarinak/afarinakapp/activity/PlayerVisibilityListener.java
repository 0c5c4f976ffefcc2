package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Controller visibility of {@link VideoExoAd2Activity}: the subtitles, the refresh button and the
 * credit cards move clear of the controller while it shows, and the logo hides under it.
 */
public final class PlayerVisibilityListener implements PlayerControlView.VisibilityListener {

    public final VideoExoAd2Activity activity;

    public PlayerVisibilityListener(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Same offsets as the plain player: 10% of the height up, 5% (shown) or 3% (hidden) of
        // the width left; only VISIBLE and GONE are handled.
        int h = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.10);
        if (visibility == View.VISIBLE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 210);
            int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.05);
            activity.constraintLayoutRefreshPlayer.animate().translationY(-h).setDuration(0);
            activity.constraintLayoutCreditSuggestions.animate().translationY(-h).translationX(-w).setDuration(0);
            activity.constraintLayoutCloseCreditSuggestions.animate().translationY(-h).translationX(-w).setDuration(0);
            activity.constraintLayoutCreditEpisodeSuggestions.animate().translationY(-h).translationX(-w).setDuration(0);
            activity.constraintLayoutCloseCreditEpisodeSuggestions.animate().translationY(-h).translationX(-w).setDuration(0);
            activity.imageViewLogoPlayer.setVisibility(View.GONE);
            activity.constraintLayoutSuggestion.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
            activity.constraintLayoutCreditEpisodeSuggestionsCompleted.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
        } else if (visibility == View.GONE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 40);
            int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.03);
            activity.constraintLayoutRefreshPlayer.animate().translationY(0).setDuration(300);
            activity.constraintLayoutCreditSuggestions.animate().translationY(0).translationX(-w).setDuration(300);
            activity.constraintLayoutCloseCreditSuggestions.animate().translationY(0).translationX(-w).setDuration(300);
            activity.constraintLayoutCreditEpisodeSuggestions.animate().translationY(0).translationX(-w).setDuration(300);
            activity.constraintLayoutCloseCreditEpisodeSuggestions.animate().translationY(0).translationX(-w).setDuration(300);
            if (VideoExoAd2Activity.isDisplayLogo())
                activity.imageViewLogoPlayer.setVisibility(View.VISIBLE);
            if (activity.simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                activity.constraintLayoutSuggestion.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_end));
                activity.constraintLayoutCreditEpisodeSuggestionsCompleted.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_end));
            }
        }
    }
}
