package com.google.android.gms.internal.auth;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Wrappers of Context.getSystemService(Class) (API 23).
 */
public final class a_2 {

    public static Object o(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static Object p(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
