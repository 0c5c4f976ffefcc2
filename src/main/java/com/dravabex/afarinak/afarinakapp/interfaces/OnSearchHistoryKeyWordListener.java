/*
 * Callback interface that receives the SearchedKeyWord history entry a user clicked.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

public interface OnSearchHistoryKeyWordListener {
    void OnSearchHistoryKeyWordClicked(SearchedKeyWord searchedKeyWord);
}
