/*
 * Reads one value from the FirebaseAnalytics field a when run as a Callable, with mode choosing
 * which of two methods is called.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final int mode;
    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int mode) {
        this.mode = mode;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        // Mode 0 calls zzl, and any other value, including negatives, falls through to zzh.
        switch (this.mode) {
            case 0:
                return this.analytics.a.zzl();
            default:
                return this.analytics.a.zzh();
        }
    }
}
