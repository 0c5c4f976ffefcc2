/*
 * Last login step, collecting a full name and password for the username in the intent. onOk checks
 * the name (non-empty, at least 3 characters) and then the password. It then sends a
 * reset-password request when the intent method is unset_password, or a registration request
 * otherwise, passing LoginInfoCallback 0 or 1 respectively. Both requests use the intent code as
 * secret key, except in Dorsa mode, where the stored charge's token and activatedBy replace it and
 * 0. Back returns RESULT_BACK.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

import app.ui.callbacks.LoginInfoCallback;

public class LoginInfoActivity extends BaseLoginActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditText nameEditText;
    public TextInputLayout nameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nameEditText = findViewById(R.id.full_login_insert_data_input_name);
        if (nameEditText != null)
            nameEditText.setGravity(Gravity.CENTER);

        // Editor actions on the password field are routed to this activity.
        passwordEditText.setOnEditorActionListener(this);

        nameLayout = findViewById(R.id.full_login_insert_data_activity_name_input_layout);
    }

    @Override
    public void onOk() {
        Log.d(getClass().getName(), "insert data");
        // The name rules give empty input and input shorter than 3 characters separate messages,
        // e.g. "ab" fails and "abc" passes. Name errors do not move focus, unlike password errors.
        String fullName = nameEditText.getText().toString();
        if (fullName.isEmpty()) {
            nameLayout.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.no_name_entered)));
        } else if (fullName.length() < 3) {
            nameLayout.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.name_less_than_three_character)));
        } else {
            nameLayout.setErrorEnabled(false);
            if (validatePassword()) {
                Log.d(getClass().getName(), "data is valid.");

                // The intent method, compared ignoring case, picks the endpoint: unset_password
                // sends initResetPassword with the name, and any other method sends initRegister.
                if ("unset_password".equalsIgnoreCase(getIntentMethod())) {
                    showProgressBar();
                    String secretKey = getIntentCode();
                    int activated = 0;
                    // In Dorsa mode a stored charge is read without a null check, and its values
                    // replace the intent code and the default 0.
                    if(BaseUtils.isDorsa()){
                        DorsaCharge charge = getPrefManager().getDorsaCharge();
                        secretKey = charge.getToken();
                        activated = charge.getActivatedBy();
                    }
                    Api.get().initResetPassword(
                            getIntentUsername(),
                            this.nameEditText.getText().toString(),
                            getPassword(),
                            secretKey,
                            activated).enqueue(new LoginInfoCallback(this, 0));
                    // Returning skips the not-validated log below, which is reached only when the
                    // name or password fails.
                    return;
                } else {
                    showProgressBar();
                    String secretKey = getIntentCode();
                    int activated = 0;
                    if(BaseUtils.isDorsa()){
                        DorsaCharge charge = getPrefManager().getDorsaCharge();
                        secretKey = charge.getToken();
                        activated = charge.getActivatedBy();
                    }
                    Api.get().initRegister(
                            getIntentUsername(),
                            this.nameEditText.getText().toString(),
                            null,
                            null,
                            getPassword(),
                            secretKey,
                            activated).enqueue(new LoginInfoCallback(this, 1));
                    return;
                }


            }
        }
        Log.d(getClass().getName(), "data is not validated.");
    }

    @Override
    public void onBackPressed() {
        // RESULT_BACK tells LoginActivity that the user went back to edit the number.
        setResult(Const.RESULT_BACK);
        super.onBackPressed();
    }

    @Override
    public int getBtnOkTextId() {
        return R.string.login_insert_data_activity_insert_data_btn_insert_data;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_login_info;
    }
}
