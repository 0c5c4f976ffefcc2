/*
 * A one-shot broadcast receiver: on a broadcast it calls c() on every app in FirebaseApp.l while
 * holding the FirebaseApp.k monitor, then unregisters itself.
 */
package app.firebase.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AppsResetReceiver extends BroadcastReceiver {

    public static final AtomicReference<AppsResetReceiver> receiverRef = new AtomicReference<>();
    public final Context context;

    public AppsResetReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.k) {
            for (FirebaseApp app : (Collection<FirebaseApp>) FirebaseApp.l.values()) {
                app.c();
            }
        }
        // This uses the context saved at construction, not the one passed in, so the receiver must
        // have been registered on that context or unregisterReceiver throws
        // IllegalArgumentException.
        this.context.unregisterReceiver(this);
    }

}
