/*
 * Shows a paged grid of contents for one category, where negative categories select the visited,
 * liked or search-result lists. onCreateView wires the grid, its adapter and a pagination scroll
 * listener. loadNextPage then requests page CURRENT_PAGE + 1, sized as rows times columns, and
 * hands the reply to MovieResponseCallback. Paging state (LOADING, CURRENT_PAGE, TOTAL_PAGES,
 * QUERY) lives in the arguments bundle, which the retained instance keeps across a rotation.
 * onResume restarts paging for every list except search, and a SearchQuerySubmitted event received
 * between onStart and onStop restarts it with the new query.
 */
package com.dravabex.afarinak.afarinakapp.ui.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.events.SearchQuerySubmitted;
import com.dravabex.afarinak.afarinakapp.interfaces.OnRemoveFavoriteClicked;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.payment.PaymentProductClickListener;

import app.movies.MovieClickListener;
import app.movies.MoviePaginationListener;
import app.movies.MovieScrollListener;
import app.movies.MovieRetrofitCallback;
import app.movies.MovieResponseCallback;

public class MovieFragment extends BaseFragment implements OnRemoveFavoriteClicked {

    /**
     * Static, so it holds the button from the latest newInstance(category, fab) call and is shared
     * by every instance.
     */
    public static FloatingActionButton fab;
    public RecyclerView recyclerView;
    public MovieAdapter adapter;
    public ProgressBar progressBar;
    public ProgressBar refreshProgressBar;
    public View mainProgress;
    public FrameLayout mainLayout;
    public LinearLayout errorLayout;
    public LinearLayout serviceUnavailableLayout;
    public Button goDownloadsButton;
    public Button goDownloadsServiceUnavailableButton;
    public MyTextView contactUsText;
    public MyTextView errorMessage1Text;
    public MyTextView   errorMessage2Text;
    /**
     * Static copies of the latest category passed to newInstance and the latest submitted query;
     * each fragment's own values live in its arguments bundle.
     */
    public static int category = -10;
    public static String query = "";

