package com.dravabex.afarinak.afarinakapp.bazaar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing client of the Bazaar and Myket stores. It binds the store's billing service (or
 * falls back to broadcasts to Bazaar, see BazaarServiceConnectListener), launches purchases,
 * checks each purchase's signature against the app's public key, consumes purchases and queries
 * the inventory. Without the store, setup ends with BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE.
 */
public class IabHelper {
    public static final String BAZAAR = "com.farsitel.bazaar";
    public static final String MYKET = "ir.mservices.market";
    public static final String ITEM_TYPE_INAPP = "inapp";

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public final Context context;
    public final String signatureBase64;
    public final IABLogger logger = new IABLogger();
    /**
     * The channel to the store; null when setup found no store.
     */
    public IAB iab;
    public boolean disposed;
    private final String storePackage;
    private boolean setupDone;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * A client of the Myket store.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this(context, base64PublicKey, MYKET);
    }

    public IabHelper(Context context, String base64PublicKey, String storePackage) {
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
        this.storePackage = storePackage;
    }

    /**
     * Binds the store's billing service and checks that it bills this app; the outcome goes to
     * listener.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logger.logDebug("Starting in-app billing setup with " + storePackage);
        ServiceIAB service = new ServiceIAB(context, logger, storePackage);
        iab = service;
        service.connect(new BazaarServiceConnectListener(this, result -> {
            setupDone = result.isSuccess() && !disposed;
            if (listener != null && !disposed) {
                listener.onIabSetupFinished(result);
            }
        }));
    }

    /**
     * Opens the store's purchase screen for sku. Throws IllegalStateException before setup has
     * finished or while another operation runs.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        iab.flagStartAsync("launchPurchaseFlow");
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        try {
            iab.launchPurchaseFlow(activity, context.getPackageName(), sku, ITEM_TYPE_INAPP, requestCode, extraData, listener);
        } catch (IabException e) {
            logger.logWarn("Purchase flow failed: " + e.getResult());
            iab.flagEndAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(e.getResult(), null);
            }
        }
    }

    /**
     * Takes the result of the store's purchase screen. Returns false for a request code that is not
     * the purchase's; otherwise the purchase listener gets the outcome, with the purchase only when
     * it is paid and its signature checks out.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        iab.flagEndAsync();
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || signature == null || !verify(purchaseData, signature)) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
                return true;
            }
            try {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * The user's signed purchases and, with querySkuDetails, the listing of those and moreSkus.
     * Blocks on the store: not for the main thread.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        Inventory inventory = new Inventory();
        try {
            String continuationToken = null;
            do {
                Bundle owned = iab.getPurchases(context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
                int response = getResponseCode(owned);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying owned items).");
                }
                ArrayList<String> purchases = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                for (int i = 0; purchases != null && signatures != null && i < purchases.size() && i < signatures.size(); i++) {
                    if (verify(purchases.get(i), signatures.get(i))) {
                        inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchases.get(i), signatures.get(i)));
                    } else {
                        logger.logWarn("Purchase signature verification failed; not adding item.");
                    }
                }
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (!TextUtils.isEmpty(continuationToken));
            ArrayList<String> skus = new ArrayList<>(inventory.getAllOwnedSkus());
            if (moreSkus != null) {
                skus.addAll(moreSkus);
            }
            if (querySkuDetails && !skus.isEmpty()) {
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", skus);
                Bundle details = iab.getSkuDetails(context.getPackageName(), ITEM_TYPE_INAPP, query);
                ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
                if (list == null) {
                    throw new IabException(getResponseCode(details), "Error refreshing inventory (querying prices of items).");
                }
                for (String json : list) {
                    inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
                }
            }
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    /**
     * Queries the user's purchases on a worker thread; listener gets the outcome on the main
     * thread.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        iab.flagStartAsync("refresh inventory");
        new Thread(new QueryInventoryRunnable(this, false, null, listener, new Handler(Looper.getMainLooper()))).start();
    }

    /**
     * Consumes a purchase so that it can be bought again. Blocks on the store.
     */
    public void consume(Purchase purchase) throws IabException {
        checkNotDisposed();
        checkSetupDone("consume");
        if (TextUtils.isEmpty(purchase.getToken())) {
            throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try {
            int response = iab.consume(context.getPackageName(), purchase.getToken());
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error consuming sku " + purchase.getSku());
            }
            logger.logDebug("Successfully consumed sku: " + purchase.getSku());
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase, e);
        }
    }

    /**
     * Consumes a purchase on a worker thread; listener gets the outcome on the main thread.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("consume");
        iab.flagStartAsync("consume");
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        new Thread(new ConsumePurchasesRunnable(this, purchases, listener, new Handler(Looper.getMainLooper()), null)).start();
    }

    /**
     * Unbinds from the store; the helper cannot be used afterwards.
     */
    public void dispose() {
        logger.logDebug("Disposing.");
        setupDone = false;
        disposed = true;
        purchaseListener = null;
        if (iab != null) {
            iab.dispose();
        }
    }

    static int getResponseCode(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            // A missing code means success, as the store leaves it out then.
            return BILLING_RESPONSE_RESULT_OK;
        }
        return code instanceof Number ? ((Number) code).intValue() : IABHELPER_BAD_RESPONSE;
    }

    /**
     * True when signature is the store's SHA1withRSA signature of signedData under the app's public
     * key. Without a key nothing verifies.
     */
    private boolean verify(String signedData, String signature) {
        if (TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            logger.logWarn("Signature check failed: " + e);
            return false;
        }
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        if (!setupDone || iab == null) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }
}
