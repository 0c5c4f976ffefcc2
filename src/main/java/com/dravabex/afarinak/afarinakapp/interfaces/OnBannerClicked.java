/*
 * Callback interface receiving a slider item's title, description, url and id.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

public interface OnBannerClicked {
    void onSliderItemClicked(String title, String description, String url, int id);
}
