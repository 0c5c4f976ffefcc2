/*
 * Stops the ad player's progress bar from being dragged while the player still has a following
 * media item queued. Each of the three scrub callbacks runs the same test, so whichever fires
 * first disables the bar, and none of them enables it again.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.android.exoplayer2.ui.TimeBar;

public final class AdScrubListener implements TimeBar.OnScrubListener {
    /**
     * Activity whose player and progress bar the callbacks read and change.
     */
    public final VideoExoAdActivity activity;

    public AdScrubListener(VideoExoAdActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
        if (activity.simpleExoPlayer.hasNextMediaItem() &&
                activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        if (activity.simpleExoPlayer.hasNextMediaItem() &&
                activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (activity.simpleExoPlayer.hasNextMediaItem() &&
                activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }
}
