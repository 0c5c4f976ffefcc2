/*
 * Holds back a PendingIntent completion until the CallbackGate is closed. onSendFinished blocks
 * the calling thread on the gate's latch, then forwards the result to the gate's callback and
 * clears it. If close ran without keepCallback, the callback is already null and the result is
 * dropped.
 */
package app.pending;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public final class DelayedFinishListener implements PendingIntent.OnFinished {
    public final CallbackGate gate;

    public DelayedFinishListener(CallbackGate gate) {
        this.gate = gate;
    }

    @Override
    public final void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle resultExtras) {
        CallbackGate gate = this.gate;
        boolean interrupted = false;
        // Waits for the gate to open without giving up on interrupts, then restores the interrupt flag.
        while (true) {
            try {
                gate.latch.await();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable error) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw error;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // Read only after the latch opens, so it sees whatever close left. Null means the
            // result is dropped.
            PendingIntent.OnFinished callback = gate.callback;
            if (callback != null) {
                callback.onSendFinished(pendingIntent, intent, resultCode, resultData, resultExtras);
                // Cleared after the call, so a second completion arriving through this gate finds
                // null and forwards nothing.
                gate.callback = null;
            }
            return;
        }
    }
}
