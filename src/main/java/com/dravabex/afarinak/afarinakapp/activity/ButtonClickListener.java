/*
 * Routes many buttons through one click listener, using an integer action code to choose the
 * behaviour. The code also fixes what the stored target must be. Each case casts target to the
 * type it expects and then calls into that object or a static helper.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.AppVersionUpdate;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ButtonClickListener(Object thisClass, int actionType) {
        action = actionType;
        target = thisClass;
    }

    @Override
    public final void onClick(View v) {

        // Action code to target type: 0 needs a ContentViewActivity, 1 a DownloadActivity, 2 a
        // MovieListActivity and 3 an AlertDialog. Any other code needs a SettingsActivity. A
        // mismatched target throws ClassCastException at the cast.
        switch (action) {

            case 0:
                ContentViewActivity contentViewActivity = (ContentViewActivity) target;
                // The grandparent of the current content is opened only when it has an id. A null
                // id makes the click do nothing.
                if (contentViewActivity.content.getParent().getParent().getId() != null) {
                    ContentViewActivity.actionShow(contentViewActivity.activityInstance, contentViewActivity.content.getParent().getParent());
                }
                break;
            case 1:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                LoginActivity.start(downloadActivity, false);
                break;
            case 2:
                MovieListActivity movieListActivity = (MovieListActivity) target;
                LoginActivity.start(movieListActivity, false);

                break;
            case 3:
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                // Closing this dialog is logged as a named event after it is dismissed.
                MyApp.get().send(new EventLog("popup_microphonePermission_close"));
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                AppVersionUpdate versionUpdate = settingsActivity.appVersionUpdate;
                // If a version-update result is already cached on the activity, its dialog is
                // shown at once. Otherwise a fresh version check runs, with true passed as its
                // argument.
                if (versionUpdate != null) {
                    SettingsActivity.showUpdateDialog(settingsActivity, versionUpdate);
                } else {
                    settingsActivity.checkAppVersion(true);
                }
        }

    }
}
