/*
 * Finishes a deep-link content lookup for DeepLinkActivity. A loaded Content opens the collection
 * or content screen chosen by contentType. A thrown error goes to the activity's deep-link error
 * handler. Other HTTP statuses show a matching message, then return to MainActivity and close the
 * deep-link screen.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Response;

public final class DeepLinkContentCallback extends DefaultRetrofitCallback<Content> {
    public final DeepLinkActivity activity;
    public final String contentType;

    public DeepLinkContentCallback(DeepLinkActivity activity, String contentType) {
        this.activity = activity;
        this.contentType = contentType;
    }

    /**
     * Only the exact string "collections" picks CollectionViewActivity; any other type opens
     * ContentViewActivity. Both intents carry the card under "card" and clear the existing task,
     * so the new screen becomes the task root.
     */
    public Intent buildIntent(Content card) {
        if (contentType.equals("collections")) {
            Intent intent = new Intent(activity.getThis(), CollectionViewActivity.class);
            intent = intent.putExtra("card", card);
            intent = intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        } else {
            Intent intent = new Intent(activity.getThis(), ContentViewActivity.class);
            intent = intent.putExtra("card", card);
            intent = intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }

    @Override
    public void onSuccess(Content data) {
        if (contentType.equals("collections")) {
            CollectionViewActivity.actionShow(activity, buildIntent(data), data);
            activity.finish();
        } else {
            activity.startActivity(buildIntent(data), true, false);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showDeepLinkError(t);
    }

    @Override
    public void onOtherStatus(Response response) {
        // 500 and 502 share the bad-gateway message, and unlisted codes fall to the base handling.
        // Every path here then opens MainActivity and finishes.
        if (response.code() == 404) {
            activity.showToast(R.string.search_no_result);
        } else if (response.code() == 503) {
            DeepLinkActivity.showServiceUnavailableError(activity);
        } else if (response.code() == 502) {
            DeepLinkActivity.showBadGatewayError(activity);
        } else if (response.code() == 500) {
            DeepLinkActivity.showBadGatewayError(activity);
        } else {
            super.onOtherStatus(response);
        }
        MainActivity.start(activity.getThis());
        activity.finish();
    }
}
