/*
 * Handles the reply to a request that returns a single Content for VideoExoAd2Activity. On success
 * it passes that content's parts, with a remotely configured series heading and the stored title,
 * to the activity's static suggestions-dialog loader.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class AdSuggestedSeriesCallback extends DefaultRetrofitCallback<Content> {

    public final VideoExoAd2Activity activity;
    public final String title;

    public AdSuggestedSeriesCallback(VideoExoAd2Activity videoExo2Activity, String addTitle) {
        activity = videoExo2Activity;
        title = addTitle;
    }

    @Override
    public final void onFailure(Call<Content> call, Throwable t) {
        // Failure goes to the base class's no-argument handler. The call and the error are
        // ignored.
        super.onFailure();
    }

    @Override
    public final void onSuccess(final Content contentList) {

        // Here the list shown is getParts() of the one returned Content, not a result list. The
        // heading uses the suggested-series remote string.
        VideoExoAd2Activity.runLoadRecycleCreditSuggestionsDialog(activity, contentList.getParts(), RemoteConfig.getRemoteString(R.string.suggested_series_text), title);

    }

}
