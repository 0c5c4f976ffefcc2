/*
 * Records one tab view for logging: watch and skip times, the tab duration, tab and content ids,
 * an action, an error text, a random-number string, a charged flag and three outcome flags. Each
 * field has a plain getter and setter with no checks, and Gson writes it under a snake_case key.
 * Unlike AdLog, this class is Serializable and does not extend EventLogData.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TabLog implements Serializable {

    @Expose
    @SerializedName("watch_time")
    private long watchTime;

    @Expose
    @SerializedName("tab_duration")
    private int tabDuration;

    /**
     * The Java name is skipTime but the JSON key is "skipped_time". Keep it apart from the Boolean
     * field skipped, which is written under "skipped".
     */
    @Expose
    @SerializedName("skipped_time")
    private long skipTime;

    /**
     * This is kept as a String, so any formatting of the number is left to whoever sets it.
     */
    @Expose
    @SerializedName("random_num")
    private String randomNum;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("tab_id")
    private int tabID;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("content_id")
    private int contentID;

    /**
     * This is a primitive boolean, so Gson always writes it and it reads false until set. Its
     * getter uses the isCharged form.
     */
    @Expose
    @SerializedName("is_charged")
    private boolean charged;

    /**
     * The three outcome flags are boxed Booleans, so each stays null until set, and Gson's
     * defaults then leave it out. The primitive fields above are written as 0 or false instead.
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

    public String getAction() {
        return action;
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

    public String getRandomNum() {
        return randomNum;
    }

    public long getSkipTime() {
        return skipTime;
    }

    public Boolean getSkipped() {
        return skipped;
    }

    public int getTabDuration() {
        return tabDuration;
    }

    public int getTabID() {
        return tabID;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public boolean isCharged() {
        return charged;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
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

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public void setSkipTime(long skipTime) {
        this.skipTime = skipTime;
    }

    public void setSkipped(Boolean skipped) {
        this.skipped = skipped;
    }

    public void setTabDuration(int tabDuration) {
        this.tabDuration = tabDuration;
    }

    public void setTabID(int tabID) {
        this.tabID = tabID;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
