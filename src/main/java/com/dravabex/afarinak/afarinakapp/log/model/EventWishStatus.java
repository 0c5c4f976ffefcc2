/*
 * Carries an action, a name and an item id, which Gson writes under the keys "action", "name" and
 * "item_id". The constructor sets all three, and the setters can change them later.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventWishStatus implements Serializable {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("item_id")
    private Integer itemId;

    public EventWishStatus(String action, String name, Integer itemId) {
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
