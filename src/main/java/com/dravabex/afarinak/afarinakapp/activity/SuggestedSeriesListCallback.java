/*
 * Handles a suggested-series request from VideoExo2Activity that returns a content list. On
 * success it loads the list's results into the suggested-movies player layout under the series
 * heading from remote config.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class SuggestedSeriesListCallback extends DefaultRetrofitCallback<ContentList> {

    public final VideoExo2Activity activity;
    public final String title;

    public SuggestedSeriesListCallback(VideoExo2Activity videoExo2Activity, String addTitle) {
        activity = videoExo2Activity;
        title = addTitle;
    }

    @Override
    public final void onFailure(Call<ContentList> call, Throwable t) {
        // Failure goes to the base class's no-argument handler.
        super.onFailure();
    }

    @Override
    public final void onSuccess(final ContentList contentList) {

        // The container is the same one the movie suggestions use, so whichever result arrives is
        // shown there. Only the remote heading key and the source of the items differ.
        VideoExo2Activity.accessLoadRecycleData(activity, activity.findViewById(R.id.suggested_movies_layout_player), contentList.getResults(), RemoteConfig.getRemoteString(R.string.suggested_series_text), title);

    }

}
