// Stand-in for Firebase In-App Messaging display: holds the message being shown (k) and its callbacks
// (l) for the messaging service (a); c(activity) would show it, and the stand-in drops it instead.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public FirebaseInAppMessaging a;
    public InAppMessage k;
    public FirebaseInAppMessagingDisplayCallbacks l;

    public FirebaseInAppMessagingDisplay(FirebaseInAppMessaging inAppMessaging) {
        a = inAppMessaging;
    }

    public void c(Activity activity) {
        k = null;
        l = null;
    }
}
