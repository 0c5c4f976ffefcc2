package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UnsubscribeResult implements Serializable {

    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
