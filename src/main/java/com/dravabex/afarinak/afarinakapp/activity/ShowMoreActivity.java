/*
 * Shows the items of one showcase, picked by id, in a paged grid under an optional cover image.
 * actionShow starts it with ID, TITLE and COVER extras. onCreate reads these, looks up the views
 * and loads the cover with Glide. onStart asks for page 1 through loadFirstPage; onResume then
 * sets both page counters to zero and calls loadNextPage, which builds a new MovieAdapter and asks
 * for page currentPage + 1. isLoading, currentPage and lastLoadedPage are shared with the paging
 * callbacks. The static error helpers fill one of two inherited error layouts with remote strings
 * and give their buttons action codes.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public class ShowMoreActivity extends BaseActivity {

    /**
     * Octal literal 0; used here only as the reset value for both page counters.
     */
    public static final int NO_REQUEST_CODE = 00;

    public RelativeLayout contentLayout;
    public ProgressBar pageProgressBar;
    public ProgressBar loadingProgressBar;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager = null;
    public MovieAdapter movieAdapter;
    /**
     * -1 is also the default from getIntExtra, so a launch without an ID extra makes loadFirstPage
     * do nothing.
     */
    public int showId = -1;
    public String showTitle = "";
    public String coverUrl = "";
    /**
     * isLoading blocks a second loadNextPage request. loadNextPage treats currentPage equal to
     * lastLoadedPage, above zero, as the end of the list.
     */
    public boolean isLoading = false;
    public int currentPage = 0;
    public int lastLoadedPage = 0;
    public ImageView coverImage;
    public ImageView coverShadowImage;
    public View shadowView;

    /**
     * The extra keys must match the ones read in onCreate. The fade transition replaces the
     * default activity animation.
     */
    public static void actionShow(Activity activity, int id, String title, String cover) {
        Intent intent = new Intent(activity, ShowMoreActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TITLE", title);
        intent.putExtra("COVER", cover);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Despite the name, this hides contentLayout, the relativeLayoutShowMore view, and not a
     * progress bar; showProgressBar below is its reverse.
     */
    public void hideProgressBar() {
        contentLayout.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Logs every read, and loadNextPage calls it several times per pass.
     */
    public final int getCurrentPage() {
        Log.i("recyclerView_pag", "getCurrentPage() : " + currentPage);
        return currentPage;
    }

    /**
     * Items per request are rows times columns, for example 5 rows and 3 columns give 15.
     * column_count is a resource integer, so it can differ by device configuration.
     */
    public final int getPageSize() {
        int rows = RemoteConfig.getSettings().getPageRowsCount();
        int columns = getResources().getInteger(R.integer.column_count);
        return rows * columns;
    }

    /**
     * errorLayout and errorLayoutServiceUnavailable are inherited fields, assigned in onCreate.
     */
    public static void hideErrorLayout(ShowMoreActivity activity){
        activity.errorLayout.setVisibility(View.GONE);
    }

    public static void hideServiceUnavailableError(ShowMoreActivity activity){
        if (activity.errorLayoutServiceUnavailable.getVisibility() == View.VISIBLE) {
            activity.errorLayoutServiceUnavailable.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same view as getErrorLayoutView.
     */
    public static View getErrorLayout(ShowMoreActivity activity) {
        return activity.errorLayout;
    }

    public static View getErrorLayoutView(ShowMoreActivity activity) {
        return activity.errorLayout;
    }


    /**
     * Does nothing when no ID was passed. Otherwise it shows contentLayout and requests page 1 of
     * getPageSize() items under the saved age limit, and the result goes to ShowMoreCallback.
     */
    public final void loadFirstPage() {
        if(showId != -1) {
            showProgressBar();
            if (contentLayout.getVisibility() != View.VISIBLE)
                loadingProgressBar.setVisibility(View.VISIBLE);

            Integer ageLimit = PrefManager.get().getAgeLimitForService();
            Api.get().getVitrinItems(showId, getPageSize(), 1, ageLimit).enqueue(new ShowMoreCallback(this));
        }
    }

    /**
     * The spinner check runs before the guards, so it applies even when no request follows.
     * Example: with currentPage 2 and lastLoadedPage 2 it returns; with currentPage 2 and
     * lastLoadedPage 3 it asks for page 3. isLoading is set before the request goes out, so calls
     * made in the meantime return early.
     */
    public final void loadNextPage() {
        if (contentLayout.getVisibility() != View.VISIBLE)
            loadingProgressBar.setVisibility(View.VISIBLE);

        Log.i("recyclerView_pag", "loadNextPage");
        Log.i("recyclerView_pag", "isLoading return loadingState : " + isLoading);

        if (isLoading) return;
        Log.i("recyclerView_pag", "isLastPage return : " + (getCurrentPage() == lastLoadedPage && getCurrentPage() > 0));
        if (getCurrentPage() == lastLoadedPage && getCurrentPage() > 0) return;

        Log.i("recyclerView_pag", "setLoading loadingState : " + isLoading);
        isLoading = true;
        Log.i("recyclerView_pag", "setLoading(true);");
        // At page zero a new adapter replaces the old one, so a resume rebuilds the list from an
        // empty grid. Both error layouts are hidden as well.
        if(getCurrentPage() == 0) {
            Log.i("recyclerView_pag", "getCurrentPage() == 0");
            movieAdapter = new MovieAdapter(this, pageProgressBar, getResources().getConfiguration().orientation);
            recyclerView.setAdapter(movieAdapter);
            errorLayout.setVisibility(View.GONE);
            errorLayoutServiceUnavailable.setVisibility(View.GONE);
        }

        Log.i("recyclerView_pag", "callResults");
            Integer ageLimit = PrefManager.get().getAgeLimitForService();
            Api.get().getVitrinItems(showId, getPageSize(), getCurrentPage() + 1, ageLimit)
                    .enqueue(new NextPageCallback(this));

    }

    /**
     * Retry sends code 4 and the downloads button sends code 5. The downloads button is looked up
     * on the whole activity, not inside the error layout. It is only ever made visible here, for
     * authorized users; otherwise it keeps its current visibility.
     */
    public static void showServiceUnavailableError(ShowMoreActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);

        MyTextView txtContactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        MyTextView txtErrorMessage1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        MyTextView txtErrorMessage2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        Button retry = activity.errorLayoutServiceUnavailable.findViewById(R.id.error_btn_retry_service_unavailable);

        txtContactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
        txtErrorMessage1.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
        txtErrorMessage2.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));
        retry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));

        retry.setOnClickListener(new ShowMoreClickListener(activity, 4));

        Button goToDownloads = activity.findViewById(R.id.btn_go_downloads_service_unavailable);
        goToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));

        goToDownloads.setOnClickListener(new ShowMoreClickListener(activity, 5));
        if (PrefManager.get().isAuthorized()) goToDownloads.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same layout and views as the service-unavailable error but sets the bad-gateway
     * strings, and its buttons send codes 0 and 1.
     */
    public static void showBadGatewayError(ShowMoreActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);

        MyTextView txtContactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        MyTextView txtErrorMessage1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        MyTextView txtErrorMessage2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        Button retry = activity.errorLayoutServiceUnavailable.findViewById(R.id.error_btn_retry_service_unavailable);

        txtContactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        txtErrorMessage1.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        txtErrorMessage2.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));
        retry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));

        retry.setOnClickListener(new ShowMoreClickListener(activity, 0));

        Button goToDownloads = activity.findViewById(R.id.btn_go_downloads_service_unavailable);
        goToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));

        goToDownloads.setOnClickListener(new ShowMoreClickListener(activity, 1));
        if (PrefManager.get().isAuthorized()) goToDownloads.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the plain error layout, not the service-unavailable one. Retry sends code 2 and the
     * downloads button, btn_go_downloads, sends code 3, shown only to authorized users.
     */
    public static void showNoInternetError(ShowMoreActivity activity) {
        activity.errorLayout.setVisibility(View.VISIBLE);

        Button retry = activity.errorLayout.findViewById(R.id.error_btn_retry);
        MyTextView errorMessage = activity.errorLayout.findViewById(R.id.myTextView);
        retry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));
        errorMessage.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection));
        retry.setOnClickListener(new ShowMoreClickListener(activity, 2));

        Button goToDownloads = activity.findViewById(R.id.btn_go_downloads);
        goToDownloads.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection_go_to_download));
        goToDownloads.setOnClickListener(new ShowMoreClickListener(activity, 3));
        if (PrefManager.get().isAuthorized()) goToDownloads.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_show_more);

        // A missing TITLE or COVER extra leaves the field null, not the empty string it started
        // as.
        showId = getIntent().getIntExtra("ID", -1);
        showTitle = getIntent().getStringExtra("TITLE");
        coverUrl = getIntent().getStringExtra("COVER");

        setToolbarTitle(showTitle);
        UiUtils.setupToolbar(this, true);

        Log.i("show_more_d_S", "id : " + showId);
        Log.i("show_more_d_S", "title : " + showTitle);
        Log.i("show_more_d_S", "cover : " + coverUrl);
        coverImage = findViewById(R.id.imageViewCoverShowMore);
        coverShadowImage = findViewById(R.id.imageViewCoverShowMoreShapeDark);

        contentLayout = findViewById(R.id.relativeLayoutShowMore);
        pageProgressBar = findViewById(R.id.progressViewShowMore);
        loadingProgressBar = findViewById(R.id.progressLoading);
        shadowView = findViewById(R.id.viewShadow);
        scrollView = findViewById(R.id.nestedScrollViewShowMore);
        recyclerView = findViewById(R.id.recyclerViewShowMore);
        errorLayout = findViewById(R.id.error_layout);
        errorLayoutServiceUnavailable = findViewById(R.id.error_layout_service_unavailable);
        // A null cover hides the image, its dark overlay and the shadow.
        if (coverUrl != null) {
            Log.i("ShowMore_c_u","ShoWMore cover : " + coverUrl);
            // An empty URL keeps the cover views visible but sends no image request.
            if (!coverUrl.isEmpty()) {
                // This activity ties the image request to its own lifecycle.
                Glide.with(this)
                        .load(coverUrl)
                        .fitCenter()
                        .error(R.drawable.loading_2)
                        .placeholder(R.drawable.loading_2)
                        .into(coverImage);
            }
        } else {
            coverImage.setVisibility(View.GONE);
            coverShadowImage.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            Log.e("ShowMore_c_u","ShoWMore cover is null!");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting both counters to zero makes the next-page guard pass, so every resume rebuilds
        // the list from page 1. isLoading is not reset, so a request still running makes this call
        // return early.
        lastLoadedPage = NO_REQUEST_CODE;
        currentPage = NO_REQUEST_CODE;
        loadNextPage();
    }

    @Override
    public void onStart() {
        // onStart runs before onResume, so each time the screen becomes visible page 1 is
        // requested twice: once here through ShowMoreCallback and once by loadNextPage through
        // NextPageCallback.
        super.onStart();
        loadFirstPage();
    }
}
