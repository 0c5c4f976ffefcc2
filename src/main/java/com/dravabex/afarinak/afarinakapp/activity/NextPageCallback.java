/*
 * Retrofit callback for one page of ShowMoreActivity's paged list. On success it hides the loading
 * views, works out the total page count when the first page arrives, advances currentPage and
 * appends the results to the adapter. HTTP errors show a service-unavailable, bad-gateway or
 * generic error view. A network failure shows an error only on the first page, and alwaysEnd
 * clears the activity's isLoading flag.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.util.Log;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Response;

public final class NextPageCallback extends DefaultRetrofitCallback {
    @Override
    public final void onSuccess(Object data) {
        ContentList response = (ContentList)data;
        Log.i("recyclerView_pag", "ResultCallback onSuccess");
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.loadingProgressBar.setVisibility(View.GONE);
        if (this.activity.getCurrentPage() == 0) {
            // lastLoadedPage holds the total number of pages, rounded up. For example, a count of
            // 45 with a page size of 20 gives ceil(2.25) = 3. The count is converted to double
            // first, so the division does not truncate.
            this.activity.lastLoadedPage = (int)Math.ceil((double)response.getCount().intValue() / this.activity.getPageSize());
            Log.i("recyclerView_pag", "totalPages : " + this.activity.lastLoadedPage);
        }

        // The page advances only when there is at least one page; a count of 0 gives 0 pages, so
        // currentPage stays at 0.
        if (this.activity.lastLoadedPage > 0) {
            Log.i("recyclerView_pag", "totalPages>0  : " + this.activity.lastLoadedPage);
            this.activity.currentPage = this.activity.getCurrentPage() + 1;
        }

        // Results are appended even when empty; an empty list only adds a log line.
        this.activity.movieAdapter.addAll(response.getResults());
        if (response.getResults().isEmpty()) {
            Log.i("recyclerView_pag", "ResultCallback onSuccess response.getResults().isEmpty()");
        }

    }


    @Override
    public final void onUnsuccessful(Response response) {
        super.onUnsuccessful(response);
        Log.i("recyclerView_pag", "onUnsuccessful");
        // Codes 500 and 502 both show the bad-gateway error, 503 shows service unavailable, and
        // any other unsuccessful code shows the generic error layout.
        if (response.code() == 503) {
            ShowMoreActivity.showServiceUnavailableError(this.activity);
        }  else if (response.code() == 502) {
            ShowMoreActivity.showBadGatewayError(this.activity);
        } else if (response.code() == 500){
            ShowMoreActivity.showBadGatewayError(this.activity);
        }else {
            View errorLayout = ShowMoreActivity.getErrorLayoutView(this.activity);
            errorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void alwaysEnd(Response response) {
        Log.i("recyclerView_pag", "setLoading loadingState : " +  this.activity.isLoading);
        // Clearing the flag here, after success or an HTTP error, lets a later scroll request the
        // next page.
        this.activity.isLoading = false;
    }

    public NextPageCallback(ShowMoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        // Only a failure on the first page shows the error layout; a failure on later pages leaves
        // the items already loaded on screen.
        if (this.activity.getCurrentPage() == 0) {
            View errorLayout = ShowMoreActivity.getErrorLayout(this.activity);
            errorLayout.setVisibility(View.VISIBLE);
        }

        Log.i("recyclerView_pag", "onFailure");
    }

    public final ShowMoreActivity activity;
}
