/*
 * Shows a web page on the Api host, whose path is the "method" extra. The toolbar title is picked
 * by comparing that extra with fixed names and with link strings from RemoteConfig. start() puts
 * the extra and launches through BaseActivity.startActivity with the hidePanel flag. The screen
 * name adds the first path segment of the method to the base name.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseWebViewActivity;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;

public class HtmlViewActivity extends BaseWebViewActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //some of the links have a separate version for this build flavor
        String webLink = getIntentMethod();
        // In the Dorsa build, "faqapp" in any case, or a method that ends with "contact", gets a
        // suffix. For example, "faqapp" becomes "faqapp_dorsa".
        if (BaseUtils.isDorsa() && ("faqapp".equalsIgnoreCase(webLink) || webLink.endsWith("contact"))) {
            webLink = webLink + "_dorsa";
        }

        webView.loadUrl("https://" + Api.host("media.example") + "/" + webLink);

        setToolbarTitle(getToolbarTitle());
    }

    @Override
    public String getScreenName() {
        // For example, the method "page/sub" adds " page" to the base screen name.
        return super.getScreenName() + " " + getIntentMethod().split("/")[0];
    }

    /**
     * Each comparison is exact and case-sensitive. Any method that matches none of them gets the
     * contact-us title.
     */
    public String getToolbarTitle() {

        if (getIntentMethod().equals("faqapp"))
            return RemoteConfig.getRemoteString(R.string.faq_title);
        else if (getIntentMethod().equals("aboutapp"))
            return RemoteConfig.getRemoteString(R.string.about_us_title);
        else if (getIntentMethod().equals(RemoteConfig.getRemoteString(R.string.afarinak_link_star)))
            return RemoteConfig.getRemoteString(R.string.star);
        else if (getIntentMethod().equals(RemoteConfig.getRemoteString(R.string.afarinak_link_gift)))
            return RemoteConfig.getRemoteString(R.string.gift);
        else if (getIntentMethod().equals(RemoteConfig.getRemoteString(R.string.afarinak_link_pen)))
            return RemoteConfig.getRemoteString(R.string.pen);
        else if (getIntentMethod().equals(RemoteConfig.getRemoteString(R.string.afarinak_link_paper)))
            return RemoteConfig.getRemoteString(R.string.paper);
        else if (getIntentMethod().equals(RemoteConfig.getRemoteString(R.string.afarinak_link_flash)))
            return RemoteConfig.getRemoteString(R.string.flash);
        else if (getIntentMethod().equals("termsapp"))
            return RemoteConfig.getRemoteString(R.string.privacy);
        else
            return RemoteConfig.getRemoteString(R.string.contact_us_title);
    }

    /**
     * The method string becomes the page path and drives the toolbar title.
     */
    public static void start(BaseActivity activity, String method, boolean hidePanel) {
        activity.startActivity(new Intent(activity, HtmlViewActivity.class)
                .putExtra("method", method), hidePanel, true);
    }
}
