/*
 * Downloads the update APK through the system DownloadManager and shows its progress on
 * UpdateActivity. startDownload enqueues the request, records the id and starts a background
 * thread running run(). That thread polls the download's row and posts one message per pass back
 * to this Handler. handleMessage runs on the looper of the thread that created the handler and
 * updates the progress bar and text. On failure it re-enables the update button; on success it
 * stores the local path and calls installApplication. downloadId and downloadManager are shared
 * with the polling thread, so run() is only valid after a successful enqueue.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public final class DownloadProgressHandler extends Handler implements Runnable {

    /**
     * Set by startDownload before the polling thread starts; run() filters its query by it.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    public final UpdateActivity activity;

    public DownloadProgressHandler(UpdateActivity activity) {
        this.activity = activity;
    }

    public void updateProgress(Message inputMessage) {
        // Uses long math so large files do not overflow an int. For example, 30,000,000 × 100
        // exceeds the int range, but as a long 3,000,000,000 / 60,000,000 gives 50. A total (arg2)
        // of 0 throws ArithmeticException.
        activity.progressBar2.setProgress((int) (inputMessage.arg1 * 100L / inputMessage.arg2));
        // Byte counts become megabytes by dividing by 1024 twice; for example, 5,242,880 bytes
        // gives 5.0. The result is formatted with the remote string and converted to Persian
        // digits.
        activity.progressText.setText(UiUtils.persianDigits(RemoteConfig.getRemoteString(R.string.update_progress, ((double) inputMessage.arg1) / 1024 / 1024, ((double) inputMessage.arg2) / 1024 / 1024)));
    }

    public void startDownload() {
        String path = activity.versionInfo.getApkUrl();
        Uri uri = Uri.parse(path);
        // Keeps only the text after the last '/' as both the title and the file name, e.g.
        // ".../app.apk" becomes "app.apk". A URL without '/' is used whole, because lastIndexOf
        // returns -1.
        path = path.substring(path.lastIndexOf('/') + 1);

        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setAllowedOverRoaming(true)
                .setVisibleInDownloadsUi(true)
                .setTitle(path)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(activity.getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, path);
        request.allowScanningByMediaScanner();

        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // With no download service the method returns before enqueueing, so the panel stays
        // hidden, the button stays clickable and no polling thread starts.
        if (downloadManager == null) {
            return;
        }
        downloadId = downloadManager.enqueue(request);

        // Also kept in the intent extras, so the id is stored with the activity's launch intent.
        activity.getIntent().putExtra("download_id", downloadId);
        activity.progressPanel.setVisibility(View.VISIBLE);
        activity.updateButton.setClickable(false);
        new Thread(this).start();
    }

    @Override
    public void handleMessage(Message inputMessage) {
        // The codes come from run(): 5020 means still in progress, 5021 means success with the
        // local URI in obj, and 5022 means failure. Any other code is left to the base Handler.
        if (inputMessage.what == 5020) {
            updateProgress(inputMessage);
        } else if (inputMessage.what == 5022) {
            activity.updateButton.setClickable(true);
        } else if (inputMessage.what == 5021) {
            updateProgress(inputMessage);
            String path = inputMessage.obj.toString();
            activity.getIntent().putExtra("download_path", path);
            activity.updateButton.setClickable(true);
            activity.installApplication();
        }

        super.handleMessage(inputMessage);
    }

    // polls the download manager until the download succeeds or fails
    @Override
    public void run() {
        boolean finishDownload = false;
        // Each pass opens a fresh query by id, sends exactly one message and closes the cursor.
        // The loop ends right after sending 5021 or 5022, so the final message is always one of
        // those two. Pending, paused and running states all map to 5020.
        while (!finishDownload) {
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(q);
            cursor.moveToFirst();
            int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            Message outputMessage = obtainMessage();
            outputMessage.arg1 = bytes_downloaded;
            outputMessage.arg2 = bytes_total;
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                finishDownload = true;
                outputMessage.what = 5021;
                // This local URI string becomes the "download_path" extra in handleMessage.
                outputMessage.obj = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            } else if (status == DownloadManager.STATUS_FAILED) {
                finishDownload = true;
                outputMessage.what = 5022;
            } else {
                outputMessage.what = 5020;
            }
            sendMessage(outputMessage);
            cursor.close();
        }
    }
}
