/*
 * Runs one of two behaviours for an animation, chosen by kind. With kind 0 the view is a TextView
 * that is shown when the animation starts and hidden when it ends. With any other kind the view is
 * a MainActivity: when the animation ends, it opens the parental code check screen, hides the
 * repeated-click hint and reports the opening twice, once to AppMetrica and once to the app's own
 * log.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.activity.parental.ParentalCodeCheckActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventFabParentalControlOpen;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;

import io.appmetrica.analytics.AppMetrica;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so it can hold either a TextView or an Activity; the cast in each
     * callback follows kind, so passing the wrong pairing throws ClassCastException.
     */
    public final KeyEvent.Callback view;
    private final void handleEnd(Animation it) {
    }

    private final void handleStart(Animation it) {
    }

    private final void handleRepeat(Animation it) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0 :
                ((TextView) this.view).setVisibility(View.GONE);
                break;
            default:
                MainActivity activity = (MainActivity) this.view;
                activity.startActivity(ParentalCodeCheckActivity.class, false, true);
                // The hint is hidden only if it is currently visible; an already gone or invisible
                // hint is left as it is.
                if (activity.parentalRepeatedClickText.getVisibility() == View.VISIBLE) {
                    activity.parentalRepeatedClickText.setVisibility(View.GONE);
                }

                // Each report has its own try, so a failure while serialising or sending to
                // AppMetrica still lets the app log event below go out.
                try{
                    EventFabParentalControlOpen eventFabParentalControlOpen = new EventFabParentalControlOpen("fab_parental_control_open");
                    String eventFabParentalControlOpen_str = new Gson().toJson(eventFabParentalControlOpen);
                    AppMetrica.reportEvent("Fab Parental Control Open",eventFabParentalControlOpen_str);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    EventLog eventLog = new EventLog("fab_parental_control_open");
                    MyApp.get().send(eventLog);
                }catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Repeats need no action for any kind, since both cases fall through to an empty default.
        switch (this.kind) {
            case 0 :
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Kind 0 makes the text visible for the length of the animation; onAnimationEnd hides it
        // again.
        switch (this.kind) {
            case 0 :
                ((TextView) this.view).setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    public AnimationEndListener(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;

    }
}
