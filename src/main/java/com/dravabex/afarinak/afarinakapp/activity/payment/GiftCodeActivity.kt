/*
 * Takes a gift code typed by the user and sends it to the server. Each press of the apply button
 * reads the edit field into a GiftCode and enqueues sendGiftCode. A GiftCodeSubmitCallback that
 * holds this activity handles the reply: it writes messages into the activity's error text view or
 * opens the result screen.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dravabex.afarinak.afarinakapp.Api
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity
import com.dravabex.afarinak.afarinakapp.model.GiftCode
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.UiUtils

class GiftCodeActivity : BaseActivity() {
    /**
     * Reads the field when the button is pressed, not when the screen is created. Empty text is
     * sent unchanged, with no local check.
     */
    fun readGiftCode(): GiftCode {
        return GiftCode(
            findViewById<TextView>(R.id.edtActivationGiftCode).text.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_code)

        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
        UiUtils.setupToolbar(this, true)

        Log.i("GiftCodeActivity_", "GiftCodeActivity")

        findViewById<TextView>(R.id.textViewTitleGiftCode).text =
            RemoteConfig.get().getString(R.string.txt_activation_gift_card_title)
        findViewById<TextView>(R.id.edtActivationGiftCode).hint =
            RemoteConfig.get().getString(R.string.edt_hint_gift_card)
        findViewById<TextView>(R.id.btnApplyActivationCode).text =
            RemoteConfig.get().getString(R.string.btn_activation_code_gift_card)

        // Every press enqueues a new request. Pressing the button twice sends the code twice and
        // creates two callbacks.
        findViewById<TextView>(R.id.btnApplyActivationCode).setOnClickListener {
            Log.i("GiftCodeActivity_", "")
            Api.get().sendGiftCode(
                readGiftCode()).enqueue(GiftCodeSubmitCallback(
                    this@GiftCodeActivity
                )
            )
        }
    }
}
