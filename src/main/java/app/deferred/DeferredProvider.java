/*
 * Holds a provider that may arrive later, using UNRESOLVED as the not-yet marker. get reads the
 * current provider, and whenAvailable either runs a handler at once or chains it onto handlers as
 * a kind-0 CallbackDispatcher, whose handle calls the earlier chain first.
 */
package app.deferred;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider, Deferred {
    public static final DeferredHandler INITIAL = provider -> { };
    public static final Provider UNRESOLVED = () -> null;
    public DeferredHandler handlers;

    public volatile Provider provider;

    public DeferredProvider(DeferredHandler deferredHandler, Provider provider) {
        handlers = deferredHandler;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // While the UNRESOLVED marker is held, this returns null.
        return provider.get();
    }

    @Override
    public final void whenAvailable(DeferredHandler deferredHandler) {
        Provider provider = this.provider;
        Provider unresolvedMarker = UNRESOLVED;
        // The unlocked volatile read is a fast path. The state is read again under the lock
        // because the provider may resolve between the two reads, and the handler itself runs
        // outside the lock.
        if (provider != unresolvedMarker) {
            deferredHandler.handle(provider);
            return;
        }
        Provider provider2;
        Provider resolved;
        synchronized (this) {
            provider2 = this.provider;
            if (provider2 != unresolvedMarker) {
                resolved = provider2;
            } else {
                // Still unresolved: chain the handler so it runs once the provider arrives.
                DeferredHandler previous = this.handlers;
                this.handlers = new CallbackDispatcher(0, previous, deferredHandler);
                resolved = null;
            }
        }
        if (resolved != null) {
            deferredHandler.handle(provider2);
        }
    }
}
