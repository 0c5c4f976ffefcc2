/*
 * Feeds the parts of a loaded series Content into the same credit suggestions dialog of
 * VideoExo2Activity that SuggestedMoviesCallback2 uses. The dialog is titled with the series text
 * from remote config and tagged with the keyword given at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.List;

import retrofit2.Call;

/**
 * Shows the parts of a series as suggestions in {@link VideoExo2Activity} once they are loaded.
 */
public final class SuggestedSeriesCallback3 extends DefaultRetrofitCallback {
    public final VideoExo2Activity activity;
    public final String keyword;

    public SuggestedSeriesCallback3(VideoExo2Activity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        super.onFailure();
    }

    @Override
    public final void onSuccess(Object result) {
        // Unlike the movies callback, the result is a single Content, and its parts list becomes
        // the suggestion list.
        List<Content> parts = ((Content) result).getParts();
        String title = RemoteConfig.getRemoteString(R.string.suggested_series_text);
        String keyword = this.keyword;
        VideoExo2Activity.accessLoadRecycleCreditSuggestionsDialog(activity, parts, title, keyword);
    }
}
