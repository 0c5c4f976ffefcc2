/*
 * Callback for the request that resends a verification code from ReceiveCodeActivity. Each
 * response is reported with the intent's username before normal dispatch. A success shows a toast
 * and starts a background thread, and the progress bar is hidden in always().
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import app.tasks.RunnableDispatcher;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the result of resending the verification code.
 */
public final class ResendCodeCallback extends DefaultRetrofitCallback {

    public final ReceiveCodeActivity activity;


    public ResendCodeCallback(final ReceiveCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void always() {
        // The progress bar is hidden only here, not in onSuccess or dispatchResponse.
        activity.hideProgressBar();
    }

    @Override
    public final void dispatchResponse(final Call call, final Response response) {
        // The report runs ahead of the superclass dispatch, so it is sent for every response that
        // reaches this method, whatever its outcome.
        Report.resendCode(activity.getIntentUsername());
        super.dispatchResponse(call, response);
    }

    @Override
    public final void onSuccess(final Object result) {
        activity.showToast(R.string.receive_code_activity_resend_success_ui_message);
        // A new thread runs RunnableDispatcher with this activity and the code 22, so that work
        // happens off the calling thread.
        new Thread(new RunnableDispatcher(activity, 22)).start();
    }
}
