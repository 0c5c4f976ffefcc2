/*
 * Loads suggested videos into VideoExoAd2Activity. On success it passes the list's results, the
 * suggested-movies layout, the remote heading text and the title given at construction to
 * runLoadRecycleData. On failure it hands off to the base class's no-argument onFailure.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class VideoSuggestionCallback extends DefaultRetrofitCallback<ContentList> {

    public final VideoExoAd2Activity activity;
    /**
     * Passed through unchanged to runLoadRecycleData with every successful result.
     */
    public final String title;

    public VideoSuggestionCallback(VideoExoAd2Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onSuccess(ContentList contentMatchList) {
        VideoExoAd2Activity.runLoadRecycleData(activity, activity.findViewById(R.id.suggested_movies_layout_player), contentMatchList.getResults(), RemoteConfig.getRemoteString(R.string.suggested_movies_text), title);
    }

    @Override
    public void onFailure(Call<ContentList> call, Throwable t) {
        super.onFailure();
    }
}
