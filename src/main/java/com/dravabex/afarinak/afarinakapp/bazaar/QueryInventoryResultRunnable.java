package com.dravabex.afarinak.afarinakapp.bazaar;

/**
 * Hands an inventory query's result to its listener, on the handler's thread.
 */
public final class QueryInventoryResultRunnable implements Runnable {
    public final QueryInventoryRunnable queryRunnable;
    public final IabResult result;
    public final Inventory inventory;

    public QueryInventoryResultRunnable(QueryInventoryRunnable queryInventoryRunnable, IabResult result, Inventory inventory) {
        this.queryRunnable = queryInventoryRunnable;
        this.result = result;
        this.inventory = inventory;
    }

    @Override
    public final void run() {
        this.queryRunnable.listener.onQueryInventoryFinished(this.result, this.inventory);
    }
}
