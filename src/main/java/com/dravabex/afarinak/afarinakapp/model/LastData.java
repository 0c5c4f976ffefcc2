/*
 * Wrapper that sendLast posts as the request body, with its string under the key data.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastData implements Serializable {

    /**
     * Gson skips null fields by default, so a null value posts an empty object.
     */
    @Expose
    @SerializedName("data")
    private String lastData;

    public String getLastData() {
        return lastData;
    }

    public void setLastData(String lastData) {
        this.lastData = lastData;
    }
}
