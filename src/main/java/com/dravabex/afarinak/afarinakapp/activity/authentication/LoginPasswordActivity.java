/*
 * Password step of login for the username in the intent. OK validates the password and sends a
 * login request handled by LoginPasswordCallback. The middle button handles a forgotten password:
 * in Dorsa mode it opens the new-password screen, and otherwise it asks the server for a "forget"
 * code. A child screen's result is passed straight up and this screen closes; back reports an
 * edit-number event and returns RESULT_BACK.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import app.ui.callbacks.LoginPasswordCallback;
import app.ui.callbacks.PasswordResetCallback;

public class LoginPasswordActivity extends BaseLoginActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordEditText.setOnEditorActionListener(this);
        // In Dorsa mode the edit-username button is made invisible but keeps its space in the
        // layout.
        if(BaseUtils.isDorsa())
            cancelButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The child's result code is set as this screen's own result before closing, so the caller
        // sees it unchanged.
        setResult(resultCode);
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOk() {
        Log.i(getClass().getSimpleName(), "Login");
        if (validatePassword()) {
            Log.d(getClass().getSimpleName(), "validated");
            showProgressBar();
            Api.get().login(getIntentUsername(), getPassword()).enqueue(new LoginPasswordCallback(this));
        }
    }

    @Override
    public void onMiddle() {
        // In Dorsa mode no code is sent; the user goes straight to the new-password screen, and
        // this screen closes.
        if(BaseUtils.isDorsa()){
            startActivityForResult(new Intent(getThis(), LoginNewPasswordActivity.class)
                    .putExtra("username", getIntentUsername()), 101);
            animatePushLeft();
            finish();
        }else{
            showProgressBar();
            // Outside Dorsa mode a code is requested with the purpose "forget", and
            // PasswordResetCallback handles the reply.
            Api.get().sendCode(getIntentUsername(), "forget").enqueue(new PasswordResetCallback(this));
        }
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.btn_login;
    }

    @Override
    public int getBtnCancelTextId() {
        return R.string.btn_edit_username;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_login_password;
    }

    @Override
    public void onBackPressed() {
        // Back records the edit and returns RESULT_BACK, which LoginActivity treats as going back to edit
        // the number.
        Report.editNumber("no_method", getIntentUsername());
        // Set before super.onBackPressed so the result is in place when the activity finishes.
        setResult(Const.RESULT_BACK);
        super.onBackPressed();
    }
}
