/*
 * Routes deep links and notification opens to the matching screens. onCreate defers to
 * SplashActivity when needed and otherwise stores the launching intent through onNewIntent. Each
 * onResume then reads the lowercased first path segment of the intent's data URI and dispatches it
 * in openDestination. It also reports a push-open event when the extras carry a push ID. Content
 * keys are fetched by slug with DeepLinkContentCallback, payment returns query the order, and the
 * other keys start activities directly. Static helpers swap the content layout for the general
 * error or service-unavailable layouts, using texts from RemoteConfig.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkActivity extends BaseFormActivity {

    /**
     * Used both as the index of the first path segment and as the floor that an order ID must
     * exceed before the order is queried.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The window feature must be requested before super.onCreate sets the content view. A
            // failure is only printed, so the activity still opens.
            supportRequestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);

        if (SplashActivity.start(this)) return;

        // Sends the launching intent down the same path as later intents. The link itself is
        // handled in onResume.
        onNewIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            if (intent != null && intent.getAction() != null && intent.getExtras() != null && !intent.getExtras().isEmpty()) {

                if (intent.getAction().equals("NOTIFICATION_CLICK")) {
                    intent.hasExtra("MESSAGE_RECEIVED");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After setIntent, getIntent returns this intent, so the next onResume handles the new
        // link instead of the first one.
        setIntent(intent);
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_deep_link;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because routing runs on every resume, returning to this activity routes the link again.
        handleDeepLink();

        // Call sendPushOpenEvent From DeepLinkActivity
        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().get("NOTIFICATION_PUSH_ID") != null) {

                // The stored push ID is first cleared and then replaced by the ID from the extras.
                PrefManager.get().setPushNotificationID("");
                getPrefManager().setPushNotificationID(getIntent().getExtras().get("NOTIFICATION_PUSH_ID").toString());
                // The ID must parse as an integer and NOTIFICATION_PUSH_NAME must be present.
                // Otherwise the exception is only printed, and the ID stored above stays in place.
                Report.sendPushOpenEvent(Integer.parseInt(getIntent().getExtras().get("NOTIFICATION_PUSH_ID").toString()), getIntent().getExtras().get("NOTIFICATION_PUSH_NAME").toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClick() {
        handleDeepLink();
    }

    public final void handleDeepLink() {
        // Shows the content again and hides both error layouts before routing, so a retry clears
        // an earlier error.
        contentContainer.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        errorLayoutServiceUnavailable.setVisibility(View.GONE);

        try {
            Uri uri = getIntent().getData();
            List<String> pathSegmentList = uri == null ? new ArrayList<String>() : uri.getPathSegments();
            // Lowercasing makes keys case-insensitive, so "/Movie/x" routes as "movie". A missing
            // URI or an empty path gives "", which reaches the default branch.
            String key = pathSegmentList.isEmpty() ? "" : pathSegmentList.get(DEFAULT_CODE).toLowerCase();

            openDestination(key);
        } catch (Exception e) {
            // Any exception thrown while routing, such as a non-numeric order_id, ends here and
            // shows the general error layout.
            showDeepLinkError(e);
        }
    }

    public final void openDestination(String key) {

        // Unknown keys, "" included, open MainActivity. Only some branches finish this activity
        // themselves.
        switch (key) {
            case "movie":
            case "series":
            case "sound":
            case "animation":
                // The data URI is non-null here, because the key was read from it. Its whole path
                // is used as the slug, with an empty title.
                loadContentBySlug(getIntent().getData(), "");

                break;
            case "main":
                MainActivity.start(this);
                break;
            case "login":
                LoginActivity.start(this, false);
                finish();
                break;
            case "about":
                HtmlViewActivity.start(this, "aboutapp", true);
                break;
            case "contact":
                HtmlViewActivity.start(this, "contactapp", true);
                break;
            case "collections":
                loadContentBySlug(getIntent().getData(), "collections");
                break;
            case "education":
                loadContentBySlug(getIntent().getData(), "");
                break;
            case "faq":
                HtmlViewActivity.start(this, "faqapp", true);
                break;
            case "charge":
                ChargeActivity.start(this);
                finish();
                break;
            case "after_payment":
                // For example, "?order_id=42&status=1" stores status 1 and queries order 42. A
                // missing status is stored as -1, and a missing order_id leaves the ID at 0.
                Uri uri = getIntent().getData();
                int orderId = DEFAULT_CODE;

                if (uri != null) {
                    String orderIdStr = uri.getQueryParameter("order_id");
                    orderId = TextUtils.isEmpty(orderIdStr) ? DEFAULT_CODE : Integer.parseInt(orderIdStr);

                    String statusStr = uri.getQueryParameter("status");
                    int status = TextUtils.isEmpty(statusStr) ? -1 : Integer.parseInt(statusStr);

                    getPrefManager().setOrderStatus(status);
                }

                // Only a positive order ID triggers the order request and RESULT_OK. Both branches
                // finish this activity and open MainActivity.
                if (orderId > DEFAULT_CODE) {
                    Api.get().getOrders(null, orderId).enqueue(new ModeRetrofitCallback(this, 5));
                    setResult(RESULT_OK);
                    finish();
                    MainActivity.start(this);
                } else {
                    finish();
                    MainActivity.start(this);
                }
                break;
            default:
                MainActivity.start(this);
        }
    }

    /**
     * Requests the content for the URI path. DeepLinkContentCallback receives this activity and
     * the title.
     */
    public final void loadContentBySlug(Uri sharedUri, String title) {
        Api.get().getContentBySlug(sharedUri.getPath()).enqueue(new DeepLinkContentCallback(this, title));
    }

    /**
     * Logs the error and shows the general error layout. The service-unavailable layout stays
     * hidden as handleDeepLink left it.
     */
    public final void showDeepLinkError(Throwable exception) {
        Log.e(getClass().getSimpleName(), "Deep Link Error!", exception);

        contentContainer.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the service-unavailable layout and fills its three text views with the
     * service-unavailable strings from RemoteConfig.
     */
    public static void showServiceUnavailableError(DeepLinkActivity str) {
        str.contentContainer.setVisibility(View.GONE);
        str.errorLayout.setVisibility(View.GONE);
        str.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);

        MyTextView titletxt = str.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView txt1 = str.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView txt2 = str.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);

        titletxt.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
        txt1.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
        txt2.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));
    }

    /**
     * Reuses the service-unavailable layout with the bad-gateway texts, which are set before the
     * layout is made visible.
     */
    public static void showBadGatewayError(DeepLinkActivity str){
        MyTextView titletxt = str.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView txt1 = str.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView txt2 = str.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);

        titletxt.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        txt1.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        txt2.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));

        str.contentContainer.setVisibility(View.GONE);
        str.errorLayout.setVisibility(View.GONE);
        str.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);
    }
}
