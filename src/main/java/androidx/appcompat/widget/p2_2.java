package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravabex.afarinak.afarinakapp.activity.authentication.BaseLoginActivity;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

/**
 * Password character counter (kind 2, BaseLoginActivity): shows the typed length against the
 * 15-character maximum, e.g. "4/15", in Persian digits.
 */
public final class p2_2 implements TextWatcher {
    public final BaseLoginActivity activity;
    public final int kind;

    public p2_2(BaseLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.charLimitText.setText(UiUtils.persianDigits(s.length() + "/15"));
    }
}