    /**
     * Needs onCreateView to have run, since it writes to the view fields; it reveals the
     * service-unavailable layout and fills its three texts with the bad-gateway remote strings.
     */
    public static void showBadGatewayError(MovieFragment fragment) {
        fragment.serviceUnavailableLayout.setVisibility(View.VISIBLE);
        fragment.contactUsText.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        fragment.errorMessage1Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        fragment.errorMessage2Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));

    }

    public static MovieFragment newInstance(int category, FloatingActionButton fab) {
        MovieFragment.fab = fab;
        return newInstance(category);
    }
    /**
     * CURRENT_PAGE is not stored here, so getCurrentPage reads the Bundle default of 0 and the
     * first loadNextPage asks for page 1; TOTAL_PAGES also starts at 0.
     */
    public static MovieFragment newInstance(int category) {
        MovieFragment.category = category;
        MovieFragment movieFragment = new MovieFragment();
        Bundle bundle = createArguments();
        bundle.putInt("CATEGORY", category);
        bundle.putInt("TOTAL_PAGES", 0);
        movieFragment.setArguments(bundle);
        return movieFragment;
    }

    public final int getCurrentPage() {
        return getArguments().getInt("CURRENT_PAGE");
    }

    /**
     * Size in items is the remote row count times the grid's column count: 4 rows and 3 columns
     * give 12 items per request, so each page fills whole grid rows.
     */
    public final int getPageSize() {
        int pageC = RemoteConfig.getSettings().getPageRowsCount();
        return pageC * getResources().getInteger(R.integer.column_count);
    }

    public final void loadNextPage() {
        // Casting get() to boolean unboxes the stored value, so this relies on createArguments
        // having put LOADING; while a request is in flight the call does nothing.
        if ((boolean) getArguments().get("LOADING")) {
            return;
        }
        // Stops once the last page is loaded: with 5 total pages and current page 5 it returns,
        // while 0 and 0 on a fresh list passes because of the > 0 test.
        if (getCurrentPage() == getArguments().getInt("TOTAL_PAGES") && getCurrentPage() > 0) {
            return;
        }
        setLoading(true);
        // Page 0 means a fresh list, so the old adapter is replaced rather than appended to, and
        // the error and main layouts are hidden until the reply arrives.
        if (getCurrentPage() == 0) {
            int currentOrientation = getResources().getConfiguration().orientation;
            adapter = new MovieAdapter(null, mainProgress, getArguments().getInt("CATEGORY"), new PaymentProductClickListener(this, 2), currentOrientation);
            recyclerView.setAdapter(adapter);
            errorLayout.setVisibility(View.GONE);
            serviceUnavailableLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);
        }
        // The age limit is sent only with search and category requests; the visited and liked
        // lists are fetched without it. Pages are 1-based in the request, hence getCurrentPage() +
        // 1.
        Integer ageLimit = PrefManager.get().getAgeLimitForService();
        int category = getArguments().getInt("CATEGORY");
        // Negative categories are special lists: -3 visited, -2 likes, -1 search results.
        (category == -3 ? Api.get().getVisitedList(getPageSize(), getCurrentPage() + 1)
                : category == -2 ? Api.get().getLikes(getPageSize(), getCurrentPage() + 1)
                : category == -1 ? Api.get().search(getArguments().getString("QUERY"), getPageSize(), getCurrentPage() + 1, ageLimit)
                : Api.get().getContents(getArguments().getInt("CATEGORY"), getPageSize(), getCurrentPage() + 1, ageLimit))
                .enqueue(new MovieResponseCallback(this));
    }

    /**
     * Keeps the LOADING flag and the bottom progress bar in step; if the flag is never cleared
     * after a response, loadNextPage refuses every further page.
     */
    public final void setLoading(boolean loading) {
        getArguments().putBoolean("LOADING", loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views that the error helpers and callbacks reach through public fields, and
        // tags the root with the class name.
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.fragment_progress);
        refreshProgressBar = view.findViewById(R.id.fragment_progress2);
        mainProgress = view.findViewById( R.id.main_progress );
        mainLayout = view.findViewById(R.id.main_layout);
        errorLayout = view.findViewById(R.id.error_layout);
        serviceUnavailableLayout = view.findViewById(R.id.error_layout_service_unavailable);
        view.setTag(MovieFragment.class.getName());

        // The column count comes from an integer resource, so it can differ by configuration; it
        // also feeds getPageSize.
        int cols = getResources().getInteger(R.integer.column_count);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), cols, LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(layoutManager);
        int currentOrientation = getResources().getConfiguration().orientation;
        // An empty adapter is set now so the grid has one before any data; loadNextPage swaps in a
        // new one whenever paging restarts at 0.
        adapter = new MovieAdapter(null, mainProgress, getArguments().getInt("CATEGORY"), new PaymentProductClickListener(this,2), currentOrientation);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MoviePaginationListener(this, layoutManager));
        // This test reads this fragment's own category from its arguments. setPadding
        // takes raw pixels, and without clipping the rows scroll under the top padding.
        if (getArguments().getInt("CATEGORY") == -1 ){
            // Only landscape and portrait get a top inset; any other orientation value leaves the
            // padding unchanged, though clipping is still turned off.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                recyclerView.setPadding(0, 60, 0, 0);
            else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                recyclerView.setPadding(0, 190, 0, 0);
            recyclerView.setClipToPadding(false);
        }
        // The extra scroll listener is added only when the remote parental-FAB option is on.
        if (RemoteConfig.getSettings().getParentalFabOptionEnabled()) {
            recyclerView.addOnScrollListener(new MovieScrollListener());
        }
        Button retry = view.findViewById(R.id.error_btn_retry);
        // Each button gets a MovieClickListener with its own action number, 0 to 3, in the order
        // retry, go to downloads, retry after service error, go to downloads after service error.
        retry.setOnClickListener(new MovieClickListener(this, 0));
        retry.setText(RemoteConfig.getRemoteString(R.string.btn_retry));

        goDownloadsButton = view.findViewById(R.id.btn_go_downloads);
        goDownloadsButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_no_internet_connection_go_to_download));
        goDownloadsButton.setOnClickListener(new MovieClickListener(this, 1));

        Button retryServiceUnavailable = view.findViewById(R.id.error_btn_retry_service_unavailable);
        retryServiceUnavailable.setOnClickListener(new MovieClickListener(this, 2));
        retryServiceUnavailable.setText(RemoteConfig.getRemoteString(R.string.error_msg_retry_service_unavailable));

        goDownloadsServiceUnavailableButton = view.findViewById(R.id.btn_go_downloads_service_unavailable);
        goDownloadsServiceUnavailableButton.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable_go_to_download));
        goDownloadsServiceUnavailableButton.setOnClickListener(new MovieClickListener(this, 3));

        contactUsText = view.findViewById(R.id.txt_contact_us_service_unavailable);
        errorMessage1Text = view.findViewById(R.id.txtErrorMessage1);
        errorMessage2Text = view.findViewById(R.id.txtErrorMessage2);
        return view;
    }

    /**
     * Runs on the main thread because loadNextPage touches views. It saves the query in the
     * arguments and the static field, resets paging to 0 so a new adapter replaces old results,
     * then loads page 1. If a request is still loading, the reset happens but no new fetch starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(SearchQuerySubmitted event) {
        getArguments().putString("QUERY", event.getQuery());
        query = event.getQuery();
        getArguments().putInt("TOTAL_PAGES", 0);
        getArguments().putInt("CURRENT_PAGE", 0);
        loadNextPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so search events arriving after onStop do not reach this
        // fragment; onStop unregisters to keep the register calls paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh indicator is shown on every resume; nothing in this class hides it again.
        refreshProgressBar.setVisibility(View.VISIBLE);
        // Every list except search (-1) reloads from page 1 on each resume, so returning to it
        // shows fresh data; search results stay until the next query event.
        if (getArguments().getInt("CATEGORY") != -1){
            getArguments().putInt("TOTAL_PAGES", 0);
            getArguments().putInt("CURRENT_PAGE", 0);
            loadNextPage();
        }
        // The download shortcuts appear only for authorized users and are never hidden here, so
        // once shown they stay visible.
        if (PrefManager.get().isAuthorized()) {
            goDownloadsButton.setVisibility(View.VISIBLE);
            goDownloadsServiceUnavailableButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRemoveItemClicked(int contentId, int position) {
        // Sends the unlike request and passes this fragment and the tapped row's position to
        // MovieRetrofitCallback.
        Api.get().postUnlike(contentId).enqueue(new MovieRetrofitCallback(this, position));
    }

}
