// Stand-in for the AppMetrica push SDK: computes how long to wait before processing a push.
package io.appmetrica.analytics.push.impl;

import android.content.Context;
import android.os.Bundle;

public interface DelayCalculator {
    long calculateDelay(Context context, Bundle payload);
}
