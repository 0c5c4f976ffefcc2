/*
 * Pairs a device id string, read from appmetrica_device_id, with a nested TrackerHardCode object
 * read from the tracker key; Gson maps both through their @SerializedName keys.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackerData implements Serializable {

    @Expose
    @SerializedName("appmetrica_device_id")
    private String appmetricaDeviceId;

    /**
     * The nested object stays null when the tracker key is absent, so getTrackerHardCode may
     * return null.
     */
    @Expose
    @SerializedName("tracker")
    private TrackerHardCode trackerHardCode;

    /**
     * Getter functions ;
     */

    public String getAppmetricaDeviceId() {
        return appmetricaDeviceId;
    }

    public TrackerHardCode getTrackerHardCode() {
        return trackerHardCode;
    }

    /**
     * Setter functions
     */
    public void setAppmetricaDeviceId(String appmetricaDeviceId) {
        this.appmetricaDeviceId = appmetricaDeviceId;
    }

    public void setTrackerHardCode(TrackerHardCode trackerHardCode) {
        this.trackerHardCode = trackerHardCode;
    }
}
