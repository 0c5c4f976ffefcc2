/*
 * Routes WebView callbacks into the owning BaseWebViewActivity. Page starts and URL overrides are
 * handed straight to the activity. Resource loads are checked for a remotely configured key, and a
 * match opens the delete-account dialog at most once per activity, guarded by the activity's
 * pageLoaded flag.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ActivityWebViewClient extends WebViewClient {
    public final BaseWebViewActivity activity;

    public ActivityWebViewClient(BaseWebViewActivity baseWebViewActivity) {
        super();
        this.activity = baseWebViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String str) {
        try {
            // The URL is decoded first so that a percent-encoded key still matches. A malformed
            // escape throws IllegalArgumentException, which is caught and logged, and the load
            // still reaches super below.
            boolean cont = URLDecoder.decode(str, "UTF-8").contains(RemoteConfig.getRemoteString(R.string.delete_account_key));
            BaseWebViewActivity baseWebViewActivity = this.activity;
            if (cont && !baseWebViewActivity.pageLoaded) {
                BaseWebViewActivity.showDeleteAccountDialog(baseWebViewActivity, baseWebViewActivity);
                // Setting pageLoaded after the dialog is shown stops later matching resources from
                // opening it again.
                baseWebViewActivity.pageLoaded = true;
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onLoadResource(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Only the activity's handler runs here; super.onPageStarted is not called.
        this.activity.onWebPageStarted(webView, str, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Log.i("shouldOverrideUrl", "url : " + str);
        // The activity decides the result. Returning true stops the WebView from loading the URL
        // itself.
        return this.activity.shouldOverrideUrlLoadingUri(webView, Uri.parse(str));
    }
}
