/*
 * Downloads a URL to a local file on the IntentService worker thread and reports percent progress
 * to an optional ResultReceiver. start packs url, path and receiver into extras that
 * onHandleIntent reads back under the same keys, and each progress Bundle uses key "progress" with
 * result code 8344.
 */
package com.dravabex.afarinak.afarinakapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.dravabex.afarinak.afarinakapp.MyApp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService {

    /**
     * Uses the application context from MyApp, so no Activity is needed to start a download.
     */
    public static void start(String url, String path, ResultReceiver receiver) {
        MyApp.get().startService(new Intent(MyApp.get(), DownloadService.class)
                .putExtra("receiver", receiver)
                .putExtra("path", path)
                .putExtra("url", url));
    }

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String path = intent.getStringExtra("path");
        // The receiver may be null; the file is still written, only the progress messages are
        // skipped.
        ResultReceiver receiver = intent.getParcelableExtra("receiver");

        try {
            URL url2 = new URL(url);
            URLConnection urlConnection = url2.openConnection();
            urlConnection.connect();

            int fileLength = urlConnection.getContentLength();

            // download the file
            try (InputStream input = new BufferedInputStream(urlConnection.getInputStream())) {
                File output2 = new File(path);
                // An existing file at the path is removed so the download fully replaces it.
                if (output2.exists()) {
                    output2.delete();
                }
                try (OutputStream output = new FileOutputStream(path)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // total counts the bytes written so far, and progress is its share of
                        // fileLength: 512 of 2048 bytes gives 512*100/2048 = 25.
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);

                        // publishing the progress....
                        int progress = (int) (total * 100 / fileLength);
                        if (receiver == null) {
                            continue;
                        }
                        Bundle resultData = new Bundle();
                        resultData.putInt("progress", progress);
                        receiver.send(8344, resultData);
                    }

                    // flushing output
                    output.flush();
                }
            }

        } catch (IOException e) {
            // Connection, read and write failures end the intent here, and try-with-resources
            // closes any streams already opened.
            Log.e("AFARINAK_APP", e.getMessage(), e);
            return;
        }

        // Reached only after success: a failed download is logged and sends no final 100.
        if (receiver == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putInt("progress", 100);
        receiver.send(8344, resultData);
    }

}
