/*
 * Gson-annotated Serializable record of a name and an item id, written under the keys name and
 * item_id and set through the constructor or setters.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventDownloadClickPlay implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A null itemId is left out of the JSON under Gson's defaults.
     */
    @SerializedName("item_id")
    @Expose
    private Integer itemId;

    public EventDownloadClickPlay(String name, Integer itemId) {
        this.name = name;
        this.itemId = itemId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
