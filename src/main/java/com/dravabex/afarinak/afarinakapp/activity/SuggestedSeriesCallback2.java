/*
 * Takes the Content returned by a Retrofit call and fills VideoExoAd2Activity's in-player
 * suggested-movies layout with its parts. The list is labelled with the remotely configured
 * suggested-series text and the title given at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class SuggestedSeriesCallback2 extends DefaultRetrofitCallback {

    public final VideoExoAd2Activity activity;
    public final String title;

    public SuggestedSeriesCallback2(VideoExoAd2Activity activity, String name) {
        this.activity = activity;
        this.title=name;
    }

    @Override
    public final void onSuccess(Object body) {
        Content response=(Content) body;
        // The target view is looked up on each success, so the layout must already be in the
        // activity's view hierarchy; findViewById returns null otherwise.
        VideoExoAd2Activity.runLoadRecycleData(
                activity,
                activity.findViewById(R.id.suggested_movies_layout_player),
                response.getParts(), RemoteConfig.getRemoteString(R.string.suggested_series_text),title
        );
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failure handling is left to the base callback's no-argument onFailure; the call and
        // error are not used.
        super.onFailure();
    }
}
