/*
 * Snackbar view binder used by showToast(int, MainActivity). It sets the inflated view's
 * R.id.textView to the RemoteConfig string for resId, looked up when the binder runs rather than
 * at construction.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteStringTextSetter implements  Function1<View, Unit> {

    public final int resId;

    public RemoteStringTextSetter(int resId) {
        this.resId = resId;
    }

    @Override
    public Unit invoke(final View view) {
        final TextView textView = view.findViewById(R.id.textView);
        textView.setText(RemoteConfig.getRemoteString(resId));
        return null;
    }
}
