/*
 * Link span used by InfoBarTextBinder. A click runs the binder's action and closes its snackbar,
 * and the span draws itself with the binder's activity colours.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravabex.afarinak.afarinakapp.R;

public final class LinkClickableSpan extends ClickableSpan {
    public final InfoBarTextBinder owner;

    public LinkClickableSpan(InfoBarTextBinder infoBarTextBinder) {
        super();
        this.owner = infoBarTextBinder;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        InfoBarTextBinder infoBarTextBinder = this.owner;
        Runnable action = infoBarTextBinder.action;
        // The action is optional, and the snackbar is dismissed whether or not one was given.
        if (action != null) {
            action.run();
        }
        infoBarTextBinder.snackbar.dismiss();
    }

    @Override // android.text.style.CharacterStyle, android.text.style.ClickableSpan
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The underline and the dark yellow colour replace whatever link style super applied.
        textPaint.setUnderlineText(true);
        InfoBarTextBinder infoBarTextBinder = this.owner;
        textPaint.setColor(ContextCompat.getColor(infoBarTextBinder.activity, R.color.darkYellow));
    }
}
