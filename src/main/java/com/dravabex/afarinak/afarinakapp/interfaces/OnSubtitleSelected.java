/*
 * Callback interface receiving a chosen subtitle name, its url and index.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

public interface OnSubtitleSelected {

    void onSubtitleClicked(String subTitle, String url, int index);

}
