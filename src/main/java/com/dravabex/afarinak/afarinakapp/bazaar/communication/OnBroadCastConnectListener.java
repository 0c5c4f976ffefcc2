/*
 * Single-method callback signalled once a broadcast-based connection has been established.
 */
package com.dravabex.afarinak.afarinakapp.bazaar.communication;

public interface OnBroadCastConnectListener {
    void connected();
}
