/*
 * Callback interface receiving the quality string a user picked from options.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

public interface OnQualitySelected {

    void onQualityClicked(String quality);

}
