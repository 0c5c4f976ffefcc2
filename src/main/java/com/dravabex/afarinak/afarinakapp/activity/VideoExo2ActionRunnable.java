package com.dravabex.afarinak.afarinakapp.activity;

/**
 * Runs one of two static VideoExo2Activity actions that hide the quality bar, chosen by an action
 * code fixed at construction.
 */
public final class VideoExo2ActionRunnable implements Runnable {

    public final int action;
    public final VideoExo2Activity activity;

    public VideoExo2ActionRunnable(VideoExo2Activity videoExo2Activity, int actionType) {
        action = actionType;
        activity = videoExo2Activity;
    }

    @Override
    public final void run() {
        // Code 0 hides the quality bar. Every other code runs the variant for the uncharged state.
        switch (action) {
            case 0:
                VideoExo2Activity.accessHideQualityBar(activity);
                break;
            default:
                VideoExo2Activity.accessHideQualityBarNotCharged(activity);
        }
    }

}
