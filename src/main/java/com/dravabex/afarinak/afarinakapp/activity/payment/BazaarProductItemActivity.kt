/*
 * Shows one product taken from the launching Intent and buys it through the Poolakey payment
 * library. onCreate opens the payment connection, fills the title and price, and sets up the
 * button. A click, when the market app is installed and the user is authorized, calls
 * subscribeProduct with the product id, the stored user number as payload and an optional dynamic
 * price token. A successful purchase is consumed and, when in the PURCHASED state, sent to the
 * server for verification, and a verified purchase refreshes the remote configuration. Steps along
 * the way are sent as EventLog entries, and the connection is closed in onDestroy.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dravabex.afarinak.afarinakapp.Api
import com.dravabex.afarinak.afarinakapp.MyApp
import com.dravabex.afarinak.afarinakapp.R
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity
import com.dravabex.afarinak.afarinakapp.log.model.EventLog
import com.dravabex.afarinak.afarinakapp.user.PrefManager
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback
import com.dravabex.afarinak.afarinakapp.utils.Report
import com.dravabex.afarinak.afarinakapp.utils.UiUtils
import ir.cafebazaar.poolakey.Connection
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.config.SecurityCheck
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.entity.PurchaseState
import ir.cafebazaar.poolakey.exception.DynamicPriceNotSupportedException
import ir.cafebazaar.poolakey.request.PurchaseRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BazaarProductItemActivity : BaseActivity() {

    /**
     * Assigned in onCreate by startPaymentConnection, so onDestroy can call disconnect on it.
     */
    private lateinit var paymentConnection: Connection
    /**
     * Preference key that retrieveRemoteConfiguration sets to true after a fresh configuration
     * arrives.
     */
    private val configFetched = "CONFIG_FETCHED"
    /**
     * Passed to SecurityCheck.Enable below, so the payment library checks purchase data against
     * this key.
     */
    var localSecurityCheck =
        "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwDTLpbeGY4x5zfh0kevTU/kidqmfwyOCApNfMBzfH0CG7i01F9bCmYIOs0eWvNAFOoquf26AEH+8zJu1rNbFpriBPx2B9l4VFHQvPsL8vKgPIzsaUZ+D5xpuBTqo8E4yM3M3mswylGjXDt6XimNZG4KlrBi3wwjW0vg0MdbXH08+PR2RR2S/bU4ht7vQKaAesrVrL5TonzQMG1QWFC/10EYbZOHzs7XnXF5DfGRWWsCAwEAAQ=="
    private val paymentConfiguration =
        PaymentConfiguration(SecurityCheck.Enable(localSecurityCheck))
    /**
     * Created lazily because Payment needs the activity instance; NONE means no locking, and the
     * first use is startPaymentConnection during onCreate.
     */
    private val payment by lazy(LazyThreadSafetyMode.NONE) { Payment(this, paymentConfiguration) }
    lateinit var productId: String
    /**
     * Stays null unless the Intent carries DYNAMIC_PRICE_TOKEN; when it is null, the purchase
     * request is sent without a token.
     */
    var dynamicPriceToken: String? = null
    lateinit var productTitle: String
    lateinit var productPrice: String
    lateinit var productDiscountPrice: String
    lateinit var slug: String
    /**
     * Read once when the activity is constructed; if the stored number is null, the payment button
     * does nothing.
     */
    var payloadData: String? = PrefManager.get().userNumber
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bazaar_product_item)
        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
        UiUtils.setupToolbar(this, true)
        initRemoteStrings()
        // The connection is opened before the button listener is set up.
        startPaymentConnection()
        getIntentDataAndSet()
        val imageLogo = findViewById<ImageView>(R.id.market_logo)

        Glide.with(applicationContext).load(R.drawable.bazaar_logo_payment)
            .error(R.drawable.loading)
            .placeholder(R.drawable.loading)
            .into(imageLogo)
        val btnPayment = findViewById<Button>(R.id.btnPayment)
        btnPayment.setOnClickListener {
            Log.i("BazaarProduct_", "btnPayment ")
            // Three checks guard the purchase: the market app is installed, the user is authorized
            // and a payload exists. Only the first one shows a message when it fails; the other
            // two silently skip the purchase.
            if (isBazaarPackageExist(this)) {
                if (PrefManager.get().isAuthorized) {
                    Report.chargePaymentConditions(PrefManager.get().userNumber)
                    payloadData?.let { it1 ->
                        subscribeProduct(
                            productId, it1, dynamicPriceToken
                        )
                    }
                }
            } else {
                showToast(RemoteConfig.getRemoteString(R.string.bazaar_not_exist))
            }
        }

    }

    private fun startPaymentConnection() {
        // Each connection callback only sends an event; a failed connection is not retried here.
        paymentConnection = payment.connect {
            connectionSucceed {
                MyApp.get().send(EventLog("payment_product", "payment_connection_succeed"))
            }
            connectionFailed {
                MyApp.get().send(EventLog("payment_product", "payment_connection_failed"))
            }
            disconnected {
                MyApp.get().send(EventLog("payment_product", "payment_connection_disconnect"))
            }
        }
    }

    private fun initRemoteStrings() {
        findViewById<TextView>(R.id.textViewPayment).text =
            RemoteConfig.get().getString(R.string.payable_title_payment)
        findViewById<Button>(R.id.btnPayment).text =
            RemoteConfig.get().getString(R.string.payment_btn_payment)
    }

    @SuppressLint("SetTextI18n")
    private fun getIntentDataAndSet() {

        // Fields are filled only when PRODUCT_ID is present and non-empty; otherwise the views
        // keep their layout text.
        if (intent.getStringExtra("PRODUCT_ID") != null && intent.getStringExtra("PRODUCT_ID")!!.isNotEmpty()) {
            if (intent.getStringExtra("PRODUCT_ID") != null)
                productId = intent.getStringExtra("PRODUCT_ID")!!
            if (intent.getStringExtra("DYNAMIC_PRICE_TOKEN") != null)
                dynamicPriceToken = intent.getStringExtra("DYNAMIC_PRICE_TOKEN")
            if (intent.getStringExtra("PRODUCT_TITLE") != null)
                productTitle = intent.getStringExtra("PRODUCT_TITLE")!!
            if (intent.getStringExtra("SLUG") != null) slug = intent.getStringExtra("SLUG")!!
            // Missing price extras default to -1. A price of 25000 shows as "25000  " followed by
            // the currency string, and a missing price shows "-1  " followed by that string.
            productDiscountPrice = intent.getIntExtra("PRODUCT_DISCOUNT_PRICE", -1).toString()
            productPrice = intent.getIntExtra("PRODUCT_PRICE", -1).toString()
            val title = findViewById<TextView>(R.id.textViewTitleProduct)
            title.text = productTitle
            val price = findViewById<TextView>(R.id.textViewPrice)
            price.text =
                "$productPrice  "+RemoteConfig.get().getString(R.string.toman_payment)
        }
    }

    /**
     * Builds the purchase request and starts the subscription flow through the activity result
     * registry. The outcome arrives only through the callbacks below, which log each step and pass
     * successful purchases on to consumption and server verification.
     */
    private fun subscribeProduct(productId: String, payload: String, dynamicPriceToken: String?) {
        val subscribeRequest =
            PurchaseRequest(productId, payload, dynamicPriceToken)
        payment.subscribeProduct(activityResultRegistry, subscribeRequest) {
            purchaseFlowBegan {
                MyApp.get().send(EventLog("payment_product", "purchase_flow_began"))

            }

            failedToBeginFlow {
                MyApp.get().send(EventLog("payment_product", "purchase_flow_failed"))
                // Any failure other than an unsupported dynamic price is only logged.
                when (it) {
                    is DynamicPriceNotSupportedException -> {
                        // Retry without a dynamic price token
                        subscribeProduct(productId, payload, null)
                    }
                    else -> {
                        MyApp.get().send(EventLog("payment_product", "purchase_flow_error"))

                    }
                }
            }
            purchaseSucceed {
                MyApp.get().send(EventLog("payment_product", "purchase_succeed"))
                Report.chargeSuccess(slug)
                // Consumption runs alongside the server verification below; its result is only
                // logged and does not gate that call.
                payment.consumeProduct(it.purchaseToken) {
                    consumeSucceed {
                        MyApp.get().send(EventLog("payment_product", "consume_product"))

                        Log.i("BazaarProduct_", "consumeProduct consumeSucceed")
                    }
                    consumeFailed {
                        MyApp.get().send(EventLog("payment_product", "consume_failed"))
                        Log.i("BazaarProduct_", "consumeProduct Throwable : ${it.toString()}")
                    }
                }
                // Only purchases in the PURCHASED state are verified on the server
                if (it.purchaseState == PurchaseState.PURCHASED) verifyPurchaseOnServer(it)
            }

            purchaseCanceled {
                MyApp.get().send(EventLog("payment_product", "purchase_canceled"))

                // The user canceled the purchase screen
            }
            purchaseFailed {
                // Uses slug, the same value purchaseSucceed reports through chargeSuccess.
                Report.chargeUnsuccessful(slug)
                MyApp.get().send(EventLog("payment_product", "purchase_failed"))
            }
        }
    }

    /**
     * Scans every installed application for the listed package name and returns false when none
     * matches, including when the list is empty.
     */
    fun isBazaarPackageExist(context: Context): Boolean {
        val pm: PackageManager = context.packageManager
        var apps: List<ApplicationInfo> = pm.getInstalledApplications(0)
        for (app in apps) {
            if (app.packageName == "com.farsitel.bazaar") {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // Disconnects before super.onDestroy so the payment service is released while the activity
        // still exists.
        paymentConnection.disconnect()
        super.onDestroy()
        // When the activity is destroyed, make sure to disconnect the service
    }

    companion object {
        /**
         * Wraps BaseActivity.startActivity, putting path under the "method" extra and passing
         * finishCurrent plus a further true argument.
         */
        @JvmStatic
        fun start(activity: BaseActivity, path: String?, finishCurrent: Boolean) {
            activity.startActivity(
                Intent(activity, BazaarProductItemActivity::class.java).putExtra(
                    "method", path
                ), finishCurrent, true
            )
        }
    }

    private fun verifyPurchaseOnServer(purchaseEntity: PurchaseInfo) {
        // A purchase reported for a different package is dropped with no event or message.
        if (purchaseEntity.packageName == applicationContext.packageName)
            // The server is told the source "bazaar_result", the productId read from the Intent
            // and the purchase token.
            Api.get().verifyPurchase("bazaar_result", productId, purchaseEntity.purchaseToken)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // On a 2xx reply the payment is reported, the remote configuration is
                        // fetched again and a success toast is shown.
                        if (response.isSuccessful) {
                            MyApp.get().send(EventLog("payment_product", "verify_purchase_successful"))

                            Report.bazaarPaid()
                            retrieveRemoteConfiguration()
                            showToast(RemoteConfig.getRemoteString(R.string.payment_success))
                        } else {
                            MyApp.get().send(EventLog("payment_product", "verify_purchase_error"))

                            // This branch reports the user number, while purchaseFailed reports
                            // the slug.
                            Report.chargeUnsuccessful(PrefManager.get().userNumber)
                        }
                    }

                    // Network failures only send an event, so the user sees no message and the
                    // call is not retried.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        MyApp.get().send(EventLog("payment_product", "verify_purchase_failed"))
                    }
                })
    }

    private fun retrieveRemoteConfiguration() {
        // Requests the configuration for the stored utm value with the platform string "android".
        Api.get().getRemoteConfig(prefManager.utm, "android")
            .enqueue(object : DefaultRetrofitCallback<RemoteConfig>() {
                override fun onSuccess(remoteConfig: RemoteConfig?) {
                    try {
                        Log.i("BazaarPayment_", "retrieveRemoteConfiguration onResponse")
                        // The flag is written and applied before RemoteConfig.load, so it stays
                        // true even if load throws; the catch only prints the stack trace.
                        prefManager.editor.putBoolean(configFetched, true)
                        prefManager.editor.apply()
                        RemoteConfig.load(remoteConfig)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures and non-2xx replies are ignored, leaving the flag and the current
                // configuration unchanged.
                override fun onFailure(t: Throwable) {}

                override fun onUnsuccessful(response: Response<RemoteConfig>?) {}

            })
    }

}
