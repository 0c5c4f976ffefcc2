/*
 * Callback interface that receives the PaymentProduct a user clicked on.
 */
package com.dravabex.afarinak.afarinakapp.interfaces;

import com.dravabex.afarinak.afarinakapp.model.PaymentProduct;

public interface OnPaymentProductClickListener {
    void OnPaymentProductClick(PaymentProduct paymentProduct);
}
