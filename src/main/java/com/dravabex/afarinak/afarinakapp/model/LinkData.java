/*
 * Pairs a link string with a full-screen flag, read from the JSON keys "link" and "full_screen".
 * Because fullScreen is a primitive boolean, it is false when its key is absent.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkData implements Serializable {

    @Expose
    private String link;

    @Expose
    @SerializedName("full_screen")
    private boolean fullScreen;

    public String getLink() {
        return link;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
