/*
 * Keeps a repeating background check running by chaining exact wake-up alarms: start arms one
 * alarm that delivers a one-shot intent to this service, and onHandleIntent runs the check, then
 * calls start again to arm the next alarm. The AlarmManager is cached in a static field shared by
 * every call, and start must be called once to begin the chain.
 */
package com.dravabex.afarinak.afarinakapp.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public class PushService extends IntentService {

    private static final String ACTION_SCHEDULE = "com.dravabex.afarinak.afarinakapp.push_run";

    public PushService() {
        super("PushService");
        MyExceptionHandler.init();
    }

    /**
     * Filled from the first context passed to start and reused after that.
     */
    private static AlarmManager alarmManager;

    public static void start(Context context) {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // If the system gives no alarm service, no alarm is set and the chain stops here.
        if (alarmManager == null) {
            return;
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later need an explicit mutability flag, and FLAG_ONE_SHOT lets
                // each pending intent fire only once.
                pendingIntent = PendingIntent.getService(context, 0,
                        new Intent(context, PushService.class).setAction(ACTION_SCHEDULE),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getService(context, 0,
                        new Intent(context, PushService.class).setAction(ACTION_SCHEDULE), 0);
            }
        } else {
            pendingIntent = PendingIntent.getService(context, 0,
                    new Intent(context, PushService.class).setAction(ACTION_SCHEDULE), 0);
        }

        // The interval is in seconds, so 300 gives an alarm 300,000 ms from now.
        long time = System.currentTimeMillis() + RemoteConfig.getSettings().getPushInterval() * 1_000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This variant also fires while the device is in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Catching here keeps a failing check from skipping the rescheduling below.
        try {
            check();
        } catch (Exception e) {
            Report.exception(e);
        }

        // reschedule the next run
        if (ACTION_SCHEDULE.equals(intent.getAction())) {
            // Other intent actions run the check without extending the chain.
            start(this);
        }
    }

    private void check() {

    }
}
