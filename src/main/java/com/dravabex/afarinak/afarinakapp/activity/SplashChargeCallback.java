/*
 * Decides where the splash screen leads once the user's charge is known. An expired charge clears
 * the stored token and opens DorsaIntroActivity. Otherwise it opens IntroActivity when login is
 * required, or MainActivity when it is not, and records the notification-permission dialog status
 * as true. Unsuccessful responses and network failures keep the user on the splash screen with an
 * error layout.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;

import com.dravabex.afarinak.afarinakapp.activity.authentication.DorsaIntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.net.HttpURLConnection;

import retrofit2.Response;

public final class SplashChargeCallback extends DefaultRetrofitCallback<Charge> {

    public final SplashActivity activity;

    public SplashChargeCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Charge charge) {
        boolean isChargeExpired = charge.isExpired();

        if (isChargeExpired) {
            // The token is cleared before the intro opens, so the expired session is no longer
            // stored.
            activity.getPrefManager().setToken(null);
            activity.startActivity(DorsaIntroActivity.class, true, false);
        } else {
            activity.startActivity(BaseUtils.isLoginRequired() ? IntroActivity.class : MainActivity.class, true, false);
            activity.getPrefManager().saveNotificationPermissionDialogStatus(true);
        }
    }

    @Override
    public void onUnsuccessful(Response<Charge> response) {
        // 503 shows the service-unavailable error, 502 and 500 both show the service-unavailable
        // layout, and any other status shows the generic error layout.
        if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            activity.showServiceUnavailableError(true);
        } else if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
            activity.showServiceUnavailableLayout(true);
        } else if (response.code() == 500) {
            activity.showServiceUnavailableLayout(true);
        } else {
            activity.showErrorLayout(true);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Log.e(this.getClass().getName(), t.getMessage(), t);

        // A network failure gets the same generic layout as an unexpected status code.
        activity.showErrorLayout(true);
    }
}
