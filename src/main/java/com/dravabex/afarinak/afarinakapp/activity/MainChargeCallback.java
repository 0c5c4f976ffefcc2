/*
 * On an HTTP 200 response, stores the user's charge in preferences and refreshes MainActivity's
 * drawer header. When the remote point option is on, it then requests the profile and hands the
 * result to ProfilePointsCallback. Other statuses and failures are ignored.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public final class MainChargeCallback extends DefaultRetrofitCallback<Charge> {

    public final MainActivity activity;

    public MainChargeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Charge> call, Response<Charge> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {

            activity.getPrefManager().setCharge(response.body());
            activity.updateDrawerHeader();
            if (RemoteConfig.getSettings().getPointOptionEnabled()) {
                // Points are only requested after the charge has been stored, so the profile
                // lookup is chained behind a successful charge fetch.
                Api.get().getProfile().enqueue(new ProfilePointsCallback(activity));
            }
        }
    }

    @Override
    public void onFailure(Call<Charge> call, Throwable t) {

    }
}
