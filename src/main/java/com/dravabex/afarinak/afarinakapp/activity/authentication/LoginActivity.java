/*
 * Phone-number step of login, and the hub that returns to the caller once the user is authorized.
 * onRetryClick picks the next step. When the user is authorized, it finishes with RESULT_OK, or
 * syncs a stored Dorsa charge first. Otherwise it checks the number on the server and hands off to
 * LoginNumberCallback. In Dorsa mode the form is hidden and the flow runs from the stored charge,
 * opening the charge screen under request 104 when there is none. Password screens come back under
 * request 101.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.RemoteConfigCallback2;
import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

import app.ui.callbacks.LoginNumberCallback;

public class LoginActivity extends BaseLoginActivity {

    public static View errorLayoutOf(LoginActivity activity) {
        return activity.errorLayout;
    }

    /**
     * Returns the same view as errorLayoutOf.
     */
    public static View errorViewOf(LoginActivity activity) {
        return activity.errorLayout;
    }

    public static void start(BaseActivity activity) {
        start(activity, true);
    }

    /**
     * Starts login for result with code 102, which BaseIntroActivity handles on return, and passes
     * the caller's username along. The one-argument form always shows the "you should login"
     * toast.
     */
    public static void start(BaseActivity activity, boolean showToast) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class)
                .putExtra("username", activity.getIntentUsername()), 102);
        activity.animatePushLeft();
        if (showToast)
            activity.showToast(R.string.you_should_login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In Dorsa mode the input form is hidden. Without a stored charge the charge screen opens
        // first; with one, the flow continues at once.
        if (BaseUtils.isDorsa()) {
            contentContainer.setVisibility(View.GONE);
            if (getPrefManager().getDorsaCharge() == null)
                startActivityForResult(new Intent(this, ChargeActivity.class), 104);
            else
                onRetryClick();
        } else {
            phoneEditText.setText(getIntentUsername());
            phoneEditText.setOnEditorActionListener(this);
            if (BaseUtils.isLoginRequired())
                hideHomeButton();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // password / new password screens
            case 101:
                // In Dorsa mode, after a password screen the flow continues if the user is now
                // authorized; otherwise login is abandoned.
                if (BaseUtils.isDorsa()) {
                    if (getPrefManager().isAuthorized())
                        onRetryClick();
                    else
                        finish();
                } else {
                    // RESULT_BACK is returned when the user goes back to edit the number
                    if (resultCode != Const.RESULT_BACK && !BaseUtils.isLoginRequired()) {
                        setResult(RESULT_OK);
                        finish();
                    } else
                        super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            // charge screen
            case 104:
                // If the charge screen left no stored charge, this screen closes; otherwise the
                // flow continues with that charge.
                if (getPrefManager().getDorsaCharge() == null)
                    finish();
                else
                    onRetryClick();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onOk() {
        if (validatePhoneNumber())
            onRetryClick();
    }

    @Override
    public void onRetryClick() {
        // Also the retry target after a failed request, which is why it hides the error layout
        // each time.
        showProgressBar();
        Log.d(getClass().getName(), "entered check user logic");

        errorLayout.setVisibility(View.GONE);

        DorsaCharge charge = getPrefManager().getDorsaCharge();
        if (getPrefManager().isAuthorized()) {
            // Authorized with no pending charge means nothing is left to do.
            if (charge == null) {
                setResult(RESULT_OK);
                finish();
            } else
                Api.get().syncCharge(charge).enqueue(new RemoteConfigCallback2(this, 2));
        } else {
            // A stored charge's username replaces the typed number, since getUsername reads the
            // field.
            if (charge != null)
                phoneEditText.setText(charge.getUsername());
            // The second argument is true only outside Dorsa mode. getUsername prefixes a
            // 10-character entry without a leading zero with '0' before it is sent.
            Api.get().checkNumber(getUsername(), !BaseUtils.isDorsa()).enqueue(new LoginNumberCallback(this, getUsername()));
        }
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.next_step;
    }

    @Override
    public int getBtnCancelTextId() {
        // When login is forced, the cancel button reads Exit; otherwise it reads Login later.
        if (RemoteConfig.getSettings().isForceLogin())
            return R.string.exit;
        else
            return R.string.login_later;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_login;
    }

    @Override
    public void onBackPressed() {
        // With forced login, back leaves the app through MainActivity. Otherwise back skips login,
        // first calling setFirstLogin when the first-optional-login setting is on.
        if (RemoteConfig.getSettings().isForceLogin())
            MainActivity.startForExit(this);
        else {
            if (RemoteConfig.getSettings().isFirstOptionalLogin())
                getPrefManager().setFirstLogin();
            finish();
        }
    }
}
