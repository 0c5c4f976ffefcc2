package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One promotion; cover is the image URL and url the link it opens.
 */
public class Promotion implements Serializable {

    @Expose
    private String title;

    @Expose
    private String cover;

    @Expose
    private String url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
