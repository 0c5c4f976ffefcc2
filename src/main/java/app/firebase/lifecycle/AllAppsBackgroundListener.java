/*
 * Forwards a background or foreground change from BackgroundDetector to FirebaseApp instances,
 * calling d(background) on each app in FirebaseApp.l whose e.get() is true, while holding the
 * FirebaseApp.k monitor.
 */
package app.firebase.lifecycle;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AllAppsBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    public static final AtomicReference<AllAppsBackgroundListener> listenerRef = new AtomicReference<>();

    @Override
    public void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.k) {
            // The loop runs over a copy, so changes to FirebaseApp.l made during the loop do not
            // change which apps are visited.
            for (FirebaseApp app : new ArrayList<>(FirebaseApp.l.values())) {
                if (app.e.get()) {
                    app.d(background);
                }
            }
        }
    }

}
