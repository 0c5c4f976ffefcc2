/*
 * Moves the overlay panels of VideoExo2Activity in step with the player controller. When the
 * controls show, the subtitles get more bottom padding, the refresh and suggestion panels jump up
 * and left at once, the logo hides and both suggestion backgrounds take the default color. When
 * the controls go, the panels ease back over 300 ms, the logo returns if display is enabled, and
 * the end color is applied if playback has ended. Visibility values other than VISIBLE and GONE
 * are ignored.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dravabex.afarinak.afarinakapp.R;

public final class ControlVisibilityListener implements PlayerControlView.VisibilityListener {

    public final VideoExo2Activity activity;

    public ControlVisibilityListener(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {

        if (visibility == View.VISIBLE) {
            // Padding values are raw pixels: 210 while the controls are shown, 40 when they are
            // hidden.
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 210);

            // 10% of the screen height, e.g. 192 px on a 1920 px screen. Translations are absolute
            // targets, so showing moves to -h and hiding back to 0.
            int h = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.10);
            activity.constraintLayoutRefreshPlayer.animate().translationY(-h).setDuration(0);

            // The horizontal shift is 5% of the screen width when shown (54 px on a 1080 px
            // screen) but 3% when hidden (32 px), so the panels never return to zero horizontally.
            int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.05);
            // animate() returns the same ViewPropertyAnimator for a view, so both setDuration(0)
            // calls configure one animation and the move is immediate.
            activity.constraintLayoutCreditSuggestions.animate().translationY(-h).setDuration(0).translationX(-w).setDuration(0);
            activity.constraintLayoutCloseCreditSuggestions.animate().translationY(-h).setDuration(0).translationX(-w).setDuration(0);
            activity.constraintLayoutCreditEpisodeSuggestions.animate().translationY(-h).setDuration(0).translationX(-w).setDuration(0);
            activity.constraintLayoutCloseCreditEpisodeSuggestions.animate().translationY(-h).setDuration(0).translationX(-w).setDuration(0);

            activity.imageViewLogoPlayer.setVisibility(View.GONE);
            // Showing the controls always resets to the default color, even after playback has
            // ended.
            activity.constraintLayoutSuggestion.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));
            activity.constraintLayoutCreditEpisodeSuggestionsCompleted.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_default));

        } else if (visibility == View.GONE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 40);

            // Hiding animates over 300 ms back to the 0 and -3% width positions.
            activity.constraintLayoutRefreshPlayer.animate().translationY(0).setDuration(300);

            int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.03);
            activity.constraintLayoutCreditSuggestions.animate().translationY(0).setDuration(300);
            activity.constraintLayoutCloseCreditSuggestions.animate().translationY(0).setDuration(300);
            // The separate X and Y calls on one view go to the same animator and so run together
            // as one 300 ms animation.
            activity.constraintLayoutCloseCreditSuggestions.animate().translationX(-w).setDuration(300);
            activity.constraintLayoutCreditSuggestions.animate().translationX(-w).setDuration(300);
            activity.constraintLayoutCreditEpisodeSuggestions.animate().translationY(0).setDuration(300);
            activity.constraintLayoutCloseCreditEpisodeSuggestions.animate().translationY(0).setDuration(300);
            activity.constraintLayoutCloseCreditEpisodeSuggestions.animate().translationX(-w).setDuration(300);
            activity.constraintLayoutCreditEpisodeSuggestions.animate().translationX(-w).setDuration(300);

            if (VideoExo2Activity.isDisplayLogo())
                activity.imageViewLogoPlayer.setVisibility(View.VISIBLE);

            // Only the ended state gets the end color; while paused or buffering, the default
            // color set on show stays.
            if (activity.simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {

                activity.constraintLayoutSuggestion.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_end));
                activity.constraintLayoutCreditEpisodeSuggestionsCompleted.setBackgroundColor(activity.getResources().getColor(R.color.custom_controller_background_end));
            }
        }
    }
}
