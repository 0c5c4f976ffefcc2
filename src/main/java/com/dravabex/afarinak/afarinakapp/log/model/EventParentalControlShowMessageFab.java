package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AppMetrica payload of the parental button: only the action.
 */
public class EventParentalControlShowMessageFab implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;

    public EventParentalControlShowMessageFab(String action) {
        this.action = action;
    }
}
