/*
 * Receives a content item and passes its parent id on to VideoExo2Activity by one of two paths
 * chosen by mode. Mode 0 stores the id in currentContentParentId and calls the suggestion lookup.
 * Any other mode stores it in currentContentCreditParentId and calls the credit lookup. Both paths
 * pass the key and position given at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

final class ContentParentCallback extends DefaultRetrofitCallback<Content> {

    private final VideoExo2Activity activity;
    private final String key;
    private final int position;
    /**
     * Only 0 selects the plain suggestion path; every other value selects the credit path.
     */
    private final int mode;

    ContentParentCallback(VideoExo2Activity activity, String key, int position,int mode) {
        this.mode=mode;
        this.activity = activity;
        this.key = key;
        this.position = position;
    }

    @Override
    public void onSuccess(Content body) {
        switch(mode) {
            case 0:
                // If getParent() returns null, this line throws before the activity field is set.
                final Integer parent_id = body.getParent().getId();
                activity.currentContentParentId=parent_id;
                VideoExo2Activity.accessCheckIdForSuggestionWithoutParent(activity,parent_id,key,position);

                break;
            default:
                final Integer parent_id_1 = body.getParent().getId();
                activity.currentContentCreditParentId=parent_id_1;
                VideoExo2Activity.accessCheckIdForSuggestionCreditWithoutParent(activity,parent_id_1,key,position);

                break;
        }

    }

    @Override
    public void onFailure(Call<Content> call, Throwable t) {
        // Both branches call the same no-argument base handler, so mode makes no difference on
        // failure.
        switch(mode) {
            case 0:
                super.onFailure();
                break;
            default:
                super.onFailure();
                break;
        }
    }
}
