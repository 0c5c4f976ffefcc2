/*
 * Runnable posted for a VideoExoActivity that runs one of two of its scheduled actions: action 0
 * runs runScheduledAction, and any other value runs runAlternateScheduledAction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

public final class VideoExoActionRunnable implements Runnable {
    public final int action;
    public final VideoExoActivity activity;

    public VideoExoActionRunnable(VideoExoActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> VideoExoActivity.runScheduledAction(activity);
            default -> VideoExoActivity.runAlternateScheduledAction(activity);
        }
    }
}
