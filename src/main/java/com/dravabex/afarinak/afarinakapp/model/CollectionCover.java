package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CollectionCover implements Serializable {

    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
