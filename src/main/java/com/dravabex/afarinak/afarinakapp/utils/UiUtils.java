/*
 * Static UI helpers that read preferences through the PrefManager singleton and UI strings through
 * RemoteConfig. They cover the orientation setting, toolbar setup, connectivity and subscription
 * checks, and text formatting such as a highlighted bracket segment and Persian digits. They also
 * provide tab custom views, a toast routed through the current activity with an application
 * fallback, and a styled alert title.
 */
package com.dravabex.afarinak.afarinakapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.ToolbarSnackbarClickListener;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

/**
 * Utility methods used in the UI.
 */
public final class UiUtils {

    /**
     * Returns the stored orientation when it is 0, 1 or 2, and 2 for any other stored value; the
     * preference is read again for each comparison.
     */
    public static int handleOrientation() {

        if (PrefManager.get().getOrientation() == 0)
            return 0;
        else if (PrefManager.get().getOrientation() == 2)
            return 2;
        else if (PrefManager.get().getOrientation() == 1)
            return 1;
        else return 2;
    }


    /**
     * Does nothing without a toolbar. When showBackHome is true the support action bar must be
     * non-null, or setDisplayHomeAsUpEnabled throws. The logo click listener is attached only if
     * the toolbar layout contains the logo view.
     */
    public static void setupToolbar(BaseActivity act, boolean showBackHome) {
        if (act.getToolbar() != null) {
            ActionBar actionBar;
            if (showBackHome) {
                actionBar = act.getSupportActionBar();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }

            View logo=act.getToolbar().findViewById(R.id.afarinak_logo);
            if(logo!=null)
                logo.
                        setOnClickListener(new ToolbarSnackbarClickListener(act,4));
        }

    }

    /**
     * False when the connectivity service or the active network is missing; otherwise the network
     * must be both available and connected. The active network is queried again at each step.
     */
    public static boolean hasInternetConnection(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Premium requires an authorized user, a stored charge and a charge that has not expired.
     */
    public static boolean isPremiumMode() {
        Charge charge = PrefManager.get().getCharge();
        return PrefManager.get().isAuthorized() && charge != null && !charge.isExpired();
    }

    /**
     * Highlights only the text between the first "[" and the first "]"; any later brackets stay as
     * literal text. After the "[" is removed the inner text shifts left by one, so it spans
     * firstIndex to lastIndex - 1. For "Get [50%] off", firstIndex 4 and lastIndex 8 give "Get 50%
     * off" with "50%" (4 to 7) colored.
     */
    public static CharSequence loadSubscriptionDescriptionText(String text, Context context) {
        int firstIndex = text.indexOf("[");
        int lastIndex = text.indexOf("]");

        // if not contain "[text]" return just text.
        if (firstIndex == -1 || lastIndex == -1 || firstIndex >= lastIndex) return text;

        // remove "[" and "]".
        String str = text.substring(0, firstIndex)
                + text.substring(firstIndex + 1, lastIndex)
                + text.substring(lastIndex + 1);

        // create colored text
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.darkYellow)), firstIndex, lastIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Null becomes "". Each ASCII digit is replaced by its Persian digit and other characters are
     * left as they are, so "a12" becomes "a۱۲".
     */
    public static String persianDigits(String text) {
        if (text == null) return "";
        return text.replaceAll("0", "۰")
                .replaceAll("1", "۱")
                .replaceAll("2", "۲")
                .replaceAll("3", "۳")
                .replaceAll("4", "۴")
                .replaceAll("5", "۵")
                .replaceAll("6", "۶")
                .replaceAll("7", "۷")
                .replaceAll("8", "۸")
                .replaceAll("9", "۹");
    }

    /**
     * The tab at index must exist, or setCustomView throws. The layout must contain tab_image and
     * tab_text. It is inflated against the TabLayout without attaching, so the tab becomes its
     * only parent.
     */
    public static void setCustomView(TabLayout tabLayout, int index, int layout, int drawable, @StringRes int title) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        View view = LayoutInflater.from(tabLayout.getContext()).inflate(layout, tabLayout, false);
        ((View) view.findViewById(R.id.tab_image)).setBackgroundResource(drawable);
        ((TextView) view.findViewById(R.id.tab_text)).setText(RemoteConfig.getRemoteString(title));
        tab.setCustomView(view);
    }

    public static void showToast(@StringRes int msg) {
        showToast(RemoteConfig.getRemoteString(msg));
    }

    /**
     * Shows the toast through the current activity. If that fails for any reason, such as no
     * current activity, it logs at debug level and shows a long, centered toast on the application
     * context.
     */
    public static void showToast(String massege) {
        try {
            MainController.get().getCurrentActivity().showToast(massege);
        } catch (Exception e) {
            Log.d("UiUtils", "", e);
            Toast toast = Toast.makeText(MyApp.get(), massege, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Setting the size with a plain float uses scaled pixels, so the title is 18sp, black, serif
     * and centered.
     */
    public static TextView getCustomTitleForAlert(Context context, String title) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.SERIF);
        return titleView;
    }
}
