package com.dravabex.afarinak.afarinakapp;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Android's DownloadManager as the app sees it once a download is done: each download it is given
 * finishes at once (Robolectric's fake fetches nothing), and a query answers every column as
 * stored, where Robolectric's cursor reads only the status as a number.
 */
@Implements(DownloadManager.class)
public class FinishedDownloads extends ShadowDownloadManager {

    /** The size that each finished download reports. */
    public static final long SIZE = 3 * 1024 * 1024;

    @Override
    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        ShadowRequest download = Shadow.extract(request);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        download.setTotalSize(SIZE);
        download.setBytesSoFar(SIZE);
        return super.enqueue(request);
    }

    @Override
    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        String[] columns = {DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_LOCAL_URI};
        MatrixCursor rows = new MatrixCursor(columns);
        try (Cursor stored = super.query(query)) {
            while (stored.moveToNext()) {
                rows.addRow(new Object[]{stored.getInt(stored.getColumnIndex(columns[0])),
                        stored.getLong(stored.getColumnIndex(columns[1])),
                        stored.getLong(stored.getColumnIndex(columns[2])), stored.getString(stored.getColumnIndex(columns[3]))});
            }
        }
        return rows;
    }
}
