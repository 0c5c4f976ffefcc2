package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

/**
 * Focus listener of the search field (kind 3, SearchActivity): while it has focus and no results
 * are shown, the search history is shown when there is any.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;
    public final int kind;

    public SearchFocusListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean hasHistory = !activity.searchedKeyWords.isEmpty() || !activity.searchedContents.isEmpty();
        if (hasFocus && hasHistory && activity.searchResultView.getVisibility() != View.VISIBLE) {
            SearchActivity.setSearchHistoryVisible(activity, true);
        }
    }
}
