/*
 * New-password step of login. The user enters a password for the username in the intent, and after
 * the shared length check a reset request is sent, with NewPasswordCallback handling the reply.
 * The secret is the intent code, or in Dorsa mode the stored charge's token together with its
 * activatedBy value. Back returns RESULT_BACK.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.os.Bundle;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

import app.ui.callbacks.NewPasswordCallback;

public class LoginNewPasswordActivity extends BaseLoginActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onBackPressed() {
        // RESULT_BACK means going back to edit the number.
        setResult(Const.RESULT_BACK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordEditText.setOnEditorActionListener(this);
        // The hint comes from getString, not from the remote string that ChangePassActivity uses
        // for the same text.
        passwordLayout.setHint(getString(R.string.input_password_new));
    }

    @Override
    public void onOk() {
        if (validatePassword()) {
            showProgressBar();
            String secretKey = getIntentCode();
            int activated = 0;
            if(BaseUtils.isDorsa()){
                DorsaCharge charge = getPrefManager().getDorsaCharge();
                secretKey = charge.getToken();
                activated = charge.getActivatedBy();
            }
            // The name argument is null because this step collects only a password.
            Api.get().initResetPassword(
                    getIntentUsername(),
                    null,
                    getPassword(),
                    secretKey,
                    activated
            ).enqueue(new NewPasswordCallback(this));
        }
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.btn_send_new_password;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_new_password;
    }
}
