/*
 * Serves as a two-argument callback that moves a value-or-error outcome into a
 * CompletableDeferred, and sends any exception thrown during completion to the coroutine exception
 * handler instead of back to the caller.
 */
package app.future

import java.util.concurrent.CompletionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

// Completes the deferred with a future's outcome, unwrapping CompletionException to its cause.
class DeferredCompleter<T>(val deferred: CompletableDeferred<T>) :
    Function2<T?, Throwable?, Any?> {

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T?, throwable: Throwable?): Any =
            try {
                // A null throwable means success even if value is null, since the value is cast to
                // T unchecked.
                if (throwable == null) {
                    deferred.complete(value as T)
                } else {
                    // If a CompletionException has a null cause, the elvis falls back to the
                    // exception itself.
                    deferred.completeExceptionally((throwable as? CompletionException)?.cause
                            ?: throwable)
                }
            } catch (throwable2: Throwable) {
                handleCoroutineException(EmptyCoroutineContext, throwable2)
            }
}
