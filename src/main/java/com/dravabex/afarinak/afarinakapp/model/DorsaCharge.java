/*
 * Carries a username, a token and an int activatedBy as a Serializable record, with JSON keys that
 * equal the field names. Each setter returns this, so calls can be chained, e.g. new
 * DorsaCharge().setUsername(u).setToken(t).
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DorsaCharge implements Serializable {

    @Expose
    private String username;

    @Expose
    private int activatedBy;

    @Expose
    private String token;

    public int getActivatedBy() {
        return activatedBy;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public DorsaCharge setActivatedBy(int activatedBy) {
        this.activatedBy = activatedBy;
        return this;
    }

    public DorsaCharge setToken(String token) {
        this.token = token;
        return this;
    }

    public DorsaCharge setUsername(String username) {
        this.username = username;
        return this;
    }

}
