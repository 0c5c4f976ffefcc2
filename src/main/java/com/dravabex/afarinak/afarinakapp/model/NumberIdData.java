/*
 * Gson-mapped holder of two NumberId lists, one read from the currentSeason key and one from
 * nextSeason; each list stays null until a setter or deserialization fills it.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class NumberIdData implements Serializable {
    @Expose
    private List<NumberId> currentSeason;
    @Expose
    private List<NumberId> nextSeason;

    public List<NumberId> getCurrentSeason() {
        return currentSeason;
    }

    public List<NumberId> getNextSeason() {
        return nextSeason;
    }

    public void setCurrentSeason(List<NumberId> currentSeason) {
        this.currentSeason = currentSeason;
    }

    public void setNextSeason(List<NumberId> nextSeason) {
        this.nextSeason = nextSeason;
    }
}
