/*
 * Holds a charge's state, expiry time, activating source, expired flag and description, with JSON
 * keys that equal the field names.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class Charge implements Serializable {

    @Expose
    private ChargeState state;

    @Expose
    private Date expireTime;

    /**
     * Stored boxed, so a missing value stays null. getActivatedBy() turns null into 0, so callers
     * never receive null from it.
     */
    @Expose
    private Integer activatedBy;

    /**
     * isExpired() returns this stored flag and does not compute it from expireTime, so the two can
     * disagree if only one is updated.
     */
    @Expose
    private boolean isExpired;

    @Expose
    private String description;

    public int getActivatedBy() {
        return activatedBy == null ? 0 : activatedBy;
    }

    public String getDescription() {
        return description;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public ChargeState getState() {
        return state;
    }

    public void setActivatedBy(int activatedBy) {
        this.activatedBy = activatedBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setState(ChargeState state) {
        this.state = state;
    }
}
