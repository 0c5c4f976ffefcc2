/*
 * Fills the similar-videos row of VideoExoAdActivity with the results of a content request. The
 * row's title is a remotely configured string. Only the success path is overridden, so failures
 * and unsuccessful responses fall through to the base callback's handling.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

public final class SimilarVideosCallback extends DefaultRetrofitCallback<ContentList> {

    public final VideoExoAdActivity activity;

    public SimilarVideosCallback(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ContentList response) {
        VideoExoAdActivity.invokeLoadRecycleData(activity, activity.findViewById(R.id.suggested_movies_layout), response.getResults(), RemoteConfig.getRemoteString(R.string.similar_videos));
    }
}
