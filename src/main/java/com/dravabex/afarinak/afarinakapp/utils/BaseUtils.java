/*
 * Shared static helpers, chiefly deciding from stored preferences and remote settings whether
 * login is needed.
 */
package com.dravabex.afarinak.afarinakapp.utils;

import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;

/**
 * Base (common) Utils
 */
public class BaseUtils {

    public static boolean isDorsa() {
        return false;
    }

    public static boolean isLoginRequired() {
        PrefManager prefManager = PrefManager.get();
        RemoteSettings settings = RemoteConfig.getSettings();

        // Authorized users never need login; otherwise forced login always applies, and
        // first-optional login only on the first login, since && binds tighter than ||.
        return !prefManager.isAuthorized()
                && (settings.isForceLogin() || settings.isFirstOptionalLogin() && prefManager.isFirstLogin());
    }

}
