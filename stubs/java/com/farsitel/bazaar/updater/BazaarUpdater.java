// Stand-in for the Bazaar updater library: update check against the app store. No store is
// reached; it answers at once that the installed version is the newest, naming that version.
package com.farsitel.bazaar.updater;

import android.content.Context;
import android.content.pm.PackageManager;

public class BazaarUpdater {

    public static void getLastUpdateState(Context context, OnUpdateResult onResult) {
        long versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        onResult.onResult(new UpdateResult(true, versionCode));
    }
}
