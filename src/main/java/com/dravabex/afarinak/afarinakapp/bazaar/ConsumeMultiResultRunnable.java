/*
 * Delivers a batch consume outcome to the multi-consume listener when the handler runs it. The two
 * lists line up by position, so result i belongs to purchase i.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import java.util.ArrayList;

public final class ConsumeMultiResultRunnable implements Runnable {
    public final ConsumePurchasesRunnable consumeRunnable;
    public final ArrayList<IabResult> results;

    public ConsumeMultiResultRunnable(ConsumePurchasesRunnable consumePurchasesRunnable, ArrayList<IabResult> results) {
        this.consumeRunnable = consumePurchasesRunnable;
        this.results = results;
    }

    @Override
    public final void run() {
        this.consumeRunnable.consumeMultiListener.onConsumeMultiFinished(this.consumeRunnable.purchases, this.results);
    }
}
