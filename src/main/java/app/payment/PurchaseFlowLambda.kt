/*
 * One function object plays two roles chosen by branch. With 0 it fills in a purchase callback,
 * wiring each purchase event to a handler. With any other value it handles a failure to start the
 * purchase flow. The branch-0 setup builds that failure handler as a branch-1 copy of itself,
 * which carries productId and slug into it.
 */
package app.payment

import com.dravabex.afarinak.afarinakapp.MyApp
import com.dravabex.afarinak.afarinakapp.activity.payment.BazaarProductItemActivity
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils
import ir.cafebazaar.poolakey.callback.PurchaseCallback
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.exception.DynamicPriceNotSupportedException

class PurchaseFlowLambda(@JvmField val activity: BazaarProductItemActivity, @JvmField val productId:String , @JvmField val slug:String, @JvmField val branch:Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                val callback = p1 as PurchaseCallback
                callback.purchaseFlowBegan(SwitchingAction(2))
                // Only the failure branch uses productId and slug, to pass them to
                // purchaseProduct.
                callback.failedToBeginFlow(PurchaseFlowLambda(activity, productId, slug, 1) as (Throwable) -> Unit)
                callback.purchaseSucceed(PurchaseResultLambda(activity, 0) as (PurchaseInfo) -> Unit)
                callback.purchaseCanceled(SwitchingAction(3))
                callback.purchaseFailed(PurchaseResultLambda(activity, 1) as (Throwable) -> Unit)
                return Unit
            }
            else -> {
                // Every non-zero branch treats p1 as the failure.
                // DynamicPriceNotSupportedException hands the product to purchaseProduct; anything
                // else only logs a second event.
                ContentUtils.sendEvent("payment_product", "purchase_flow_failed", MyApp.get())
                if (p1 is DynamicPriceNotSupportedException) {
                    activity.purchaseProduct(productId , slug)
                } else {
                    ContentUtils.sendEvent("payment_product", "purchase_flow_error", MyApp.get())
                }
                return Unit
            }
        }
    }
}
