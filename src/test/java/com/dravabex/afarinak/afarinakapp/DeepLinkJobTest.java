package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravabex.afarinak.afarinakapp.activity.CollectionViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.CustomWebViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.HtmlViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deep links: DeepLinkActivity routes a link by its first path segment to the content's or the
 * collection's page or to a static page; CustomWebViewActivity shows the web page that the server
 * names for a key, keeping the app's own host in its WebView and sending other links out.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    private static final String SERVER = "https://" + System.getProperty("afarinak.server");

    /** Opens the link as the system would hand it to the app and runs until the screen shows. */
    private static <T extends Activity> T open(AppDriver driver, String link, Class<T> screen) {
        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return driver.runUntil(screen, 10000);
    }

    @Test
    public void movieLinkOpensItsPage() {
        AppDriver driver = AppDriver.pastFirstLogin();
        Activity page = open(driver, "afarinakapp://afarinak.com/movie/kite-day", ContentViewActivity.class);

        assertTrue(AppDriver.visibleTexts(page).contains("Kite Day"));
    }

    @Test
    public void collectionAndStaticPageLinks() {
        AppDriver driver = AppDriver.pastFirstLogin();
        Activity collection = open(driver, "afarinakapp://afarinak.com/collections/family-favourites", CollectionViewActivity.class);
        assertTrue(AppDriver.visibleTexts(collection).contains("Family Favourites"));

        HtmlViewActivity about = open(driver, "afarinakapp://afarinak.com/about", HtmlViewActivity.class);
        assertEquals(SERVER + "/aboutapp", shadowOf(about.webView).getLastLoadedUrl());
    }

    @Test
    public void missingContentAndPaymentReturnLeadToMain() {
        AppDriver driver = AppDriver.pastFirstLogin();
        open(driver, "afarinakapp://afarinak.com/movie/no-such-film", MainActivity.class);

        open(driver, "afarinakapp://afarinak.com/after_payment?order_id=7&status=1", MainActivity.class);
        assertEquals(1, PrefManager.get().getOrderStatus());
    }

    @Test
    public void webViewLinkKeepsTheAppsHostAndSendsOthersOut() {
        AppDriver driver = AppDriver.pastFirstLogin();
        WebView view = open(driver, "mediaapp://web/club", CustomWebViewActivity.class).webView;
        driver.runUntil(() -> shadowOf(view).getLastLoadedUrl() != null, 10000);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(SERVER + "/web/club?"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, SERVER + "/web/festival"));
        assertTrue(driver.sentOut.isEmpty());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.org/news"));
        driver.run(100);
        assertEquals("https://example.org/news", driver.sentOut.get(0).getDataString());

        // A resource whose address holds a bare percent sign is let through.
        client.onLoadResource(view, SERVER + "/web/club?off=100%");
        // A page resource that names the delete-account key asks first, then opens the server's page.
        client.onLoadResource(view, SERVER + "/web/club?delete_account");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        driver.run(100);
        assertEquals(SERVER + "/delete_account", driver.sentOut.get(1).getDataString());

        // The page's sign-in link comes back to the app's own route.
        assertTrue(client.shouldOverrideUrlLoading(view, "mediaapp://media.example/login"));
        driver.runUntil(LoginActivity.class, 5000);
    }
}
