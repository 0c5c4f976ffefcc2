package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AppMetrica payload: the action and the state the check ended in.
 */
public class EventParentalCodeCheck implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("state")
    @Expose
    private String state;

    public EventParentalCodeCheck(String action, String state) {
        this.action = action;
        this.state = state;
    }
}
