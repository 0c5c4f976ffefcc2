/*
 * Gson-mapped page of payment products holding a count and a results list, both given empty
 * defaults by the constructor.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentProducts implements Serializable {

    @Expose
    private Integer count;

    @Expose
    private List<PaymentProduct> results;

    /**
     * Construct new payment products list
     */
    public PaymentProducts() {
        // Starting at 0 and an empty list means a response that omits either key still yields a
        // non-null list; neither setter updates the other field, so count and results.size() can
        // differ.
        this.count = 0;
        this.results = new ArrayList<>();
    }

    /**
     * Getter functions
     */
    public Integer getCount() {
        return count;
    }

    public List<PaymentProduct> getResults() {
        return results;
    }

    /**
     * Setter functions
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setResults(List<PaymentProduct> results) {
        this.results = results;
    }

}
