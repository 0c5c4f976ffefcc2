/*
 * Click handler for a keyword row's remove icon that passes the keyword captured at bind time to
 * the adapter's delete listener.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

public final class KeyWordDeleteClickListener
        implements View.OnClickListener {
    public final SearchHistoryKeyWordAdapter adapter;
    public final SearchedKeyWord keyWord;

    public KeyWordDeleteClickListener(SearchHistoryKeyWordAdapter adapter, SearchedKeyWord keyWord) {
        this.adapter = adapter;
        this.keyWord = keyWord;
    }

    @Override
    public final void onClick(View it) {
        // There is no null check, so deleteListener must be non-null.
        adapter.deleteListener.OnDeleteSearchedKeyWordClick(keyWord);
    }
}
