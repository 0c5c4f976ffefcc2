/*
 * Handles the verify-code response for ReceiveCodeActivity. Each response status is reported
 * before the base class dispatches it. A 406 shows a wrong-code toast. Success records the
 * username and opens the next login screen, passing the username, the verified code and the method
 * as extras. always() hides the activity's progress bar.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginInfoActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginNewPasswordActivity;
import com.dravabex.afarinak.afarinakapp.model.VerifyCode;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import retrofit2.Call;
import retrofit2.Response;

final class EnterCodeCallback extends DefaultRetrofitCallback<VerifyCode> {

    private final ReceiveCodeActivity activity;

    EnterCodeCallback(ReceiveCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void always() {
        activity.hideProgressBar();
    }

    @Override
    public void dispatchResponse(Call<VerifyCode> call, Response<VerifyCode> response) {
        // Reporting comes before super, so the status is logged whichever branch the base class
        // then takes.
        Report.enterCode(activity.getThis(), response.code());
        super.dispatchResponse(call, response);
    }

    @Override
    public void onOtherStatus(Response<VerifyCode> response) {
        if(response.code() == 406) {
            activity.showToast(R.string.on_response_wrong_code_ui);
        }
        else super.onOtherStatus(response);
    }

    @Override
    public void onSuccess(VerifyCode body) {
        Report.trackEnterCode(activity.getIntentUsername());
        Intent intent;
        String method = activity.getIntentMethod();
        // The comparison ignores case, so "Registered" also leads to the new-password screen. Any
        // other method, including null, leads to the info screen.
        if("registered".equalsIgnoreCase(method))
            intent = new Intent(activity.getThis(), LoginNewPasswordActivity.class);
        else
            intent = new Intent(activity.getThis(), LoginInfoActivity.class);
        intent.putExtra("username", activity.getIntentUsername());
        // The code passed on is the one from the response body.
        intent.putExtra("code", body.getCode());
        intent.putExtra("method", activity.getIntentMethod());
        // Request code 101 identifies this launch when its result returns to ReceiveCodeActivity.
        activity.startActivityForResult(intent, 101);
        activity.animatePushLeft();
    }
}
