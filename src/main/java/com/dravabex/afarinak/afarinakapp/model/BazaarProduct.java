package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A store product as BazaarProductAdapter lists it; a discount price of 0 means no discount.
 */
public class BazaarProduct implements Serializable {

    @Expose
    private String name;

    @Expose
    private int price;

    @Expose
    private int discountPrice;

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
