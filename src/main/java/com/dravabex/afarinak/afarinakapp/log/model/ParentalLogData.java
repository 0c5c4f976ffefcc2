package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;

/**
 * The parental limits sent with "parental_enabled": the age limit and the daily time in seconds.
 */
public class ParentalLogData extends EventLogData {

    @Expose
    private int age;

    @Expose
    private int time;

    public ParentalLogData(int age, int time) {
        this.age = age;
        this.time = time;
    }
}
