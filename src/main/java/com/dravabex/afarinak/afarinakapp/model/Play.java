/*
 * Playback data read from JSON: a stream link, subtitle tracks, ad data from the "ad" key and a
 * resume offset from "last_position".
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Play implements Serializable {

    @Expose
    private String linkStream;

    @Expose
    private List<Subtitle> subtitles;

    @Expose
    @SerializedName("ad")
    private AdData adData;

    /**
     * A primitive int, so a response without last_position leaves it at 0.
     */
    @Expose
    @SerializedName("last_position")
    private int position;

    /**
     * Construct new play
     */
    public Play() {
        // An empty link and an empty subtitle list let callers read them without null checks when
        // the JSON omits them; adData has no default and may be null.
        linkStream = "";
        subtitles = new ArrayList<>();
    }

    /**
     * Getter functions
     */
    public AdData getAdData() {
        return adData;
    }

    public String getLinkStream() {
        return linkStream;
    }

    public int getPosition() {
        return position;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    /**
     * Setter functions
     */
    public void setLinkStream(String linkStream) {
        this.linkStream = linkStream;
    }
}
