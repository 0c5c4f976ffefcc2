/*
 * Gson-annotated Serializable record of an action plus time and age values, all written as strings
 * under action, time and age.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventParentalControlEnabled implements Serializable {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Kept as free text with no parsing or range check here, so any format the caller passes is
     * serialized unchanged.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("age")
    @Expose
    private String age;

    public EventParentalControlEnabled(String action, String time, String age) {
        this.action = action;
        this.time = time;
        this.age = age;
    }

    public String getAction() {
        return action;
    }

    public String getAge() {
        return age;
    }

    public String getTime() {
        return time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
