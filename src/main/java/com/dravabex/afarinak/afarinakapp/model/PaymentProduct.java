package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

/**
 * A store product from GET products; also sent as the data of a payment_product event. code is
 * the store SKU.
 */
public class PaymentProduct extends EventLogData {

    @Expose
    private String code;

    @Expose
    private String name;

    @Expose
    private int price;

    @Expose
    private int discountPrice;

    @Expose
    private String dynamicPriceToken;

    @Expose
    private String slug;

    public String getCode() {
        return code;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getDynamicPriceToken() {
        return dynamicPriceToken;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getSlug() {
        return slug;
    }
}
