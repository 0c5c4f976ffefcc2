/*
 * Handles the outcome of binding to the Bazaar billing service while IabHelper sets up. When the
 * bind succeeds, it asks the helper's current iab whether billing is supported, and
 * BillingSupportListener reports the answer to the setup listener. When the bind fails, it falls
 * back to a broadcast channel, but only if the installed Bazaar package has a version code above
 * 900. In that case it registers a receiver callback under IABReceiver.lock, sends a ping
 * broadcast, and makes the broadcast IAB the helper's iab; a BroadcastConnectListener later
 * continues the same billing-support check. Without Bazaar, or with an older version, the helper's
 * iab is cleared and setup finishes at once with result code 3.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.OnServiceConnectListener;

import java.lang.ref.WeakReference;

import receiver.ReceiverCallback;

public final class BazaarServiceConnectListener implements OnServiceConnectListener {
    public final IabHelper helper;
    public final IabHelper.OnIabSetupFinishedListener listener;

    public BazaarServiceConnectListener(IabHelper iabHelper, IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener) {
        this.helper = iabHelper;
        this.listener = onIabSetupFinishedListener;
    }

    @Override
    public final void connected() {
        // The support answer goes straight to the setup listener through BillingSupportListener;
        // this method reports nothing itself.
        this.helper.iab.isBillingSupported(this.helper.context.getPackageName(), new BillingSupportListener(this.listener));
    }

    @Override
    public final void couldNotConnect() {
        BroadcastConnectListener broadcastConnectListener = new BroadcastConnectListener(this.helper, this.listener);
        BroadcastIAB broadcastIAB = new BroadcastIAB(this.helper.context, this.helper.logger, this.helper.signatureBase64);
        Context context = this.helper.context;
        boolean isBroadCastAvailable = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            // From API 28 the version code is read with getLongVersionCode and narrowed to int;
            // older releases read the int field directly.
            int versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
            // Only newer Bazaar versions answer the broadcast ping
            if (versionCode > 900) {
                // The callback is kept on broadcastIAB and also added to the listener list that
                // IABReceiver shares, so the add happens under IABReceiver.lock.
                ReceiverCallback receiverCallback = broadcastIAB.receiverCallback = new ReceiverCallback(broadcastIAB);
                synchronized (IABReceiver.lock) {
                    IABReceiver.listeners.add(receiverCallback);
                }
                Intent intent = broadcastIAB.createIntent();
                intent.setAction("com.farsitel.bazaar.ping");
                broadcastIAB.context.sendBroadcast(intent);
                // broadcastIAB holds only a weak reference to the listener that continues setup
                // after the ping.
                broadcastIAB.connectListenerReference = new WeakReference<>(broadcastConnectListener);
                isBroadCastAvailable = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Bazaar is not installed
        }
        this.helper.logger.logDebug("canConnectToReceiver = " + isBroadCastAvailable);
        if (isBroadCastAvailable) {
            // Setup is not reported here on this path; it completes later, when
            // BroadcastConnectListener.connected runs the billing-support check.
            this.helper.iab = broadcastIAB;
        } else {
            this.helper.iab = null;
            // With no usable channel the helper has no iab, and setup ends at once with code 3.
            this.listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
        }
    }
}
