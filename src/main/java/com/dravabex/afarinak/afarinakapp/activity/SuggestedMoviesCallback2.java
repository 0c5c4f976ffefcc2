/*
 * Turns a loaded ContentList into the credit suggestions dialog of VideoExo2Activity. Its results,
 * a title read from remote config and the keyword given at construction all go to
 * accessLoadRecycleCreditSuggestionsDialog. A failure gets only the default handling.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.List;

import retrofit2.Call;

/**
 * Shows the suggested movies in {@link VideoExo2Activity} once they are loaded.
 */
public final class SuggestedMoviesCallback2 extends DefaultRetrofitCallback {
    public final VideoExo2Activity activity;
    /**
     * Passed unchanged to the dialog loader together with the results.
     */
    public final String keyword;

    public SuggestedMoviesCallback2(VideoExo2Activity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        super.onFailure();
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a ContentList; any other type throws ClassCastException here.
        List<Content> results = ((ContentList) result).getResults();
        String title = RemoteConfig.getRemoteString(R.string.suggested_movies_text);
        String keyword = this.keyword;
        VideoExo2Activity.accessLoadRecycleCreditSuggestionsDialog(activity, results, title, keyword);
    }
}
