// Stand-in for Firebase In-App Messaging display: debug logging.
package com.google.firebase.inappmessaging.display.internal;

import android.util.Log;

public class Logging {

    public static void logd(String message) {
        Log.d("FIAM.Display", message);
    }
}
