/*
 * A countdown for VideoExoAdActivity with two behaviours chosen by mode. Mode 1 counts down the
 * given time, showing the whole seconds left in the skip counter, then reveals the ad's skip tab
 * and enables the ad cover. Mode 0 runs a fixed 3 second timer whose ticks do nothing and which
 * hides the controller lock icon when it ends.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;
import android.view.View;

public final class CountDownTimerTask extends CountDownTimer {

    public final VideoExoAdActivity activity;
    public final int mode;

    public CountDownTimerTask(VideoExoAdActivity activity, long millis, int mode) {
        // Mode 1 uses millis as the total with 1000 ms ticks; any other mode uses 3000 ms as the
        // total with millis as the interval, so mode 0 with 1000 ticks about once a second until
        // it ends.
        super(mode == 1 ? millis : 3_000, mode == 1 ? 1_000 : millis);
        this.mode = mode;
        this.activity = activity;
    }

    private void onTimerStep(long millisUntilFinished) {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                break;
            default:
                // Integer division floors, so 4700 ms remaining shows 4.
                activity.txtTimeToSkip.setText(String.valueOf(millisUntilFinished / 1_000));
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                // The isFinishing check avoids touching views of an activity that is closing.
                if (!activity.isFinishing()) {
                    activity.imageViewLockController.setVisibility(View.GONE);
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.constraintLayoutSkipTab.setVisibility(View.VISIBLE);
                    activity.skippableTimerTab = true;
                    int w = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.05);
                    // The skip tab slides in 5% of the width from the right and fades in, while
                    // the countdown tab moves 120 px right and fades out, both over 500 ms.
                    activity.constraintLayoutSkipTab.animate().translationX(-w).setDuration(500).alpha(1);
                    activity.constraintLayoutTimeToSkipTab.animate().translationX(120).setDuration(500).alpha(0);
                    activity.setEnabledAdCover();

                }
        }
    }
}
