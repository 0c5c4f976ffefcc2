/*
 * Countdown timer for VideoExoAd2Activity with two behaviours. Mode 0 waits three seconds and then
 * hides the lock controller image. Any other mode counts the skip delay down on a text view in
 * whole seconds. At the end it shows the skip tab with a slide-in animation, marks the timer done
 * and enables the ad cover.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;
import android.view.View;

final class SkipCountdownTimer extends CountDownTimer {

    private final VideoExoAd2Activity activity;
    private final int mode;

    public SkipCountdownTimer(VideoExoAd2Activity activity, long time, int mode) {
        // The time argument changes meaning with mode. In mode 1 it is the total duration, ticking
        // every 1000 ms. Otherwise the duration is fixed at 3000 ms and time is the tick interval.
        super(mode == 1 ? time : 3000, mode == 1 ? 1000 : time);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisecond) {
        switch (mode) {
            case 0:
                break;
            default:
                // Integer division truncates, so 4999 ms left shows 4.
                activity.txtTimeToSkip.setText(String.valueOf(millisecond / 1000));
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                if (!activity.isFinishing())
                    activity.imageViewLockController.setVisibility(View.GONE);
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.constraintLayoutSkipTab.setVisibility(View.VISIBLE);
                    activity.skippableTimerTab = true;
                    //animation
                    int margin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.05);
                    activity.constraintLayoutSkipTab.animate().translationX(-margin).setDuration(500).alpha(1.0f);
                    activity.constraintLayoutTimeToSkipTab.animate().translationX(120).setDuration(500).alpha(0.0f);
                    activity.setEnabledAdCover();
                }
                break;
        }
    }
}
