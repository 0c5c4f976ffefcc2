// Stand-in for the AppMetrica push SDK: activation does nothing; no push service is registered.
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {

    public static void activate(Context context) {
    }
}
