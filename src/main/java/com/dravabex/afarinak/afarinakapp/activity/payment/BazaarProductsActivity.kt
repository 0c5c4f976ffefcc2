/*
 * Lists the market charge products for a signed-in user and passes the chosen one to
 * BazaarProductItemActivity; a user who is not signed in is sent to LoginActivity instead.
 * onCreate fills the static texts from RemoteConfig and then either starts the asynchronous
 * marketProducts request or starts login. The response callback fills paymentProductList and
 * builds the adapter, whose clicks come back to OnPaymentProductClick. onActivityResult handles
 * request 102: an OK result from a signed-in user recreates the screen, so onCreate runs again and
 * does the fetch. The gift card card opens GiftCodeActivity in either case.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dravabex.afarinak.afarinakapp.Api
import com.dravabex.afarinak.afarinakapp.MyApp
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity
import com.dravabex.afarinak.afarinakapp.adapters.PaymentProductAdapter
import com.dravabex.afarinak.afarinakapp.interfaces.OnPaymentProductClickListener
import com.dravabex.afarinak.afarinakapp.log.model.EventLog
import com.dravabex.afarinak.afarinakapp.model.PaymentProduct
import com.dravabex.afarinak.afarinakapp.model.PaymentProducts
import com.dravabex.afarinak.afarinakapp.user.PrefManager
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.Report
import com.dravabex.afarinak.afarinakapp.utils.UiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BazaarProductsActivity : BaseActivity(), OnPaymentProductClickListener {
	companion object {
		@JvmStatic
		fun start(activity: BaseActivity) {
			Log.i("BazaarPayment_", " fun start")
			activity.startActivityForResult(
				Intent(
					activity, BazaarProductsActivity::class.java
				), 103
			)
			activity.animatePushLeft()
		}
	}

	/**
	 * Stays null until a successful response with a positive count and non-null results; nothing
	 * here reads it before then.
	 */
	var paymentProductAdapter: PaymentProductAdapter? = null
	/**
	 * The adapter receives this same MutableList object, so items added here are the items it
	 * shows.
	 */
	var paymentProductList = mutableListOf<PaymentProduct>()

	/**
	 * The report and the event log run even when paymentProduct is null, but the item screen opens
	 * only for a non-null product. Code, title, payload, dynamic price token and slug are added
	 * only when non-null, so the item screen can get an intent without any of those keys.
	 */
	override fun OnPaymentProductClick(paymentProduct: PaymentProduct?) {
		Report.chargePlanSelected(paymentProduct?.slug)
		MyApp.get().send(EventLog("payment_product", "click", paymentProduct))
		paymentProduct?.let {
			Log.i("BazaarPayment_", "OnPaymentProductClick productId : ${it.code}")
			Log.i("BazaarPayment_", "OnPaymentProductClick title : ${it.name}")
			Log.i("BazaarPayment_", "OnPaymentProductClick price : ${it.price}")
			Log.i("BazaarPayment_", "OnPaymentProductClick priceOff : ${it.discountPrice}")

			val intent = Intent(this@BazaarProductsActivity, BazaarProductItemActivity::class.java)
			it.code?.let { productId ->
				intent.putExtra("PRODUCT_ID", productId)
			}
			// PAYLOAD carries the user number from PrefManager and is left out when that number is
			// null.
			PrefManager.get().getUserNumber()?.let { payload ->
				intent.putExtra("PAYLOAD", payload)
			}
			it.dynamicPriceToken?.let { dynamicPriceToken ->
				intent.putExtra("DYNAMIC_PRICE_TOKEN", dynamicPriceToken)
			}
			it.name?.let { productTitle ->
				intent.putExtra("PRODUCT_TITLE", productTitle)
			}
			// Both prices are put with no null check.
			intent.putExtra("PRODUCT_DISCOUNT_PRICE", it.discountPrice)
			intent.putExtra("PRODUCT_PRICE", it.price)
			it.slug?.let { slug ->
				intent.putExtra("SLUG", slug)
			}
			// Plain startActivity, not for result, so this screen gets no callback when the item
			// screen closes.
			startActivity(intent)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		Log.i("BazaarPayment_", "onActivityResult")
		super.onActivityResult(requestCode, resultCode, data)
		// Only request 102 is handled here. An OK result with an authorized user keeps this screen,
		// loads it again so that the products are fetched, and forces portrait; any other result
		// closes it.
		if (requestCode == 102) {
			if (resultCode == Activity.RESULT_OK && prefManager.isAuthorized()) {
				recreate()
				if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					Log.i("BazaarPayment_", "ORIENTATION_LANDSCAPE onActivityResult")
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				}
				// Returning here keeps the finish() below from closing the screen that was just
				// recreated.
				return
			}
			Log.i("BazaarPayment_", "requestCode : $requestCode")
			// Any result other than OK, or an OK result from a user who is still not authorized,
			// closes this screen. Cancelling login is one example.
			finish()
			return
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_bazaar_products)
		setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
		UiUtils.setupToolbar(this, true)

		findViewById<TextView>(R.id.textViewPaymentDetail1).text =
			RemoteConfig.get().getString(R.string.txt_payment_detail_1)
		findViewById<TextView>(R.id.textViewPaymentDetail2).text =
			RemoteConfig.get().getString(R.string.txt_payment_detail_2)
		findViewById<TextView>(R.id.textViewPaymentDetail3).text =
			RemoteConfig.get().getString(R.string.txt_payment_detail_3)
		findViewById<TextView>(R.id.textViewGiftCardTitle).text =
			RemoteConfig.get().getString(R.string.txt_gift_card_title)
		findViewById<TextView>(R.id.textViewGiftCardDetail).text =
			RemoteConfig.get().getString(R.string.txt_gift_card_detail)

		Log.i("BazaarPayment_", "onCreate")

		// Products are fetched only when authorized. Otherwise login is requested and the list
		// stays empty until a successful login loads the screen again.
		if (PrefManager.get().isAuthorized()) {
			Log.i("BazaarPayment_", "isAuthorized onStart")
			// post queues the scroll to run after the layout work already queued in onCreate, so
			// the page opens at the top.
			val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollViewPayment)
			nestedScrollView.post {
				nestedScrollView.scrollTo(0, 0)
			}
			Log.i("BazaarPayment_", "getBazaarProductResponse")

			paymentProductList.clear()

			// Retrofit on Android delivers these callbacks on the main thread, so onResponse can
			// touch views directly.
			Api.get().marketProducts.enqueue(object : Callback<PaymentProducts?> {
				// A failure is only logged. The list stays empty and nothing retries it.
				override fun onFailure(call: Call<PaymentProducts?>?, t: Throwable) {
					Log.i("BazaarPayment_", "bazaarProducts onFailure ${t.message}")
				}

				override fun onResponse(
					call: Call<PaymentProducts?>?, response: Response<PaymentProducts?>
				) {
					if (response.isSuccessful) {
						Log.i("BazaarPayment_", "bazaarProducts onResponse")
						// count is checked separately from results. With count 3 and an empty
						// results list, nothing is added, but an empty adapter is still attached.
						// With count 0, the results are ignored.
						if (response.body()?.count != null && response.body()?.count!! > 0 && response.body()?.results != null) {
							Log.i("BazaarPayment_", "bazaarProducts results not null")

							response.body()?.results?.forEach { marketProduct ->
								Log.i(
									"BazaarPayment_",
									" marketProduct : ${marketProduct.name}"
								)
								this@BazaarProductsActivity.paymentProductList.add(marketProduct)
							}
							Log.i(
								"BazaarPayment_",
								" paymentProductList : ${Gson().toJson(this@BazaarProductsActivity.paymentProductList)}"
							)

							// The adapter gets the application context and a lambda that sends
							// each click back to OnPaymentProductClick.
							this@BazaarProductsActivity.paymentProductAdapter =
								PaymentProductAdapter(
									this@BazaarProductsActivity.applicationContext,
									this@BazaarProductsActivity.paymentProductList,
									{ product -> this@BazaarProductsActivity.OnPaymentProductClick(product) }
								)
							val layoutManager =
								LinearLayoutManager(this@BazaarProductsActivity.applicationContext)
							findViewById<RecyclerView>(R.id.recyclerViewProducts)?.layoutManager =
								layoutManager
							findViewById<RecyclerView>(R.id.recyclerViewProducts)?.adapter =
								this@BazaarProductsActivity.paymentProductAdapter
							this@BazaarProductsActivity.paymentProductAdapter?.notifyDataSetChanged()
						}
					} else {
						// A non-2xx response is only logged, and the product list stays empty.
						Log.i("BazaarPayment_", "response not Successful")
						return
					}
				}
			})

			// Only an explicit landscape request is changed to portrait. Other orientation values
			// are left as they are.
			val screenOrientation = requestedOrientation
			if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				Log.i("BazaarPayment_", "ORIENTATION_LANDSCAPE")
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			}

		} else {
			Log.i("BazaarPayment_", " LoginActivity.start(this)")
			Report.chargeLoginRequested(PrefManager.get().getUserNumber())
			// The list loads only when the screen is recreated through the request 102 branch of
			// onActivityResult.
			LoginActivity.start(this)
		}

		// The gift card click handler is set whether or not the user is signed in.
		findViewById<CardView>(R.id.cardViewActivationGiftCode).setOnClickListener {
			startActivity(Intent(this, GiftCodeActivity::class.java))
		}
	}

	/**
	 * These lifecycle overrides only log and call the superclass.
	 */
	override fun onResume() {
		super.onResume()
		Log.i("BazaarPayment_", "onResume")

	}

	override fun onPause() {
		Log.i("BazaarPayment_", "onPause")
		super.onPause()

	}

	override fun onDestroy() {
		super.onDestroy()
		Log.i("BazaarPayment_", "onDestroy")
	}

	override fun onStart() {
		super.onStart()
		Log.i("BazaarPayment_", "onStart")
	}
}
