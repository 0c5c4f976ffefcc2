/*
 * Gson-annotated Serializable record pairing an action with a maximum download count, written
 * under action and max_download and kept through shrinking by @Keep.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class EventDownloadLimit implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * May be null; with Gson's defaults, a null count drops the max_download key entirely.
     */
    @SerializedName("max_download")
    @Expose
    private Integer maxDownload;

    public EventDownloadLimit(String action, Integer maxDownload) {
        this.action = action;
        this.maxDownload = maxDownload;
    }

    public String getAction() {
        return action;
    }

    public Integer getMaxDownload() {
        return maxDownload;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMaxDownload(Integer maxDownload) {
        this.maxDownload = maxDownload;
    }
}
