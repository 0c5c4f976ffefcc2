// Stand-in for Firebase In-App Messaging (its copy of dagger): argument checks.
package com.google.firebase.inappmessaging.dagger.internal;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) throw new NullPointerException(errorMessage);
        return reference;
    }
}
