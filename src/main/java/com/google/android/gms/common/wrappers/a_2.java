package com.google.android.gms.common.wrappers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.provider.Settings;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Wrappers of platform calls newer than the minimum SDK: notification channels and fonts from
 * resources (API 26).
 */
public final class a_2 {

    public static NotificationChannel h(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void q(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void r(NotificationChannel channel, AudioAttributes audioAttributes) {
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
    }

    public static Typeface n(Resources resources) {
        return resources.getFont(R.font.iran_sans_regular);
    }
}
