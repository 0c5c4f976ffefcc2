/*
 * Keeps VideoExoActivity's subtitles and logo clear of the player controls. When the controls
 * show, subtitles get a bottom padding of 210 and the logo hides. When the controls are gone, the
 * padding drops to 40, and the logo returns only if shouldShowPlayerLogo allows it.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerVisibilityListener3 implements PlayerControlView.VisibilityListener {
    public final VideoExoActivity activity;

    public PlayerVisibilityListener3(VideoExoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        VideoExoActivity activity = this.activity;
        if (visibility == View.VISIBLE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 210);
            activity.imageViewLogoPlayer.setVisibility(View.GONE);
        } else if (visibility == View.GONE) {
            activity.playerView.getSubtitleView().setPadding(0, 0, 0, 40);
            if (VideoExoActivity.shouldShowPlayerLogo()) {
                activity.imageViewLogoPlayer.setVisibility(View.VISIBLE);
            }
        }
    }
}
