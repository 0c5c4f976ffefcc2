/*
 * Callback interface receiving a removed item's list position and its id.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

public interface OnRemoveFavoriteClicked {

    void onRemoveItemClicked(int position, int id);

}
