package app.future

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

// Coroutine that hands its outcome to a CompletableFuture and is cancelled once the future completes.
@OptIn(InternalCoroutinesApi::class)
class FutureCompletion<T>(
    parentContext: CoroutineContext, val future: CompletableFuture<T>,
) : AbstractCoroutine<T>(parentContext, true, true), BiFunction<T, Throwable?, Unit> {

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    /**
     * Called with the future's result or failure; either way the coroutine is cancelled, so
     * completing the future from outside also stops the coroutine.
     */
    override fun apply(t: T, u: Throwable?) {
        cancel()
    }
}
