/*
 * Extends EventLogData with two player settings given to the constructor: whether auto replay is
 * on, written as "is_active_replay_auto", and the speed as a string under "speed_amount".
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingPlayerData extends EventLogData {

    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and Gson's default
     * settings omit a null value.
     */
    @Expose
    @SerializedName("is_active_replay_auto")
    private Boolean isActiveReplayAuto;

    @Expose
    @SerializedName("speed_amount")
    private String speedAmount;

    public SettingPlayerData(Boolean isActiveReplayAuto, String speedAmount) {
        this.isActiveReplayAuto = isActiveReplayAuto;
        this.speedAmount = speedAmount;
    }

    public Boolean getActiveReplayAuto() {
        return isActiveReplayAuto;
    }

    public String getSpeedAmount() {
        return speedAmount;
    }

    public void setActiveReplayAuto(Boolean activeReplayAuto) {
        isActiveReplayAuto = activeReplayAuto;
    }

    public void setSpeedAmount(String speedAmount) {
        this.speedAmount = speedAmount;
    }
}
