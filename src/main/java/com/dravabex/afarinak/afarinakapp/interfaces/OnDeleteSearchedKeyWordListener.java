/*
 * Callback interface that receives the SearchedKeyWord entry a user asks to delete.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;

public interface OnDeleteSearchedKeyWordListener {
    void OnDeleteSearchedKeyWordClick(SearchedKeyWord searchedKeyWord);
}
