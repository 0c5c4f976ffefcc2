/*
 * Callback interface that receives the SearchedContent entry a user asks to delete.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.SearchedContent;

public interface OnDeleteSearchHistoryContentListener {
    void OnDeleteSearchHistoryContentClick(SearchedContent searchedContent);
}
