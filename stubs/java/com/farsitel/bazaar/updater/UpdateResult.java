// Stand-in for the Bazaar updater library: the result of an update check. The stand-in store
// always answers that the installed version is the newest.
package com.farsitel.bazaar.updater;

public class UpdateResult {
    final boolean alreadyUpdated;
    final long targetVersionCode;

    UpdateResult(boolean alreadyUpdated, long targetVersionCode) {
        this.alreadyUpdated = alreadyUpdated;
        this.targetVersionCode = targetVersionCode;
    }

    /** Why the check failed, or null. */
    public Throwable getError() {
        return null;
    }

    public boolean isAlreadyUpdated() {
        return alreadyUpdated;
    }

    public boolean isUpdateNeeded() {
        return !alreadyUpdated;
    }

    public long getTargetVersionCode() {
        return targetVersionCode;
    }
}
