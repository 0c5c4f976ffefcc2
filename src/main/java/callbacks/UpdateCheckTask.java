package callbacks;

import android.os.Handler;
import android.os.Looper;

import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.activity.UpdateActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimerTask;

/**
 * MainController's one-second tick, run on the main thread. While a screen is resumed it spends the
 * parental daily allowance, then a running temporary access, opens the time access screen once
 * both are used up (a new day resets the allowance instead) and runs the periodic update check.
 */
public final class UpdateCheckTask extends TimerTask {
    public final MainController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateCheckTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // The Timer's thread only hands the tick to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this);
            return;
        }
        synchronized (controller) {
            BaseActivity activity = controller.activity;
            // As in onActivityResumed, the Splash and Update screens are left alone.
            if (activity == null || activity instanceof SplashActivity || activity instanceof UpdateActivity)
                return;
            if (controller.timeLimit > 0) {
                if (controller.duration > 0) {
                    controller.updateDuration(controller.duration - 1);
                } else if (controller.tempAccessRemaining < RemoteConfig.getSettings().getParentalAccessTimeout()) {
                    controller.tempAccessRemaining++;
                } else if (new GregorianCalendar().get(Calendar.DAY_OF_YEAR) != controller.initDay) {
                    controller.setParentalTimeLimit(controller.timeLimit);
                } else {
                    // TimeAccessActivity itself ignores this call.
                    activity.goToTimeAccess();
                }
            }
            controller.checkUpdate(false, activity);
        }
    }
}
