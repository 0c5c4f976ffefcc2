/*
 * Snackbar view binder used by showToast(int, int). When invoked with the inflated view, it looks
 * up the RemoteConfig string for resId and puts it into R.id.textView.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteTextSetter implements Function1<View, Unit> {

    public final int resId;

    public RemoteTextSetter(int resId) {
        this.resId = resId;
    }

    @Override
    public Unit invoke(View view) {
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(RemoteConfig.getRemoteString(resId));
        return null;
    }
}
