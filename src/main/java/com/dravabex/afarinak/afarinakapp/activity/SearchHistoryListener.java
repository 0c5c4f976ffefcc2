/*
 * Adapts SearchActivity to the four search-history listener interfaces. Each click, for a keyword
 * or a stored content entry and for selecting or deleting it, is forwarded unchanged to the
 * activity method of the same name. It keeps no state of its own beyond the activity reference.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchedKeyWordListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryKeyWordListener;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

public final class SearchHistoryListener
        implements OnSearchHistoryKeyWordListener,
        OnDeleteSearchedKeyWordListener,
        OnSearchHistoryContentListener,
        OnDeleteSearchHistoryContentListener {

    /**
     * Screen that receives every forwarded click.
     */
    public final SearchActivity activity;

    public SearchHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The delete and select callbacks differ only in which activity method receives the argument.
     */
    @Override
    public void OnDeleteSearchHistoryContentClick(SearchedContent content) {
        activity.OnDeleteSearchHistoryContentClick(content);
    }

    @Override
    public void OnDeleteSearchedKeyWordClick(SearchedKeyWord keyWord) {
        activity.OnDeleteSearchedKeyWordClick(keyWord);
    }

    @Override
    public void OnSearchHistoryContentClick(SearchedContent searchedContent) {
        activity.OnSearchHistoryContentClick(searchedContent);
    }

    @Override
    public void OnSearchHistoryKeyWordClicked(SearchedKeyWord keyWord) {
        activity.OnSearchHistoryKeyWordClicked(keyWord);
    }
}
