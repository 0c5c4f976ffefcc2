package com.dravabex.afarinak.afarinakapp.bazaar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.BillingSupportCommunication;
import com.dravabex.afarinak.afarinakapp.bazaar.communication.OnBroadCastConnectListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import receiver.ReceiverCallback;

/**
 * The fallback billing channel when the store's service cannot be bound: each request is a
 * broadcast to the Bazaar app (action com.farsitel.bazaar.OPERATION), and Bazaar answers with a
 * broadcast whose action is the request's plus ".iab" and whose extras are the service's reply
 * bundle. IABReceiver receives the answers and ReceiverCallback hands them here.
 */
public class BroadcastIAB extends IAB {
    private static final String ACTION_PREFIX = "com.farsitel.bazaar.";
    static final String REPLY_SUFFIX = ".iab";
    private static final long REPLY_TIMEOUT_SECONDS = 30;

    public ReceiverCallback receiverCallback;
    public WeakReference<OnBroadCastConnectListener> connectListenerReference;
    private BillingSupportCommunication billingSupportCommunication;
    private WeakReference<Activity> purchaseActivity;
    private int purchaseRequestCode;
    private IabHelper.OnIabPurchaseFinishedListener purchaseListener;
    private final Map<String, CountDownLatch> waiting = new HashMap<>();
    private final Map<String, Bundle> replies = new HashMap<>();

    public BroadcastIAB(Context context, IABLogger logger, String signatureBase64) {
        super(context, logger);
        IABReceiver.register(context);
    }

    /**
     * A request to Bazaar, without its action.
     */
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setPackage(IabHelper.BAZAAR);
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("apiVersion", 3);
        return intent;
    }

    private void send(String operation, Bundle extras) {
        Intent intent = createIntent();
        intent.setAction(ACTION_PREFIX + operation);
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    /**
     * Called with each answer Bazaar broadcasts.
     */
    public void onReply(Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(ACTION_PREFIX) || !action.endsWith(REPLY_SUFFIX)) {
            return;
        }
        String operation = action.substring(ACTION_PREFIX.length(), action.length() - REPLY_SUFFIX.length());
        Bundle reply = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        logger.logDebug("Broadcast reply: " + operation);
        if ("ping".equals(operation)) {
            OnBroadCastConnectListener listener = connectListenerReference == null ? null : connectListenerReference.get();
            if (listener != null) {
                listener.connected();
            }
        } else if ("billingSupport".equals(operation)) {
            if (billingSupportCommunication != null) {
                billingSupportCommunication.onBillingSupportResult(IabHelper.getResponseCode(reply));
            }
        } else if ("purchase".equals(operation)) {
            onPurchaseReply(reply);
        } else {
            synchronized (waiting) {
                CountDownLatch latch = waiting.remove(operation);
                if (latch != null) {
                    replies.put(operation, reply);
                    latch.countDown();
                }
            }
        }
    }

    @Override
    public void isBillingSupported(String packageName, BillingSupportCommunication communication) {
        billingSupportCommunication = communication;
        Bundle extras = new Bundle();
        extras.putString("itemType", IabHelper.ITEM_TYPE_INAPP);
        send("billingSupport", extras);
    }

    @Override
    void launchPurchaseFlow(Activity activity, String packageName, String sku, String itemType, int requestCode, String developerPayload, IabHelper.OnIabPurchaseFinishedListener listener) {
        purchaseActivity = new WeakReference<>(activity);
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        Bundle extras = new Bundle();
        extras.putString("sku", sku);
        extras.putString("itemType", itemType);
        extras.putString("developerPayload", developerPayload);
        send("purchase", extras);
    }

    private void onPurchaseReply(Bundle reply) {
        Activity activity = purchaseActivity == null ? null : purchaseActivity.get();
        int response = IabHelper.getResponseCode(reply);
        PendingIntent pendingIntent = reply.getParcelable("BUY_INTENT");
        try {
            if (response == IabHelper.BILLING_RESPONSE_RESULT_OK && pendingIntent != null && activity != null) {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), purchaseRequestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            response = IabHelper.IABHELPER_SEND_INTENT_FAILED;
        }
        flagEndAsync();
        if (purchaseListener != null) {
            purchaseListener.onIabPurchaseFinished(new IabResult(response == IabHelper.BILLING_RESPONSE_RESULT_OK ? IabHelper.IABHELPER_BAD_RESPONSE : response, "Unable to buy item"), null);
        }
    }

    /**
     * Sends a request and waits for its answer; not for the main thread, which delivers the
     * answer.
     */
    private Bundle call(String operation, Bundle extras) throws RemoteException {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (waiting) {
            waiting.put(operation, latch);
        }
        send(operation, extras);
        try {
            if (latch.await(REPLY_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                synchronized (waiting) {
                    return replies.remove(operation);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (waiting) {
            waiting.remove(operation);
        }
        throw new RemoteException("No answer from Bazaar to " + operation);
    }

    @Override
    Bundle getPurchases(String packageName, String itemType, String continuationToken) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putString("itemType", itemType);
        extras.putString("token", continuationToken);
        return call("getPurchase", extras);
    }

    @Override
    Bundle getSkuDetails(String packageName, String itemType, Bundle skus) throws RemoteException {
        Bundle extras = new Bundle(skus);
        extras.putString("itemType", itemType);
        return call("skuDetail", extras);
    }

    @Override
    int consume(String packageName, String token) throws RemoteException {
        Bundle extras = new Bundle();
        extras.putString("token", token);
        return IabHelper.getResponseCode(call("consume", extras));
    }

    @Override
    void dispose() {
        synchronized (IABReceiver.lock) {
            IABReceiver.listeners.remove(receiverCallback);
        }
        purchaseListener = null;
        billingSupportCommunication = null;
    }
}
