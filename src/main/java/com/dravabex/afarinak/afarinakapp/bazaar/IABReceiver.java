package com.dravabex.afarinak.afarinakapp.bazaar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import receiver.ReceiverCallback;

/**
 * Receives Bazaar's broadcast answers and passes each to every registered callback. One receiver
 * is registered on the application context the first time a broadcast channel is made.
 */
public class IABReceiver extends BroadcastReceiver {
    public static final Object lock = new Object();
    public static final List<ReceiverCallback> listeners = new ArrayList<>();
    private static boolean registered;

    static void register(Context context) {
        synchronized (lock) {
            if (registered) {
                return;
            }
            registered = true;
        }
        IntentFilter filter = new IntentFilter();
        for (String operation : new String[]{"ping", "billingSupport", "purchase", "getPurchase", "skuDetail", "consume"}) {
            filter.addAction("com.farsitel.bazaar." + operation + BroadcastIAB.REPLY_SUFFIX);
        }
        ContextCompat.registerReceiver(context.getApplicationContext(), new IABReceiver(), filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<ReceiverCallback> callbacks;
        synchronized (lock) {
            callbacks = new ArrayList<>(listeners);
        }
        for (ReceiverCallback callback : callbacks) {
            callback.onNewBroadcastReceived(intent);
        }
    }
}
