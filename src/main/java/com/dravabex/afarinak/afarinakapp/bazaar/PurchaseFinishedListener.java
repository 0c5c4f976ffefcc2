/*
 * Checks a finished purchase before consuming it. A failed result, or a developer payload that
 * does not match Bazaar's own, is reported through Bazaar.reportError and ends the flow. A
 * purchase that passes is handed to the helper for asynchronous consumption.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import android.util.Log;

/**
 * Callback that notifies when a purchase is finished.
 */
public final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    public final Bazaar bazaar;

    public PurchaseFinishedListener(Bazaar bazaar) {
        this.bazaar = bazaar;
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

        // no helper any more, quit.
        if (bazaar.iabHelper == null) return;

        if (result.isFailure()) {
            Bazaar.reportError("Error purchasing: " + result);
            return;
        }
        String developerPayload = purchase.getDeveloperPayload();
        // A null payload becomes empty so that equalsIgnoreCase below can be called on it; the
        // match ignores letter case.
        if(developerPayload == null){
            developerPayload = "";
        }
        if (!developerPayload.equalsIgnoreCase(bazaar.developerPayload)) {
            Bazaar.reportError("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("TrivialDrive", "Purchase successful.");
        Log.d("TrivialDrive", "Purchase is gas. Starting gas consumption.");
        // The result of the consume arrives later at bazaar.consumeFinishedListener rather than
        // being returned here.
        bazaar.iabHelper.consumeAsync(purchase, bazaar.consumeFinishedListener);

    }
}
