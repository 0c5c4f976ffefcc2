/*
 * Handles the splash screen's remote-config request. On success it marks the config as fetched in
 * preferences, loads the response and moves on. On failure or an error status it either shows an
 * error or, for a 503 when a config is already stored, continues as if fetched. 502 and 500 share
 * one service-error path, and every other status uses the general error path, the same one used
 * for network failures.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;

import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Response;

public final class SplashConfigCallback extends DefaultRetrofitCallback<RemoteConfig> {
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RemoteConfig response) {
        activity.getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", true);
        activity.getPrefManager().getEditor().apply();
        RemoteConfig.load(response);
        activity.navigateNext();
    }

    @Override
    public void onFailure(Throwable t) {
        Log.e(SplashConfigCallback.class.getName(), t.getMessage(), t);
        SplashActivity.handleConfigFetchError(activity);
    }

    @Override
    public void onUnsuccessful(Response<RemoteConfig> response) {
        if (response.code() == 503) {
            // A 503 only blocks startup when there is no saved config. Otherwise the app proceeds
            // without calling RemoteConfig.load on this response.
            if (activity.getPrefManager().getRemoteConfig() == null) {
                activity.showServiceUnavailableError(true);
            } else {
                activity.getPrefManager().getEditor().putBoolean("CONFIG_FETCHED", true);
                activity.getPrefManager().getEditor().apply();
                activity.navigateNext();
            }
        } else if (response.code() == 502)
            SplashActivity.handleConfigFetchServiceError(activity);
        else if (response.code() == 500)
            SplashActivity.handleConfigFetchServiceError(activity);
        else {
            // Unexpected codes such as 404 are handled the same way as a network failure in
            // onFailure.
            SplashActivity.handleConfigFetchError(activity);
        }
    }
}
