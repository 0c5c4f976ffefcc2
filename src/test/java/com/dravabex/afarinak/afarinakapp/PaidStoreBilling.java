package com.dravabex.afarinak.afarinakapp;

import ir.cafebazaar.poolakey.BillingBackend;
import ir.cafebazaar.poolakey.entity.PurchaseInfo;
import ir.cafebazaar.poolakey.entity.PurchaseState;
import ir.cafebazaar.poolakey.request.PurchaseRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * For the tests only: the Poolakey stand-in's store, set to paid (named by
 * META-INF/services/ir.cafebazaar.poolakey.BillingBackend among the test resources). Every purchase
 * is reported as bought for this app; the server still has to confirm it.
 */
public class PaidStoreBilling implements BillingBackend {

    @Override
    public PurchaseInfo purchase(PurchaseRequest request) {
        return new PurchaseInfo(RuntimeEnvironment.getApplication().getPackageName(), "token-" + request.getProductId(), PurchaseState.PURCHASED);
    }

    @Override
    public boolean consume(String purchaseToken) {
        return true;
    }
}
