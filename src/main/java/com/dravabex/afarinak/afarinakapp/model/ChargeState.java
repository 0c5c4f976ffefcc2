/*
 * Charge kinds that Gson maps from the strings GIFT, BANK and AUTO.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson turns an unknown string into null rather than failing, so callers must handle null.
 */
public enum ChargeState {
    @SerializedName("GIFT")
    GIFT,
    @SerializedName("BANK")
    BANK,
    @SerializedName("AUTO")
    AUTO


}
