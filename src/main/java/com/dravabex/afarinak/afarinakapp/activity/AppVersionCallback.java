/*
 * Handles the result of a version-check request made from SettingsActivity. Both outcomes first
 * clear the activity's in-progress flag, re-enable the version row, and stop and hide the shimmer.
 * A failure then shows a no-internet toast. A successful response with a body is stored on the
 * activity, sets the status text and may open the update dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.AppVersionUpdate;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppVersionCallback implements Callback {

    public final SettingsActivity activity;

    /**
     * When true, a successful check also opens the update dialog; when false, only the status text
     * changes.
     */
    public final boolean showUpdateDialog;
    public AppVersionCallback(SettingsActivity activity, boolean showUpdateDialog) {
        this.activity = activity;
        this.showUpdateDialog = showUpdateDialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        SettingsActivity activity = this.activity;
        activity.versionCheckInProgress = false;
        activity.binding.versionCheckLayout.setEnabled(true);
        activity.binding.versionCheckLayout.setClickable(true);
        activity.binding.versionShimmer.stopShimmer();
        activity.binding.versionShimmer.setVisibility(View.GONE);
        activity.showToast(R.string.error_msg_no_internet);
    }

    @Override
    public void onResponse(Call call, Response response) {
        SettingsActivity activity = this.activity;
        activity.versionCheckInProgress = false;
        activity.binding.versionCheckLayout.setEnabled(true);
        activity.binding.versionCheckLayout.setClickable(true);
        activity.binding.versionShimmer.stopShimmer();
        activity.binding.versionShimmer.setVisibility(View.GONE);

        // A non-successful response or an empty body ends here: the UI is already reset, but no
        // toast is shown and the status text stays as it was.
        if (response.isSuccessful() && response.body() != null) {
            // The body is kept on the activity for the update dialog. A server versionCode of 3700
            // picks the not-up-to-date text, while 3602 or lower picks the up-to-date text.
            activity.appVersionUpdate = (AppVersionUpdate) response.body();
            // 3602 is the version code of this build
            if (3602 < activity.appVersionUpdate.getVersionCode())
                activity.binding.versionStatusText.setText(RemoteConfig.getRemoteString(R.string.app_is_not_update_text));
            else
                activity.binding.versionStatusText.setText(RemoteConfig.getRemoteString(R.string.app_is_update_text));
            activity.binding.versionStatusText.setVisibility(View.VISIBLE);

            if (showUpdateDialog)
                SettingsActivity.showUpdateDialog(activity, activity.appVersionUpdate);
        }
    }
}
