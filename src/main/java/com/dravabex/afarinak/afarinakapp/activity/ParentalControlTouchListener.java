/*
 * Handles touches on MainActivity's parental-control button. Each press logs a click to AppMetrica
 * and to the app's event log, counts repeated presses, and restarts a LockCountdownTimer that
 * fills the button's progress bar while held. Releasing the button resets that progress through
 * resetFabProgress.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventFabParentalControlClick;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;

import io.appmetrica.analytics.AppMetrica;

public final class ParentalControlTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ParentalControlTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each analytics call has its own try, so a failure in one never stops the other or
            // the lock timer below.
            try{
                //Parental Control
                String entityParentalId="fab_parental_control_click";
                EventFabParentalControlClick  parentalControlClick = new EventFabParentalControlClick (entityParentalId);
                String jsonEvent=new Gson().toJson(parentalControlClick);
                AppMetrica.reportEvent("Fab Parental Control Click",jsonEvent);

            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                String parentalId="fab_parental_control_click";


                EventLog eventLog=new EventLog(parentalId);
                MyApp.get().send(eventLog);

            }catch (Exception e){
                e.printStackTrace();
            }

            MainActivity activity = this.activity;
            activity.parentalClickCount++;

            // Every third press shows the repeated-click message and resets the count: presses 1
            // and 2 only increment, and press 3 makes it 3, shows the message and sets it back to
            // 0.
            if (activity.parentalClickCount > 2) {
                activity.showParentalLockMessage(activity.parentalRepeatedClickText);
                activity.parentalClickCount = 0;
            }

            CountDownTimer fabProgressTimerSec = activity.fabProgressTimer;
            // A timer left from an earlier press is cancelled so only one countdown drives the
            // bar.
            if (fabProgressTimerSec != null) {
                fabProgressTimerSec.cancel();
            }
            activity.fabProgressBar.setMax(100);

            // The bar restarts from 1 of 100 before the new timer takes over.
            activity.fabProgressBar.setProgress(1);
            activity.fabProgressTimer = new LockCountdownTimer(activity, 10);
            activity.fabProgressTimer.start();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            MainActivity activity2 = this.activity;
            activity2.resetFabProgress();
        }

        // Returning true consumes every touch, which Android needs in order to deliver ACTION_UP
        // after ACTION_DOWN.
        return true;
    }
}
