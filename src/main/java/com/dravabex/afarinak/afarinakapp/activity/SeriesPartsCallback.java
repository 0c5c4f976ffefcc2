/*
 * Turns a loaded series Content into the credit-suggestions list on VideoExo2Activity. It passes
 * on the series' parts, a heading read from remote config, and the title given at construction. A
 * failed request only runs the base class's failure handling.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.List;

import retrofit2.Call;

public final class SeriesPartsCallback extends DefaultRetrofitCallback {

    public final VideoExo2Activity activity;
    public final String title;

    public SeriesPartsCallback(VideoExo2Activity videoExo2Activity, String str) {
        this.activity = videoExo2Activity;
        this.title = str;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        super.onFailure();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the request returns a Content.
        List<Content> parts = ((Content) obj).getParts();
        String remoteString = RemoteConfig.getRemoteString(R.string.suggested_series_text);
        VideoExo2Activity.accessLoadRecycleCreditSuggestionsDialog(this.activity, parts, remoteString, this.title);
    }
}
