/*
 * Guards a delegate Publisher so that only events whose type is in the declared set are forwarded;
 * publishing any other type throws DependencyException naming the event, and the delegate never
 * sees it.
 */
package app.deferred;

import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

public final class DeclaredEventPublisher implements Publisher {
    public final Set declaredEvents;
    public final Publisher delegate;

    public DeclaredEventPublisher(Set set, Publisher publisher) {
        this.declaredEvents = set;
        this.delegate = publisher;
    }

    @Override
    public final void publish(Event event) {
        // Membership is tested on the event's type, not on the event object.
        if (this.declaredEvents.contains(event.getType())) {
            this.delegate.publish(event);
            return;
        }
        throw new DependencyException(String.format("Attempting to publish an undeclared event %s.", new Object[]{event}));
    }
}
