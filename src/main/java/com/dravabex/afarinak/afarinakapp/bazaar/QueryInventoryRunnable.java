/*
 * Runs an inventory query through the helper, optionally asking for SKU details and extra SKUs,
 * and hands the outcome to a listener when the handler runs the result runnable. The result starts
 * as success; an IabException replaces it with the exception's result and leaves the inventory
 * null. As with consuming, flagEndAsync is called before posting, and nothing is posted if the
 * helper was disposed or no listener was given.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import android.os.Handler;

import java.util.List;

public final class QueryInventoryRunnable implements Runnable {
    public final IabHelper helper;
    public final IabHelper.QueryInventoryFinishedListener listener;
    public final List<String> moreSkus;
    public final boolean querySkuDetails;
    public final Handler handler;

    public QueryInventoryRunnable(IabHelper iabHelper, boolean querySkuDetails, List<String> moreSkus, IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener, Handler handler) {
        this.helper = iabHelper;
        this.querySkuDetails = querySkuDetails;
        this.moreSkus = moreSkus;
        this.listener = queryInventoryFinishedListener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // This default stays only when queryInventory returns normally; the listener then gets a
        // non-null inventory together with a success result.
        IabResult iabResult = new IabResult(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = this.helper.queryInventory(this.querySkuDetails, this.moreSkus);
        } catch (IabException e) {
            iabResult = e.getResult();
        }
        // Clearing the async flag here, before the disposed check, ends the operation even when no
        // result is delivered.
        this.helper.iab.flagEndAsync();
        if (!this.helper.disposed && this.listener != null) {
            this.handler.post(new QueryInventoryResultRunnable(this, iabResult, inventory));
        }
    }
}
