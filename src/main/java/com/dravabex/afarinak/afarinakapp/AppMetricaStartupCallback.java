/*
 * Receives the AppMetrica startup parameters that MyApp asks for when it has no stored AppMetrica
 * device id. It copies the device id hash into the app's field and then persists that field
 * through PrefManager. A failed request is ignored, so the stored value stays as it was.
 */
package com.dravabex.afarinak.afarinakapp;

import io.appmetrica.analytics.StartupParamsCallback;

public final class AppMetricaStartupCallback implements StartupParamsCallback {
    public final MyApp app;

    public AppMetricaStartupCallback(MyApp app) {
        this.app = app;
    }

    @Override
    public final void onReceive(StartupParamsCallback.Result result) {

        MyApp myApp = this.app;
        if (result != null) {
            String appMetrica_device_id_hash = result.deviceIdHash;
            // The field is package-private on MyApp so this callback can set it directly.
            myApp.appMetricaDeviceId = appMetrica_device_id_hash;
        }
        // This runs even when result is null, so it then re-saves whatever MyApp already held,
        // which may be null.
        MyApp.requirePrefManager(myApp).setAppMetricaDeviceId(myApp.appMetricaDeviceId);
    }

    @Override
    public final void onRequestError(StartupParamsCallback.Reason reason, StartupParamsCallback.Result result) {
    }
}
