/*
 * Shows the user's points on MainActivity. On HTTP 200 it passes the profile's points to
 * showPoints; every other status and every failure does nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.UserProfile;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public final class ProfilePointsCallback extends DefaultRetrofitCallback<UserProfile> {
    public final MainActivity activity;

    public ProfilePointsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // The body of a 200 response is used without a null check, so a null body throws at
            // getPoints.
            UserProfile profile = response.body();
            activity.showPoints(profile.getPoints());
        }
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {

    }
}
