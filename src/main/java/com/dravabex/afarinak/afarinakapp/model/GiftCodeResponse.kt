/*
 * Gson fills these fields from the JSON keys message, order_id, price and remain_days; any key
 * missing from the JSON leaves its field null.
 */
package com.dravabex.afarinak.afarinakapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCodeResponse (
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("order_id") @Expose var orderId: Int? = null,
    @SerializedName("price") @Expose var price: Int? = null,
    @SerializedName("remain_days") @Expose var remainDays: String? = null
) : Serializable
