/*
 * Gson-annotated Serializable record holding an item id, a current name and a content id under
 * item_id, current_name and content_id. It has no action field and no logic beyond its constructor
 * and accessors.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventNextEpisodePlayedManualClick implements Serializable {

    /**
     * Boxed Integer: when null, Gson's default settings leave item_id out of the JSON rather than
     * writing null.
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

    public EventNextEpisodePlayedManualClick(Integer itemId, String currentName, Integer contentId) {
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
