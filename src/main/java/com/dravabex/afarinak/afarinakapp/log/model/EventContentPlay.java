/*
 * Gson-serializable payload holding an action, a name and an item id, written under the keys
 * action, name and item_id. @Keep keeps the class intact through code shrinking.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventContentPlay implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed so it can be null. With Gson's default settings, a null value drops item_id from the
     * JSON instead of writing null.
     */
    @SerializedName("item_id")
    @Expose
    private Integer itemId;

    public EventContentPlay(String action, String name, Integer itemId) {
        this.action = action;
        this.name = name;
        this.itemId = itemId;
    }

    public String getAction() {
        return action;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
