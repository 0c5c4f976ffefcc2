/*
 * Delivers a consume outcome to the single-consume listener when the handler runs it. It reads
 * only index 0 of both lists, pairing the first purchase with the first result.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import java.util.ArrayList;

public final class ConsumeResultRunnable implements Runnable {
    public final ConsumePurchasesRunnable consumeRunnable;
    public final ArrayList<IabResult> results;

    public ConsumeResultRunnable(ConsumePurchasesRunnable consumePurchasesRunnable, ArrayList<IabResult> results) {
        this.consumeRunnable = consumePurchasesRunnable;
        this.results = results;
    }

    @Override
    public final void run() {
        this.consumeRunnable.consumeListener.onConsumeFinished(this.consumeRunnable.purchases.get(0), this.results.get(0));
    }
}
