package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.PushActivity;
import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.services.MyFirebaseMessagingService2;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * Push: the messaging service turns a received message into a notification whose tap opens the
 * message's link or the main screen; PushActivity reports a push open and keeps its id for the
 * PushId header; a new token is stored and sent with the device's info.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /** A message as FCM hands it over: a notification payload and the app's data. */
    private static RemoteMessage message(String title, String type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", "Now in the app.");
        if (type != null) {
            bundle.putString("type", type);
            bundle.putString("data", data);
        }
        return new RemoteMessage(bundle);
    }

    private static boolean sent(JsonObject deviceLine, String token) {
        JsonObject body = deviceLine.getAsJsonObject("body");
        return body.has("fcm_token") && token.equals(body.get("fcm_token").getAsString());
    }

    private static List<Notification> notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushPostsNotificationWhoseTapOpensItsLink() {
        AppDriver driver = AppDriver.pastFirstLogin();
        Robolectric.setupService(MyFirebaseMessagingService2.class).onMessageReceived(message("New film", "1",
                "{\"push_id\": 77, \"name\": \"kite\", \"url\": \"afarinakapp://afarinak.com/movie/kite-day\"}"));

        Notification notification = notifications().get(0);
        assertEquals("New film", notification.extras.getString(Notification.EXTRA_TITLE));
        driver.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(AppDriver.visibleTexts(driver.runUntil(ContentViewActivity.class, 10000)).contains("Kite Day"));
        assertEquals("77", PrefManager.get().getPushNotificationID());
    }

    @Test
    public void messagesWithoutLinkOpenMainAndOtherTypesPostNothing() {
        MyFirebaseMessagingService2 service = Robolectric.setupService(MyFirebaseMessagingService2.class);
        service.onMessageReceived(message("Other", "2", "{}"));
        assertTrue(notifications().isEmpty());

        service.onMessageReceived(message("Hello", null, null));
        service.onMessageReceived(message("News", "1", "{\"push_id\": 5, \"name\": \"news\"}"));
        assertEquals(2, notifications().size());
        for (Notification notification : notifications()) {
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        }
    }

    /** A new token is stored and sent with the device's info; the install postback goes once. */
    @Test
    public void newTokenIsSentWithTheDeviceInfo() throws IOException {
        AppDriver driver = new AppDriver();
        // AppMetrica's start-up answer, which its servers give on a device.
        PrefManager.get().setAppMetricaDeviceId("hash-of-" + PrefManager.get().getDeviceId());
        MyFirebaseMessagingService2 service = Robolectric.setupService(MyFirebaseMessagingService2.class);
        service.onNewToken("token-one");
        assertEquals("token-one", PrefManager.get().getFcmToken());
        assertEquals(1, JobFixtures.telemetry(driver, "device.jsonl", line -> sent(line, "token-one")).size());
        service.onNewToken("token-two");
        assertEquals(1, JobFixtures.telemetry(driver, "device.jsonl", line -> sent(line, "token-two")).size());
        List<JsonObject> installs = JobFixtures.telemetry(driver, "installation.jsonl",
                line -> PrefManager.get().getAppMetricaDeviceId().equals(line.getAsJsonObject("body").get("appmetrica_device_id").getAsString()));
        assertEquals(1, installs.size());
    }

    @Test
    public void pushOpenKeepsThePushIdAndStartsTheApp() {
        AppDriver driver = new AppDriver();
        driver.start(new Intent("OPEN_ACTIVITY").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("data", "{\"push_id\": 78, \"name\": \"spring\"}"));
        assertEquals("78", PrefManager.get().getPushNotificationID());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
