/*
 * Result of checkAutoChargePermission: a permission flag and a message from the server.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoChargePermission implements Serializable {

    /**
     * Maps has_permission, and a missing key reads as false.
     */
    @Expose
    @SerializedName("has_permission")
    private boolean hasPermission;

    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Returns hasPermission under a shorter getter name.
     */
    public boolean isPermission() {
        return hasPermission;
    }
}
