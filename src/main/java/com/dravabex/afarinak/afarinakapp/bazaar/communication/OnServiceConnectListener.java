/*
 * Callback for a service connection attempt that reports either success or a failure to connect.
 */
package com.dravabex.afarinak.afarinakapp.bazaar.communication;

public interface OnServiceConnectListener {
    void connected();

    void couldNotConnect();
}
