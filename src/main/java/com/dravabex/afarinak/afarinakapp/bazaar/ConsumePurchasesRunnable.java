/*
 * Consumes a list of purchases one after another through the helper and collects one IabResult per
 * purchase, in the same order. A failed purchase is recorded rather than stopping the loop. After
 * the loop it calls flagEndAsync on the helper's iab. It then posts the shared result list through
 * the handler to the single listener, the multi listener, or both, unless the helper has been
 * disposed in the meantime.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ConsumePurchasesRunnable implements Runnable {
    public final IabHelper helper;
    public final IabHelper.OnConsumeMultiFinishedListener consumeMultiListener;
    public final IabHelper.OnConsumeFinishedListener consumeListener;
    public final Handler handler;
    public final List<Purchase> purchases;

    public ConsumePurchasesRunnable(IabHelper iabHelper, List<Purchase> list, IabHelper.OnConsumeFinishedListener onConsumeFinishedListener, Handler handler, IabHelper.OnConsumeMultiFinishedListener onConsumeMultiFinishedListener) {
        this.helper = iabHelper;
        this.purchases = list;
        this.consumeListener = onConsumeFinishedListener;
        this.handler = handler;
        this.consumeMultiListener = onConsumeMultiFinishedListener;
    }

    @Override
    public final void run() {
        ArrayList<IabResult> arrayList = new ArrayList<>();
        for (Purchase purchase : this.purchases) {
            try {
                // Each consume is synchronous here. An IabException becomes that purchase's
                // result, so later purchases are still consumed; for example, three purchases
                // where the second fails give [success, error, success].
                this.helper.consume(purchase);
                arrayList.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            } catch (IabException e) {
                arrayList.add(e.getResult());
            }
        }
        // This runs before any posting, so the async flag is cleared even when the helper is
        // disposed or no listener exists.
        this.helper.iab.flagEndAsync();
        // Both listeners may be set; each then receives the same result list in its own posted
        // runnable.
        if (!this.helper.disposed && this.consumeListener != null) {
            this.handler.post(new ConsumeResultRunnable(this, arrayList));
        }
        if (!this.helper.disposed && this.consumeMultiListener != null) {
            this.handler.post(new ConsumeMultiResultRunnable(this, arrayList));
        }
    }
}
