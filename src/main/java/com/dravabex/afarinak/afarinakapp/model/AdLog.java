/*
 * Logs one ad playback: watch time, ad duration, skip time, ad id, content id, an error text and
 * three outcome flags, added to the fields inherited from EventLogData. Each field has a plain
 * getter and setter, and Gson writes it under a snake_case key.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

public class AdLog extends EventLogData {

    @Expose
    @SerializedName("watch_time")
    private long watchTime;

    @Expose
    @SerializedName("ad_duration")
    private int adDuration;

    /**
     * The Java name is skipTime but the JSON key is "skipped_time". This is separate from the
     * Boolean field skipped, which is written under "skipped".
     */
    @Expose
    @SerializedName("skipped_time")
    private long skipTime;

    @Expose
    @SerializedName("ad_id")
    private int adId;

    /**
     * Stays null unless set, and under Gson's defaults it is then absent from the JSON.
     */
    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("content_id")
    private int contentID;

    /**
     * These are boxed Booleans, so each of the three flags can stay null until set, and Gson's
     * defaults omit a null flag. The primitive fields are always written, as 0 when unset.
     */
    @Expose
    @SerializedName("skipped")
    private Boolean skipped;

    @Expose
    @SerializedName("completed")
    private Boolean completed;

    @Expose
    @SerializedName("more_info_clicked")
    private Boolean moreInfoClicked;

    public int getAdDuration() {
        return adDuration;
    }

    public int getAdId() {
        return adId;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public int getContentID() {
        return contentID;
    }

    public String getError() {
        return error;
    }

    public Boolean getMoreInfoClicked() {
        return moreInfoClicked;
    }

    public long getSkipTime() {
        return skipTime;
    }

    public Boolean getSkipped() {
        return skipped;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setContentID(int contentID) {
        this.contentID = contentID;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMoreInfoClicked(Boolean moreInfoClicked) {
        this.moreInfoClicked = moreInfoClicked;
    }

    public void setSkipTime(long skipTime) {
        this.skipTime = skipTime;
    }

    public void setSkipped(Boolean skipped) {
        this.skipped = skipped;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
