/*
 * Takes the Content returned by a Retrofit call and passes its parts to VideoExoAd2Activity's
 * credit-suggestions dialog loader. The loader also gets the remotely configured suggested-series
 * text and the title given at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class SuggestedPartsCallback extends DefaultRetrofitCallback {

    public final VideoExoAd2Activity activity;
    public final String title;

    public SuggestedPartsCallback(VideoExoAd2Activity activity, String name) {
        this.activity = activity;
        this.title=name;
    }

    @Override
    public final void onSuccess(Object body) {
        // The body is cast to Content, so the call must be declared to return Content; getParts
        // supplies the items shown.
        Content response=(Content) body;
        VideoExoAd2Activity.runLoadRecycleCreditSuggestionsDialog(
                activity,
                response.getParts(),
                RemoteConfig.getRemoteString(R.string.suggested_series_text),title
        );
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failure handling is left to the base callback's no-argument onFailure; the call and
        // error are not used.
        super.onFailure();
    }
}
