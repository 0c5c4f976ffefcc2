/*
 * An app-wide singleton that watches the activity lifecycle to track the resumed BaseActivity,
 * report screen views, run update checks and enforce a parental time limit. The limit is held as a
 * remaining duration, a limit value and the day of year it was last set, all loaded from
 * PrefManager; a temporary-access counter starts at the remote parental timeout. The constructor
 * starts an UpdateCheckTask on a Timer every second, and shared state is changed in synchronized
 * methods. Each resume decides whether to send the activity to the time-access screen or to
 * restore the allowance on a new day. init must run before get returns a non-null instance.
 */
package com.dravabex.afarinak.afarinakapp.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.activity.UpdateActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;

import callbacks.UpdateCheckTask;
import callbacks.VersionInfoCallback;

public class MainController implements Application.ActivityLifecycleCallbacks {
    public final PrefManager prefs;
    /**
     * The resumed BaseActivity, set on resume and cleared on pause, so it is null between screens.
     */
    public BaseActivity activity;
    /**
     * While true, checkUpdate sends no new version request; this class only ever sets it to true.
     */
    public boolean updateCheckInProgress;
    /**
     * null means no check has been recorded, which lets the next checkUpdate send a request.
     */
    public Calendar lastUpdateCheck;

    public static MainController instance;

    public synchronized static void init() {
        if (instance == null)
            instance = new MainController();
    }

    public int duration;
    public int timeLimit;
    public int initDay;
    /**
     * Equal to the remote timeout when no temporary access is running; startTempAccess sets it to
     * 0.
     */
    public int tempAccessRemaining;

    public MainController() {
        prefs = PrefManager.get();

        duration = prefs.getDuration();
        timeLimit = prefs.getTimeLimit();
        initDay = prefs.getInitDay();
        tempAccessRemaining = RemoteConfig.getSettings().getParentalAccessTimeout();

        // The task first runs immediately and then every 1000 ms on the timer's own thread,
        // separate from the activity callbacks.
        new Timer().schedule(new UpdateCheckTask(this), 0, 1000);
    }

    /**
     * Only multiples of 10 are saved: 120 is written to PrefManager, 119 is not. Values in between
     * exist only in memory.
     */
    public final synchronized void updateDuration(int duration) {
        this.duration = duration;
        if (duration % 10 == 0) {
            prefs.setDuration(duration);
        }
    }

    public static MainController get() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof BaseActivity) {
            Report.screenView((BaseActivity) activity);
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
            // Splash and update screens are still recorded as the current activity, but they skip
            // the limit and update checks.
            if (activity instanceof SplashActivity || activity instanceof UpdateActivity)
                return;
            // With a limit set, remaining time ends any temporary access. With no time left and a
            // temporary access already started (counter below the timeout), the counter is set
            // back to 0.
            if (timeLimit > 0) {
                if (duration > 0) {
                    stopTempAccess();
                } else if (tempAccessRemaining < RemoteConfig.getSettings().getParentalAccessTimeout()) {
                    tempAccessRemaining = 0;
                }
            }
            checkUpdate(false, this.activity);
            if (timeLimit != 0) {
                // Acts only when no time remains and no temporary access is running. If initDay is
                // 100 and today is 101, the allowance is restored; on day 100 the user is sent to
                // the time-access screen.
                if (duration <= 0 && tempAccessRemaining >= RemoteConfig.getSettings().getParentalAccessTimeout()) {
                    int today = new GregorianCalendar().get(Calendar.DAY_OF_YEAR);
                    if (today != initDay) {
                        setParentalTimeLimit(timeLimit);
                    } else {
                        this.activity.goToTimeAccess();
                    }
                }
            }
        }
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        this.activity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public synchronized void setParentalTimeLimit(int timeLimit) {
        // Sets the duration to timeLimit * 300; a limit of 2 gives 600, a multiple of 10, so it is
        // saved at once.
        updateDuration(timeLimit * 60 * 5);
        stopTempAccess();
        this.timeLimit = timeLimit;
        prefs.setTimeLimit(timeLimit);
        // Recording today's day of year is what stops onActivityResumed from restoring the
        // allowance again until the day changes.
        initDay = new GregorianCalendar().get(Calendar.DAY_OF_YEAR);
        prefs.setInitDay(initDay);
    }

    public synchronized void checkUpdate(boolean instant, Context context) {
        // A stored update version above 3602, with an activity resumed, opens UpdateActivity
        // instead of checking. Otherwise a request is sent when forced, when no check is recorded,
        // or when the hour or day differs from lastUpdateCheck; two checks at 14:05 and 14:40 on
        // the same day send only one.
        if (prefs.getUpdateVersionCode() > 3602 && activity != null) {
            UpdateActivity.start(this.activity);
        } else if (!updateCheckInProgress && (instant || lastUpdateCheck == null || lastUpdateCheck.get(Calendar.HOUR_OF_DAY) != Calendar.getInstance().get(Calendar.HOUR_OF_DAY) || lastUpdateCheck.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR))) {
            updateCheckInProgress = true;
            Api.get().getVersionInfo().enqueue(new VersionInfoCallback(this,context));
        }
    }

    public synchronized void startTempAccess() {
        // Starting temporary access drops the counter below the timeout, which onActivityResumed
        // treats as temporary access running.
        tempAccessRemaining = 0;
    }

    public synchronized void stopTempAccess() {
        // Resetting to the full timeout marks temporary access as not running.
        tempAccessRemaining = RemoteConfig.getSettings().getParentalAccessTimeout();
    }

    public BaseActivity getCurrentActivity() {
        return activity;
    }

    /**
     * SMS codes are read only while the code entry screen is the resumed activity.
     */
    public synchronized boolean isSmsReceiver() {
        return activity instanceof ReceiveCodeActivity;
    }
}
