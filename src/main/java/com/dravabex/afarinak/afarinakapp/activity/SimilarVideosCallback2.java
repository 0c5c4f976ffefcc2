/*
 * On a successful similar-videos response, passes the result list to the holder. The holder fills
 * the activity's existing suggested-movies layout, titled with the remote-config similar-videos
 * string.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

final class SimilarVideosCallback2 extends DefaultRetrofitCallback<ContentList> {

    private final ContentViewCallback holder;

    SimilarVideosCallback2(ContentViewCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(ContentList body) {
        holder.showSuggestions(holder.activity.findViewById(R.id.suggested_movies_layout), body.getResults(),
                RemoteConfig.getRemoteString(R.string.similar_videos));
    }
}
