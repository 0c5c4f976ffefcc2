/*
 * Loads the full content for a chosen search result and opens it in ContentViewActivity, while a
 * background thread re-inserts the searched item into the search history. A network failure hides
 * the progress bar and shows the no-internet toast; an unsuccessful response only hides the
 * progress bar.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class SearchContentCallback extends DefaultRetrofitCallback<Content> {

    public final SearchActivity activity;
    public final SearchedContent searchedContent;

    public SearchContentCallback(SearchActivity activity, SearchedContent searchedContent) {
        this.activity = activity;
        this.searchedContent = searchedContent;
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        // No UI work once the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.hideProgressBar();
        activity.showToast(R.string.error_msg_no_internet);
    }

    @Override
    public void onResponse(Call<Content> call, Response<Content> response) {
        super.onResponse(call, response);
        // The progress bar is hidden before the checks, so error responses hide it too.
        activity.hideProgressBar();
        if (!response.isSuccessful() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Content content = response.body();

        try {
            // The history work runs on its own thread with both the searched item and the loaded
            // content; a failure to start it is only printed.
            Thread t = new Thread(new SearchHistoryReinsertRunnable(this, 6, searchedContent, content));
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content screen opens without waiting for the history thread.
        ContentViewActivity.actionShow(activity, content);
    }

}
