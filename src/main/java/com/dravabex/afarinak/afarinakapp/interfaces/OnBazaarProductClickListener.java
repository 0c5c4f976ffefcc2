/*
 * Single-method callback receiving the BazaarProduct passed when a click is reported.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.BazaarProduct;

public interface OnBazaarProductClickListener {
    void OnBazaarProductClick(BazaarProduct product);
}
