/*
 * Gson-annotated Serializable record of an item id, a current name and a content id, written under
 * item_id, current_name and content_id. It has no action field; all three values come from the
 * constructor and can be replaced through setters.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventNextEpisodePlayedAuto implements Serializable {

    /**
     * Both ids are boxed, so either may be null; under Gson's defaults a null id's key is omitted.
     */
    @SerializedName("item_id")
    @Expose
    private Integer itemId;
    @SerializedName("current_name")
    @Expose
    private String currentName;
    @SerializedName("content_id")
    @Expose
    private Integer contentId;

    public EventNextEpisodePlayedAuto(Integer itemId, String currentName, Integer contentId) {
        this.itemId = itemId;
        this.currentName = currentName;
        this.contentId = contentId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public String getCurrentName() {
        return currentName;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
