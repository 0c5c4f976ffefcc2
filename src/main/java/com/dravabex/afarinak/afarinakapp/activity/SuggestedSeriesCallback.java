/*
 * Fills the player's suggested-series row in VideoExoAd2Activity with the returned results. It
 * passes the category given at construction and a remotely configured title. On failure it
 * overrides the two-argument failure callback and hands control to the base class's no-argument
 * onFailure.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class SuggestedSeriesCallback extends DefaultRetrofitCallback<ContentList> {

    public final VideoExoAd2Activity activity;
    public final String category;

    public SuggestedSeriesCallback(VideoExoAd2Activity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onSuccess(ContentList response) {
        VideoExoAd2Activity.runLoadRecycleData(activity, activity.findViewById(R.id.suggested_movies_layout_player), response.getResults(), RemoteConfig.getRemoteString(R.string.suggested_series_text), category);
    }

    @Override
    public void onFailure(Call<ContentList> call, Throwable t) {
        // The call and the throwable are not passed on, so the base handler gets no detail about
        // the failure.
        super.onFailure();
    }
}
