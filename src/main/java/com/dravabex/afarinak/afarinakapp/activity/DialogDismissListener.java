/*
 * Closes an AlertDialog when a view is clicked, and for some dialog kinds, chosen by an int type,
 * also sends an analytics event. Type 7 sends a delete-account cancel event before dismissing.
 * Type 2 sends a notification-permission close event and type 1 a download-limit close event, both
 * after dismissing. Every other type value only dismisses.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Selects which event, if any, goes with the dismissal. It is fixed at construction.
     */
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 15:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 7:
                // The send comes first and shares one try with the dismiss, so an exception from
                // send leaves the dialog open and is only printed. This is also the only branch
                // that checks dialog for null.
                try {
                    MyApp.get().send(new EventLog("popup_delete_account", "cancel"));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 2:
                // Dismissal happens before the event here, so the dialog closes even if the send
                // then throws.
                dialog.dismiss();
                MyApp.get().send(new EventLog("popup_notifPermission_close"));
                break;
            case 1:
                dialog.dismiss();
                ContentUtils.sendEvent("popup_download_limit", "close", MyApp.get());
                break;
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
