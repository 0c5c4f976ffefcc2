// Stand-in for the AppMetrica push SDK: holds the SDK's parts, here only an empty registry of push
// transport controllers.
package io.appmetrica.analytics.push.impl;

import android.content.Context;

public class PushComponents {
    private static PushComponents instance;

    public final ServiceControllerRegistry serviceControllerRegistry = new ServiceControllerRegistry();

    public static synchronized PushComponents getInstance(Context context) {
        if (instance == null) instance = new PushComponents();
        return instance;
    }
}
