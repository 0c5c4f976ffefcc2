// Stand-in for Firebase In-App Messaging: why fetching messages failed,
// as a protobuf enum that can be looked up by number.
package com.google.firebase.inappmessaging;

import com.google.protobuf.Internal;

public enum FetchErrorReason implements Internal.EnumLite {
    UNSPECIFIED(0),
    SERVER_FAILED(1),
    NO_NETWORK(2);

    private final int number;

    FetchErrorReason(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The constant with this number, or null. */
    public static FetchErrorReason forNumber(int number) {
        for (FetchErrorReason value : values()) {
            if (value.number == number) return value;
        }
        return null;
    }
}
