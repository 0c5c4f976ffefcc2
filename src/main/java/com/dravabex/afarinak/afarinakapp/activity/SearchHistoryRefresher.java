package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravabex.afarinak.afarinakapp.adapters.SearchHistoryContentAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.SearchHistoryKeyWordAdapter;

/**
 * Runs on the UI thread once the search history is loaded (RunnableDispatcher kind 23): the
 * keywords go into a vertical list and the watched contents into a horizontal row, both reporting
 * through SearchHistoryListener. A heading whose list is empty is hidden, and the history shows
 * at once if the search field already has focus, as the field's focus listener does.
 */
public final class SearchHistoryRefresher implements Runnable {
    public final SearchActivity activity;

    public SearchHistoryRefresher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchHistoryListener listener = new SearchHistoryListener(activity);
        activity.searchHistoryKeyWordAdapter = new SearchHistoryKeyWordAdapter(activity, listener, activity.searchedKeyWords, listener);
        activity.keyWordRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.keyWordRecycler.setAdapter(activity.searchHistoryKeyWordAdapter);
        // The orientation (1 portrait, 2 landscape) is the adapter's column mode.
        activity.searchHistoryContentAdapter = new SearchHistoryContentAdapter(activity, listener, activity.searchedContents, listener, activity.getResources().getConfiguration().orientation);
        activity.alreadyWatchedRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.alreadyWatchedRecycler.setAdapter(activity.searchHistoryContentAdapter);
        activity.alreadySearchedText.setVisibility(activity.searchedKeyWords.isEmpty() ? View.GONE : View.VISIBLE);
        activity.alreadyWatchedText.setVisibility(activity.searchedContents.isEmpty() ? View.GONE : View.VISIBLE);
        boolean hasHistory = !activity.searchedKeyWords.isEmpty() || !activity.searchedContents.isEmpty();
        if (hasHistory && activity.searchView.hasFocus() && activity.searchResultView.getVisibility() != View.VISIBLE) {
            SearchActivity.setSearchHistoryVisible(activity, true);
        }
    }
}
