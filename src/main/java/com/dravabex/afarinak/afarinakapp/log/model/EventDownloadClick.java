package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AppMetrica payload of a download click: action, content name and id, and the chosen quality
 * ("-" for audio).
 */
public class EventDownloadClick implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("item_id")
    @Expose
    private Integer itemId;
    @SerializedName("quality")
    @Expose
    private String quality;

    public EventDownloadClick(String action, String name, Integer itemId, String quality) {
        this.action = action;
        this.name = name;
        this.itemId = itemId;
        this.quality = quality;
    }
}
