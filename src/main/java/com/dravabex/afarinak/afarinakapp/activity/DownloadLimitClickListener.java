/*
 * Handles the two buttons of ContentViewActivity's download-limit popup. Mode 0 opens
 * DownloadActivity and any other mode opens ChargeActivity, and each logs a popup_download_limit
 * event tagged with its target.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;

public final class DownloadLimitClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentViewActivity activity;

    public DownloadLimitClickListener(ContentViewActivity activity,int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                // This branch navigates before logging and the other logs first. Both send the
                // same event name, so only the second argument, downloads or subscription, tells
                // them apart.
                activity.startActivity(DownloadActivity.class,false,true);
                String downloadContentId= "downloads";
                ContentUtils.sendEvent("popup_download_limit", downloadContentId, MyApp.get());
                break;
            default:
                String downloadContentId2= "subscription";
                ContentUtils.sendEvent("popup_download_limit", downloadContentId2, MyApp.get());
                activity.startActivity(ChargeActivity.class,false,true);
                break;
        }

    }
}
