package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * AppMetrica payload of a content page view: action, content name and id, and the screen.
 */
public class EventContentView implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("item_id")
    @Expose
    private Integer itemId;
    @SerializedName("screen")
    @Expose
    private String screen;

    public EventContentView(String action, String name, Integer itemId, String screen) {
        this.action = action;
        this.name = name;
        this.itemId = itemId;
        this.screen = screen;
    }
}
