/*
 * Holds an action, a value and an item id that Gson writes under the keys "action", "value" and
 * "item_id". It extends only Object and is not a Throwable, so it is built and passed around like
 * any other value rather than thrown.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventUnrecognizedException {

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * This is a boxed Integer, so it can be null, and Gson's default settings leave a null field
     * out of the JSON.
     */
    @Expose
    @SerializedName("item_id")
    private Integer itemId;

    public EventUnrecognizedException(String action, String value, Integer itemId) {
        this.action = action;
        this.value = value;
        this.itemId = itemId;
    }

    public String getAction() {
        return action;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getValue() {
        return value;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
