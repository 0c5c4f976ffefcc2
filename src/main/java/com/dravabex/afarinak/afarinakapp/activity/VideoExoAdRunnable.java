/*
 * Runnable that hides one of the player's quality bars. Mode 0 hides the player quality bar, and
 * any other mode hides the not-charged quality bar.
 */
package com.dravabex.afarinak.afarinakapp.activity;

public final class VideoExoAdRunnable implements Runnable {
    public final int mode;
    public final VideoExoAdActivity activity;
    public VideoExoAdRunnable(VideoExoAdActivity activity, int i) {
        this.mode=i;
        this.activity=activity;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                VideoExoAdActivity.invokeHidePlayerQualityBar(activity);
                break;
            // Any non-zero mode takes this branch.
            default:
                VideoExoAdActivity.invokeHideQualityBarNotCharged(activity);
        }

    }
}
