// Stand-in for the Bazaar updater library: the store's automatic updates. No store is reached:
// automatic update is reported off, and the request to turn it on does nothing.
package com.farsitel.bazaar.updater;

import android.content.Context;

public class BazaarAutoUpdater {

    public static void getLastAutoUpdateState(Context context, OnAutoUpdateResult onResult) {
        onResult.onResult(new AutoUpdateResult(false));
    }

    public static void enableAutoUpdate(Context context) {
    }
}
