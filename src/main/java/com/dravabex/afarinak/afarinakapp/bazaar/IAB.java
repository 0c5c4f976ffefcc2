package com.dravabex.afarinak.afarinakapp.bazaar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.BillingSupportCommunication;

/**
 * A channel to the store's billing service: the bound service (ServiceIAB) or, when it cannot be
 * bound, broadcasts to the store app (BroadcastIAB). It also guards against two asynchronous
 * operations at once.
 */
public abstract class IAB {
    public final Context context;
    public final IABLogger logger;
    private boolean asyncInProgress;
    private String asyncOperation = "";

    IAB(Context context, IABLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Asks whether the store bills this package; the answer reaches communication.
     */
    public abstract void isBillingSupported(String packageName, BillingSupportCommunication communication);

    /**
     * Starts the store's purchase screen for sku; its result comes back to the activity's
     * onActivityResult with requestCode. A failure before the screen opens goes to listener.
     */
    abstract void launchPurchaseFlow(Activity activity, String packageName, String sku, String itemType, int requestCode, String developerPayload, IabHelper.OnIabPurchaseFinishedListener listener) throws IabException;

    abstract Bundle getPurchases(String packageName, String itemType, String continuationToken) throws RemoteException;

    abstract Bundle getSkuDetails(String packageName, String itemType, Bundle skus) throws RemoteException;

    abstract int consume(String packageName, String token) throws RemoteException;

    abstract void dispose();

    synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logger.logDebug("Starting async operation: " + operation);
    }

    public synchronized void flagEndAsync() {
        logger.logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }
}
