package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Cover implements Serializable {

    @Expose
    private String url;

    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
