package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

/**
 * Base of the download requests that ContentViewActivity's download menu sends (the audio link
 * and the video qualities): the progress bar the menu showed is hidden when the answer, or a
 * failure, arrives. Subclasses handle the answer in onSuccess.
 */
public abstract class ContentViewRetrofitCallback extends DefaultRetrofitCallback {
    public final ContentViewActivity contentViewActivity;

    public ContentViewRetrofitCallback(ContentViewActivity contentViewActivity) {
        this.contentViewActivity = contentViewActivity;
    }

    @Override
    public void always() {
        contentViewActivity.hideProgressBar();
    }
}
