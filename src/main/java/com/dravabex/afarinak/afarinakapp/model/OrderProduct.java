package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderProduct implements Serializable {

    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
