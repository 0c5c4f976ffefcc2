package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Reply of check_number; state is "registered", "not_registered" or "unset_password".
 */
public class CheckNumber implements Serializable {

    @Expose
    private String state;

    public String getState() {
        return state;
    }
}
