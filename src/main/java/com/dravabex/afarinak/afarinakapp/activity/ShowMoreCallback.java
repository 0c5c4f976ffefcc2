/*
 * Receives the first content page for ShowMoreActivity. Whatever the result, it hides the error
 * views and the progress bar first. A non-empty page then sets up a vertical grid whose column
 * count depends on orientation, attaches the activity's movie adapter, and registers a
 * bottom-scroll listener that is given this callback. HTTP error codes and network failures are
 * each mapped to one of the activity's error screens.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.res.Configuration;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Lays out the show-more grid once the first page answers and then hooks up bottom-scroll loading.
 */
public final class ShowMoreCallback extends DefaultRetrofitCallback<ContentList> {
    public final ShowMoreActivity activity;

    public ShowMoreCallback(ShowMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ContentList response) {
        // These three calls run before the results are checked, so an empty or null page still
        // clears the spinner and any earlier error.
        ShowMoreActivity.hideErrorLayout(activity);
        ShowMoreActivity.hideServiceUnavailableError(activity);
        activity.hideProgressBar();
        if (response.getResults() != null && !response.getResults().isEmpty()) {
            Log.i("show_more_d_S", "onSuccess response results is not null");
            int currentOrientation = activity.getResources().getConfiguration().orientation;
            // Landscape gives 4 columns and portrait gives 3. For any other orientation value,
            // gridLayoutManager keeps whatever it held before, and that value is what gets set on
            // the RecyclerView.
            int columnCount = 0;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                columnCount = 4;
                activity.gridLayoutManager = new GridLayoutManager(activity.getThis(), columnCount, GridLayoutManager.VERTICAL, false);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                columnCount = 3;
                activity.gridLayoutManager = new GridLayoutManager(activity.getThis(), columnCount, GridLayoutManager.VERTICAL, false);
            }
            activity.recyclerView.setLayoutManager(activity.gridLayoutManager);
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setHasFixedSize(false);
            ViewCompat.setNestedScrollingEnabled(activity.recyclerView, false);
            activity.recyclerView.setAdapter(activity.movieAdapter);
            // The items go in through NextPageCallback, which loadNextPage starts on every resume
            // with the adapter shown here, so the first page is not added twice.

            Log.i("recyclerView_pag", "onSuccess VitrinRowCallback");

            // A new listener is added on every successful non-empty response. None is removed in
            // this class.
            activity.scrollView.getViewTreeObserver().addOnScrollChangedListener(new BottomScrollListener(this));

        } else {
            Log.i("show_more_d_S", "onSuccess response results is null");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        ShowMoreActivity.showNoInternetError(activity);
    }

    @Override
    public void onUnsuccessful(Response<ContentList> response) {
        if (response.code() == 503)
            ShowMoreActivity.showServiceUnavailableError(activity);
        else if (response.code() == 502)
            ShowMoreActivity.showBadGatewayError(activity);
        else if (response.code() == 500)
            ShowMoreActivity.showBadGatewayError(activity);
        else {
            // Every code other than 500, 502 and 503, such as 404, ends up on the no-internet
            // screen. Passing null works because onFailure here does not read the throwable.
            onFailure(null);
        }
    }

}
