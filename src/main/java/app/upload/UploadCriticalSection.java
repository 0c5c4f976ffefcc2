/*
 * Runs a single EventStore query for one transport context inside a SynchronizationGuard critical
 * section. Mode 0 returns whether events are pending for the context, and any other mode returns
 * the loaded batch of events.
 */
package app.upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {

    public final EventStore eventStore;
    public final int mode;
    public final TransportContext context;

    public UploadCriticalSection(EventStore eventStore, TransportContext context, int mode) {
        this.mode = mode;
        this.eventStore = eventStore;
        this.context = context;
    }

    @Override
    public Object execute() {
        // The result comes back as Object, so the caller must cast it according to the mode it
        // passed.
        switch (mode) {
            case 0:
                return eventStore.hasPendingEventsFor(context);
            default:
                return eventStore.loadBatch(context);
        }
    }
}
