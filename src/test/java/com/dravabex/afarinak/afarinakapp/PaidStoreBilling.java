package com.dravabex.afarinak.afarinakapp;

import ir.cafebazaar.poolakey.BillingBackend;
import ir.cafebazaar.poolakey.entity.PurchaseInfo;
import ir.cafebazaar.poolakey.entity.PurchaseState;
import ir.cafebazaar.poolakey.request.PurchaseRequest;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * For the tests only: the Poolakey stand-in's store, set to paid for the test that installs
 * {@link #loader}. Every purchase is reported as bought for this app; the server still has to
 * confirm it.
 */
public class PaidStoreBilling implements BillingBackend {

    /**
     * A context class loader over the given one whose ServiceLoader entry names this store: the
     * stand-in's Payment takes it while the test's thread has this loader.
     */
    static ClassLoader loader(ClassLoader parent) throws IOException {
        Path services = Files.createTempFile("paid-store", ".txt");
        Files.writeString(services, PaidStoreBilling.class.getName());
        URL url = services.toUri().toURL();
        return new ClassLoader(parent) {
            @Override
            protected Enumeration<URL> findResources(String name) {
                return Collections.enumeration(name.equals("META-INF/services/" + BillingBackend.class.getName()) ? List.of(url) : List.of());
            }
        };
    }

    @Override
    public PurchaseInfo purchase(PurchaseRequest request) {
        return new PurchaseInfo(RuntimeEnvironment.getApplication().getPackageName(), "token-" + request.getProductId(), PurchaseState.PURCHASED);
    }

    @Override
    public boolean consume(String purchaseToken) {
        return true;
    }
}
