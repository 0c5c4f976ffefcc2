/*
 * Shows a gift-code activation screen: it inflates the layout, titles the toolbar with a remotely
 * configured string, then relabels the screen's title, input hint and apply button with gift-card
 * text resources.
 */
package com.dravabex.afarinak.afarinakapp.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.UiUtils

class GiftCodeKtActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_code_kt)
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
        UiUtils.setupToolbar(this, true)
        Log.i("BazaarGiftCode_", "GiftCodeActivity")

        // These lookups rely on setContentView having run above; if an id is missing from that
        // layout, findViewById returns null and the following setter call throws.
        val mTitleGiftView = findViewById<TextView>(R.id.textViewTitleGiftCode)
        mTitleGiftView.setText(R.string.txt_activation_gift_card_title_bazaar)

        val mTitleHintView = findViewById<TextView>(R.id.edtActivationGiftCode)
        mTitleHintView.setHint(R.string.edt_hint_gift_card_bazaar)

        val mBtnGiftView = findViewById<TextView>(R.id.btnApplyActivationCode)
        mBtnGiftView.setText(R.string.btn_activation_code_gift_card_bazaar)
    }
}
