/*
 * Runs the subscription purchase screen, which is a web page. For Dorsa builds it starts a payment
 * intent; otherwise it loads a payment link once the user is authorized, or sends them to log in
 * first. The page calls back through a JavaScript bridge named AfarinakApp to report events,
 * refresh remote config and pick a store. Picking a store builds a CbHandler plugin by reflection,
 * and activity results that this screen does not handle are forwarded to that plugin. Each resume
 * also checks a stored order status and finishes with a matching result when one is pending.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseWebViewActivity;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.CbHandler;
import com.dravabex.afarinak.afarinakapp.utils.Dorsa;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseWebViewActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null until a store is picked while authorized. It is typed Object and used only
     * through reflection.
     */
    public Object plugin;

    public ChargeActivity() {
    }

    public static View getErrorLayout(ChargeActivity activity) {
        return activity.errorLayout;
    }

    /**
     * Dorsa builds never open this screen from here: an authorized user gets an auto-charge
     * permission check, and anyone else goes to login. Other builds start this screen for result
     * 103 with a push-left animation.
     */
    public static void start(BaseActivity activity) {
        if (BaseUtils.isDorsa()) {
            if (PrefManager.get().isAuthorized()) {
                Api.get().checkAutoChargePermission().enqueue(new ModeRetrofitCallback(activity, 0));
            } else {
                LoginActivity.start(activity, true);
            }
        } else {
            activity.startActivityForResult(new Intent(activity, ChargeActivity.class), 103);
            activity.animatePushLeft();
        }
    }

    public final String getUserNumberOrDefault() {
        String userNumber = this.getPrefManager().getUserNumber();
        // Returns "no" when the stored number is null or empty, so reports always get a non-empty
        // value.
        return TextUtils.isEmpty(userNumber) ? "no" : userNumber;
    }

    /**
     * Takes the first public method named handleActivityResult on the plugin, inherited ones
     * included, and returns what it gives back. With no plugin or no such method the result is
     * false. Invocation errors reach the caller.
     */
    public final Boolean forwardActivityResult(int requestCode, int resultCode, Intent data) throws IllegalAccessException, InvocationTargetException {
        if (plugin == null) {
            return Boolean.FALSE;
        }
        for (Method it : plugin.getClass().getMethods()) {
            Method m = it;
            if ("handleActivityResult".equals(m.getName())) {
                return (Boolean) m.invoke(plugin, requestCode, resultCode, data);
            }
        }
        return false;
    }

    public final void loadPaymentLink() {
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        String productId = getIntent().getStringExtra("product_id");
        // An absent or empty product_id sends null, and "12" sends 12. Text that is not a number
        // throws NumberFormatException.
        Integer productIdInt = TextUtils.isEmpty(productId) ? null : Integer.parseInt(productId);
        showProgressBar();
        Api.get().getPaymentLink("afarinakapp://app.example/login", "afarinakapp://app.example/after_payment", productIdInt).enqueue(new ChargeRetrofitCallback(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the Dorsa payment result, RESULT_OK with a non-empty username reads the token
        // (default null) and operator (default 0) from the dorsa_afarinak preferences and saves
        // them as a DorsaCharge. The screen finishes whatever the outcome.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                String username = Dorsa.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    SharedPreferences preferences = getSharedPreferences("dorsa_afarinak", 0);
                    String token = preferences.getString("token", null);
                    int activatedBy = preferences.getInt("operator", 0);
                    getPrefManager().setDorsaCharge(new DorsaCharge().setToken(token).setActivatedBy(activatedBy).setUsername(username));
                    setResult(RESULT_OK);
                }
            }
            finish();
        } else if (requestCode == 102) {
            // Result code 102 loads the payment link only when the result is OK and the user is
            // now authorized; otherwise the screen closes.
            if (resultCode == RESULT_OK && this.getPrefManager().isAuthorized()) {
                loadPaymentLink();
            } else {
                finish();
            }
        } else {
            try {
                // Any other request code goes to the store plugin first; the base class handles it
                // only when the plugin reports it did not consume the result.
                if (!forwardActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e(getClass().getName(), "", e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBazaarResult(Bundle bundle) {
        if ("paid".equals(bundle.getString("name"))) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge is registered before any page is loaded, so scripts on the payment page can
        // call it from their first run.
        this.webView.addJavascriptInterface(new MyJavascriptInterface(), "AfarinakApp");
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized));
        if (BaseUtils.isDorsa()) {
            Intent i = Dorsa.getPaymentIntent(this);
            if (i != null) {
                startActivityForResult(i, 200);
            }
        } else if (this.getPrefManager().isAuthorized()) {
            loadPaymentLink();
        } else {
            LoginActivity.start(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remote config is fetched again on every resume. An order status of -1 means nothing is
        // pending. Otherwise it is reset to -1 before finishing, so a later resume does not act on
        // it again; 0 gives RESULT_OK and any other value, for example 3, gives RESULT_CANCELED.
        Api.get().getRemoteConfig(getPrefManager().getUtm(), "android").enqueue(new ChargeRetrofitCallback(this, 0));
        int status = getPrefManager().getOrderStatus();
        if (status != -1) {
            getPrefManager().setOrderStatus(-1);
            setResult(status == 0 ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onRetryClick() {
        loadPaymentLink();
    }

    @Override
    public boolean shouldOverrideUrlLoadingUri(WebView view, Uri url) {
        List<String> ids = url.getPathSegments();
        if ("afarinakapp".equalsIgnoreCase(url.getScheme())) {
            if (url.getHost().equalsIgnoreCase("done")) {
                finish();
                return true;
            } else if (!ids.isEmpty() && "login".equalsIgnoreCase(ids.get(0).toLowerCase())) {
                Report.chargeLoginRequested(getUserNumberOrDefault());
                LoginActivity.start(this);
                getIntent().putExtra("product_id", url.getQueryParameter("product_id"));
                return true;
            }
        } else if (ids.size() > 1 && ids.get(1).equalsIgnoreCase("redirect_to_bank")) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(url));
            return true;
        }
        return super.shouldOverrideUrlLoadingUri(view, url);
    }

    /**
     * The WebView calls these methods from its own background thread, not the UI thread.
     */
    public class MyJavascriptInterface {
        @JavascriptInterface
        public void chargeSuccess(String token) {
            Report.chargeSuccess(token);
            ChargeActivity activity = ChargeActivity.this;
            // A successful charge refreshes remote config with the same callback kind 0 that
            // onResume uses.
            Api.get().getRemoteConfig(activity.getPrefManager().getUtm(), "android").enqueue(new ChargeRetrofitCallback(activity, 0));
        }

        @JavascriptInterface
        public void chargeUnsuccess(String token) {
            Report.chargeUnsuccessful(getUserNumberOrDefault());
        }

        @JavascriptInterface
        public void onCafeBazaarSelected(String planTitle, String planSku) {
            getPrefManager().setSelectedSku(planSku);
            try {
                if (getPrefManager().isAuthorized()) {
                    // Takes the first public constructor of CbHandler. The argument order
                    // (activity, store package, isBazaar, user number) must match it.
                    Constructor<?> cons = CbHandler.class.getConstructors()[0];
                    boolean disallowAdd = false;
                    // Bazaar passes true as the third constructor argument. An unauthorized user
                    // is sent to login and the plugin is left as it was.
                    plugin = cons.newInstance(ChargeActivity.this, "com.farsitel.bazaar", !disallowAdd, PrefManager.get().getUserNumber());
                } else {
                    LoginActivity.start(getThis(), true);
                }
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                Log.e(ChargeActivity.this.getClass().getName(), "", e);
            }
        }

        @JavascriptInterface
        public void onChargePlanSelected(String token) {
            Report.chargePlanSelected(token);
        }

        @JavascriptInterface
        public void onMyketSelected(String planTitle, String planSku) {
            getPrefManager().setSelectedSku(planSku);
            try {
                if (getPrefManager().isAuthorized()) {
                    Constructor<?> cons = CbHandler.class.getConstructors()[0];
                    boolean disallowAdd = false;
                    // Myket passes false where Bazaar passes true, and uses the Myket store
                    // package.
                    plugin = cons.newInstance(ChargeActivity.this, "ir.mservices.market", disallowAdd, PrefManager.get().getUserNumber());
                } else {
                    LoginActivity.start(getThis(), true);
                }
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                Log.e(ChargeActivity.this.getClass().getName(), "", e);
            }
        }

        @JavascriptInterface
        public void paymentConditions(String conditionId) {
            Report.chargePaymentConditions(ChargeActivity.this.getUserNumberOrDefault());
        }
    }
}
