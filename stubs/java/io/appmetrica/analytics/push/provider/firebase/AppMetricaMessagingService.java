// Stand-in for the AppMetrica push SDK's Firebase provider: no message is the SDK's, and tokens and
// pushes handed to it are dropped.
package io.appmetrica.analytics.push.provider.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppMetricaMessagingService {

    public static boolean isNotificationRelatedToSDK(RemoteMessage message) {
        return false;
    }

    public void processPush(Context context, RemoteMessage message) {
    }

    public void processToken(Context context, String token) {
    }
}
