/*
 * Holds a token and a Charge, filled from the JSON keys "token" and "charge" and only read
 * afterwards.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LoginData implements Serializable {

    @Expose
    private String token;

    @Expose
    private Charge charge;

    public Charge getCharge() {
        return charge;
    }

    public String getToken() {
        return token;
    }

}
