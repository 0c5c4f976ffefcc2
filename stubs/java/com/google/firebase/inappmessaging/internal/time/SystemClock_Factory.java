// Stand-in for Firebase In-App Messaging: factory of the service's clock; only created here.
package com.google.firebase.inappmessaging.internal.time;

public final class SystemClock_Factory {
}
