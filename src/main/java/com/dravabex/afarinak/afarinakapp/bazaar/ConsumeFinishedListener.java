/*
 * Handles the result of consuming a purchase. It first checks that the shared Bazaar still holds
 * its helper. On success it raises Bazaar's tank count and broadcasts the purchase token over
 * EventBus; on failure it passes the message to Bazaar.reportError.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import android.os.Bundle;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback that notifies when a consumption operation finishes.
 */
public final class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
    public final Bazaar bazaar;

    public ConsumeFinishedListener(Bazaar bazaar) {
        this.bazaar = bazaar;
    }

    @Override
    public final void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.d("TrivialDrive", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // no helper any more, quit.
        if (bazaar.iabHelper == null) return;

        if (result.isSuccess()) {
            // successfully consumed: count it, up to 4, and report the payment
            Log.d("TrivialDrive", "Consumption successful. Provisioning.");
            // For example, a tank of 2 becomes 3, and a tank of 4 stays 4.
            bazaar.tank = bazaar.tank != 4 ? bazaar.tank + 1 : 4;

            // Subscribers to Bundle events receive name "paid", with the purchase token as the
            // value.
            Bundle resultBundle = new Bundle();
            resultBundle.putString("name", "paid");
            resultBundle.putString("value", purchase.getToken());
            EventBus.getDefault().post(resultBundle);
        } else {
            Bazaar.reportError("Error while consuming: " + result);
        }
        Log.d("TrivialDrive", "End consumption flow.");
    }
}
