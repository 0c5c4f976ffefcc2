/*
 * Snackbar view binder used by showToast(String). It writes the fixed text given at construction
 * into the inflated view's R.id.textView.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringTextSetter implements Function1<View, Unit> {

    public final String text;

    public StringTextSetter(String text) {
        this.text = text;
    }

    @Override
    public Unit invoke(View view) {
        final TextView textView = view.findViewById(R.id.textView);
        textView.setText(text);
        return null;
    }
}
