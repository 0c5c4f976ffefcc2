// Stand-in for the Poolakey billing library (in-app billing through the Bazaar store): a billing
// stand-in that reaches no store. It connects at once; a purchase or subscription begins and ends
// cancelled, unpaid; consuming fails. It asks a BillingBackend for those answers, UNPAID unless a
// java.util.ServiceLoader entry that the thread's context class loader finds names another (see
// BillingBackend). Callbacks run on the caller's
// thread, before the call returns. Kotlin, because only Kotlin gives the callback lambdas a receiver.
package ir.cafebazaar.poolakey

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import ir.cafebazaar.poolakey.callback.ConnectionCallback
import ir.cafebazaar.poolakey.callback.ConsumeCallback
import ir.cafebazaar.poolakey.callback.PurchaseCallback
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.request.PurchaseRequest
import java.util.ServiceLoader

class Payment(context: Context, val config: PaymentConfiguration) {
	private val backend: BillingBackend =
		ServiceLoader.load(BillingBackend::class.java).firstOrNull()
			?: BillingBackend.UNPAID

	fun connect(callback: ConnectionCallback.() -> Unit): Connection {
		ConnectionCallback().apply(callback).onSucceed()
		return Connection { }
	}

	fun subscribeProduct(registry: ActivityResultRegistry, request: PurchaseRequest, callback: PurchaseCallback.() -> Unit) {
		val handlers = PurchaseCallback().apply(callback)
		handlers.onFlowBegan()
		val purchase = try {
			backend.purchase(request)
		} catch (e: Exception) {
			handlers.onFailed(e)
			return
		}
		if (purchase == null) handlers.onCanceled() else handlers.onSucceed(purchase)
	}

	fun consumeProduct(purchaseToken: String, callback: ConsumeCallback.() -> Unit) {
		val handlers = ConsumeCallback().apply(callback)
		if (backend.consume(purchaseToken)) handlers.onSucceed()
		else handlers.onFailed(IllegalStateException("no purchase to consume for this token"))
	}
}
