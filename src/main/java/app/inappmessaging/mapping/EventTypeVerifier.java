/*
 * Reports to protobuf lite whether a wire number matches a known EventType constant.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.EventType;
import com.google.protobuf.Internal;

public final class EventTypeVerifier implements Internal.EnumVerifier {

    /**
     * A single shared instance is enough because the verifier holds no state.
     */
    public static final EventTypeVerifier INSTANCE = new EventTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return EventType.forNumber(number) != null;
    }
}
