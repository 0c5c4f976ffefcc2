/*
 * Handles the reply to a suggested-movies request made from VideoExoAd2Activity. On success it
 * hands the returned list, a remotely configured heading and the title fixed at construction to
 * the activity's static suggestions-dialog loader.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class AdSuggestedMoviesCallback extends DefaultRetrofitCallback<ContentList> {

    public final VideoExoAd2Activity activity;
    public final String title;

    public AdSuggestedMoviesCallback(VideoExoAd2Activity videoExo2Activity, String addTitle) {
        activity = videoExo2Activity;
        title = addTitle;
    }

    @Override
    public final void onFailure(Call<ContentList> call, Throwable t) {
        // Failure goes to the base class's no-argument handler. The call and the error are not
        // examined here.
        super.onFailure();
    }

    @Override
    public final void onSuccess(final ContentList contentList) {

        // The heading is looked up in remote config under the suggested-movies key on every
        // success. The title never changes after construction, so one instance serves one title.
        VideoExoAd2Activity.runLoadRecycleCreditSuggestionsDialog(activity, contentList.getResults(), RemoteConfig.getRemoteString(R.string.suggested_movies_text), title);

    }
}
