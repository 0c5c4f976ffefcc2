/*
 * After a rating is saved, shows a centered confirmation and reloads the content by its id,
 * handing the result to ModeRetrofitCallback with mode 2. always re-enables the rating bar and
 * hides the progress bar whatever the outcome, and a failed login opens the login screen.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.Gravity;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;

public final class RateSavedCallback extends DefaultRetrofitCallback<Void> {

    public final ContentViewActivity activity;

    public RateSavedCallback(ContentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data) {
        activity.showToast(R.string.rate_saved, Gravity.CENTER);
        Call<Content> contentCall = Api.get().getContent(activity.content.getId());
        contentCall.enqueue(new ModeRetrofitCallback(this, 2));
    }

    @Override
    public void always() {
        activity.userRateBar.setEnabled(true);
        activity.hideProgressBar();
    }

    @Override
    public void onLoginFailed() {
        LoginActivity.start(activity.getThis());
    }

}
