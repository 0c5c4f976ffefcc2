/*
 * Shows the outcome of a gift code redemption, using intent extras that start copies from the
 * server response. onCreate first enqueues a remote config fetch and then, right away, sets its
 * labels from RemoteConfig.get(). The labels therefore use the config that was loaded before this
 * fetch. A successful fetch stores the CONFIG_FETCHED flag and loads the new config, which only
 * later reads will see. The back button just finishes the screen.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dravabex.afarinak.afarinakapp.Api
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity
import com.dravabex.afarinak.afarinakapp.model.GiftCodeResponse
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback
import com.dravabex.afarinak.afarinakapp.utils.UiUtils
import retrofit2.Response

class GiftCodeResultActivity : BaseActivity() {
	/**
	 * Preference key that is set to true after a successful config fetch on this screen.
	 */
	val configFetchedKey = "CONFIG_FETCHED"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_gift_code_result)

		setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
		UiUtils.setupToolbar(this, true)
        
		Log.i("GiftCodeResultActivity_", "GiftCodeResultActivity")

		Log.i("GiftCodeResultActivity_", "retrieveRemoteConfiguration")
		// Sends the stored utm value and the platform name "android". Each callback wraps its body
		// in try/catch, so no exception from it reaches the caller.
		Api.get().getRemoteConfig(prefManager.utm, "android").enqueue(object : DefaultRetrofitCallback<RemoteConfig>() {
			override fun onFailure(t: Throwable) {
				try {
					Log.i("GiftCodeResultActivity_", "retrieveRemoteConfiguration onFailure")
					Log.e(javaClass.name, t.message, t)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun onUnsuccessful
				(response: Response<RemoteConfig>) {
				try {
					Log.i("GiftCodeResultActivity_", "retrieveRemoteConfiguration onUnsuccessful")
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			override fun onSuccess(response: RemoteConfig) {
				try {
					Log.i("GiftCodeResultActivity_", "retrieveRemoteConfiguration onResponse")
					prefManager.getEditor().putBoolean(configFetchedKey, true);
					prefManager.getEditor().apply();
					// This callback runs after onCreate has returned, so the labels below have
					// already been filled from the previous config.
					RemoteConfig.load(response);

				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		})

        findViewById<TextView>(R.id.txtInvoiceNumberTitle).text =
            RemoteConfig.get().getString(R.string.gift_code_result_invoice_number_title)

        findViewById<TextView>(R.id.txtAmountTitle).text =
            RemoteConfig.get().getString(R.string.gift_code_result_amount_title)

        findViewById<TextView>(R.id.btnBackGiftCodeResult).text =
            RemoteConfig.get().getString(R.string.gift_code_result_btn_back)

		val message: String? =
			intent.getStringExtra("MESSAGE")
		message?.let {
			findViewById<TextView>(R.id.txtSubscriptionMessage).text = it
		}

        // Defaults to -1 when the extra is missing, and the screen then shows "-1".
        val orderId: Int = intent.getIntExtra("ORDER_ID", -1)
        findViewById<TextView>(R.id.txtInvoiceNumber).text = orderId.toString()

        val price: Int = intent.getIntExtra("PRICE", -1)
        // Only a price of exactly 0 shows the free text. A missing price falls back to -1 and is
        // shown as "-1".
        if (price == 0) {
            findViewById<TextView>(R.id.txtPrice).text =
                RemoteConfig.get().getString(R.string.gift_code_price_free)
        } else {
            findViewById<TextView>(R.id.txtPrice).text = price.toString()
        }

        // start always puts this extra with a fixed prefix, so it is non-null when the screen is
        // opened through start.
        val remainDays: String? =
			intent.getStringExtra("REMAIN_DAYS")
        remainDays?.let {
            findViewById<TextView>(R.id.txtRemainSubscriptionMessage).text = it
		}

		findViewById<TextView>(R.id.btnBackGiftCodeResult).setOnClickListener {
			finish()
		}
	}

	companion object {
		/**
		 * Copies message, orderId, price and remainDays from the response body. It then passes
		 * finishCurrent and true to BaseActivity's startActivity overload.
		 */
		fun start(
			activity: BaseActivity, response: Response<GiftCodeResponse>, finishCurrent: Boolean
		) {
			activity.startActivity(
				Intent(activity, GiftCodeResultActivity::class.java)
					.putExtra("MESSAGE", response.body()?.message)
					.putExtra("ORDER_ID", response.body()?.orderId)
					.putExtra("PRICE", response.body()?.price)
					.putExtra("REMAIN_DAYS", "اشتراک : " + response.body()?.remainDays),
				finishCurrent,
				true
			)
		}
	}
}
