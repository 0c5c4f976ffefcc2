package com.dravabex.afarinak.afarinakapp.utils;

import android.app.Dialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.ApiService;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;

import retrofit2.Call;

/**
 * Small content, dialog and logging helpers shared by the screens and the players.
 */
public final class ContentUtils {

    /**
     * True when the content's video is an audio track.
     */
    public static boolean isAudio(Content content) {
        return content.getVideo() != null && Boolean.TRUE.equals(content.getVideo().getAudio());
    }

    /**
     * The play request for the content's video.
     */
    public static Call<Play> getPlay(Content content, ApiService api) {
        return api.getPlay(content.getVideo().getId());
    }

    /**
     * Applies the system UI visibility flags to the dialog's window, e.g. to keep a player
     * immersive while the dialog is shown.
     */
    public static void setSystemUiVisibility(Dialog dialog, int flags) {
        dialog.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Logs the event with its value through the app's event log.
     */
    public static void sendEvent(String action, String value, MyApp app) {
        app.send(new EventLog(action, value));
    }
}
