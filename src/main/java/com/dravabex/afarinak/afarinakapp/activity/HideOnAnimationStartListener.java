/*
 * Hides MainActivity's parental repeated-click text as soon as an animation it is attached to
 * begins. The other animator events are accepted but do nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationStartListener implements Animator.AnimatorListener {
    public final MainActivity activity;
    public HideOnAnimationStartListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public final void onAnimationStart(Animator animation) {
        // The text is set to GONE rather than INVISIBLE, so it stops taking up layout space while
        // the animation runs.
        activity.parentalRepeatedClickText.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
