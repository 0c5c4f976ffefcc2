/*
 * Result of the audio download request, which Gson fills and getters expose read-only.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AudioDownloadResult implements Serializable {

    /**
     * Without SerializedName, the JSON keys must match these field names unless a naming policy is
     * set.
     */
    @Expose
    private String audioStreamLink;
    @Expose
    private int sizeKb;

    public String getAudioStreamLink() {
        return audioStreamLink;
    }

    public int getSizeKb() {
        return sizeKb;
    }
}
