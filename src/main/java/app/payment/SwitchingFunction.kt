/*
 * Maps an integer branch to one of several small behaviours. Branches 0 and 2 log connection and
 * consume failures, and 1 and 3 fill in consume and connection callbacks. Branches 4 and up
 * convert their argument to an iterator, itself, an indexed value, a null test, Unit or a string.
 * The callback branches build new instances of this class as failure handlers, 2 for consume and 0
 * for connection, so setup and logging branches refer to each other only by number.
 */
package app.payment

import android.util.Log
import com.dravabex.afarinak.afarinakapp.MyApp
import com.dravabex.afarinak.afarinakapp.log.model.EventLog
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils
import ir.cafebazaar.poolakey.callback.ConnectionCallback
import ir.cafebazaar.poolakey.callback.ConsumeCallback

// Several small callbacks share this class; the branch picks the one that runs.
class SwitchingFunction(@JvmField val branch: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                ContentUtils.sendEvent("payment_product", "payment_connection_failed", MyApp.get())
                return Unit
            }
            1 -> {
                val callback = p1 as ConsumeCallback
                callback.consumeSucceed(SwitchingAction(1))
                // Consume failures land in branch 2, which logs the throwable.
                callback.consumeFailed(SwitchingFunction(2) as (Throwable) -> Unit)
                return Unit
            }
            2 -> {
                MyApp.get().also {
                    it.send(EventLog("payment_product", "consume_failed"))
                }


                Log.i("BazaarProduct_","consumeProduct Throwable : $p1")
                return Unit
            }
            3 -> {
                val callback = p1 as ConnectionCallback
                callback.connectionSucceed(SwitchingAction(4))
                // Connection failures land in branch 0.
                callback.connectionFailed(SwitchingFunction(0) as (Throwable) -> Unit)
                callback.disconnected(SwitchingAction(0))
                return Unit
            }
            4 -> {
                return (p1 as Sequence<*>).iterator()
            }
            5 -> {
                return (p1 as Iterable<*>).iterator()
            }
            6 -> {
                return p1
            }
            7 -> {
                return (p1 as IndexedValue<*>).value
            }
            8 -> {
                // Returns a Boolean, true only when p1 is null.
                return p1 == null
            }
            9 -> {
                return Unit
            }
            10 -> {
                return p1 as String
            }
            else -> {
                // Every branch number not listed, negatives included, lands here; an argument that
                // is not a CharSequence throws ClassCastException.
                return (p1 as CharSequence).toString()
            }
        }
    }
}
