/*
 * Extends EventLogData with playback tracking: a duration, a percent, a list of MediaEvent entries
 * and a free flag written as "is_free". @Keep keeps the class and its field names through code
 * shrinking, so Gson's reflective mapping still matches them.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.model.MediaEvent;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MediaTrackingData extends EventLogData {

    @Expose
    private int duration;

    @Expose
    private int percent;

    /**
     * Starts as an empty list, so callers can append to getEvents() at once. getEvents returns
     * this same list, not a copy. setEvents replaces the reference, and that includes setting it
     * to null.
     */
    @Expose
    private List<MediaEvent> events = new ArrayList<>();

    @Expose
    @SerializedName("is_free")
    private boolean free;

    public int getDuration() {
        return duration;
    }

    public List<MediaEvent> getEvents() {
        return events;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isFree() {
        return free;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEvents(List<MediaEvent> events) {
        this.events = events;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
