// Stand-in for Firebase In-App Messaging: the messaging service; no service is reached and messages
// are never suppressed.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {

    public boolean areMessagesSuppressed() {
        return false;
    }
}
