/*
 * Change-password screen. The user enters the old and new passwords, both go through the shared
 * password rules, and a change request is sent with ChangePassCallback handling the reply. The
 * inherited password field serves as the new-password field, so its hint is replaced after the
 * base onCreate.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import app.ui.callbacks.ChangePassCallback;

public class ChangePassActivity extends BaseLoginActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextInputLayout oldPasswordLayout;
    public EditText oldPasswordEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oldPasswordEditText = findViewById(R.id.input_password_old);

        if (oldPasswordEditText != null)
            oldPasswordEditText.setGravity(Gravity.CENTER);

        oldPasswordLayout = findViewById(R.id.change_pass_activity_old_password_input_layout);

        // Editor actions on the new-password field are routed to this activity.
        passwordEditText.setOnEditorActionListener(this);

        passwordLayout.setHint(RemoteConfig.getRemoteString(R.string.input_password_new));
    }

    @Override
    public void onOk() {
        // Both fields must pass. Because && stops at the first failure, when both are invalid only
        // the old-password field shows its error and gets focus.
        if (validatePassword(this.oldPasswordEditText, this.oldPasswordLayout)
                && validatePassword(this.passwordEditText, this.passwordLayout)) {
            showProgressBar();
            Log.d("ChangePassActivity", "entered check user logic");
            Api.get().changePass(oldPasswordEditText.getText().toString(), passwordEditText.getText().toString()).enqueue(new ChangePassCallback(this));
        } else showToast(R.string.invalid_data);
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.btn_send_new_password;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_change_pass;
    }

}
