/*
 * Adjusts VideoExoAdActivity when the player controls appear or disappear. When shown, subtitles
 * get 210 px of bottom padding and the logo hides; when hidden, the padding drops to 40 px and the
 * logo returns only if getDisplayLogo is true. Other visibility values such as INVISIBLE change
 * nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerVisibilityListener2 implements PlayerControlView.VisibilityListener {
    public final VideoExoAdActivity activity;

    public PlayerVisibilityListener2(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (visibility == View.VISIBLE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 210);
            activity.imageViewLogoPlayer.setVisibility(View.GONE);
        } else if (visibility == View.GONE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 40);
            if (VideoExoAdActivity.getDisplayLogo())
                activity.imageViewLogoPlayer.setVisibility(View.VISIBLE);
        }
    }
}
