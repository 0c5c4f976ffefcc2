// Stand-in for Firebase In-App Messaging: how a shown message was dismissed,
// as a protobuf enum that can be looked up by number.
package com.google.firebase.inappmessaging;

import com.google.protobuf.Internal;

public enum DismissType implements Internal.EnumLite {
    UNSPECIFIED(0),
    TIMED_OUT(1),
    CLOSED_BY_USER(2);

    private final int number;

    DismissType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The constant with this number, or null. */
    public static DismissType forNumber(int number) {
        for (DismissType value : values()) {
            if (value.number == number) return value;
        }
        return null;
    }
}
