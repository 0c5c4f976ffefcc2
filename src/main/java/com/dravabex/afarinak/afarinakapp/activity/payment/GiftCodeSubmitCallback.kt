/*
 * Handles the server reply to a gift code submission for GiftCodeActivity, showing its messages in
 * that activity's txtErrorGiftCode view. A 2xx reply opens GiftCodeResultActivity with
 * finishCurrent set to true. Any other HTTP status shows the wrong-code text. A thrown failure
 * shows the general error text. The callback keeps a reference to the activity until Retrofit
 * calls it.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.model.GiftCodeResponse
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftCodeSubmitCallback(private val activity: GiftCodeActivity) :
    Callback<GiftCodeResponse> {
    override fun onResponse(
        call: Call<GiftCodeResponse>,
        response: Response<GiftCodeResponse>
    ) {
        // For a non-2xx reply, body() is null, so this logs "null".
        Log.i("GiftCodeActivity_", "verifyPurchase response: " + Gson().toJson(response.body()))
        if (response.isSuccessful) {
            var errorMessage = ""
            errorMessage =
                RemoteConfig.get().getString(R.string.gift_code_submitted_successfully)
            activity.findViewById<TextView>(R.id.txtErrorGiftCode).visibility =
                View.VISIBLE
            activity.findViewById<TextView>(R.id.txtErrorGiftCode).text =
                errorMessage
            activity.findViewById<TextView>(R.id.txtErrorGiftCode).visibility =
                View.INVISIBLE

            // The whole response is passed on, and start reads the body fields from it.
            GiftCodeResultActivity.start(activity, response, true)
        } else {
            var errorMessage = ""
            errorMessage =
                RemoteConfig.get().getString(R.string.gift_code_not_correct)
            activity.findViewById<TextView>(R.id.txtErrorGiftCode).visibility =
                View.VISIBLE
            activity.findViewById<TextView>(R.id.txtErrorGiftCode).text =
                errorMessage
        }
    }

    /**
     * Reached when the request throws instead of returning a response, for example on a network
     * error. The activity stays open and shows the general error text.
     */
    override fun onFailure(call: Call<GiftCodeResponse>, t: Throwable) {
        Log.i("GiftCodeActivity_", "Throwable : $t")
        var errorMessage = ""
        errorMessage =
            RemoteConfig.get().getString(R.string.gift_code_error)
        activity.findViewById<TextView>(R.id.txtErrorGiftCode).visibility =
            View.VISIBLE
        activity.findViewById<TextView>(R.id.txtErrorGiftCode).text =
            errorMessage
    }
}
