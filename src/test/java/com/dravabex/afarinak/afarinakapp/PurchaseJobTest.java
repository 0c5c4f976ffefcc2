package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.StandInBillingService;
import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.BazaarProductItemActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.BazaarProductsActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.GiftCodeActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.GiftCodeResultActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.MyketProductItemActivity;
import com.dravabex.afarinak.afarinakapp.activity.payment.MyketProductsActivity;
import com.dravabex.afarinak.afarinakapp.model.GiftCode;
import com.dravabex.afarinak.afarinakapp.model.Order;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Buy or extend a subscription: the web checkout, the store purchases and the gift codes, which
 * the stand-ins all answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {

    private static final String SERVER = System.getProperty("afarinak.server");

    private final AppDriver driver = new AppDriver();

    @Test
    public void webCheckoutFromTheDrawerEndsUnpaidAndShowsTheOrder() throws Exception {
        JobFixtures.signUp("09125550301");
        ChargeActivity charge = driver.openFromDrawer(driver.openMain(), R.id.drawer_subscription, ChargeActivity.class);
        runUntil(() -> shadowOf(charge.webView).getLastLoadedUrl() != null);

        // The WebView was asked for the stand-in's checkout page, which lists the plans.
        WebView webView = charge.webView;
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://" + SERVER + "/checkout/"));
        String page = fetch(url);
        assertTrue(page, page.contains("Three months"));

        // Paying answers unpaid: the page tells the bridge, then returns through after_payment.
        Matcher pay = Pattern.compile("href=\"(/checkout/[0-9a-f]+/pay\\?product=2)\"").matcher(page);
        assertTrue(pay.find());
        Matcher back = Pattern.compile("href=\"(afarinakapp://[^\"]+)\"").matcher(fetch("https://" + SERVER + pay.group(1)));
        assertTrue(back.find());
        String backUrl = back.group(1).replace("&amp;", "&");
        bridge(charge).chargeUnsuccess(Uri.parse(backUrl).getQueryParameter("order_id"));
        assertFalse(charge.isFinishing());

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, backUrl));
        Activity deepLink = driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, PrefManager.get().getOrderStatus());
        String details = "The payment was not completed; the subscription was not charged.";
        runUntil(() -> AppDriver.visibleTexts(deepLink).contains(details));
        assertFalse(UiUtils.isPremiumMode());
    }

    @Test
    public void storePurchaseFromTheCheckoutPageIsRefusedByTheStore() throws Exception {
        buyInStore("09125550302", "Three months", "afarinak_3m");

        assertEquals("Error: Error purchasing: IabResult: Unable to buy item (response: 1)", ShadowToast.getTextOfLatestToast());
        assertEquals("afarinak_3m", PrefManager.get().getSelectedSku());
        assertFalse(UiUtils.isPremiumMode());
    }

    @Test
    public void unknownGiftCodeIsRefused() throws Exception {
        BazaarProductsActivity.start(checkout("09125550303"));
        BazaarProductsActivity products = driver.runUntil(BazaarProductsActivity.class, 3000);
        products.findViewById(R.id.cardViewActivationGiftCode).performClick();
        GiftCodeActivity gift = driver.runUntil(GiftCodeActivity.class, 3000);

        ((EditText) gift.findViewById(R.id.edtActivationGiftCode)).setText("NOPE-2024");
        gift.findViewById(R.id.btnApplyActivationCode).performClick();
        TextView error = gift.findViewById(R.id.txtErrorGiftCode);
        runUntil(() -> error.getText().length() > 0);

        assertEquals("The gift code is not valid.", error.getText().toString());
        assertEquals(gift, driver.current());
        assertFalse(UiUtils.isPremiumMode());
    }

    /** A gift code that the server knows is taken once, and the result screen shows its reply. */
    @Test
    public void knownGiftCodeShowsItsResult() throws Exception {
        JobFixtures.addGiftCode("SPRING-30", "Thirty days of cartoons.", 0, 30);
        BazaarProductsActivity.start(checkout("09125550310"));
        driver.runUntil(BazaarProductsActivity.class, 3000).findViewById(R.id.cardViewActivationGiftCode).performClick();
        GiftCodeActivity gift = driver.runUntil(GiftCodeActivity.class, 3000);

        ((EditText) gift.findViewById(R.id.edtActivationGiftCode)).setText("SPRING-30");
        gift.findViewById(R.id.btnApplyActivationCode).performClick();
        GiftCodeResultActivity result = driver.runUntil(GiftCodeResultActivity.class, 5000);

        assertEquals("Thirty days of cartoons.", ((TextView) result.findViewById(R.id.txtSubscriptionMessage)).getText().toString());
        assertEquals("Gift code SPRING-30", orders().get(0).getProductName());
        assertTrue(((TextView) result.findViewById(R.id.txtInvoiceNumber)).getText().toString().matches("[1-9][0-9]*"));
        assertEquals("Free", ((TextView) result.findViewById(R.id.txtPrice)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.txtRemainSubscriptionMessage)).getText().toString().endsWith("30 days"));
        assertEquals(404, Api.get().sendGiftCode(new GiftCode("SPRING-30")).execute().code());
    }

    /** The store's answer counts only with the store's signature: a forged result buys nothing. */
    @Test
    public void forgedStoreResultFailsTheSignatureCheck() throws Exception {
        ChargeActivity charge = buyInStore("09125550304", "One month", "afarinak_1m");

        Intent forged = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"afarinak_1m\",\"purchaseToken\":\"t1\",\"developerPayload\":\"09125550304\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk");
        charge.onActivityResult(10001, Activity.RESULT_OK, forged);
        runUntil(() -> ShadowToast.getTextOfLatestToast().contains("-1003"));

        assertEquals("Error: Error purchasing: IabResult: Signature verification failed. (response: -1003)", ShadowToast.getTextOfLatestToast());
        assertFalse(UiUtils.isPremiumMode());
    }

    /** Without the store app there is no billing service: setup fails and nothing is bought. */
    @Test
    public void withoutTheStoreAppTheStorePurchaseCannotStart() throws Exception {
        ChargeActivity charge = checkout("09125550305");

        bridge(charge).onMyketSelected("One month", "afarinak_1m");
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Problem setting up in-app billing: IabResult: Billing service unavailable on device. (response: 3)", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The Bazaar product screens show the list and the chosen plan's price; a purchase that the
     * store reports (a paid store stand-in among the tests) still needs the server, which refuses.
     */
    @Test
    public void bazaarPurchaseReportedByTheStoreIsRefusedByTheServer() throws Exception {
        // For this test only: Robolectric sets the thread's context class loader anew for each test.
        Thread.currentThread().setContextClassLoader(PaidStoreBilling.loader(Thread.currentThread().getContextClassLoader()));
        BazaarProductsActivity.start(checkout("09125550306"));
        BazaarProductsActivity products = driver.runUntil(BazaarProductsActivity.class, 3000);
        RecyclerView list = products.findViewById(R.id.recyclerViewProducts);
        runUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.cardViewProduct).performClick();
        BazaarProductItemActivity item = driver.runUntil(BazaarProductItemActivity.class, 3000);
        assertEquals("Three months", ((TextView) item.findViewById(R.id.textViewTitleProduct)).getText().toString());
        assertEquals("150000  toman", ((TextView) item.findViewById(R.id.textViewPrice)).getText().toString());

        installPackage("com.farsitel.bazaar");
        item.findViewById(R.id.btnPayment).performClick();
        runUntil(() -> orders().stream().anyMatch(o -> "The store purchase could not be verified.".equals(o.getDetails())));
        driver.run(300);
        assertFalse(AppDriver.visibleTexts(item).contains("Payment done."));
        assertFalse(UiUtils.isPremiumMode());
    }

    @Test
    public void myketProductScreensShowThePlanAndNeedTheStoreApp() throws Exception {
        MyketProductsActivity.start(checkout("09125550307"));
        MyketProductsActivity products = driver.runUntil(MyketProductsActivity.class, 3000);
        RecyclerView list = products.findViewById(R.id.recyclerViewProducts);
        runUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.cardViewProduct).performClick();
        MyketProductItemActivity item = driver.runUntil(MyketProductItemActivity.class, 3000);
        assertEquals("50000  toman", ((TextView) item.findViewById(R.id.textViewPrice)).getText().toString());

        item.findViewById(R.id.btnPayment).performClick();
        assertTrue(AppDriver.visibleTexts(item).contains("The store app is not installed."));

        products.findViewById(R.id.cardViewActivationGiftCode).performClick();
        driver.runUntil(GiftCodeActivity.class, 3000);
    }

    /** A guest on either store's plan screen logs in first; back on the screen, its plans are listed. */
    @Test
    public void storePlanScreensListThePlansOnceTheGuestHasLoggedIn() {
        driver.start(driver.launcherIntent());
        driver.runUntil(IntroActivity.class, 10000);
        loginFromPlans(BazaarProductsActivity::start, BazaarProductsActivity.class);
        PrefManager.get().setToken(null); // a guest again, for the second screen
        loginFromPlans(MyketProductsActivity::start, MyketProductsActivity.class);
    }

    private void loginFromPlans(Consumer<BaseActivity> open, Class<? extends Activity> screen) {
        open.accept((BaseActivity) driver.current());
        LoginActivity login = driver.runUntil(LoginActivity.class, 5000);
        login.phoneEditText.setText("09120000001");
        login.okButton.performClick();
        LoginPasswordActivity password = driver.runUntil(LoginPasswordActivity.class, 5000);
        password.passwordEditText.setText("1234abcd");
        password.okButton.performClick();
        driver.runUntil(screen, 5000);
        // The screen may be a new instance of itself by now: look it up on each step.
        runUntil(() -> ((RecyclerView) driver.current().findViewById(R.id.recyclerViewProducts)).getChildCount() == 2);
    }

    /** The checkout page's links: its own pages stay, login and the bank leave, "done" closes. */
    @Test
    public void checkoutLinksAreRoutedByTheirTarget() throws Exception {
        ChargeActivity charge = checkout("09125550308");
        WebViewClient client = shadowOf(charge.webView).getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();

        assertFalse(client.shouldOverrideUrlLoading(charge.webView, "https://" + SERVER + "/checkout/ab12/pay?product=1"));

        assertTrue(client.shouldOverrideUrlLoading(charge.webView, "afarinakapp://app.example/login?product_id=2"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", charge.getIntent().getStringExtra("product_id"));

        String bank = "https://bank.example/pay/redirect_to_bank?order=7";
        assertTrue(client.shouldOverrideUrlLoading(charge.webView, bank));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(bank, browser.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(charge.webView, "afarinakapp://done"));
        assertTrue(charge.isFinishing());
    }

    /** Back on the checkout after an unpaid order, the screen closes as cancelled, once. */
    @Test
    public void unpaidOrderStatusClosesTheCheckoutAsCancelled() throws Exception {
        JobFixtures.signUp("09125550309");
        PrefManager.get().setOrderStatus(1);
        Activity charge = driver.start(ChargeActivity.class);

        assertTrue(charge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(charge).getResultCode());
        assertEquals(-1, PrefManager.get().getOrderStatus());
    }

    /** Opens the checkout screen for a new user and waits until the WebView was given its page. */
    private ChargeActivity checkout(String number) throws IOException {
        JobFixtures.signUp(number);
        ChargeActivity charge = driver.start(ChargeActivity.class);
        runUntil(() -> shadowOf(charge.webView).getLastLoadedUrl() != null);
        return charge;
    }

    /**
     * Chooses the plan in the store (Bazaar, whose billing service is the stand-in) from a new
     * user's checkout page and runs until the store has answered.
     */
    private ChargeActivity buyInStore(String number, String title, String sku) throws IOException {
        ChargeActivity charge = checkout(number);
        installStore("com.farsitel.bazaar", "ir.cafebazaar.pardakht.InAppBillingService.BIND");
        bridge(charge).onCafeBazaarSelected(title, sku);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return charge;
    }

    /** The object that the checkout registers as the page's AfarinakApp. */
    private static ChargeActivity.MyJavascriptInterface bridge(ChargeActivity charge) {
        return (ChargeActivity.MyJavascriptInterface) shadowOf(charge.webView).getJavascriptInterface("AfarinakApp");
    }

    private static void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs a store app whose billing service is the stand-in. */
    private static void installStore(String name, String action) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(name, name + ".BillingService");
        installPackage(name);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setPackage(name), service, new StandInBillingService());
    }

    private static List<Order> orders() {
        try {
            return Api.get().getOrders(null, null).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void runUntil(BooleanSupplier condition) {
        assertTrue(driver.runUntil(condition, 5000));
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
