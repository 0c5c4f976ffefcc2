// Stand-in for the Bazaar updater library: receives the result of an update check.
package com.farsitel.bazaar.updater;

public interface OnUpdateResult {
    void onResult(UpdateResult result);
}
