/*
 * Receives the two kinds of result from the Bazaar updater library and relays them to an
 * AutoUpdateCallback. An update-check result either reports an error or moves on to
 * AutomaticBazaarUpdate.checkAndEnableAutoUpdate with loading still on. An auto-update result
 * turns loading off, then either asks the library to enable auto-update or stores and reports that
 * it is already enabled.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import com.farsitel.bazaar.updater.AutoUpdateResult;
import com.farsitel.bazaar.updater.BazaarAutoUpdater;
import com.farsitel.bazaar.updater.OnAutoUpdateResult;
import com.farsitel.bazaar.updater.OnUpdateResult;
import com.farsitel.bazaar.updater.UpdateResult;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.AutomaticBazaarUpdate;

public final class BazaarUpdateListener implements OnUpdateResult, OnAutoUpdateResult {
    public final AutomaticBazaarUpdate.AutoUpdateCallback callback;
    public final Context context;

    public BazaarUpdateListener(Context context, AutomaticBazaarUpdate.AutoUpdateCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(UpdateResult result) {
        // An error takes priority over the state flags; loading is turned off before the message
        // is passed on so the UI stops waiting.
        if (result.getError() != null) {
            Log.e("checkBazaarUpdate_last", "UpdateState Error: " + result.getError().getMessage());
            callback.onLoading(false);

            callback.onError(result.getError().getMessage());
        } else if (result.isAlreadyUpdated()) {
            Log.i("checkBazaarUpdate_last", "App is already updated. targetVersion: " +
                    result.getTargetVersionCode());
            AutomaticBazaarUpdate.checkAndEnableAutoUpdate(context, callback);
        } else if (result.isUpdateNeeded()) {
            Log.i("checkBazaarUpdate_last", "Update needed. targetVersion: " +
                    result.getTargetVersionCode());

            AutomaticBazaarUpdate.checkAndEnableAutoUpdate(context, callback);

        } else {
            Log.w("checkBazaarUpdate_last", "Unknown update state");
            callback.onLoading(false);

            callback.onError("وضعیت نامشخص");
        }
    }

    // Callback when auto update state is received
    @Override
    public void onResult(AutoUpdateResult result) {
        // Loading ends on every auto-update result, before the error check.
        callback.onLoading(false);
        if (result.getError() != null) {
            Log.e("checkBazaarUpdate_auto", "Error: " + result.getError().getMessage());

            callback.onError(result.getError().getMessage());
        } else {
            boolean isEnabled = result.isEnable();
            Log.i("checkBazaarUpdate_auto", "Auto update isEnabled: " + isEnabled);

            if (!isEnabled) {
                // Enables auto update by showing a bottom sheet to user confirmation
                Log.i("checkBazaarUpdate_auto", "Enabling auto-update via Bazaar bottom sheet...");
                // When auto-update is off, only the library call is made here; no callback fires
                // and nothing is saved.
                BazaarAutoUpdater.enableAutoUpdate(context);
            } else {
                // The enabled state is written to preferences before the callback is told.
                PrefManager.get().setAutomaticBazaarUpdateValue(true);
                callback.onAutoUpdateStateReceived(true);
            }
        }
    }

}
