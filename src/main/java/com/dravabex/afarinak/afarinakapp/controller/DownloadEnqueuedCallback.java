package com.dravabex.afarinak.afarinakapp.controller;

import com.dravabex.afarinak.afarinakapp.activity.DownloadActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

/**
 * Called by Fetch once a download is queued (kind 8, DownloadController.enqueue): the download is
 * recorded with its content in the preferences and the downloads screen opens.
 */
public final class DownloadEnqueuedCallback implements Func<Request> {
    public final PrefManager prefManager;
    public final int kind;
    public final Content content;
    public final BaseActivity activity;

    public DownloadEnqueuedCallback(PrefManager prefManager, int kind, Content content, BaseActivity activity) {
        this.prefManager = prefManager;
        this.kind = kind;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public void call(Request request) {
        prefManager.addOrRemoveDownload(request.getId(), content);
        activity.startActivity(DownloadActivity.class, false, true);
    }
}
