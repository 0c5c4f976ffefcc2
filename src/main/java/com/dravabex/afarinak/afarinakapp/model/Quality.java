package com.dravabex.afarinak.afarinakapp.model;

/**
 * A plain holder for one player quality entry; height is its label, such as "720p".
 */
public class Quality {
    private final String height;

    public Quality(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }
}
