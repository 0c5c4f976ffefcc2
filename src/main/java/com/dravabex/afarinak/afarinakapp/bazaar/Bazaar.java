package com.dravabex.afarinak.afarinakapp.bazaar;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import app.deferred.CallbackDispatcher;

/**
 * Buys the plan chosen on the charge page (PrefManager's selected SKU) through a store app: it sets
 * up an IabHelper for the store and, once setup succeeds, CallbackDispatcher launches the purchase
 * with the user's payload; PurchaseFinishedListener checks the payload and consumes the purchase,
 * and ConsumeFinishedListener posts the "paid" event.
 */
public class Bazaar {
    /**
     * The stores' public keys, as the store product screens carry them.
     */
    private static final String BAZAAR_KEY = "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwDTLpbeGY4x5zfh0kevTU/kidqmfwyOCApNfMBzfH0CG7i01F9bCmYIOs0eWvNAFOoquf26AEH+8zJu1rNbFpriBPx2B9l4VFHQvPsL8vKgPIzsaUZ+D5xpuBTqo8E4yM3M3mswylGjXDt6XimNZG4KlrBi3wwjW0vg0MdbXH08+PR2RR2S/bU4ht7vQKaAesrVrL5TonzQMG1QWFC/10EYbZOHzs7XnXF5DfGRWWsCAwEAAQ==";
    private static final String MYKET_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVpTnRLI8YeL8zJcu/qYLDANNRKrONjZerQ5kowWhKa8mXxM+KGBsVXJk1sjQp672kV3SqbbaQZC311OAmg9skcu0d9RxfK5nY4gI9Ma+YIQoX0zhmgsQikpAId+Z1GJkSlJnCbi4UEVJ5M0u9G8580Tl0wain+ZbJYOatrCGOXQIDAQAB";

    public IabHelper iabHelper;
    /**
     * Consumed purchases of this selection, up to 4; at 4 no further purchase is launched.
     */
    public int tank;
    public final String sku;
    /**
     * Sent with the purchase and expected back in it.
     */
    public final String payload;
    public final String developerPayload;
    public final PurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
    public final ConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(this);

    /**
     * Starts the purchase of the selected SKU in the store app packageName (Bazaar when isBazaar,
     * else Myket), with key as the payload.
     */
    public Bazaar(Activity activity, String packageName, boolean isBazaar, String key) {
        this.sku = PrefManager.get().getSelectedSku();
        this.payload = key;
        this.developerPayload = key;
        this.iabHelper = new IabHelper(activity, isBazaar ? BAZAAR_KEY : MYKET_KEY, packageName);
        this.iabHelper.startSetup(new CallbackDispatcher(0, this, activity));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return iabHelper != null && iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public static void reportError(String message) {
        Log.e("TrivialDrive", "**** Error: " + message);
        showMessage("Error: " + message);
    }

    /**
     * Shows message in a toast, from any thread.
     */
    public static void showMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApp.get(), message, Toast.LENGTH_LONG).show());
    }
}
