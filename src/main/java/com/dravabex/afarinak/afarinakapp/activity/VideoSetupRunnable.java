/*
 * Performs one of several setup jobs on the player activities, chosen by an int type. Types 4, 5
 * and 6 and any value outside 0–6 reset the tracking data of VideoExo2Activity, VideoExoActivity,
 * VideoExoAd2Activity or VideoExoAdActivity respectively: they clear events, zero duration and
 * percent, and reload the free flag from the "free" intent extra. Types 0–3 expect an
 * ActivityActionRunnable whose activity is VideoExo2Activity, VideoExoActivity,
 * VideoExoAd2Activity or VideoExoAdActivity in that order, and set that activity's audio cover
 * bitmap as the player's default artwork. A target that does not match its type throws
 * ClassCastException.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.BitmapDrawable;

public final class VideoSetupRunnable implements Runnable {
    public final int type;
    /**
     * Holds the activity itself for the reset types but an ActivityActionRunnable for the artwork
     * types 0–3.
     */
    public final Object target;

    public VideoSetupRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 4: // reset tracking data
                // The cast sits outside the try, so a target of the wrong class throws. The try
                // only guards the tracking calls.
                VideoExo2Activity exo2Activity = (VideoExo2Activity) target;
                try {
                    VideoExo2Activity.getTrackingData(exo2Activity).getEvents().clear();
                    VideoExo2Activity.getTrackingData(exo2Activity).setDuration(0);
                    VideoExo2Activity.getTrackingData(exo2Activity).setPercent(0);
                    // The free flag is read again from the launch intent, so a reset keeps the
                    // value the activity was started with and defaults to false when the extra is
                    // missing.
                    VideoExo2Activity.getTrackingData(exo2Activity).setFree(exo2Activity.getIntent().getBooleanExtra("free", false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5: // reset tracking data
                VideoExoActivity exoActivity = (VideoExoActivity) target;
                try {
                    VideoExoActivity.getTrackingData(exoActivity).getEvents().clear();
                    VideoExoActivity.getTrackingData(exoActivity).setDuration(0);
                    VideoExoActivity.getTrackingData(exoActivity).setPercent(0);
                    VideoExoActivity.getTrackingData(exoActivity).setFree(exoActivity.getIntent().getBooleanExtra("free", false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6: // reset tracking data
                VideoExoAd2Activity exoAd2Activity = (VideoExoAd2Activity) target;
                try {
                    VideoExoAd2Activity.getTrackingData(exoAd2Activity).getEvents().clear();
                    VideoExoAd2Activity.getTrackingData(exoAd2Activity).setDuration(0);
                    VideoExoAd2Activity.getTrackingData(exoAd2Activity).setPercent(0);
                    VideoExoAd2Activity.getTrackingData(exoAd2Activity).setFree(exoAd2Activity.getIntent().getBooleanExtra("free", false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A switch matches by value, not by position, so types 0–3 still reach their own cases
            // below. Only values outside 0–6 land here, and its break stops it from falling into
            // case 0.
            default: // reset tracking data
                VideoExoAdActivity exoAdActivity = (VideoExoAdActivity) target;
                try {
                    VideoExoAdActivity.getTrackingData(exoAdActivity).getEvents().clear();
                    VideoExoAdActivity.getTrackingData(exoAdActivity).setDuration(0);
                    VideoExoAdActivity.getTrackingData(exoAdActivity).setPercent(0);
                    VideoExoAdActivity.getTrackingData(exoAdActivity).setFree(exoAdActivity.getIntent().getBooleanExtra("free", false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0: // show the audio cover as player artwork
                ActivityActionRunnable actionRunnable = (ActivityActionRunnable) target;

                // The drawable is built with the activity's Resources so its density matches the
                // screen. The artwork cases have no try, so any exception propagates to whoever
                // runs this.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(((VideoExo2Activity) actionRunnable.activity).getResources(), ((VideoExo2Activity) actionRunnable.activity).bitmapAudioCover);
                ((VideoExo2Activity) actionRunnable.activity).playerView.setDefaultArtwork(bitmapDrawable);
                break;
            case 1: // show the audio cover as player artwork
                ActivityActionRunnable actionRunnable0 = (ActivityActionRunnable) target;

                BitmapDrawable bitmapDrawable1 = new BitmapDrawable(((VideoExoActivity) actionRunnable0.activity).getResources(), ((VideoExoActivity)actionRunnable0.activity).bitmapAudioCover);
                ((VideoExoActivity)actionRunnable0.activity).playerView.setDefaultArtwork(bitmapDrawable1);
                break;
            case 2: // show the audio cover as player artwork
                ActivityActionRunnable actionRunnable1 = (ActivityActionRunnable) target;

                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(((VideoExoAd2Activity)actionRunnable1.activity).getResources(), ((VideoExoAd2Activity)actionRunnable1.activity).bitmapAudioCover);
                ((VideoExoAd2Activity)actionRunnable1.activity).playerView.setDefaultArtwork(bitmapDrawable2);
                break;
            case 3: // show the audio cover as player artwork
                ActivityActionRunnable actionRunnable12 = (ActivityActionRunnable) target;

                BitmapDrawable bitmapDrawable3 = new BitmapDrawable(((VideoExoAdActivity) actionRunnable12.activity).getResources(), ((VideoExoAdActivity) actionRunnable12.activity).bitmapAudioCover);
                ((VideoExoAdActivity) actionRunnable12.activity).playerView.setDefaultArtwork(bitmapDrawable3);
                break;
        }
    }
}
