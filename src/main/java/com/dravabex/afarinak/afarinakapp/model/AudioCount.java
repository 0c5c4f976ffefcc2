/*
 * Holds the audio_count value that Gson reads from the getAudioCount response.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioCount {

    /**
     * A response without this key leaves the count at 0.
     */
    @Expose
    @SerializedName("audio_count")
    private int audioCount;

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }
}
