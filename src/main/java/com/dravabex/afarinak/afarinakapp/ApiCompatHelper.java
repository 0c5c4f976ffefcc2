/*
 * Static wrappers around Android calls that need newer API levels or take a fixed receiver type,
 * so callers can reach them in one place; several are marked with @RequiresApi, which means the
 * caller must check Build.VERSION.SDK_INT first.
 */
package com.dravabex.afarinak.afarinakapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.dravabex.afarinak.afarinakapp.activity.ReceiveCodeActivity;
import com.dravabex.afarinak.afarinakapp.services.MyFirebaseMessagingService2;

public final class ApiCompatHelper {

    /**
     * Channels exist only from API 26, so guard calls with SDK_INT >= 26.
     */
    @RequiresApi(26)
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(33)
    public static Intent registerReceiver(ReceiveCodeActivity context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static NotificationManager getSystemService(MyApp myApp, Class<NotificationManager> notificationManagerClass) {
        return myApp.getSystemService(notificationManagerClass);
    }

    public static NotificationManager getSystemService(MyFirebaseMessagingService2 myFirebaseMessagingService, Class<NotificationManager> notificationManagerClass) {
        return myFirebaseMessagingService.getSystemService(notificationManagerClass);
    }

    public static void noOp() {
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public static void setProgress(AppCompatSeekBar pbBuffering, int newProgress, boolean animate) {
        pbBuffering.setProgress(newProgress, animate);
    }
}
