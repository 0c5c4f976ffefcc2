/*
 * Resolves a protobuf wire number to its EventType constant for lite enum parsing, delegating to
 * EventType.forNumber.
 */
package app.inappmessaging.mapping;

import com.google.firebase.inappmessaging.EventType;
import com.google.protobuf.Internal;

public final class EventTypeMap implements Internal.EnumLiteMap {

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return EventType.forNumber(number);
    }
}
