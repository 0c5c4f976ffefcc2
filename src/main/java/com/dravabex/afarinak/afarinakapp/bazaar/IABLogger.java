package com.dravabex.afarinak.afarinakapp.bazaar;

import android.util.Log;

/**
 * Log output of the billing client.
 */
public class IABLogger {
    private static final String TAG = "IabHelper";

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logWarn(String message) {
        Log.w(TAG, "In-app billing warning: " + message);
    }
}
