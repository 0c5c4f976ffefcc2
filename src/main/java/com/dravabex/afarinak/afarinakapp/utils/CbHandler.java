package com.dravabex.afarinak.afarinakapp.utils;

import android.app.Activity;
import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.bazaar.Bazaar;

/**
 * Thin wrapper that builds a Bazaar for the activity and forwards activity results to it.
 */
public class CbHandler {
    private Bazaar handler;

    public CbHandler(Activity activity, String packageName, boolean isBazaar, String key) {
        handler = new Bazaar(activity, packageName, isBazaar, key);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever Bazaar returns is passed back unchanged.
        return handler.handleActivityResult(requestCode, resultCode, data);
    }

}
