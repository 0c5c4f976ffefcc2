/*
 * Animates a vertical scroll of ContentViewActivity's scroll view toward a target offset. It
 * recomputes the position on each countdown tick and snaps to the exact offset at the end.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;

public final class ContentScrollTimer extends CountDownTimer {
    public final ContentViewActivity activity;
    public final int scrollOffset;
    public ContentScrollTimer(ContentViewActivity contentActivity, long millisInFuture, int offset) {
        // The tick interval is 2 ms, so the position is updated very often during the countdown.
        super(millisInFuture, 2);
        activity = contentActivity;
        scrollOffset = offset;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The scale uses a fixed 250 ms. With offset 400: at 250 ms left, x = 400 - 1.0*400 = 0;
        // at 125 ms left, x = 200; at 0 ms left, x = 400.
        int x = (int) (scrollOffset - millisUntilFinished / 250.0 * scrollOffset);
        activity.scrollView.scrollTo(0, x);
    }

    @Override
    public final void onFinish() {
        // The final tick may not land on the exact offset, so this sets it precisely.
        activity.scrollView.scrollTo(0, scrollOffset);

    }
}
