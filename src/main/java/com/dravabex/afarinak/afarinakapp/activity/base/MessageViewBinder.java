/*
 * Fills a snackbar's custom view. The main text comes from a remote string looked up by
 * messageTextId. Only when a target activity class is given does the action view become visible,
 * with its own remote text and a ToolbarSnackbarClickListener built from this binder and code 8.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.view.View;
import android.widget.TextView;

import com.drasator.csbx.CustomSnackbar;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import kotlin.jvm.functions.Function1;

public final class MessageViewBinder implements Function1 {
    public final BaseActivity baseActivity;

    /**
     * Null means the action view is left untouched.
     */
    public final Class targetClass;

    public final int actionTextId;

    public final CustomSnackbar snackbar;

    public final String message;

    public final BaseFormActivity formActivity;

    public final int messageTextId;

    public MessageViewBinder(BaseActivity baseActivity, Class targetClass, int actionTextId, CustomSnackbar snackbar, String message, BaseFormActivity formActivity, int messageTextId) {
        this.baseActivity = baseActivity;
        this.targetClass = targetClass;
        this.actionTextId = actionTextId;
        this.snackbar = snackbar;
        this.message = message;
        this.formActivity = formActivity;
        this.messageTextId = messageTextId;
    }

    @Override
    public final Object invoke(Object obj) {
        View customView = (View) obj;
        TextView messageView = customView.findViewById(R.id.textView);
        TextView actionView = customView.findViewById(R.id.textViewAction);
        // The action button is only shown when there is an activity to open
        if (this.targetClass != null) {
            // Visibility is only changed here. With a null targetClass, the action view keeps
            // whatever visibility its layout gives it.
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(RemoteConfig.getRemoteString(this.actionTextId));
            actionView.setOnClickListener(new ToolbarSnackbarClickListener(this, 8));
        }
        // The shown text is looked up by messageTextId through RemoteConfig.
        messageView.setText(RemoteConfig.getRemoteString(this.messageTextId));
        return null;
    }
}
