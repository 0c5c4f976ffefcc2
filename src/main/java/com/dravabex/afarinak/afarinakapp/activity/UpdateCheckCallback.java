/*
 * Decides from a fetched VersionInfo whether UpdateActivity shows an update and how the update is
 * delivered. Versions not newer than this build close the activity. Newer versions are marked
 * forced or optional according to their minimum version code. The stored utm value then chooses
 * the path: one of three store intents, or a direct download through DownloadProgressHandler. The
 * progress bar is hidden through always(), and any failed reply shows the error layout instead of
 * the content.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.VersionInfo;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Response;

// 3602 below is the version code of this build
public final class UpdateCheckCallback extends DefaultRetrofitCallback<VersionInfo> {

    public final UpdateActivity activity;

    public UpdateCheckCallback(UpdateActivity updateActivity) {
        activity = updateActivity;
    }

    @Override
    public final void always() {
        // Hides the initial progress indicator.
        activity.hideProgressBar();
    }

    @Override
    public final void onFailure(Throwable t) {
        // Swaps the content area for the error layout. The Throwable is not read, which is why
        // onUnsuccessful can pass null.
        UpdateActivity.getErrorLayout(activity).setVisibility(View.VISIBLE);
        activity.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onUnsuccessful(Response<VersionInfo> response) {
        // An unsuccessful HTTP reply first gets the base class handling, then the same error
        // screen as a network failure.
        super.onUnsuccessful(response);
        onFailure(null);
    }

    @Override
    public final void onSuccess(final VersionInfo versionInfo) {
        // No newer version is available, so the stored update version code is cleared to 0 and the
        // activity closes before any UI is changed.
        if (versionInfo.getVersionCode() <= 3602) {
            activity.getPrefManager().setUpdateVersionCode(0);
            activity.finish();
            return;
        }

        // The update is forced when the minimum supported version is at least this build. Example:
        // versionCode 3700 with minVersionCode 3602 stores 3700. With minVersionCode 3500 it
        // stores 0, which makes the update optional.
        if (versionInfo.getMinVersionCode() >= 3602) {
            activity.getPrefManager().setUpdateVersionCode(versionInfo.getVersionCode());
        } else {
            activity.getPrefManager().setUpdateVersionCode(0);
        }


        // The result is kept on the activity so its other code can read it after this callback
        // returns.
        activity.versionInfo = versionInfo;

        activity.checkingText.setVisibility(View.GONE);
        activity.updateLayout.setVisibility(View.VISIBLE);
        // The update button and button row start hidden. Only the store branches show them again.
        activity.updateButton.setVisibility(View.GONE);
        activity.buttonRow.setVisibility(View.GONE);

        activity.infoWebView.setVisibility(View.VISIBLE);
        activity.progressPanel.setVisibility(View.VISIBLE);

        // A forced update labels the dismiss button as exit; an optional one labels it as update
        // later.
        activity.dismissButton.setText(RemoteConfig.getRemoteString(versionInfo.getMinVersionCode() >= 3602 ? R.string.exit : R.string.update_later));
        activity.updateButton.setText(RemoteConfig.getRemoteString(R.string.update));

        String message = versionInfo.getMessage();
        // An empty server message is replaced by a remote template filled with the version name.
        if (TextUtils.isEmpty(message)) {
            message = RemoteConfig.getRemoteString(R.string.update_dialog_message, versionInfo.getVersionName());
        }
        // The message is wrapped in a right-to-left block with a transparent background, matching
        // the WebView's transparent colour set next.
        message = "<div style=\"direction: rtl; background: transparent;\">" + message + "</div>";
        activity.infoWebView.setBackgroundColor(0x00000000);
        // Loading with an empty base URL and UTF-8 renders the message as inline HTML.
        activity.infoWebView.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");

        PrefManager prefManager = PrefManager.get();

        Intent myIntent = new Intent(Intent.ACTION_VIEW);

        // A null utm takes the same direct-download path as an unrecognised value.
        if (prefManager.getUtm() != null) {

            if (prefManager.getUtm().equals("27")) {

                // If the required store app is not installed, its web page is opened instead and
                // the method returns. The update button stays hidden.
                if (!activity.isBazzarPackageExist()) {
                    Intent toSite = new Intent(Intent.ACTION_VIEW);
                    toSite.setData(Uri.parse("https://cafebazaar.ir/app/com.dravabex.afarinak.afarinakapp"));
                    activity.startActivity(toSite);
                    return;
                }

                // The intent is pinned to the store app's package, so only that app handles the
                // details link.
                myIntent.setData(Uri.parse("bazaar://details?id=com.dravabex.afarinak.afarinakapp"));
                myIntent.setPackage("com.farsitel.bazaar");

                activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_bazaar_text));
                activity.progressBar2.setVisibility(View.GONE);

                activity.updateButton.setVisibility(View.VISIBLE);
                activity.buttonRow.setVisibility(View.VISIBLE);

                // The button starts the prepared intent. The third argument selects the variant
                // inside StartIntentClickListener: 0 here, 1 and 2 in the branches below.
                activity.updateButton.setOnClickListener(new StartIntentClickListener(this, myIntent, 0));

                // For a forced update the text and toast change and the store opens at once,
                // without waiting for a button tap.
                if (versionInfo.getMinVersionCode() >= 3602) {
                    activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_force_bazaar_text));
                    activity.showToast(RemoteConfig.getRemoteString(R.string.update_force_toast));
                    activity.startActivity(myIntent);
                }

            } else if (prefManager.getUtm().equals("71")) {

                if (!activity.isMyketPackageExist()) {
                    Intent toSite = new Intent(Intent.ACTION_VIEW);
                    toSite.setData(Uri.parse("https://myket.ir/app/com.dravabex.afarinak.afarinakapp"));
                    activity.startActivity(toSite);
                    return;
                }

                myIntent.setData(Uri.parse("myket://details?id=com.dravabex.afarinak.afarinakapp"));
                myIntent.setPackage("ir.mservices.market");

                activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_myket_text));
                activity.progressBar2.setVisibility(View.GONE);

                activity.updateButton.setVisibility(View.VISIBLE);
                activity.buttonRow.setVisibility(View.VISIBLE);

                activity.updateButton.setOnClickListener(new StartIntentClickListener(this, myIntent, 1));

                if (versionInfo.getMinVersionCode() >= 3602) {
                    activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_force_myket_text));
                    activity.showToast(RemoteConfig.getRemoteString(R.string.update_force_toast));
                    activity.startActivity(myIntent);
                }

            } else if (prefManager.getUtm().equals("17")) {

                // No package is set here, so any app that can view this link may open it, and no
                // installed-app check is made first.
                myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dravabex.afarinak.afarinakapp"));

                activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_googleplay_text));
                activity.progressBar2.setVisibility(View.GONE);

                activity.updateButton.setVisibility(View.VISIBLE);
                activity.buttonRow.setVisibility(View.VISIBLE);

                activity.updateButton.setOnClickListener(new StartIntentClickListener(this, myIntent, 2));

                // Forced updates open the link at once, as in the other store branches.
                if (versionInfo.getMinVersionCode() >= 3602) {
                    activity.progressText.setText(RemoteConfig.getRemoteString(R.string.update_force_googleplay_text));
                    activity.showToast(RemoteConfig.getRemoteString(R.string.update_force_toast));
                    activity.startActivity(myIntent);
                }

            } else {

                // An unrecognised utm value downloads the update directly. The text switches to
                // the forced wording when minVersionCode is at least this build.
                activity.progressSecondText.setText(RemoteConfig.getRemoteString(R.string.update_others_text));
                if (versionInfo.getMinVersionCode() >= 3602) {
                    activity.progressSecondText.setText(RemoteConfig.getRemoteString(R.string.update_force_others_text));
                }
                activity.progressSecondText.setVisibility(View.VISIBLE);

                // Here the download starts at once whether or not the update is forced.
                DownloadProgressHandler downloadProgressHandler = new DownloadProgressHandler(activity);
                downloadProgressHandler.startDownload();

            }

        } else {

            // With no utm stored, this is the same direct-download path as an unrecognised value.
            activity.progressSecondText.setText(RemoteConfig.getRemoteString(R.string.update_others_text));
            if (versionInfo.getMinVersionCode() >= 3602) {
                activity.progressSecondText.setText(RemoteConfig.getRemoteString(R.string.update_force_others_text));
            }
            activity.progressSecondText.setVisibility(View.VISIBLE);

            DownloadProgressHandler downloadProgressHandler = new DownloadProgressHandler(activity);
            downloadProgressHandler.startDownload();
        }


    }
}
