/*
 * Video metadata read from JSON: an id, a free flag from is_free, duration text, a title, four
 * credit timestamps and an audio flag. The constructor gives defaults to the id, flags, duration
 * and title, but the credit times stay null when absent, so callers must handle null for them.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    @Expose
    private Integer id;

    @Expose
    @SerializedName("is_free")
    private Boolean free;

    /**
     * Duration is a string, not a number, and is passed on as given without parsing.
     */
    @Expose
    private String duration;

    @Expose
    private String title;

    /**
     * The four credit fields get no defaults in the constructor, so each stays null unless the
     * JSON supplies it; nothing here checks that a start comes before its end.
     */
    @Expose
    private Integer startCreditStartTime;

    @Expose
    private Integer startCreditEndTime;

    @Expose
    private Integer endCreditStartTime;

    @Expose
    private Integer endCreditEndTime;

    @Expose
    private Boolean audio;

    /**
     * Construct new video
     */
    public Video() {
        // Gson calls this no-argument constructor, so keys absent from the JSON keep these values.
        this.id = 0;
        this.free = false;
        this.duration = "";
        this.title = "";
        this.audio = false;
    }

    /**
     * Getter functions
     */
    public Boolean getAudio() {
        return audio;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getEndCreditEndTime() {
        return endCreditEndTime;
    }

    public Integer getEndCreditStartTime() {
        return endCreditStartTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStartCreditEndTime() {
        return startCreditEndTime;
    }

    public Integer getStartCreditStartTime() {
        return startCreditStartTime;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isFree() {
        return free;
    }

    /**
     * Setter functions
     */
    public void setAudio(Boolean audio) {
        this.audio = audio;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndCreditEndTime(Integer endCreditEndTime) {
        this.endCreditEndTime = endCreditEndTime;
    }

    public void setEndCreditStartTime(Integer endCreditStartTime) {
        this.endCreditStartTime = endCreditStartTime;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStartCreditEndTime(Integer startCreditEndTime) {
        this.startCreditEndTime = startCreditEndTime;
    }

    public void setStartCreditStartTime(Integer startCreditStartTime) {
        this.startCreditStartTime = startCreditStartTime;
    }

}
