package receiver;

import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.bazaar.BroadcastIAB;

/**
 * Registered with IABReceiver for one broadcast billing channel; hands it each answer received.
 */
public final class ReceiverCallback {
    public final BroadcastIAB broadcastIAB;

    public ReceiverCallback(BroadcastIAB broadcastIAB) {
        this.broadcastIAB = broadcastIAB;
    }

    public void onNewBroadcastReceived(Intent intent) {
        broadcastIAB.onReply(intent);
    }
}
