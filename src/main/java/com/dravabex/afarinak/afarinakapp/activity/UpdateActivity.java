/*
 * Checks for a newer app version. onCreate binds the views, gives the form's button bar controls
 * update-specific names and calls onRetryClick, which shows a progress state and requests version
 * info with UpdateCheckCallback. onOk does nothing until versionInfo is set. After that, a minimum
 * version code of 3602 or more forces the app to exit, and a lower one lets the user skip the
 * update. Helpers install a downloaded package from the download_path extra and check whether the
 * Bazaar or Myket store app is installed.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.model.VersionInfo;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.io.File;

public class UpdateActivity extends BaseFormActivity {
    public TextView checkingText;
    public WebView infoWebView;
    public ProgressBar progressBar2;
    public View progressPanel;
    public TextView progressText;
    public TextView progressSecondText;
    public View updateLayout;
    public Button updateButton;
    public View buttonRow;
    public Button dismissButton;

    public VersionInfo versionInfo;

    /**
     * Exposes the inherited errorLayout through a static method.
     */
    public static View getErrorLayout(UpdateActivity activity) {
        return activity.errorLayout;
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_update;
    }

    @Override
    public boolean backIsEnabled() {
        // Back is disabled so the user must choose from the form buttons.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkingText = findViewById(R.id.update_checking);
        infoWebView = findViewById(R.id.update_info);
        progressBar2 = findViewById(R.id.update_progress);
        progressPanel = findViewById(R.id.update_progress_panel);
        progressText = findViewById(R.id.update_progress_text);
        progressSecondText = findViewById(R.id.update_progress_second_text);
        // The form's button bar: OK skips the update or exits, cancel opens the store.
        updateLayout = buttonBar;
        updateButton = cancelButton;
        buttonRow = buttonGap;
        dismissButton = okButton;
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.update_title));
        hideHomeButton();
        onRetryClick();
    }

    @Override
    public void onOk() {
        if (versionInfo == null) {
            return;
        }
        // For example, a minimum of 3602 or 3700 forces the exit, while 3601 lets the user skip
        // the update.
        if (versionInfo.getMinVersionCode() >= 3602) {
            MainActivity.startForExit(getThis());
            return;
        }
        Report.skipUpdate();
        finish();
    }

    @Override
    public void onRetryClick() {
        showProgressBar();
        // The buttons and the error view stay hidden until the version response arrives, so no
        // choice is offered during the check.
        buttonBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        checkingText.setVisibility(View.VISIBLE);
        infoWebView.setVisibility(View.GONE);
        Api.get().getVersionInfo().enqueue(new UpdateCheckCallback(this));
    }

    public boolean installApplication() {
        String downloadPath = getIntent().getStringExtra("download_path");
        if (TextUtils.isEmpty(downloadPath)) {
            return false;
        }
        if (downloadPath.substring(0, 7).matches("file://")) {
            downloadPath = downloadPath.substring(7);
        }
        File file = new File(downloadPath);
        Intent install;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            install = new Intent(Intent.ACTION_VIEW).setData(FileProvider.getUriForFile(this, "com.dravabex.afarinak.afarinakapp.provider",  file)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(install);
        // Returns true once the installer intent is started, and false when no download path was
        // passed.
        return true;
    }

    public boolean isBazzarPackageExist() {
        // Scans every installed application and returns true at the first exact package name
        // match.
        for (ApplicationInfo packageInfo : getPackageManager().getInstalledApplications(0)) {
            if (packageInfo.packageName.equals("com.farsitel.bazaar")) {
                return true;
            }
        }
        return false;
    }

    public boolean isMyketPackageExist() {
        for (ApplicationInfo packageInfo : getPackageManager().getInstalledApplications(0)) {
            if (packageInfo.packageName.equals("ir.mservices.market")) {
                return true;
            }
        }
        return false;
    }

    public static void start(Context context) {
        // No download_path extra is added here, so installApplication returns false for a screen
        // started this way.
        context.startActivity(new Intent(context, UpdateActivity.class));
    }


    public static final int DEFAULT_FLAG   = 0;
}
