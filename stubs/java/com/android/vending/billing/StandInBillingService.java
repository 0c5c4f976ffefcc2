// Stand-in for the store apps' in-app billing service (Bazaar and Myket serve it under the
// interface com.android.vending.billing.IInAppBillingService, version 3), which the app's
// bazaar.IabHelper binds. It is a billing host, so it answers unpaid: billing is supported,
// the user owns nothing, no product is listed, every purchase is refused as cancelled and nothing
// can be consumed. Nothing in the app binds it by itself (no store is installed here); a test binds
// it in the store's place.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public class StandInBillingService extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < IBinder.FIRST_CALL_TRANSACTION || code > IBinder.FIRST_CALL_TRANSACTION + 4) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        Bundle answer = new Bundle();
        switch (code - IBinder.FIRST_CALL_TRANSACTION) {
            case 0: // isBillingSupported(apiVersion, packageName, type)
                reply.writeInt(RESULT_OK);
                return true;
            case 1: // getSkuDetails(apiVersion, packageName, type, skus)
                answer.putInt("RESPONSE_CODE", RESULT_OK);
                answer.putStringArrayList("DETAILS_LIST", new ArrayList<>());
                break;
            case 2: // getBuyIntent(apiVersion, packageName, sku, type, developerPayload)
                answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
                break;
            case 3: // getPurchases(apiVersion, packageName, type, continuationToken)
                answer.putInt("RESPONSE_CODE", RESULT_OK);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                break;
            default: // consumePurchase(apiVersion, packageName, purchaseToken)
                reply.writeInt(RESULT_ITEM_NOT_OWNED);
                return true;
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
