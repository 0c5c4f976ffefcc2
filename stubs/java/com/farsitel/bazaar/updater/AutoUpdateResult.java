// Stand-in for the Bazaar updater library: whether the store updates the app by itself. The
// stand-in store always answers that it doesn't.
package com.farsitel.bazaar.updater;

public class AutoUpdateResult {
    final boolean enabled;

    AutoUpdateResult(boolean enabled) {
        this.enabled = enabled;
    }

    /** Why the query failed, or null. */
    public Throwable getError() {
        return null;
    }

    public boolean isEnable() {
        return enabled;
    }
}
