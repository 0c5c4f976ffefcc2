package com.dravabex.afarinak.afarinakapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that wraps every outcome between always() and alwaysEnd(). Subclasses override
 * the hooks they need.
 */
public class DefaultRetrofitCallback<T> implements Callback<T> {


    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Order on failure: always(), the failure hook, the network check, then alwaysEnd(null).
        // alwaysEnd gets null because there is no response.
        always();
        onFailure(t);
        // The extra thread runs only while some network is active.
        if (MyApp.get() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                new Thread(new ErrorReportRunnable(t)).start();
            } // else: no network
        }
        alwaysEnd(null);
    }

    public void onInvalidInputData() {
        UiUtils.showToast(R.string.invalid_data);
    }

    /**
     * Called at the beginning of each api call result : onSuccess, onUnsuccessful, onFailure
     */
    public void always() {
    }

    public void onLoginFailed() {
        UiUtils.showToast(R.string.you_should_login);
    }

    public void onOtherStatus(final Response<T> response) {
        UiUtils.showToast(R.string.service_error);
    }

    /**
     * Called at the end of each api call result : onSuccess, onUnsuccessful, onFailure
     */
    public void alwaysEnd(Response<T> response) {
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        PrefManager prefManager = PrefManager.get();
        // A 401 while authorized clears the token. If login is required, the app restarts at the
        // splash screen and no hooks run. A 401 while not authorized invokes no hook at all.
        if (response.code() == 401) {
            if (prefManager.isAuthorized()) {
                prefManager.setToken(null);
                if (BaseUtils.isLoginRequired()) {
                    SplashActivity.start(MyApp.get()); // logout
                } else {
                    dispatchResponse(call, response);
                }
            }
        } else {
            dispatchResponse(call, response);
        }
    }

    public void dispatchResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        always();
        // Only 200 counts as success. Other 2xx codes go to onUnsuccessful and end in
        // onOtherStatus.
        if (response.code() == 200) {
            // The body passed on may be null.
            onSuccess(response.body());
        } else {
            onUnsuccessful(response);
        }
        alwaysEnd(response);
    }

    public void onUnsuccessful(final Response<T> response) {
        switch (response.code()) {
            case 400:
                onInvalidInputData();
                break;
            case 429:
                UiUtils.showToast(R.string.service_expired);
                break;
            case 401:
                PrefManager prefManager = PrefManager.get();
                if (prefManager.isAuthorized()) {
                    prefManager.setToken(null);
                }
                onLoginFailed();
                break;
            case 423:
                UiUtils.showToast(R.string.sms_retry_later);
                break;
            default:
                onOtherStatus(response);
        }
    }

    /**
     * Runs only the bracketing hooks, with no toast.
     */
    public void onFailure() {
        always();
        alwaysEnd(null);
    }

    public void onFailure(Throwable tb) {
        UiUtils.showToast(R.string.error_msg_no_internet);
    }

    public void onSuccess(T response2) {
    }

}
