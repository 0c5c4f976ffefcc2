/*
 * Runs one of two static VideoExoAd2Activity steps that update the charge download status, chosen
 * by an action code fixed at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

public final class VideoExoAd2ActionRunnable implements Runnable {

    public final int action;
    public final VideoExoAd2Activity activity;

    public VideoExoAd2ActionRunnable(VideoExoAd2Activity videoExoAd2Activity, int actionType) {
        action = actionType;
        activity = videoExoAd2Activity;
    }

    @Override
    public final void run() {
        // Code 0 runs the second-stage update. Every other code runs the third.
        switch (action) {
            case 0:
                VideoExoAd2Activity.runChargeDownloadStatusSecond(activity);
                break;
            default:
                VideoExoAd2Activity.runChargeDownloadStatusThird(activity);
        }
    }

}
