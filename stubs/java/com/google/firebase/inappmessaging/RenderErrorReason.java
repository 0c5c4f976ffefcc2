// Stand-in for Firebase In-App Messaging: why showing a message failed,
// as a protobuf enum that can be looked up by number.
package com.google.firebase.inappmessaging;

import com.google.protobuf.Internal;

public enum RenderErrorReason implements Internal.EnumLite {
    UNSPECIFIED(0),
    IMAGE_NOT_LOADED(1),
    NOT_DISPLAYED(2);

    private final int number;

    RenderErrorReason(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The constant with this number, or null. */
    public static RenderErrorReason forNumber(int number) {
        for (RenderErrorReason value : values()) {
            if (value.number == number) return value;
        }
        return null;
    }
}
