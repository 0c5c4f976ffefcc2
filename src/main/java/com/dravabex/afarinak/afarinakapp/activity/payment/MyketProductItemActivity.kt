/*
 * Shows one product's title and price from the launching intent, sets up an in-app billing helper,
 * and when the button is pressed sends the user through the store app's purchase flow. The store's
 * answer arrives in onActivityResult, which hands it to IabHelper; the helper then calls
 * mPurchaseFinishedListener, which reports the outcome, asks the server to verify the purchase
 * token and consumes the purchase when its SKU matches productId. A verified purchase also
 * refetches remote config. mHelper is created in onCreate, shared by every billing step and
 * disposed in onDestroy, so each step checks it for null first.
 */
package com.dravabex.afarinak.afarinakapp.activity.payment

import android.app.Activity
import android.content.Intent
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
import com.dravabex.afarinak.afarinakapp.bazaar.IabHelper
import com.dravabex.afarinak.afarinakapp.bazaar.Purchase
import com.dravabex.afarinak.afarinakapp.log.model.EventLog
import com.dravabex.afarinak.afarinakapp.user.PrefManager
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback
import com.dravabex.afarinak.afarinakapp.utils.Report
import com.dravabex.afarinak.afarinakapp.utils.UiUtils

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyketProductItemActivity : BaseActivity() {


    /**
     * Set only when the intent carries a non-empty PRODUCT_ID; it is the SKU used for the
     * purchase, server verification, consumption and inventory lookup.
     */
    private lateinit var productId: String
    /**
     * Stays null when the DYNAMIC_PRICE_TOKEN extra is absent.
     */
    var dynamicPriceToken: String? = null
    lateinit var productTitle: String
    lateinit var slug: String
    lateinit var productDiscountPrice: String
    lateinit var productPrice: String
    /**
     * Preference key set to true once remote config has been reloaded after a verified purchase.
     */
    private val configFetched = "CONFIG_FETCHED"

    private var mHelper: IabHelper? = null

    /**
     * Read once, when the activity instance is built, and passed as the extra payload of
     * launchPurchaseFlow.
     */
    private var payloadData = PrefManager.get().userNumber

    /**
     * Reset to false inside manualConsume's inventory callback.
     */
    private var isOperationInProgress = false

    /**
     * Handed as the second argument to the IabHelper constructor in initMyketBilling.
     */
    var localSecurityCheck =  "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVpTnRLI8YeL8zJcu/qYLDANNRKrONjZerQ5kowWhKa8mXxM+KGBsVXJk1sjQp672kV3SqbbaQZC311OAmg9skcu0d9RxfK5nY4gI9Ma+YIQoX0zhmgsQikpAId+Z1GJkSlJnCbi4UEVJ5M0u9G8580Tl0wain+ZbJYOatrCGOXQIDAQAB"

    /**
     * Request code for the purchase screen; onActivityResult relies on the helper to recognise
     * results that come back with it.
     */
    private val RC_REQUEST = 10001

    companion object {
        /**
         * Stores path under the "method" extra and passes finishCurrent and true on to the
         * BaseActivity startActivity overload.
         */
        @JvmStatic
        fun start(activity: BaseActivity, path: String, finishCurrent: Boolean) {
            activity.startActivity(
                Intent(activity, MyketProductItemActivity::class.java).putExtra("method", path),
                finishCurrent,
                true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myket_product_item)

        setToolbarTitle(RemoteConfig.getRemoteString(R.string.subscription_authorized))
        UiUtils.setupToolbar(this, true)

        // Intent data is read before billing setup, so productId and slug are in place before any
        // billing callback can use them.
        initRemoteStrings()
        getIntentDataAndSet()

        // Setup runs asynchronously; the click handler below does not wait for it to finish.
        initMyketBilling()

        val imageViewMarketLogo = findViewById(R.id.market_logo) as ImageView
        Glide.with(applicationContext).load(R.drawable.myket_logo_payment).error(R.drawable.loading)
            .placeholder(R.drawable.loading).into(imageViewMarketLogo)

        val btnPayment = findViewById(R.id.btnPayment) as Button

        btnPayment.setOnClickListener {
            // The store app is checked first, then authorization: a missing store shows a toast,
            // while an unauthorized user with the store installed gets no feedback at all.
            if (isMyketPackageExist()) {
                if (PrefManager.get().isAuthorized) {
                    Report.chargePaymentConditions(PrefManager.get().userNumber)
                    launchPurchaseFlow()
                }
            } else {
                showToast(
                    RemoteConfig.getRemoteString(R.string.myket_not_exist)
                )
            }
        }
    }

    /**
     * Both texts come from local string resources through MyApp, not from RemoteConfig like the
     * toolbar title.
     */
    private fun initRemoteStrings() {
        (findViewById(R.id.textViewPayment) as TextView).text = MyApp.get().getString(
            R.string.payable_title_payment)
        (findViewById(R.id.btnPayment) as Button).text =
                MyApp.get().getString(R.string.payment_btn_payment)

    }

    /**
     * Nothing is read or shown when PRODUCT_ID is null or empty, so the views keep their layout
     * defaults.
     */
    private fun getIntentDataAndSet() {
        val mProductId: String? = intent.getStringExtra("PRODUCT_ID")
        if (!mProductId.isNullOrEmpty()) {
            if (intent.getStringExtra("PRODUCT_ID") != null)
                productId = intent.getStringExtra("PRODUCT_ID")!!

            if (intent.getStringExtra("DYNAMIC_PRICE_TOKEN") != null)
                dynamicPriceToken = intent.getStringExtra("DYNAMIC_PRICE_TOKEN")
            if (intent.getStringExtra("PRODUCT_TITLE") != null)
                productTitle = intent.getStringExtra("PRODUCT_TITLE")!!
            if (intent.getStringExtra("SLUG") != null)
                slug = intent.getStringExtra("SLUG")!!
            // Prices arrive as ints and are kept as strings; a missing extra becomes "-1".
            productDiscountPrice = intent.getIntExtra("PRODUCT_DISCOUNT_PRICE", -1).toString()
            productPrice = intent.getIntExtra("PRODUCT_PRICE", -1).toString()

            (findViewById(R.id.textViewTitleProduct) as TextView).text = productTitle
            // For example, a price of 50000 is shown as "50000" followed by two spaces and the
            // currency string.
            val productPriceExtended =
                productPrice + "  " + MyApp.get().getString(R.string.toman_payment)
            (findViewById(R.id.textViewPrice) as TextView).text = productPriceExtended


        }
    }

    /**
     * The setup result is sorted into success, failure or neither; each case only logs and sends
     * an event, and nothing is retried.
     */
    private fun initMyketBilling() {
        Log.i("MyketProduct_", "initMyketBilling")

        mHelper = IabHelper(this, localSecurityCheck)
        mHelper!!.startSetup { result ->
            if (result.isSuccess) {
                MyApp.get().send(EventLog("payment_product", "start_setup_success"))
                Log.i("MyketProduct_", "startSetup initMyketBilling successful")
            } else if (result.isFailure) {
                Log.i("MyketProduct_", "startSetup initMyketBilling Failed")
                MyApp.get().send(EventLog("payment_product", "start_setup_failed"))
            } else {
                MyApp.get().send(EventLog("payment_product", "start_setup_error"))
                Log.i("MyketProduct_", "Problem setting up in-app billing initMyketBilling: $result")
            }
        }


    }

     /**
      * Walks every installed application and returns true on the first exact package-name match,
      * false if none matches.
      */
     fun isMyketPackageExist(): Boolean {
         Log.i("MyketProduct_", "isMyketPackageExist")

        val pm: PackageManager = packageManager
        val packages = pm.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == "ir.mservices.market")
                return true
        }
        return false
    }

    /**
     * Does nothing when the helper is gone; an IllegalStateException thrown by the helper becomes
     * a toast instead of a crash.
     */
    private fun launchPurchaseFlow() {
        Log.i("MyketProduct_", "launchPurchaseFlow")
        if (mHelper != null) {
            try {
                mHelper!!.launchPurchaseFlow(
                    this,
                    productId,
                    RC_REQUEST,
                    mPurchaseFinishedListener, payloadData
                )
                Log.i("MyketProduct_", "mHelper launchPurchaseFlow")
                MyApp.get().send(EventLog("payment_product", "launch_purchase"))

            } catch (e: IllegalStateException) {
                showToast(
                    RemoteConfig.getRemoteString(R.string.myket_problem_payment)
                )
                Log.i("MyketProduct_", "mHelper exception : $e")
            }
        }
    }

    /**
     * Runs after handleActivityResult matches the purchase request. With a null purchase it
     * returns before any result branch, so no report or event is sent for that call.
     */
    private val mPurchaseFinishedListener = IabHelper.OnIabPurchaseFinishedListener { result, purchase ->

        if (purchase == null) {
            Log.i("MyketProduct_", "Purchase is null but result is not failure \u2014 unexpected state")
            return@OnIabPurchaseFinishedListener
        }

        Log.i("MyketProduct_", "mPurchaseFinishedListener sku ${purchase.sku}")
        Log.i("MyketProduct_", "mPurchaseFinishedListener token ${purchase.token}")
        Log.i("MyketProduct_", "mPurchaseFinishedListener packageName ${purchase.packageName}")
        Log.i("MyketProduct_", "mPurchaseFinishedListener purchaseTime ${purchase.purchaseTime}")
        Log.i("MyketProduct_", "mPurchaseFinishedListener originalJson ${purchase.originalJson}")

        // The helper is cleared in onDestroy, so a late callback stops here after logging.
        if (mHelper == null) {
            Log.i("MyketProduct_", "mHelper == null")
            return@OnIabPurchaseFinishedListener
        }

        if (result.isSuccess) {
            Log.i("MyketProduct_", "Purchase successful: $purchase")
            MyApp.get().send(EventLog("payment_product", "purchase_successful"))
            Report.chargeSuccess(slug)
            // Verification and consumption are both asynchronous and started one after the other;
            // neither waits for the other's result.
            verifyPurchaseOnServer(purchase)

            // Only a purchase whose SKU equals the SKU this screen was opened with is consumed.
            if (purchase.sku == productId) {
                Log.i("MyketProduct_", "purchase.sku ${purchase.sku}")
                Log.i("MyketProduct_", "productId $productId")
                consumeProduct(purchase)
            }
        } else if (result.isFailure) {
            Report.chargeUnsuccessful(slug)
            MyApp.get().send(EventLog("payment_product", "purchase_failed"))
            Log.i("MyketProduct_", "isFailure purchasing: $result")
        } else {
            MyApp.get().send(EventLog("payment_product", "purchase_error"))
            Log.i("MyketProduct_", "Error : ${result.message}")

        }
    }

    /**
     * Consuming a purchase lets the same product be bought again; the callback only logs the
     * purchase fields and sends an event for success, failure or anything else.
     */
    private fun consumeProduct(purchase: Purchase) {
        Log.i("MyketProduct_", "consumeProduct")
        if (mHelper != null) {
            mHelper!!.consumeAsync(
                purchase
            ) { purchase, result ->
                Log.i("MyketProduct_", "consumeProduct sku ${purchase.sku}")
                Log.i("MyketProduct_", "consumeProduct token ${purchase.token}")
                Log.i("MyketProduct_", "consumeProduct packageName ${purchase.packageName}")
                Log.i("MyketProduct_", "consumeProduct purchaseTime ${purchase.purchaseTime}")
                Log.i("MyketProduct_", "consumeProduct originalJson ${purchase.originalJson}")
                if (result.isSuccess) {
                    Log.i("MyketProduct_", "consumeProduct successful")
                    MyApp.get().send(EventLog("payment_product", "consume_success"))
                } else if (result.isFailure) {
                    Log.i("MyketProduct_", "consumeProduct Failed")
                    MyApp.get().send(EventLog("payment_product", "consume_failed"))
                } else {
                    Log.i("MyketProduct_", "consumeProduct: $result")
                    MyApp.get().send(EventLog("payment_product", "consume_error"))
                }
            }
        }
    }

    private fun verifyPurchaseOnServer(purchase: Purchase) {
        Log.i("MyketProduct_", "verifyPurchaseOnServer")
        // Purchases reporting another app's package are skipped without any event.
        if (purchase.packageName == applicationContext.packageName) {
            Log.i("MyketProduct_", "purchase.packageName : ${purchase.packageName}")
            Api.get().verifyPurchase(
                "myket_result",
                productId,
                purchase.token
            )
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // A 2xx reply counts as verified: it sends the event, reports the payment,
                        // reloads remote config and tells the user; any other status reports an
                        // unsuccessful charge under the user number.
                        if (response.isSuccessful) {
                            MyApp.get().send(EventLog("payment_product", "verify_purchase_successful"))
                            Report.myketPaid()
                            retrieveRemoteConfiguration()
                            showToast(
                                RemoteConfig.getRemoteString(R.string.payment_success)
                            )
                        } else {
                            MyApp.get().send(EventLog("payment_product", "verify_purchase_error"))
                            Report.chargeUnsuccessful(PrefManager.get().userNumber)
                        }
                    }

                    // A network failure only sends an event; the user sees no message.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        MyApp.get().send(EventLog("payment_product", "verify_purchase_failed"))
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.i("MyketProduct_", "onActivityResult resultCode : $resultCode")
        Log.i("MyketProduct_", "onActivityResult requestCode : $requestCode")
        // The helper must see every result first; a true return means it matched RC_REQUEST and
        // has already called mPurchaseFinishedListener.
        if (mHelper != null && mHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            Log.i("MyketProduct_", "IabHelper handled result")
            // Only a cancellation the helper claimed is logged as a cancelled purchase.
            if (resultCode == Activity.RESULT_CANCELED) { // User pressed back
                MyApp.get().send(EventLog("payment_product", "purchase_canceled"))
            }
            return
        } else {
            // An OK result the helper did not claim is treated as a payment problem and toasted.
            if (resultCode == Activity.RESULT_OK) {
                MyApp.get().send(EventLog("payment_product", "activity_result_error"))
                showToast(
                    RemoteConfig.getRemoteString(R.string.myket_problem_payment)
                )
            }
        }
        // Reached only when the helper did not claim the result.
        Log.i("MyketProduct_", "onActivityResult NOT handled by IabHelper")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing and then clearing the field makes every later null check in the billing
        // callbacks stop early.
        if (mHelper != null) mHelper!!.dispose()
        mHelper = null
    }

    private fun retrieveRemoteConfiguration() {
        // Asks for the config for this install's utm value and the android platform.
        Api.get().getRemoteConfig(prefManager.utm, "android")
            .enqueue(object : DefaultRetrofitCallback<RemoteConfig?>() {
                override fun onSuccess(response: RemoteConfig?) {
                    try {
                        Log.i("MyketProduct_", "retrieveRemoteConfiguration onResponse")
                        // The flag is written before RemoteConfig.load, so it is stored even if
                        // loading then throws; apply writes it in the background.
                        prefManager.editor.putBoolean(configFetched, true)
                        prefManager.editor.apply()
                        RemoteConfig.load(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failed and non-2xx config requests are ignored, leaving the current config as it
                // is.
                override fun onFailure(t: Throwable) {

                }

                override fun onUnsuccessful(response: Response<RemoteConfig?>?) {
                }
            })
    }

    /**
     * Queries the store's inventory and consumes any purchase already held for productId; a failed
     * query only logs, and a null helper skips everything.
     */
    private fun manualConsume(helper: IabHelper?) {
        Log.i("MyketProduct_", "manualConsume")
        helper?.queryInventoryAsync { result, inventory ->
            isOperationInProgress = false
            if (result.isFailure) {
                Log.i("MyketProduct_", "queryInventoryAsync failed: $result")
                return@queryInventoryAsync
            }
            val purchase = inventory.getPurchase(productId)
            if (purchase != null) {
                Log.i("MyketProduct_", "Found existing purchase for sku: ${purchase.sku}")
                consumeProduct(purchase)
            } else {
                Log.i("MyketProduct_", "No existing purchase found for sku: $productId")
            }
        }
    }

}
