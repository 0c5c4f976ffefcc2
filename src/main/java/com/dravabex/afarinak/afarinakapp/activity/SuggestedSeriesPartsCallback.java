/*
 * Handles a suggested-series request from VideoExo2Activity that returns a single Content. On
 * success it shows that content's parts in the suggested-movies player layout, under the remote
 * series heading and the title given at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class SuggestedSeriesPartsCallback extends DefaultRetrofitCallback<Content> {

    public final VideoExo2Activity activity;
    public final String title;

    public SuggestedSeriesPartsCallback(VideoExo2Activity videoExo2Activity, String addTitle) {
        activity = videoExo2Activity;
        title = addTitle;
    }

    @Override
    public final void onFailure(Call<Content> call, Throwable t) {
        // Failure goes to the base class's no-argument handler.
        super.onFailure();
    }

    @Override
    public final void onSuccess(final Content contentList) {

        // The list shown is the parts of the one returned Content, unlike the list callbacks,
        // which use getResults().
        VideoExo2Activity.accessLoadRecycleData(activity, activity.findViewById(R.id.suggested_movies_layout_player), contentList.getParts(), RemoteConfig.getRemoteString(R.string.suggested_series_text), title);

    }

}
