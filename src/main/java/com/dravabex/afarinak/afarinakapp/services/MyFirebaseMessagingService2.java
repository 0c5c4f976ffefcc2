/*
 * Handles Firebase Cloud Messaging callbacks: it saves each new token and passes it on, and turns
 * incoming messages that carry a notification payload into system notifications. onMessageReceived
 * takes one of two paths. Data of type "1" is parsed as PushData JSON to set the notification ID,
 * the ongoing flag and the click target; a message without data gets a generic notification that
 * opens MainActivity. Both paths share channelId, create the channel on Android O and later, load
 * images through getNotificationBitmap and getImageFromUrl, and then hand the message to the
 * AppMetrica push SDK.
 */
package com.dravabex.afarinak.afarinakapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.Const;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.model.PushData;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService2 extends FirebaseMessagingService {
    /**
     * These static finals are read from RemoteConfig once, when the class loads, so later config
     * changes don't reach them in the same process. channelId and channelName come from the same
     * resource, so the channel's ID equals its displayed name.
     */
    public static final String channelId = RemoteConfig.getRemoteString(R.string.channel_name);
    public static final String channelName = RemoteConfig.getRemoteString(R.string.channel_name);
    public static final String channelDescription = RemoteConfig.getRemoteString(R.string.channel_description);

    // Override onNewToken to get new token
    @Override
    public void onNewToken(@NonNull String token) {
        // The token is stored before the other steps so it is kept if they fail. Each later step
        // has its own try, so a failure while sending device info still lets AppMetrica receive
        // the token.
        Log.d("AFARINAK_APP", "New FCM token received");
        PrefManager.get().setFcmToken(token);
        try {
            // Device info is sent only when the remote settings flag is on.
            boolean activityDeviceEnabled = RemoteConfig.getSettings().getActivityDeviceEnabled();
            if (activityDeviceEnabled) {
                MyApp.get().sendDeviceInfo();
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
        try {
            new AppMetricaMessagingService().processToken(this, token);
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // Only messages with a notification payload produce a notification here; data-only
        // messages go straight to the AppMetrica step at the end.
        if (message.getNotification() != null) {
            // When data is present, only type "1" is handled, and any other type shows nothing.
            if (message.getData().size() > 0) {
                Map<String,String> data = message.getData();
                if ("1".equals(data.get("type"))) {
                    // The "data" entry holds PushData JSON. Its id becomes the notification ID
                    // and, on the MainActivity path, the PendingIntent request code.
                    PushData push = Api.gson.fromJson(data.get("data"), PushData.class);
                    int notificationID = push.getId();
                    String url = push.getUrl();
                    boolean isOngoing = push.isOngoing();
                    int pushId = push.getPushId();
                    String pushName = push.getName();

                    // NotificationChannel exists only from API 26. On older versions the builder's
                    // priority, sound and vibration settings apply instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createNotificationChannel();
                    }

                    // When the payload sets ongoing to true the notification can't be swiped away,
                    // and setAutoCancel removes it once tapped.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                            .setContentTitle(Objects.requireNonNull(message.getNotification()).getTitle())
                            .setContentText(message.getNotification().getBody())
                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                            .setSmallIcon(R.drawable.icon)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                            .setLargeIcon(getNotificationBitmap(message))
                            .setAutoCancel(true)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setVibrate(Const.VIBRATION2)
                            .setOngoing(isOngoing)
                            .setPriority(NotificationCompat.PRIORITY_MAX);

                    // If the notification contains an image URL, load the image and set it as the big image of the notification
                    if (message.getNotification().getImageUrl() != null) {
                        // The image is fetched again here, after getNotificationBitmap already
                        // fetched it for the large icon. A null result, from a failed request or
                        // undecodable bytes, switches to the custom layout instead of the picture
                        // style.
                        Bitmap bigImage = getImageFromUrl(message.getNotification().getImageUrl().toString());
                        if (bigImage == null) {
                            // In the fallback, SmallRemoteViews draws the title and body for both
                            // the collapsed and expanded states, and the large icon is cleared.
                            notificationBuilder
                                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                    .setLargeIcon((Bitmap) null)
                                    .setCustomContentView(new SmallRemoteViews(Objects.requireNonNull(message.getNotification()).getTitle(), message.getNotification().getBody()))
                                    .setCustomBigContentView(new SmallRemoteViews(Objects.requireNonNull(message.getNotification()).getTitle(), message.getNotification().getBody()));
                        } else {
                            // bigLargeIcon(null) hides the large icon in the expanded view so only
                            // the big picture shows.
                            notificationBuilder
                                    .setStyle(new NotificationCompat.BigPictureStyle()
                                            .bigPicture(bigImage)
                                            .bigLargeIcon((Bitmap) null)
                                            .setBigContentTitle(Objects.requireNonNull(message.getNotification()).getTitle())
                                            .setSummaryText(message.getNotification().getBody())
                                    );
                        }
                    }

                    // A non-empty url opens with ACTION_VIEW, and otherwise a tap opens
                    // MainActivity. Both paths pass the push id and name as strings, so a null
                    // name arrives as the text "null".
                    if (!TextUtils.isEmpty(url)) {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("NOTIFICATION_PUSH_ID", String.valueOf(pushId));
                        intent.putExtra("NOTIFICATION_PUSH_NAME", String.valueOf(pushName));
                        PendingIntent pendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Android 12 (S) and later require an explicit mutability flag, and
                            // FLAG_ONE_SHOT there lets the PendingIntent fire only once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // Android 31 Or Higher Then Android S
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                            }
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        }
                        notificationBuilder.setContentIntent(pendingIntent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("NOTIFICATION_PUSH_ID", String.valueOf(pushId));
                        intent.putExtra("NOTIFICATION_PUSH_NAME", String.valueOf(pushName));
                        PendingIntent pendingIntent;
                        // Using notificationID as the request code gives each notification ID its
                        // own PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras when the
                        // same ID arrives again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // Android 31 Or Higher Then Android S
                                pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                        } else {
                            pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        notificationBuilder.setContentIntent(pendingIntent);
                    }

                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // The payload tag, or the fixed app tag, together with notificationID
                    // identifies the notification, so a later message with the same pair replaces
                    // it instead of adding a new one.
                    if (message.getNotification().getTag() != null) {
                        notificationManager.notify(message.getNotification().getTag(), notificationID, notificationBuilder.build());
                    } else {
                        notificationManager.notify("com.dravabex.afarinak.afarinakapp.push", notificationID, notificationBuilder.build());
                    }
                }
            } else {
                // no data payload: show a notification that opens the main screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel();
                }

                // The NOTIFICATION_CLICK action and the MESSAGE_RECEIVED extra let MainActivity
                // tell a tap on this notification from a normal launch.
                Intent activityIntent = new Intent(MyFirebaseMessagingService2.this, MainActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activityIntent.setAction("NOTIFICATION_CLICK");
                activityIntent.putExtra("MESSAGE_RECEIVED", "CLICKED");
                PendingIntent pendingActivityIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 31 Or Higher Then Android S
                        pendingActivityIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingActivityIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
                    }
                } else {
                    pendingActivityIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
                }

                // This is the same setup as the data path, except the notification is never
                // ongoing and the click intent is attached here rather than chosen later.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(Objects.requireNonNull(message.getNotification()).getTitle())
                        .setContentText(message.getNotification().getBody())
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setSmallIcon(R.drawable.icon)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setLargeIcon(getNotificationBitmap(message))
                        .setAutoCancel(true)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setVibrate(Const.VIBRATION2)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingActivityIntent);

                // If the notification contains an image URL, load the image and set it as the big image of the notification
                if (message.getNotification().getImageUrl() != null) {
                    Bitmap bigImage = getImageFromUrl(message.getNotification().getImageUrl().toString());
                    if (bigImage == null) {
                        notificationBuilder
                                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                                .setLargeIcon((Bitmap) null)
                                .setCustomContentView(new SmallRemoteViews(Objects.requireNonNull(message.getNotification()).getTitle(), message.getNotification().getBody()))
                                .setCustomBigContentView(new SmallRemoteViews(Objects.requireNonNull(message.getNotification()).getTitle(), message.getNotification().getBody()));
                    } else {
                        notificationBuilder
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(bigImage)
                                        .bigLargeIcon((Bitmap) null)
                                        .setBigContentTitle(Objects.requireNonNull(message.getNotification()).getTitle())
                                        .setSummaryText(message.getNotification().getBody())
                                );
                    }
                }

                // This path always posts with ID 0, so under one tag each new message of this kind
                // replaces the previous one.
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (message.getNotification().getTag() != null) {
                    notificationManager.notify(message.getNotification().getTag(), 0, notificationBuilder.build());
                } else {
                    notificationManager.notify("com.dravabex.afarinak.afarinakapp.push", 0, notificationBuilder.build());
                }
            }
        }

        try {
            // This runs for every message, whether or not a notification was shown above, and
            // forwards only those the AppMetrica SDK recognises as its own. Errors are logged so
            // they don't escape the callback.
            if (AppMetricaMessagingService.isNotificationRelatedToSDK(message)) {
                new AppMetricaMessagingService().processPush(this, message);
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
    }

    /**
     * Call this only on API 26 or later. If a channel with this ID already exists, its importance,
     * sound and vibration stay as first created; only the name and description can change.
     */
    public final void createNotificationChannel() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //Creating and configuring the notification channel
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(channelDescription);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(Const.VIBRATION2);
        // The sound needs AudioAttributes with notification usage so the channel plays it on the
        // notification audio stream.
        notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    // Loads the notification image from its URL, or falls back to the app icon
    public final Bitmap getNotificationBitmap(RemoteMessage message) {
        Bitmap bitmap;
        try {
            java.net.URL url = null;
            // With an image URL, the bitmap is downloaded and decoded on the calling thread and is
            // null if the bytes can't be decoded; without one, the app icon resource is used. An
            // IOException, such as a malformed URL or a failed connection, also yields null.
            if (message.getNotification().getImageUrl() != null) {
                url = new java.net.URL(message.getNotification().getImageUrl().toString());
                try (InputStream stream = url.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(stream);
                }
                return bitmap;
            }
            return BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        } catch (IOException e) {
            System.out.println(e);
        }
        return null;
    }

    /**
     * Returns null for an empty URL or on any exception, and callers treat null as no big image.
     */
    public Bitmap getImageFromUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                try (InputStream input = new java.net.URL(url).openConnection().getInputStream()) {
                    Log.e(getClass().getSimpleName(), "img length: " + input.available());
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    return bitmap;
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
        }
        return null;
    }

    /**
     * An inner rather than static class, so it can call the service's getPackageName. It fills the
     * notification_small layout with the title and body text.
     */
    public class SmallRemoteViews extends RemoteViews {
        public SmallRemoteViews(String title, String body) {
            super(getPackageName(), R.layout.notification_small);
            setTextViewText(R.id.notification_title, title);
            setTextViewText(R.id.notification_body, body);
        }
    }

    public class LargeRemoteViews extends RemoteViews {
        protected LargeRemoteViews() {
            super((Map) null);
        }
    }
}
