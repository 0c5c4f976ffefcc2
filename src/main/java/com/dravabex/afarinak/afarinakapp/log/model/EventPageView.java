/*
 * Gson-annotated Serializable record of an action, an item id and a string value under the keys
 * action, item_id and value. @Keep protects it from shrinking.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventPageView implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("item_id")
    @Expose
    private Integer itemId;

    /**
     * Takes itemId before value, the same order as EventLog(String, Integer, String).
     */
    public EventPageView(String action, Integer itemId, String value) {
        this.action = action;
        this.itemId = itemId;
        this.value = value;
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
