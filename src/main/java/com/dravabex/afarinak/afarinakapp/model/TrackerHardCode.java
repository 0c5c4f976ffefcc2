/*
 * Nested tracker entry holding an id and a name as strings under tracker_id and tracker_name;
 * TrackerData keeps it as its tracker field.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackerHardCode implements Serializable {

    /**
     * Both values stay null when their keys are missing, since the class sets no defaults.
     */
    @Expose
    @SerializedName("tracker_id")
    private String trackerId;

    @Expose
    @SerializedName("tracker_name")
    private String trackerName;

    /**
     * Getter functions
     */

    public String getTrackerId() {
        return trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    /**
     * Setter functions
     */
    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }
}
