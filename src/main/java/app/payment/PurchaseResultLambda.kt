/*
 * Handles a purchase outcome chosen by branch: 0 for success, any other value for failure. On
 * success it logs and reports the charge, then asks the payment object from activity.paymentLazy
 * to consume the purchase token, with SwitchingFunction branch 1 setting up the consume callback.
 * It may then verify the purchase with the server. Failure only reports and logs.
 */
package app.payment

import com.dravabex.afarinak.afarinakapp.Api
import com.dravabex.afarinak.afarinakapp.MyApp
import com.dravabex.afarinak.afarinakapp.activity.payment.BazaarProductItemActivity
import com.dravabex.afarinak.afarinakapp.activity.payment.VerifyPurchaseOnServer1
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils
import com.dravabex.afarinak.afarinakapp.utils.Report
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.callback.ConsumeCallback
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.entity.PurchaseState

class PurchaseResultLambda(@JvmField val activity: BazaarProductItemActivity, @JvmField val branch:Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                ContentUtils.sendEvent("payment_product", "purchase_succeed", MyApp.get())
                Report.chargeSuccess(activity.slug)
                (activity.paymentLazy.value as Payment).consumeProduct(
                    (p1 as PurchaseInfo).purchaseToken,
                    SwitchingFunction(1) as ConsumeCallback.() -> Unit
                )
                // p1 is already smart-cast to PurchaseInfo by the cast in the consume call, so
                // consumption is requested whatever the state or package.
                if (p1.purchaseState == PurchaseState.PURCHASED) {
                    // Server verification runs only for a PURCHASED purchase whose package name
                    // matches this app's; VerifyPurchaseOnServer1 gets the response.
                    if (p1.packageName == activity.applicationContext.packageName) {
                        Api.get()
                            .verifyPurchase("bazaar_result", activity.productId, p1.purchaseToken)
                            .enqueue(VerifyPurchaseOnServer1(activity))
                    }
                }
                return Unit
            }
            else -> {
                // p1 is not read on this path.
                Report.chargeUnsuccessful(activity.slug)
                ContentUtils.sendEvent("payment_product", "purchase_failed", MyApp.get())
                return Unit
            }
        }
    }
}
