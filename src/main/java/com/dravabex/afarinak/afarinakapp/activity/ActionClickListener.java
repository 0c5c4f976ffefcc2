package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Response;

/**
 * Close icon of MainActivity's update popup (UpdateAppCallback): closes the popup. The dialog is
 * null when no popup was shown.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Response response;
    public final AlertDialog dialog;

    public ActionClickListener(Response response, AlertDialog dialog) {
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
