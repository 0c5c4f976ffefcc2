/*
 * Gson-annotated Serializable record of four values: an item id, a current name, a content id and
 * a selected name. They are written under item_id, current_name, content_id and selected_name, and
 * @Keep keeps the class through shrinking.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventSuggestionClickContent implements Serializable {


    /**
     * The ids are boxed, so null is allowed, and under Gson's default settings a null id is
     * dropped from the JSON.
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
    @SerializedName("selected_name")
    @Expose
    private String selectedName;

    /**
     * Parameters follow field order, alternating Integer and String, so swapping itemId with
     * contentId, or currentName with selectedName, still compiles.
     */
    public EventSuggestionClickContent(Integer itemId, String currentName, Integer contentId, String selectedName) {
        this.itemId = itemId;
        this.currentName = currentName;
        this.contentId = contentId;
        this.selectedName = selectedName;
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

    public String getSelectedName() {
        return selectedName;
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

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
