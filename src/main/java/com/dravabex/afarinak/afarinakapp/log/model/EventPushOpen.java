/*
 * Gson-annotated Serializable record of a push id and a name, written under push_id and name and
 * kept through shrinking by @Keep.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventPushOpen implements Serializable {

    /**
     * A primitive int, so Gson always writes it, as 0 when it was never set.
     */
    @SerializedName("push_id")
    @Expose
    private int pushId;
    @SerializedName("name")
    @Expose
    private String name;

    public EventPushOpen(int pushId, String name) {
        this.pushId = pushId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPushId() {
        return pushId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }
}
