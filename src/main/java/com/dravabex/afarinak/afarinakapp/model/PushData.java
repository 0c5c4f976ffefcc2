/*
 * Push message payload read from JSON; it has only getters, so its values come from
 * deserialization alone.
 */
package com.dravabex.afarinak.afarinakapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushData implements Serializable {

    @Expose
    @SerializedName("push_id")
    private int pushId;

    @Expose
    private String body;

    @Expose
    private String image;

    @Expose
    private String name;

    @Expose
    private boolean ongoing;

    @Expose
    private String title;

    @Expose
    private String url;

    /**
     * Getter functions
     */

    public String getBody() {
        return body;
    }

    public int getId() {
        // A null or empty name falls back to "default", so every unnamed push gets the same id,
        // and equal names always give equal ids; the hash may be negative.
        String newName = TextUtils.isEmpty(name) ? "default" : name;
        return newName.hashCode();
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        // The fallback here differs from the one in getId, so the id of an unnamed push is not the
        // hash of what this returns.
        return TextUtils.isEmpty(name) ? "Empty" : name;
    }

    public int getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOngoing() {
        return ongoing;
    }

}
