package com.dravabex.afarinak.afarinakapp.activity.base;

import android.content.Intent;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;

/**
 * App click listeners picked by kind: 4 the toolbar logo, which goes home to MainActivity
 * (UiUtils.setupToolbar); 8 the action of a snackbar built by BaseActivity.showToastWithAction,
 * which closes the bar and opens its screen (LoginActivity through its login start, any other
 * with its text as the "method" extra).
 */
public final class ToolbarSnackbarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarSnackbarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            MainActivity.start((BaseActivity) target);
            return;
        }
        MessageViewBinder binder = (MessageViewBinder) target;
        binder.snackbar.dismiss();
        if (binder.targetClass == LoginActivity.class) {
            LoginActivity.start(binder.formActivity);
            return;
        }
        binder.formActivity.startActivity(new Intent(binder.formActivity, binder.targetClass)
                .putExtra("method", binder.message), false, true);
    }
}
