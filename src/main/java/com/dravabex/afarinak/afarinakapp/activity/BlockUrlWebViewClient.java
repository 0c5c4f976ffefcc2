/*
 * Makes a WebView ignore every navigation request, so taps on links leave the current page in
 * place.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BlockUrlWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true marks the request as handled by the app, and nothing else is done, so the
        // WebView loads nothing.
        return true;
    }
}
