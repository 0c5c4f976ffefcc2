package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * An episode's content id and its number within the season.
 */
public class NumberId implements Serializable {

    @Expose
    private Integer id;

    @Expose
    private Integer number;

    public Integer getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }
}
