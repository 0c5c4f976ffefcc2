/*
 * Splash screen that moves on only when two preference flags are both true: ANIMATION_FINISHED and
 * CONFIG_FETCHED. onCreate resets both flags and starts the remote config request through
 * onRetryClick. It also either posts a RunnableDispatcher after the remote splash display time or,
 * when the ANIMATION extra is false, marks the animation finished at once. The static error
 * handlers mark the config as fetched when an earlier stored config exists; otherwise they show an
 * error layout. navigateNext then picks the intro, main or Dorsa intro screen, or requests the
 * charge first.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.tasks.RunnableDispatcher;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.DorsaIntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public class SplashActivity extends BaseFormActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch intent goes through the same notification check as later intents.
        onNewIntent(getIntent());
        setToolbarTitle(getString(R.string.welcome));
        boolean animation = getIntent().getBooleanExtra("ANIMATION", true);
        // Both flags are reset on every create and committed together by the apply below, so
        // values left from an earlier run cannot let navigateNext proceed early.
        getPrefManager().getEditor().putBoolean("ANIMATION_FINISHED", false);
        getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", false);
        getPrefManager().getEditor().apply();
        hideHomeButton();
        // The built-in version text, in Persian digits, is shown when the remote config gives no
        // value.
        String version = RemoteConfig.getRemoteString(R.string.version, UiUtils.persianDigits("3.6.0.2"));
        ((TextView) findViewById(R.id.app_splash_version)).setText(version);
        if (animation) {
            Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_splash);
            findViewById(R.id.splash_image).setAnimation(animation2);
            Handler handler = new Handler();
            // The delay length comes from the remote settings, not from the animation's own
            // duration.
            handler.postDelayed(new RunnableDispatcher(this, 25), RemoteConfig.getSettings().getSplashDisplayTime());
        } else {
            // Without the animation, the animation step counts as done at once, so navigation
            // waits only on the config fetch.
            getPrefManager().getEditor().putBoolean("ANIMATION_FINISHED", true);
            getPrefManager().getEditor().apply();
        }
        // The config request is enqueued only after the flags are reset and applied.
        onRetryClick();
        PrefManager.get().setAppOpenedFromSplash(true);
    }

    @Override
    public int getChildContentViewId() {
        // No layout id is returned; setChildContentView below inflates the splash layout into
        // topPanel directly.
        return 0;
    }

    @Override
    public void setChildContentView(int childContentViewId) {
        this.topPanel.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater service is returned, nothing is inflated and the top panel stays empty.
        if (inflater != null) {
            inflater.inflate(R.layout.activity_splash, this.topPanel);
        }
    }

    @Override
    public boolean backIsEnabled() {
        // Back is disabled so the user cannot leave the splash before navigation.
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each startup report has its own try, so a failure in one does not skip the others.
        try{
            Boolean activityDeviceEnabled = RemoteConfig.getSettings().getActivityDeviceEnabled();
            if(activityDeviceEnabled) {
                MyApp.get().sendDeviceInfo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            MyApp.get().initFirebasePushMessaging();
        }catch (Exception e) {
            e.printStackTrace();
        }
        try{
            MyApp.get().sendLastConnect();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                if (intent.getAction() != null && intent.getExtras() != null && !intent.getExtras().isEmpty()
                        && intent.getAction().equals("NOTIFICATION_CLICK")) {
                    intent.hasExtra("MESSAGE_RECEIVED");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRetryClick() {
        // All error views are hidden before a new request, so a retry starts from the normal
        // splash view.
        showErrorLayout(false);
        showServiceUnavailableError(false);
        showServiceUnavailableLayout(false);
        Api.get().getRemoteConfig(getPrefManager().getUtm(), "android").enqueue(new SplashConfigCallback(this));
    }

    public final void showErrorLayout(boolean visible) {
        // An error shows the error view and toolbar and hides the splash content; false reverses
        // this.
        errorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        topPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
        getToolbar().setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    public final void showServiceUnavailableLayout(boolean visible) {
        errorLayoutServiceUnavailable.setVisibility(visible ? View.VISIBLE : View.GONE);
        topPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
        getToolbar().setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    public final void showServiceUnavailableError(boolean visible) {
        // Sets the same views in the same way as showServiceUnavailableLayout.
        errorLayoutServiceUnavailable.setVisibility(visible ? View.VISIBLE : View.GONE);
        topPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
        getToolbar().setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    // Moves on only once both the splash animation and the config fetch have finished
    public final synchronized void navigateNext() {
        // The method is synchronized, so the two completion paths cannot run the check and start
        // the next screen at the same time.
        if (getPrefManager().getPref().getBoolean("ANIMATION_FINISHED", false) && getPrefManager().getPref().getBoolean("CONFIG_FETCHED", false)) {
            // Non-Dorsa builds, or Dorsa builds with the intro turned off, go straight to
            // IntroActivity when login is required and to MainActivity otherwise. Authorized Dorsa
            // users get a charge request first, and other Dorsa users see the Dorsa intro.
            if (!BaseUtils.isDorsa() || !RemoteConfig.getSettings().getDorsaIntroEnabled()) {
                startActivity(BaseUtils.isLoginRequired() ? IntroActivity.class : MainActivity.class, true, false);
                getPrefManager().saveNotificationPermissionDialogStatus(true);
            } else if (getPrefManager().isAuthorized()) {
                Api.get().getCharge().enqueue(new SplashChargeCallback(this));
            } else {
                startActivity(DorsaIntroActivity.class, true, false);
            }
        }
    }


    public static Intent getStartIntent(Context context) {
        // CLEAR_TASK together with NEW_TASK starts the splash in a fresh task with no earlier
        // activities.
        return new Intent(context, SplashActivity.class).setAction("android.intent.action.MAIN").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean start(Context context) {
        // Returns true after restarting at the splash without the animation when there is no
        // stored config or login is required, finishing the caller if it is a BaseActivity.
        // Returns false, so the caller carries on, in every other case.
        if (PrefManager.get().getRemoteConfig() == null || BaseUtils.isLoginRequired()) {
            context.startActivity(getStartIntent(context).putExtra("ANIMATION", false));
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
            return true;
        }
        return false;
    }


    public static void handleConfigFetchError(SplashActivity activity) {
        // With no stored config there is nothing to run on, so the error layout is shown. With
        // one, the failed fetch counts as done and the app continues on the stored values.
        if (activity.getPrefManager().getRemoteConfig() == null) {
            activity.showErrorLayout(true);
            return;
        }
        activity.getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", true);
        activity.getPrefManager().getEditor().apply();
        activity.navigateNext();
    }

    public static void handleConfigFetchServiceError(SplashActivity activity) {
        // Works like handleConfigFetchError but shows the service-unavailable layout.
        if (activity.getPrefManager().getRemoteConfig() == null) {
            activity.showServiceUnavailableLayout(true);
            return;
        }
        activity.getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", true);
        activity.getPrefManager().getEditor().apply();
        activity.navigateNext();
    }

    public static final int DEFAULT_FLAG   = 0;

}
