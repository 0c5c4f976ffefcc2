/*
 * Callback interface receiving a chosen language string and its list index.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

public interface OnLanguageSelected {

    void onLanguageClicked(String lang, int index);

}
