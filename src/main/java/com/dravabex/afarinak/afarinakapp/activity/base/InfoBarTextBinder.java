/*
 * Callback run with a snackbar's custom view. It puts the message into the info_bar_text view and
 * makes the first occurrence of linkText a LinkClickableSpan, which reads this object's action,
 * snackbar and activity when it is clicked or drawn.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.drasator.csbx.CustomSnackbar;
import com.dravabex.afarinak.afarinakapp.R;

import kotlin.jvm.functions.Function1;

public final class InfoBarTextBinder implements Function1 {
    public final String message;

    /**
     * May be null; the span checks for null before running it.
     */
    public final Runnable action;

    public final CustomSnackbar snackbar;

    public final Activity activity;

    /**
     * Must not be null, because invoke calls indexOf and length on it.
     */
    public final String linkText;

    public InfoBarTextBinder(String message, Runnable action, CustomSnackbar snackbar, Activity context, String linkText) {
        this.message = message;
        this.action = action;
        this.snackbar = snackbar;
        this.activity = context;
        this.linkText = linkText;
    }

    @Override
    public final Object invoke(Object obj) {
        View customView = (View) obj;
        TextView textView = customView.findViewById(R.id.info_bar_text);
        SpannableString spannableString = new SpannableString(this.message);
        LinkClickableSpan span = new LinkClickableSpan(this);
        String linkText = this.linkText;
        // Only the first match is linked. With the message "Tap here or here" and linkText "here",
        // the span covers indexes 4 to 8. When nothing matches, indexOf gives -1, no span is set
        // and the message shows as plain text.
        int startIndexOfLink = this.message.indexOf(linkText);
        int endIndexOfLink = startIndexOfLink + linkText.length();
        if (startIndexOfLink != -1) {
            spannableString.setSpan(span, startIndexOfLink, endIndexOfLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return null;
    }
}
