/*
 * Holds one banner's position, cover image address, title and link URL, on top of the fields of
 * EventLogData, with JSON keys that match the field names. @Keep keeps the class and its field
 * names through code shrinking, so reflective Gson mapping still finds them.
 */
package com.dravabex.afarinak.afarinakapp.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

@Keep
public class BannerData extends EventLogData {

    /**
     * This is a primitive int, so it reads 0 until it is set or read from JSON.
     */
    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    public String getCover() {
        return cover;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
