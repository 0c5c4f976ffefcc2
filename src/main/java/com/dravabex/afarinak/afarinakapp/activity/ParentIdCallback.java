/*
 * Takes a loaded Content, reads its parent's id and stores it on VideoExoAd2Activity, then runs
 * the activity's suggestion check for that parent with the label and index given at construction.
 * mode picks the target. A mode of 0 fills currentContentParentId and runs the plain check. Any
 * other value fills currentContentCreditParentId and runs the credit variant. Failures in every
 * mode go to the base class's onFailure.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class ParentIdCallback extends DefaultRetrofitCallback {

    public final int mode;

    public final VideoExoAd2Activity activity;
    public final String label;
    public final int index;

    public ParentIdCallback(VideoExoAd2Activity videoExoAd2Activity, String str, int i, int i2) {
        this.mode = i2;
        this.activity = videoExoAd2Activity;
        this.label = str;
        this.index = i;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both branches do the same thing, so a failed request never reaches the activity's
        // suggestion step in either mode.
        switch (this.mode) {
            case 0:
                super.onFailure();
                return;
            default:
                super.onFailure();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                // A Content whose getParent() returns null makes this line throw, and the stored
                // id stays unchanged.
                Integer id = ((Content) obj).getParent().getId();
                VideoExoAd2Activity videoExoAd2Activity = this.activity;
                videoExoAd2Activity.currentContentParentId = id;
                VideoExoAd2Activity.runCheckIdForSuggestionWithoutParent(videoExoAd2Activity, id, this.label, this.index);
                return;
            default:
                Integer id2 = ((Content) obj).getParent().getId();
                VideoExoAd2Activity videoExoAd2Activity2 = this.activity;
                videoExoAd2Activity2.currentContentCreditParentId = id2;
                VideoExoAd2Activity.runCheckIdForSuggestionCreditWithoutParent(videoExoAd2Activity2, id2, this.label, this.index);
                return;
        }
    }
}
