/*
 * Click handler for a keyword row that passes the keyword captured when the row was bound to the
 * adapter's listener.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

public final class KeyWordClickListener
        implements View.OnClickListener {
    public final SearchHistoryKeyWordAdapter adapter;
    public final SearchedKeyWord keyWord;

    public KeyWordClickListener(SearchHistoryKeyWordAdapter adapter, SearchedKeyWord keyWord) {
        this.adapter = adapter;
        this.keyWord = keyWord;
    }

    @Override
    public final void onClick(View it) {
        // There is no null check, so the adapter must be built with a non-null listener.
        adapter.listener.OnSearchHistoryKeyWordClicked(keyWord);
    }
}
