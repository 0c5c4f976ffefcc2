/*
 * Handles the buttons of a MainActivity alert dialog, with the action code fixed at construction.
 * Action 0 accepts the notification-permission prompt: it dismisses the dialog, logs the
 * acceptance and saves the granted status as true. On Android 13 or newer it then asks for the
 * notification permission only if it is not already held. Any other action logs the last close,
 * clears the stored push notification ID, dismisses the dialog and finishes the activity.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public MainDialogClickListener(MainActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                MyApp.get().send(new EventLog("popup_notifPermission_ok"));
                // The status is saved as true before, and regardless of, the permission request's
                // result.
                activity.getPrefManager().saveGrantedNotificationPermissionStatus(true);
                // Below Android 13 no runtime request is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        //Avval request permission
                        activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
                break;
            default:
                MyApp.get().sendLastClose();
                PrefManager.get().setPushNotificationID("");
                dialog.dismiss();
                activity.finish();
                break;

        }
    }
}
