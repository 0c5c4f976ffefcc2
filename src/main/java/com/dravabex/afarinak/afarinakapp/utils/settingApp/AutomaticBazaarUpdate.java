/*
 * Wraps the Bazaar updater library for the settings screen and reports each outcome through
 * AutoUpdateCallback. Each query method passes the library a listener built around the callback,
 * so results arrive later through that listener. Only exceptions thrown during the call itself are
 * handled here. handleAutoUpdateClick checks the network and turns loading on before it queries,
 * and on failure it turns loading off and reports the message. checkBazaarAutoUpdateState instead
 * falls back to the stored preference.
 */
package com.dravabex.afarinak.afarinakapp.utils.settingApp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import app.dialog.BazaarUpdateListener;
import app.dialog.PlayerMessageTarget;

import com.farsitel.bazaar.updater.BazaarAutoUpdater;
import com.farsitel.bazaar.updater.BazaarUpdater;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public class AutomaticBazaarUpdate {

    public interface AutoUpdateCallback {
        void onAutoUpdateStateReceived(boolean isEnabled);

        void onNoInternet();

        void onLoading(Boolean value);

        void onError(String msg);
    }

    /**
     * Reads the version code of the installed com.farsitel.bazaar package and returns true when it
     * is at least 2600200. If the package is missing, getPackageInfo throws NameNotFoundException,
     * and the catch returns false.
     */
    public static boolean isBazaarSupportsAutoUpdate(Context context) {
        long bazaarVersionCode;
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo("com.farsitel.bazaar", 0);
            // getLongVersionCode exists from API 28 onward, so older devices read the int
            // versionCode field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bazaarVersionCode = pInfo.getLongVersionCode();
            } else {
                bazaarVersionCode = pInfo.versionCode;
            }
            return (bazaarVersionCode >= 2600200);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void checkAndEnableAutoUpdate(Context context, AutoUpdateCallback callback) {
        Log.i("checkBazaarUpdate_auto", "checkAndEnableAutoUpdate called");

        try {
            BazaarAutoUpdater.getLastAutoUpdateState(context, new BazaarUpdateListener(context, callback));
        } catch (Exception e) {
            Log.e("checkBazaarUpdate_auto", "Exception: " + e.getMessage());
            callback.onLoading(false);
            callback.onError(e.getMessage());
        }
    }

    public static void checkBazaarAutoUpdateState(Context context, AutoUpdateCallback callback) {
        Log.i("checkBazaarUpdate_auto", "checkBazaarAutoUpdateState called");

        try {
            BazaarAutoUpdater.getLastAutoUpdateState(context, new PlayerMessageTarget(callback, 0));
        } catch (Exception e) {
            Log.e("checkBazaarUpdate_auto", "Exception: " + e.getMessage());
            e.printStackTrace();
            // On failure the UI still receives a state, namely the last value saved in
            // PrefManager.
            callback.onAutoUpdateStateReceived(PrefManager.get().isAutomaticBazaarUpdateEnable());
        }
    }

    public static void handleAutoUpdateClick(Context context, AutoUpdateCallback callback) {
        Log.i("checkBazaarUpdate_last", "handleAutoUpdateClick called");
        // Returning before onLoading(true) means no loading state is started while offline.
        if (!UiUtils.hasInternetConnection(context)) {
            Log.w("checkBazaarUpdate_last", "No internet connection");
            callback.onNoInternet();
            return;
        }

        callback.onLoading(true);

        try {
            BazaarUpdater.getLastUpdateState(context, new BazaarUpdateListener(context, callback));
        } catch (Exception e) {
            Log.e("checkBazaarUpdate_last", "Exception: " + e.getMessage());
            callback.onLoading(false);
            callback.onError(e.getMessage());
        }
    }
}
