/*
 * Shows one collection whose Content arrives in the "card" extra. onCreate reads the extra and
 * binds the views, and every onStart asks the API for the content by its id, with
 * CollectionViewCallback handling the reply. Static helpers fill the no-internet,
 * service-unavailable and bad-gateway layouts with remotely configured text. They wire the retry
 * and downloads buttons to CollectionViewClickListener kinds 0 to 5, and show the downloads button
 * only for an authorized user.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public class CollectionViewActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public ImageView coverImage;
    public ImageView darkCoverImage;
    public RelativeLayout collectionLayout;
    public ProgressBar progressView;

    public View shadowView;
    public NestedScrollView scrollView;

    public Content content;

    public CollectionViewActivity() {
    }

    /**
     * Both variants store the content under "card", the key onCreate reads, and fade between
     * screens. The second variant lets the caller prepare the intent, for example with extra
     * flags.
     */
    public static void actionShow(Activity activity, Content content) {
        Intent intent = new Intent(activity, CollectionViewActivity.class);
        intent.putExtra("card", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void actionShow(Activity activity, Intent intent, Content content) {
        intent.putExtra("card", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hides the service-unavailable layout only when it is visible.
     */
    public static void hideServiceUnavailableError(CollectionViewActivity activity) {
        if (activity.errorLayoutServiceUnavailable.getVisibility() == View.VISIBLE) {
            activity.errorLayoutServiceUnavailable.setVisibility(View.GONE);
        }
    }

    public static void hideErrorLayout(CollectionViewActivity activity) {
        activity.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses the service-unavailable layout with the bad-gateway texts; retry is listener kind 0
     * and downloads kind 1.
     */
    public static void showBadGatewayError(CollectionViewActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);
        TextView txtContactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView txtEM1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView txtEM2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        Button btnRetry = activity.errorLayoutServiceUnavailable.findViewById(R.id.error_btn_retry_service_unavailable);

        txtContactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        txtEM1.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        txtEM2.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));

        btnRetry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));
        btnRetry.setOnClickListener(new CollectionViewClickListener(activity, 0));

        // The downloads button is looked up from the whole activity, not from the error layout. It
        // is made visible only for an authorized user and is otherwise left as the layout set it.
        Button btnToDownloads = activity.findViewById(R.id.btn_go_downloads_service_unavailable);
        btnToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));
        btnToDownloads.setOnClickListener(new CollectionViewClickListener(activity, 1));
        if (PrefManager.get().isAuthorized()) {
            btnToDownloads.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the general error layout; retry is listener kind 4 and downloads kind 5.
     */
    public static void showNoInternetError(CollectionViewActivity activity) {
        activity.errorLayout.setVisibility(View.VISIBLE);
        Button btnRetry = activity.errorLayout.findViewById(R.id.error_btn_retry);
        TextView txtEM = activity.errorLayout.findViewById(R.id.myTextView);

        btnRetry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));
        txtEM.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection));

        btnRetry.setOnClickListener(new CollectionViewClickListener(activity, 4));
        Button btnToDownloads = activity.findViewById(R.id.btn_go_downloads);
        btnToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection_go_to_download));
        btnToDownloads.setOnClickListener(new CollectionViewClickListener(activity, 5));
        if (PrefManager.get().isAuthorized()) {
            btnToDownloads.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same layout and button ids as the bad-gateway helper, but retry is listener kind 2
     * and downloads kind 3.
     */
    public static void showServiceUnavailableError(CollectionViewActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);
        TextView txtContactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView txtEM1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView txtEM2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        Button btnRetry = activity.errorLayoutServiceUnavailable.findViewById(R.id.error_btn_retry_service_unavailable);

        txtContactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
        txtEM1.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
        txtEM2.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));

        btnRetry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));
        btnRetry.setOnClickListener(new CollectionViewClickListener(activity, 2));

        Button btnToDownloads = activity.findViewById(R.id.btn_go_downloads_service_unavailable);
        btnToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));
        btnToDownloads.setOnClickListener(new CollectionViewClickListener(activity, 3));
        if (PrefManager.get().isAuthorized()) {
            btnToDownloads.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading is shown through the visibility of collectionLayout; progressView is not touched
     * here.
     */
    public void hideProgressBar() {
        this.collectionLayout.setVisibility(View.GONE);
    }

    /**
     * Needs content to be set by onCreate first. It runs on every onStart, so coming back to the
     * screen fetches the content again.
     */
    public final void loadContent() {
        showProgressBar();
        Api.get().getContent(this.content.getId()).enqueue(new CollectionViewCallback(this));
    }

    @Override
    public void onBackPressed() {
        // When the screen was launched with FLAG_ACTIVITY_NEW_TASK, back clears this task and
        // opens the main screen instead of leaving the app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            super.onBackPressed();
        } else {
            finishAffinity();
            MainActivity.start(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_view);
        // The screen must be started with a "card" extra, as actionShow does; without it content
        // is null and the next line throws.
        this.content = (Content) getIntent().getSerializableExtra("card");
        setToolbarTitle(content.getTitle());
        UiUtils.setupToolbar(this, true);
        Log.i("collection_c", "content : " + new Gson().toJson(content));
        this.coverImage = findViewById(R.id.imageViewCoverCollection);
        this.darkCoverImage = findViewById(R.id.imageViewCoverShowMoreShapeDark);
        this.collectionLayout = findViewById(R.id.relativeLayoutCollection);
        this.progressView = findViewById(R.id.progressViewCollection);
        this.shadowView = findViewById(R.id.viewShadow);
        this.scrollView = findViewById(R.id.nestedScrollViewCollection);
        // Both error layouts must be bound here before any of the static error helpers run for
        // this activity.
        this.errorLayout = findViewById(R.id.error_layout);
        this.errorLayoutServiceUnavailable = findViewById(R.id.error_layout_service_unavailable);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadContent();
    }

    public void showProgressBar() {
        this.collectionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The retry buttons of the error layouts leave the screen.
     */
    public void onBackClicked() {
        onBackPressed();
    }
}
