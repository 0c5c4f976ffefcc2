/*
 * Handles the server's answer to a collection request for CollectionViewActivity by writing
 * straight into that activity's fields and views. On success it stores the content and shows the
 * cover, or hides all cover views when there is no usable cover URL. It then fills a 3- or
 * 4-column grid with the collection's parts, links each part to its parent, and clears the error
 * layouts and the progress bar. Other HTTP statuses hide the content views and either pick an
 * error screen by status code or close the activity. Network failures show the no-internet screen,
 * and always() hides the progress bar.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class CollectionViewCallback extends DefaultRetrofitCallback<Content> {

    /**
     * Read and written directly for its views and its content field, so the activity's views must
     * already be bound when any callback method runs.
     */
    public final CollectionViewActivity activity;

    public CollectionViewCallback(CollectionViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Content content) {
        // Stored before anything else so that every later step, and the activity itself, read the
        // same Content object.
        activity.content = content;
        activity.coverImage.setVisibility(View.VISIBLE);
        activity.shadowView.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.VISIBLE);
        Report.view(activity.content);
        Log.i("collection_handle_c", "content : " + new Gson().toJson(activity.content));

        // The cover stays visible only when both the cover object and a non-empty URL exist.
        // Otherwise the cover, dark cover and shadow are hidden, which undoes the VISIBLE set just
        // above.
        if (activity.content.getCollectionCover() != null) {
            if (activity.content.getCollectionCover().getUrl() != null
                    && !activity.content.getCollectionCover().getUrl().isEmpty()) {
                Log.i("collection_c_u", "Collection cover : " + activity.content.getCollectionCover().getUrl());
                // loading_2 serves as both the placeholder and the error image, so a failed load
                // looks the same as one still in progress.
                Glide.with(activity.getApplicationContext()).load(activity.content.getCollectionCover().getUrl()).fitCenter().error(R.drawable.loading_2).placeholder(R.drawable.loading_2).into(activity.coverImage);
            } else {
                Log.e("collection_c_u", "Collection cover getUrl is null!");
                activity.coverImage.setVisibility(View.GONE);
                activity.darkCoverImage.setVisibility(View.GONE);
                activity.shadowView.setVisibility(View.GONE);
            }
        } else {
            activity.coverImage.setVisibility(View.GONE);
            activity.darkCoverImage.setVisibility(View.GONE);
            activity.shadowView.setVisibility(View.GONE);
            Log.e("collection_c_u", "getCollectionCover is null!");
        }

        if (activity.content.getParts() != null) {
            List<Content> similarList = activity.content.getParts();

            // An empty parts list skips the whole grid setup, but the parent-linking loop below
            // still runs over it.
            if (similarList != null && !similarList.isEmpty()) {

                int orientation = activity.getResources().getConfiguration().orientation;
                boolean nestedScrollEnable = false;

                final MovieAdapter movieAdapter = new MovieAdapter(activity.getThis(), activity.progressView, orientation);
                RecyclerView recyclerViewSimilarMovies = activity.findViewById(R.id.recyclerViewCollections);
                final RecyclerView.LayoutManager layoutManager;
                // Landscape gets 4 columns and portrait gets 3. Any other orientation value, such
                // as ORIENTATION_UNDEFINED, leaves the layout manager null, so the RecyclerView
                // lays out no items.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManager = new GridLayoutManager(activity.getThis(), 4, GridLayoutManager.VERTICAL, false);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager = new GridLayoutManager(activity.getThis(), 3, GridLayoutManager.VERTICAL, false);
                } else {
                    layoutManager = null;
                }

                recyclerViewSimilarMovies.setLayoutManager(layoutManager);
                recyclerViewSimilarMovies.setItemAnimator(new DefaultItemAnimator());
                recyclerViewSimilarMovies.setHasFixedSize(false);
                // Nested scrolling is always off here, so the grid moves with the surrounding
                // scrollView instead of scrolling on its own.
                ViewCompat.setNestedScrollingEnabled(recyclerViewSimilarMovies, nestedScrollEnable);
                recyclerViewSimilarMovies.setAdapter(movieAdapter);

                // the collection itself is left out of its own parts list
                List<Content> temp_list = new ArrayList<>();
                // Parts with a null id are dropped as well. For example, parts with ids A, null
                // and the collection's own id leave only A in the grid.
                for (Content c : similarList) {
                    if (c.getId() != null && !c.getId().equals(activity.content.getId()))
                        temp_list.add(c);
                }
                movieAdapter.addAll(temp_list);
            }

            // Covers every part, including those filtered out of the grid, but only two levels
            // deep: parts point to the collection and their own parts point to them. Deeper levels
            // keep whatever parent they already had.
            for (Content content1 : activity.content.getParts()) {
                content1.setParent(activity.content);
                if (content1.getParts() != null) {
                    for (Content content2 : content1.getParts()) {
                        content2.setParent(content1);
                    }
                }
            }
        }

        // Error layouts are cleared only after the views are built, so a partly filled screen is
        // never shown beside an error.
        CollectionViewActivity.hideErrorLayout(activity);
        CollectionViewActivity.hideServiceUnavailableError(activity);
        activity.hideProgressBar();
    }

    @Override
    public void onOtherStatus(Response response) {
        super.onOtherStatus(response);
        activity.coverImage.setVisibility(View.GONE);
        activity.shadowView.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.GONE);
        // 503 shows the service-unavailable screen, 502 and 500 both show the bad-gateway screen,
        // and any other status closes the activity.
        if (response.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            CollectionViewActivity.showServiceUnavailableError(activity);
        } else if (response.code() == HttpURLConnection.HTTP_BAD_GATEWAY) {
            CollectionViewActivity.showBadGatewayError(activity);
        } else if (response.code() == 500) {
            CollectionViewActivity.showBadGatewayError(activity);
        } else
            activity.finish();
    }

    @Override
    public void always() {
        activity.hideProgressBar();
    }

    @Override
    public void onFailure(Throwable t) {
        // Every throwable is treated as a lost connection, whatever its actual cause.
        CollectionViewActivity.showNoInternetError(activity);
    }
}
