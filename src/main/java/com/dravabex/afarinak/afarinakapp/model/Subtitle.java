/*
 * One subtitle track read from JSON, with its language, URL, label and short label, each
 * defaulting to an empty string.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class Subtitle implements Serializable {

    @Expose
    private String language;

    @Expose
    private String url;

    @Expose
    private String label;

    @Expose
    private String short_label;

    /**
     * Construct new subtitle
     */
    public Subtitle() {
        // Gson runs this no-argument constructor before filling fields, so a key missing from the
        // JSON leaves "" rather than null.
        this.language = "";
        this.url = "";
        this.label = "";
        this.short_label = "";
    }

    /**
     * Getter functions
     */
    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public String getShort_label() {
        return short_label;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setter functions
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setShort_label(String short_label) {
        this.short_label = short_label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
