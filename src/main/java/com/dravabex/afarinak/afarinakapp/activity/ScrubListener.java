/*
 * Locks the seek bar of VideoExoAd2Activity against scrubbing while another media item follows the
 * current one. At the start, during and at the end of a scrub, if a next item exists and the bar
 * is still enabled, the bar is disabled. The isEnabled check makes repeated calls harmless, and
 * nothing here enables the bar again.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.google.android.exoplayer2.ui.TimeBar;

public final class ScrubListener implements TimeBar.OnScrubListener {
    public final VideoExoAd2Activity activity;

    public ScrubListener(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        if (activity.simpleExoPlayer.hasNextMediaItem() && activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        if (activity.simpleExoPlayer.hasNextMediaItem() && activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (activity.simpleExoPlayer.hasNextMediaItem() && activity.exoProgress.isEnabled()) {
            activity.exoProgress.setEnabled(false);
        }
    }
}
