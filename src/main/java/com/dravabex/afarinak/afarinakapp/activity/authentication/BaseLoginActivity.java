/*
 * Shared base for the login-flow screens. It binds the phone and password fields from the child
 * layout, normalizes the typed phone number, and validates phone and password. On a failure it
 * sets an error on the matching TextInputLayout and focuses the field. Subclasses call these
 * checks from their own onOk before sending a request. Views are looked up in onCreate, so
 * subclasses must call super.onCreate before using them, and any of them is null when the child
 * layout lacks it.
 */
package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public abstract class BaseLoginActivity extends BaseFormActivity {

    public EditText phoneEditText;
    public EditText passwordEditText;

    public TextInputLayout passwordLayout;
    public TextInputLayout phoneLayout;

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    public TextView charLimitText;

    /**
     * A 10-character entry without a leading zero gets one prepended, e.g. 9123456789 becomes
     * 09123456789; any other entry is returned as typed.
     */
    public String getUsername() {
        String result = this.phoneEditText.getText().toString();
        if (result.length() == 10 && !result.startsWith("0"))
            result = '0' + result;
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneEditText = findViewById(R.id.phone_number);
        phoneLayout = findViewById(R.id.phone_number_wrapper);
        passwordEditText = findViewById(R.id.input_password);
        passwordLayout = findViewById(R.id.input_password_wrapper);
        charLimitText = findViewById(R.id.txtCharLimit);

        // Each view is null-checked because a child layout may not contain it.
        if (phoneEditText != null)
            phoneEditText.setGravity(Gravity.CENTER);
        if (passwordEditText != null) {
            passwordEditText.setGravity(Gravity.CENTER);
            // The length watcher is attached only when the layout also has a char-limit label.
            if (charLimitText != null)
                passwordEditText.addTextChangedListener(new PasswordLengthWatcher(this, 2));
        }
    }

    public boolean validatePassword() {
        return validatePassword(this.passwordEditText, this.passwordLayout);
    }

    public boolean validatePhoneNumber() {
        // Non-empty input fails unless it matches Patterns.PHONE, has exactly 11 characters and
        // starts with '0'. Empty input gets its own message. Either failure focuses the phone
        // field. For example, a 10-digit entry starting with '0' stays 10 characters and fails.
        String phoneNumber = getUsername();
        if (!phoneNumber.isEmpty() && (!Patterns.PHONE.matcher(phoneNumber).matches()
                || phoneNumber.length() != 11 || (phoneNumber.charAt(0) != '0' ))) {
            phoneLayout.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.phone_text)));
            requestFocus(phoneEditText);
            return false;
        } else {
            if (phoneNumber.isEmpty()) {
                phoneLayout.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.phone_text_empty)));
                requestFocus(phoneEditText);
                return false;
            } else {
                phoneLayout.setErrorEnabled(false);
            }
        }
        return true;
    }

    public boolean validatePassword(EditText etPassword, TextInputLayout password) {
        String temp = etPassword.getText().toString();
        if (temp.isEmpty()) {
            password.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.password_text_empty)));
            requestFocus(etPassword);
            return false;
        }
        // The allowed length is 4 to 15 characters inclusive; 3 or 16 characters show the
        // minimum-length message, and empty input was already caught above with its own message.
        if (temp.length() < 4 || temp.length() > 15) {
            password.setError(wrapInCustomFont(RemoteConfig.getRemoteString(R.string.password_text_minimum)));
            requestFocus(etPassword);
            return false;
        } else {
            password.setErrorEnabled(false);
        }
        return true;
    }

}
