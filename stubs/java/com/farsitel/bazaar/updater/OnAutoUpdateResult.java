// Stand-in for the Bazaar updater library: receives whether the store updates the app by itself.
package com.farsitel.bazaar.updater;

public interface OnAutoUpdateResult {
    void onResult(AutoUpdateResult result);
}
