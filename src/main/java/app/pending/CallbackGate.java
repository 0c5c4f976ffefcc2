package app.pending;

import android.app.PendingIntent;

import java.io.Closeable;
import java.util.concurrent.CountDownLatch;

/**
 * One-shot gate: the latch starts at 1, so the first close() opens it for good and later calls
 * change nothing.
 */
public final class CallbackGate implements Closeable {
    public PendingIntent.OnFinished callback;
    public boolean keepCallback;
    public final CountDownLatch latch = new CountDownLatch(1);

    public CallbackGate(PendingIntent.OnFinished callback) {
        this.callback = callback;
        this.keepCallback = false;
    }

    // Opens the gate; the callback is dropped unless it is meant to be kept.
    @Override
    public final void close() {
        if (!this.keepCallback) {
            this.callback = null;
        }
        // Count down last, so waiters see the callback already dropped.
        this.latch.countDown();
    }
}
