package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AppMetrica payload of the parental button: only the action.
 */
public class EventFabParentalControlOpen implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;

    public EventFabParentalControlOpen(String action) {
        this.action = action;
    }
}
