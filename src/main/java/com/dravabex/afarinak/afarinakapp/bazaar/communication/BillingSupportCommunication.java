/*
 * Reports the outcome of a billing-support check: a response code, or an IabResult when a remote
 * exception occurs.
 */
package com.dravabex.afarinak.afarinakapp.bazaar.communication;

import com.dravabex.afarinak.afarinakapp.bazaar.IabResult;

public interface BillingSupportCommunication {
    void onBillingSupportResult(int responseCode);

    void remoteExceptionHappened(IabResult result);
}
