/*
 * Shows the Myket payment products to a logged-in user and opens the purchase screen for the
 * product that is tapped. onCreate fills the static texts from RemoteConfig. For an authorized
 * user it then requests the product list from Api; a successful, non-empty reply is copied into
 * paymentProductList and handed to a PaymentProductAdapter on the RecyclerView. Otherwise it
 * reports a login request and starts LoginActivity. OnPaymentProductClick passes the chosen
 * product's fields as extras to MyketProductItemActivity, and onActivityResult reloads the screen
 * when request 102 returns OK with an authorized user, or closes it.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.content.Intent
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
import com.dravabex.afarinak.afarinakapp.activity.ScreenActionClickListener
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

import app.payment.PaymentProductClickListener
import app.payment.ScrollToTopRunnable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyketProductsActivity : BaseActivity(), OnPaymentProductClickListener {
    var dynamicPriceToken: String? = null
    var paymentProductAdapter: PaymentProductAdapter? = null
    /**
     * Filled by the products callback and passed as is to the adapter, so both read the same list;
     * it is cleared before each request so a repeated onCreate does not keep old rows.
     */
    var paymentProductList: MutableList<PaymentProduct> = ArrayList()

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_myket_products)
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
        UiUtils.setupToolbar(this, true)

        // Each of these five texts is set from RemoteConfig by its string id, before and
        // regardless of the login check below.
        val textViewPaymentDetail1: TextView = findViewById(R.id.textViewPaymentDetail1)
         textViewPaymentDetail1.text = RemoteConfig.get().getString(R.string.txt_payment_detail_1)

        val textViewPaymentDetail2: TextView = findViewById(R.id.textViewPaymentDetail2)
        textViewPaymentDetail2.text = RemoteConfig.get().getString(R.string.txt_payment_detail_2)

        val textViewPaymentDetail3: TextView = findViewById(R.id.textViewPaymentDetail3)
        textViewPaymentDetail3.text = RemoteConfig.get().getString(R.string.txt_payment_detail_3)

        val textViewGiftCardTitle: TextView = findViewById(R.id.textViewGiftCardTitle)
        textViewGiftCardTitle.text = RemoteConfig.get().getString(R.string.txt_gift_card_title)

        val textViewGiftCardDetail: TextView = findViewById(R.id.textViewGiftCardDetail)
        textViewGiftCardDetail.text = RemoteConfig.get().getString(R.string.txt_gift_card_detail)

        Log.i("MyketPayment_", "onCreate")
        // Only an authorized user gets the product request; otherwise the login flow starts and
        // the list stays empty.
        if (PrefManager.get().isAuthorized) {
            Log.i("MyketPayment_", "isAuthorized onStart")
            val nestedScrollViewPayment = findViewById<NestedScrollView>(R.id.nestedScrollViewPayment)
            // Posting queues the scroll to run on the view's message queue after the current
            // layout pass, not immediately.
            nestedScrollViewPayment.post(ScrollToTopRunnable(nestedScrollViewPayment, 1))

            Log.i("MyketPayment_", "getMyketProductResponse")
            paymentProductList.clear()

            // The request runs asynchronously, and its callback fills the list and builds the
            // adapter, so the RecyclerView has no adapter until a successful reply arrives. A
            // failure is only logged, which leaves the list empty and the screen without products.
            Api.get().marketProducts.enqueue(object : Callback<PaymentProducts?> {
                override fun onFailure(call: Call<PaymentProducts?>, t: Throwable) {
                    Log.i("MyketPayment_", "marketProducts onFailure ${t.message}")
                }

                override fun onResponse(
                    call: Call<PaymentProducts?>,
                    response: Response<PaymentProducts?>,
                ) {
                    if (response.isSuccessful) {
                        Log.i("MyketPayment_", "marketProducts onResponse")
                        // All four checks must hold: a body, a count, a count above zero and a
                        // results list. A reply with count 0, or with count 3 but null results,
                        // adds nothing and builds no adapter.
                        if (response.body()!= null && response.body()!!.count != null && response.body()!!.count!!.toInt() > 0 && response.body()!!.results != null) {
                            Log.i("MyketPayment_", "marketProducts results not null")
                            response.body()?.results?.let {
                                for (marketProduct in it) {
                                    Log.i("MyketPayment_", " marketProduct : ${marketProduct.name}")
                                    paymentProductList.add(marketProduct)
                                }
                            }
                            Log.i("MyketPayment_", " paymentProductList : ${Gson().toJson(paymentProductList)}")

                            // A new adapter is made on every successful reply, over the same list
                            // instance; the click listener given to it is built around this
                            // activity, which itself implements OnPaymentProductClickListener.
                            paymentProductAdapter = PaymentProductAdapter(
                                applicationContext,
                                paymentProductList,
                                PaymentProductClickListener(this@MyketProductsActivity, 1)
                            )

                            val layoutManager = LinearLayoutManager(applicationContext)
                            // The RecyclerView is looked up with safe calls, so if the id is not
                            // found the binding is skipped instead of throwing.
                            findViewById<RecyclerView>(R.id.recyclerViewProducts)?.layoutManager = layoutManager
                            findViewById<RecyclerView>(R.id.recyclerViewProducts)?.adapter = paymentProductAdapter
                            paymentProductAdapter?.notifyDataSetChanged()

                        }
                    }
                    else {
                        Log.i("MyketPayment_", "response not Successful")

                    }
                }
            })


            // Android's orientation constants are 0 for landscape and 1 for portrait, so a
            // landscape request is switched to portrait.
            if (requestedOrientation == 0) {
                Log.i("MyketPayment_", "ORIENTATION_LANDSCAPE")
                requestedOrientation = 1
            }
        } else {
            Log.i("MyketPayment_", " LoginActivity.start(this)")
            // The login request is reported with the stored user number before the login screen
            // opens.
            Report.chargeLoginRequested(PrefManager.get().userNumber)
            LoginActivity.start(this)

        }


        // Myket Activation Gift Code
        findViewById<CardView>(R.id.cardViewActivationGiftCode).setOnClickListener(
            ScreenActionClickListener(
                this, 17
            )
        )
    }

    override fun onStart() {
        super.onStart()
        Log.i("MyketPayment_", "onStart")

    }


    override fun onResume() {
        super.onResume()
        Log.i("MyketPayment_", "onResume")
    }

    override fun onPause() {
        Log.i("MyketPayment_", "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("MyketPayment_", "onDestroy")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("MyketPayment_", "onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 102 is handled. Success with an authorized user keeps this screen
        // open and loads it again, so that the products are fetched. Any other outcome closes it.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && prefManager.isAuthorized) {
                recreate()
                // recreate() only schedules a new instance, so the orientation check below still
                // runs on this one; both branches return before finish() is reached.
                if (requestedOrientation == 0) {
                    Log.i("MyketPayment_", "ORIENTATION_LANDSCAPE onActivityResult")

                    requestedOrientation = 1
                    return
                }
                return
            }
            Log.i("MyketPayment_", "requestCode : $requestCode")

            finish()
        }
    }

    /**
     * Reporting and the event log run even for a null product; only building and starting the
     * intent is skipped then.
     */
    override fun OnPaymentProductClick(paymentProduct: PaymentProduct?) {
        Report.chargePlanSelected(paymentProduct?.slug)
        MyApp.get().send(EventLog("payment_product", "click",paymentProduct))
        paymentProduct?.let {
            Log.i("MyketPayment_", "OnPaymentProductClick productId : ${it.code}")
            Log.i("MyketPayment_", "OnPaymentProductClick title : ${it.name}")
            Log.i("MyketPayment_", "OnPaymentProductClick price : ${it.price}")
            Log.i("MyketPayment_", "OnPaymentProductClick priceOff : ${it.discountPrice}")

            val intent = Intent(this, MyketProductItemActivity::class.java)

            // Text extras are added only when present, so for a null code, payload, token, title
            // or slug the receiving screen finds the key missing; the two prices are put
            // unconditionally.
            val productId  = it.code
            if (productId != null) {
                intent.putExtra("PRODUCT_ID", productId)                                        }

            // The payload is the stored user number, not a field of the product.
            val payload  = PrefManager.get().userNumber
            if (payload != null) {
                intent.putExtra("PAYLOAD", payload)
            }

            val dynamicPriceToken  = it.dynamicPriceToken
            if (dynamicPriceToken != null) {
                intent.putExtra("DYNAMIC_PRICE_TOKEN", dynamicPriceToken)
            }

            val productTitle  = it.name
            if (productTitle != null) {
                intent.putExtra("PRODUCT_TITLE", productTitle)
            }

            val productDiscountPrice  = it.discountPrice
            intent.putExtra("PRODUCT_DISCOUNT_PRICE", productDiscountPrice)

            val productPrice  = it.price
            intent.putExtra("PRODUCT_PRICE", productPrice)

            val productSlug  = it.slug
            if (productSlug != null) {
                intent.putExtra("SLUG", productSlug)
            }

            startActivity(intent)

        }
    }

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity) {
            Log.i("MyketPayment_", " fun start")
            // Started for a result with request code 103, followed by the caller's push-left
            // animation.
            activity.startActivityForResult(
                Intent(activity, MyketProductsActivity::class.java),
                103
            )
            activity.animatePushLeft()
        }
    }
}
