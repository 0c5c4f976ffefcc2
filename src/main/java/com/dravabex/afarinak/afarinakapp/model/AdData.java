/*
 * Describes one ad as received: a stream link, a title, a provider name, an audio flag, skip
 * settings, a deep link and subtitles, all mapped from snake_case JSON keys. It has getters only,
 * so its values come from deserialization and this class offers no way to change them afterwards.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdData implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("provider_name")
    private String providerName;

    @Expose
    @SerializedName("audio")
    private boolean audio;

    /**
     * Defaults to the empty string, so getLinkStream() returns "" rather than null when the JSON
     * has no "link_stream" key.
     */
    @Expose
    @SerializedName("link_stream")
    private String linkStream = "";

    @Expose
    @SerializedName("deeplink_url")
    private String deeplinkUrl;

    @Expose
    @SerializedName("deeplink_enable")
    private boolean deeplinkEnable;

    @Expose
    @SerializedName("deeplink_context")
    private String deeplinkContext;

    @Expose
    @SerializedName("skip_time")
    private int skipTime;

    @Expose
    @SerializedName("is_skippable")
    private boolean isSkippable;

    /**
     * Read from "last_position" and returned by getPosition().
     */
    @Expose
    @SerializedName("last_position")
    private int position;

    /**
     * Starts empty, so getSubtitles() returns a list, not null, when "subtitles" is missing.
     */
    @Expose
    @SerializedName("subtitles")
    private List<Subtitle> subtitles = new ArrayList<>();

    @Expose
    @SerializedName("title")
    private String title;

    public String getDeeplinkContext() {
        return deeplinkContext;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public int getId() {
        return id;
    }

    public String getLinkStream() {
        return linkStream;
    }

    public int getPosition() {
        return position;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isDeeplinkEnable() {
        return deeplinkEnable;
    }

    public boolean isSkippable() {
        return isSkippable;
    }
}
