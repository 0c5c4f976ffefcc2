/*
 * Order record for display: Gson fills the date, details, price and product from JSON, and the
 * string getters turn them into Persian-formatted text, returning "-" when a value is absent so a
 * view never shows null or an empty slot.
 */
package com.dravabex.afarinak.afarinakapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.persiandatepicker.PersianCalendar;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import java.io.Serializable;
import java.util.Date;

public class Order implements Serializable {
    @Expose
    private Date date;

    @Expose
    private String details;

    @Expose
    private Integer price;

    @Expose
    private OrderProduct product;

    /**
     * Getter functions
     */
    public Date getDate() {
        return date;
    }

    public String getDateString() {
        if(date == null) {
            return "-";
        }
        // PersianCalendar is built from the epoch milliseconds, and its short date goes through
        // persianDigits so the digits show in Persian script.
        PersianCalendar persianCalendar = new PersianCalendar(date.getTime());
        String persianDate = persianCalendar.getPersianShortDate();
        return UiUtils.persianDigits(persianDate);
    }

    public String getDetails() {
        return details;
    }

    public String getPriceString() {
        // A zero price is treated like a missing one, so an unpriced order shows "-" rather than a
        // zero amount.
        if(price == null || price == 0) {
            return "-";
        }
        return UiUtils.persianDigits(RemoteConfig.getRemoteString(R.string.toman, price));
    }

    public String getProductName() {
        // TextUtils.isEmpty is true for both null and "", so a missing product and an empty name
        // both give "-".
        if(product == null || TextUtils.isEmpty(product.getName())) {
            return "-";
        }
        return product.getName();
    }

    /**
     * Setter functions
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

}
