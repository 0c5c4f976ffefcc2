/*
 * Holds one gift code string, which Gson reads from and writes to the JSON key "code".
 */
package com.dravabex.afarinak.afarinakapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCode(
    @SerializedName("code") @Expose var code: String? = null
) : Serializable
