package com.dravabex.afarinak.afarinakapp.bazaar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dravabex.afarinak.afarinakapp.bazaar.communication.BillingSupportCommunication;
import com.dravabex.afarinak.afarinakapp.bazaar.communication.OnServiceConnectListener;

/**
 * Talks to the store's bound billing service (in-app billing v3: isBillingSupported,
 * getSkuDetails, getBuyIntent, getPurchases, consumePurchase, in that transaction order).
 */
final class ServiceIAB extends IAB {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int API_VERSION = 3;

    private final String storePackage;
    private IBinder binder;
    private ServiceConnection connection;

    ServiceIAB(Context context, IABLogger logger, String storePackage) {
        super(context, logger);
        this.storePackage = storePackage;
    }

    /**
     * Binds the store's billing service. When the store is missing or refuses the binding,
     * couldNotConnect is called at once.
     */
    void connect(final OnServiceConnectListener listener) {
        Intent intent = new Intent(IabHelper.BAZAAR.equals(storePackage) ? "ir.cafebazaar.pardakht.InAppBillingService.BIND" : storePackage + ".InAppBillingService.BIND");
        intent.setPackage(storePackage);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                logger.logDebug("Billing service connected.");
                binder = service;
                if (service == null) {
                    listener.couldNotConnect();
                } else {
                    listener.connected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                logger.logDebug("Billing service disconnected.");
                binder = null;
            }
        };
        boolean bound = false;
        if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            try {
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                logger.logWarn("Binding the billing service was refused: " + e);
            }
        }
        if (!bound) {
            connection = null;
            listener.couldNotConnect();
        }
    }

    @Override
    public void isBillingSupported(String packageName, BillingSupportCommunication communication) {
        try {
            Parcel reply = transact(0, packageName, IabHelper.ITEM_TYPE_INAPP);
            int response = reply.readInt();
            reply.recycle();
            communication.onBillingSupportResult(response);
        } catch (RemoteException e) {
            communication.remoteExceptionHappened(new IabResult(IabHelper.IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
        }
    }

    @Override
    void launchPurchaseFlow(Activity activity, String packageName, String sku, String itemType, int requestCode, String developerPayload, IabHelper.OnIabPurchaseFinishedListener listener) throws IabException {
        try {
            Bundle buyIntentBundle = readBundle(transact(2, packageName, sku, itemType, developerPayload));
            int response = IabHelper.getResponseCode(buyIntentBundle);
            if (response != IabHelper.BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Unable to buy item");
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            throw new IabException(IabHelper.IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.", e);
        } catch (RemoteException e) {
            throw new IabException(IabHelper.IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow", e);
        }
    }

    @Override
    Bundle getPurchases(String packageName, String itemType, String continuationToken) throws RemoteException {
        return readBundle(transact(3, packageName, itemType, continuationToken));
    }

    @Override
    Bundle getSkuDetails(String packageName, String itemType, Bundle skus) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(API_VERSION);
        data.writeString(packageName);
        data.writeString(itemType);
        data.writeInt(1);
        skus.writeToParcel(data, 0);
        return readBundle(call(1, data));
    }

    @Override
    int consume(String packageName, String token) throws RemoteException {
        Parcel reply = transact(4, packageName, token);
        int response = reply.readInt();
        reply.recycle();
        return response;
    }

    @Override
    void dispose() {
        if (connection != null) {
            logger.logDebug("Unbinding from service.");
            context.unbindService(connection);
            connection = null;
        }
        binder = null;
    }

    /**
     * Calls the service method at index (0-based, in the order above) with the API version and the
     * given strings, and returns the reply with its exception header read.
     */
    private Parcel transact(int index, String... strings) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(API_VERSION);
        for (String s : strings) {
            data.writeString(s);
        }
        return call(index, data);
    }

    private Parcel call(int index, Parcel data) throws RemoteException {
        IBinder service = binder;
        Parcel reply = Parcel.obtain();
        try {
            if (service == null) {
                throw new RemoteException("Billing service is not connected.");
            }
            service.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RemoteException ? (RemoteException) e : new RemoteException(e.getMessage());
        } finally {
            data.recycle();
        }
    }

    private static Bundle readBundle(Parcel reply) {
        Bundle bundle = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle();
        reply.recycle();
        return bundle;
    }
}
