/*
 * Shows a single WebView in place of a form layout. The form frame is reused, but no child layout
 * is inflated; instead a WebView with JavaScript enabled is added to topPanel. Content is filled
 * by fillWebView, which posts a RunnableDispatcher to the WebView and runs on each resume and each
 * layout change of topPanel. Back presses first walk the WebView history, and
 * shouldOverrideUrlLoadingUri keeps the app's own host inside the WebView while other links go to
 * outside apps. A static helper builds the delete-account dialog, choosing its style by
 * orientation and screen size.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.dialog.ActionClickListener;
import app.tasks.RunnableDispatcher;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.DialogDismissListener;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public abstract class BaseWebViewActivity extends BaseFormActivity implements View.OnLayoutChangeListener {

    public WebView webView;
    public boolean pageLoaded = false;


    @Override
    public int getChildContentViewId() {
        return 0;
    }

    @Override
    public void setChildContentView(@LayoutRes int resId) {
        // no-op (no child content)
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first. Only at the first page does normal back
        // handling, including backIsEnabled, apply.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first because it assigns topPanel from the base frame.
        super.onCreate(savedInstanceState);
        topPanel.setVisibility(View.VISIBLE);
        webView = new WebView(this);
        topPanel.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        final WebViewClient webViewClient = new ActivityWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        // With this activity as the listener, onLayoutChange refills the WebView whenever the
        // panel's layout changes.
        topPanel.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The id check limits the refill to topPanel if this listener is attached to other views
        // as well.
        if (view.getId() == topPanel.getId()) {
            fillWebView();
        }
    }

    /**
     * Empty hook that subclasses can override to react when a page starts loading.
     */
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /**
     * Posting defers the work to the WebView's message queue, so it runs after the current layout
     * pass rather than inside it.
     */
    public void fillWebView() {
        webView.post(new RunnableDispatcher(this, 26));
    }

    @Override
    public void onResume() {
        super.onResume();
        fillWebView();
    }

    /**
     * Returns false for http or https links whose host is app.example or the host of
     * Api.host("app.example"), so the WebView loads them itself. Any other link, including other
     * schemes, is opened with an ACTION_VIEW intent and a slide animation without finishing this
     * screen. True is returned even when no app can handle the link; in that case the error is
     * only logged.
     */
    public boolean shouldOverrideUrlLoadingUri(WebView view, Uri uri) {
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            if (uri.getHost().equalsIgnoreCase("app.example")
                    || uri.getHost().equalsIgnoreCase(Uri.parse("https://" + Api.host("app.example")).getHost())) {
                return false; // Load in webViewClient.
            }
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri),false, true);
        } catch (ActivityNotFoundException e) {
            Log.e("MAIN_APP", e.getMessage());
        }
        return true;
    }

    /**
     * Masks screenLayout down to its size class and returns true when that class equals 4 or
     * SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

        return (xlarge || large);
    }

    /**
     * Landscape always uses the landscape style, and portrait uses it only on tablets; phones in
     * portrait get the portrait style. Any other orientation value shows no dialog, so alertDialog
     * stays null for the listeners below.
     */
    public static void showDeleteAccountDialog(final BaseWebViewActivity clickedActivity, final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_delete_account, null, false);
        final Button okButton = layout.findViewById(R.id.btn_ok);
        final Button cancelButton = layout.findViewById(R.id.btn_cancel);
        final TextView txtAlarmDeleteAccount = layout.findViewById(R.id.txt_alarm_delete_account);
        final TextView txtAskDeleteAccount = layout.findViewById(R.id.txt_ask_delete_account);


        txtAlarmDeleteAccount.setText(RemoteConfig.getRemoteString(R.string.alarm_delete_account));
        txtAskDeleteAccount.setText(RemoteConfig.getRemoteString(R.string.ask_delete_account));
        okButton.setText(RemoteConfig.getRemoteString(R.string.delete_account_ok_btn));
        cancelButton.setText(RemoteConfig.getRemoteString(R.string.delete_account_cancel_btn));
        final int orientation = clickedActivity.getResources().getConfiguration().orientation;

        AlertDialog alertDialog = null;

        // check for orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {      // LandScape Mode
            alertDialog = new AlertDialog.Builder(context,R.style.DefaultDialogStyleDeleteAccountLandScape).setView(layout).show();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // Portrait Mode

            if (clickedActivity.isTablet(clickedActivity)) { // isTablet
                alertDialog = new AlertDialog.Builder(context,R.style.DefaultDialogStyleDeleteAccountLandScape).setView(layout).show();
            } else {   // is not tablet
                alertDialog = new AlertDialog.Builder(context, R.style.DefaultDialogStyleDeleteAccountPortrait).setView(layout).show();
            }
        }
        // The show event is logged only when a dialog was shown. A logging failure is printed and
        // does not affect the dialog.
        if (alertDialog != null) {
            try {
                EventLog eventLog = new EventLog("popup_delete_account", "show");
                MyApp.get().send(eventLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        okButton.setOnClickListener(new ActionClickListener(3, clickedActivity, alertDialog));
        cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 7));
    }
}
