/*
 * Countdown timer with three modes. Mode 2, set by the MainActivity constructor, runs for one
 * second, fills the fab progress bar on each tick, then resets the bar and scales the fab. Modes 0
 * and 1 run for three seconds and do nothing per tick. At the end they hide the lock controller
 * image on VideoExo2Activity or VideoExoActivity. The activity is cast according to mode, so it
 * must be of the matching type.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;

final class LockCountdownTimer extends CountDownTimer {

    private final BaseActivity activity;
    private final int mode;

    public LockCountdownTimer(MainActivity activity, long interval) {
        super(1000, interval);
        mode = 2;
        this.activity = activity;
    }

    public LockCountdownTimer(BaseActivity activity, long interval, int mode) {
        super(3000, interval);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                ((MainActivity) activity).fabProgressBar.setProgress((int) (100 - millisUntilFinished / 10));
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                VideoExo2Activity exoActivity = (VideoExo2Activity) activity;
                // The view is left alone if the activity is already closing when the timer ends.
                if (!exoActivity.isFinishing()) {
                    exoActivity.imageViewLockController.setVisibility(View.GONE);
                }
                break;
            case 1:
                VideoExoActivity exoActivity2 = (VideoExoActivity) activity;
                if (!exoActivity2.isFinishing()) {
                    exoActivity2.imageViewLockController.setVisibility(View.GONE);
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.resetFabProgress();
                mainActivity.scaleViewParentalLock(mainActivity.fab);
                break;
        }
    }
}
