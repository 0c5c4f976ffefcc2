package com.dravabex.afarinak.afarinakapp.activity.authentication;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Password watcher of the login screens (kind 2, the only kind its caller passes): the
 * character-limit hint shows while the password is outside the 4 to 15 characters that
 * BaseLoginActivity.validatePassword accepts.
 */
public final class PasswordLengthWatcher implements TextWatcher {

    private final BaseLoginActivity activity;

    public PasswordLengthWatcher(BaseLoginActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.charLimitText.setVisibility(s.length() < 4 || s.length() > 15 ? View.VISIBLE : View.GONE);
    }
}
