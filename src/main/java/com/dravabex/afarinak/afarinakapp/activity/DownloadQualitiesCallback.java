/*
 * Handles a successful download-qualities response by building a dialog with one button per
 * quality. The result is cast to VideoDownloadResult, the dialog_download layout is inflated and
 * shown, and then each quality that has a resolution gets a button labelled with its localized
 * title and formatted size. Clicks go to a VideoClickListener built with this callback, the dialog
 * and the item. Nothing is shown when the list is null or empty, or when the activity is
 * finishing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.VideoDownloadItem;
import com.dravabex.afarinak.afarinakapp.model.VideoDownloadResult;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.Objects;
import viewutil.ButtonMarginRunnable;

public final class DownloadQualitiesCallback extends ContentViewRetrofitCallback{

    public final ContentViewActivity activity3;
    public DownloadQualitiesCallback(ContentViewActivity activity){
        super(activity);
        this.activity3 = activity;
    }

    @Override
    public final void onSuccess(Object ob) {
        // The cast assumes the caller passes a VideoDownloadResult; any other type throws
        // ClassCastException.
        VideoDownloadResult result = (VideoDownloadResult) ob;
        if (result.getQualities() != null &&
                !result.getQualities().isEmpty()) {
            // A finishing activity can't host a new dialog, so in that case the response is
            // dropped.
            if (!activity3.isFinishing()) {
                final LinearLayout layout = (LinearLayout)
                        LayoutInflater.from(activity3.getThis())
                                .inflate(R.layout.dialog_download,
                                        null, false);
                final AlertDialog dialogSubCategory =
                        new AlertDialog.Builder(activity3.getThis(),
                                R.style.DefaultDialogStyle).setView(layout)
                                .show();
                final int widthInPixels = (int) activity3.getResources()
                        .getDimension(R.dimen.download_dialog_width);
                final int marginInPixels = (int) activity3.getResources()
                        .getDimension(R.dimen.download_dialog_margin);
                // The window only exists once show() has run, so the width is set after showing;
                // requireNonNull throws if the window is still absent.
                Objects.requireNonNull(dialogSubCategory.getWindow())
                        .setLayout(widthInPixels,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                for (VideoDownloadItem item : result.getQualities()) {
                    // Items with a null or empty resolution get no button.
                    if (!TextUtils.isEmpty(item.getResolution())) {
                        // The lower-cased resolution picks a string resource by name, so "720P"
                        // becomes quality_720p; getIdentifier returns 0 when no such string
                        // exists.
                        final String resource =
                                "quality_" + item.getResolution().toLowerCase();
                        final int downloadQualityTitle =
                                activity3.getResources().getIdentifier(
                                    resource, "string",
                                    Objects.requireNonNull(MyApp.class
                                            .getPackage()).getName()
                                );
                        final int sizeKb = item.getSizeKb();
                        final String formattedSize;
                        // sizeKb picks the unit: under 1024 it is shown as KB, under 1048576 as MB
                        // (2048 gives 2.0), and otherwise as GB (1572864 gives 1.5).
                        if (sizeKb < 1024) {
                            formattedSize = RemoteConfig.getRemoteString(R.string.download_size_kb,
                                    Integer.valueOf(sizeKb));
                        } else if (sizeKb < 1048576) {
                            formattedSize = RemoteConfig.getRemoteString(R.string.download_size_mb,
                                    Float.valueOf(sizeKb / 1024.0f));
                        } else {
                            formattedSize = RemoteConfig.getRemoteString(R.string.download_size_gb,
                                    Float.valueOf(sizeKb / 1048576.0f));
                        }
                        final String text = RemoteConfig.getRemoteString(downloadQualityTitle) +
                                " (" + formattedSize + ")";
                        final Button button = (Button)
                                LayoutInflater.from(activity3.getThis())
                                        .inflate(R.layout.btn_download,null,false);
                        // The runnable is posted so the margin is applied later, once the button
                        // has been added to the layout below.
                        button.post(new ButtonMarginRunnable(marginInPixels, 1, button));
                        button.setText(text);
                        button.setOnClickListener(new VideoClickListener(this, dialogSubCategory,
                                item, 4));
                        layout.addView(button);
                    }
                }
            }
        }
    }
}
