/*
 * Turns a billing-support answer into an IabResult for the setup listener. Code 0 becomes "Setup
 * successful.", and any other code is passed through with an error message. A remote-exception
 * result is forwarded unchanged.
 */
package com.dravabex.afarinak.afarinakapp.bazaar;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.BillingSupportCommunication;

public final class BillingSupportListener implements BillingSupportCommunication {
    public final IabHelper.OnIabSetupFinishedListener listener;

    public BillingSupportListener(IabHelper.OnIabSetupFinishedListener onIabSetupFinishedListener) {
        this.listener = onIabSetupFinishedListener;
    }

    @Override
    public final void onBillingSupportResult(int resultCode) {
        // With a null listener the support answer is dropped. The remote-exception path below
        // calls the listener without this check.
        if (this.listener != null) {
            if (resultCode != 0) {
                this.listener.onIabSetupFinished(new IabResult(resultCode, "Error checking for billing v3 support."));
            } else {
                this.listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }
        }
    }

    @Override
    public final void remoteExceptionHappened(IabResult iabResult) {
        this.listener.onIabSetupFinished(iabResult);
    }
}
