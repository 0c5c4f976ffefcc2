/*
 * Callback interface that receives the SearchedContent history entry a user clicked.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

public interface OnSearchHistoryContentListener {
    void OnSearchHistoryContentClick(SearchedContent searchedContent);
}
