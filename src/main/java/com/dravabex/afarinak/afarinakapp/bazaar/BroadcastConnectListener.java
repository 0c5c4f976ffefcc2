/*
 * Continues IabHelper setup once the broadcast channel connects. Like the service path, it asks
 * the helper's iab, which is by then the broadcast one, whether billing is supported for this
 * app's package, and BillingSupportListener reports the result.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.OnBroadCastConnectListener;

public final class BroadcastConnectListener implements OnBroadCastConnectListener {
    public final IabHelper helper;
    public final IabHelper.OnIabSetupFinishedListener listener;

    public BroadcastConnectListener(IabHelper iabHelper, IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener) {
        this.helper = iabHelper;
        this.listener = onIabSetupFinishedListener;
    }

    @Override
    public final void connected() {
        this.helper.iab.isBillingSupported(this.helper.context.getPackageName(), new BillingSupportListener(this.listener));
    }
}
