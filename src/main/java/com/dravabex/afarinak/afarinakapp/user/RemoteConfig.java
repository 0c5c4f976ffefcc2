/*
 * Holds server-provided string overrides keyed by resource entry name, plus a RemoteSettings
 * object, as a lazily loaded singleton persisted as JSON through PrefManager. On first use, get
 * loads the stored JSON, or an empty config if none is stored. load with a new config saves it and
 * replaces the instance. getString prefers an override over the bundled resource.
 */
package com.dravabex.afarinak.afarinakapp.user;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;

import java.io.Serializable;
import java.util.HashMap;

public class RemoteConfig implements Serializable {
    private static RemoteConfig instance;
    @Expose private HashMap<String, String> strings = new HashMap<>();
    @Expose private RemoteSettings settings = new RemoteSettings();

    public static synchronized RemoteConfig get() {
        if (instance == null) {
            load(null);
        }
        return instance;
    }

    public static String getRemoteString(int resId) {
        return get().getString(resId);
    }

    /**
     * Formats the looked-up string with String.format, so its placeholders must match args.
     */
    public static String getRemoteString(int fetURL, Object... args) {
        return String.format(getRemoteString(fetURL), args);
    }

    public static RemoteSettings getSettings() {
        return get().settings;
    }

    /**
     * Null reloads from preferences, giving an empty config when nothing is stored. A non-null
     * config is saved before it becomes the instance.
     */
    public static void load(RemoteConfig remoteConfig) {
        if (remoteConfig == null) {
            String s = PrefManager.get().getRemoteConfig();
            instance = TextUtils.isEmpty(s) ? new RemoteConfig() : Api.gson.fromJson(s, RemoteConfig.class);
        } else {
            PrefManager.get().setRemoteConfig(Api.gson.toJson(remoteConfig));
            instance = remoteConfig;
        }
    }

    /**
     * An id of 0 gives null. An id with no override falls back to the bundled string, and an
     * unknown id is logged and gives an empty string.
     */
    public String getString(int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            Resources resources = MyApp.get().getResources();
            String entryName = resources.getResourceEntryName(resId);
            String remote = strings.get(entryName);
            if (remote == null) {
                return resources.getString(resId);
            } else {
                return remote;
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), "", e);
            return "";
        }
    }
}
