// Stand-in for Firebase In-App Messaging: what happened to a shown message,
// as a protobuf enum that can be looked up by number.
package com.google.firebase.inappmessaging;

import com.google.protobuf.Internal;

public enum EventType implements Internal.EnumLite {
    UNSPECIFIED(0),
    SHOWN(1),
    CLICKED(2);

    private final int number;

    EventType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The constant with this number, or null. */
    public static EventType forNumber(int number) {
        for (EventType value : values()) {
            if (value.number == number) return value;
        }
        return null;
    }
}
