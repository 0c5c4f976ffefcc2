package com.dravabex.afarinak.afarinakapp;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Set-up of the job tests: the app as a merged manifest would start it, and accounts in the backend
 * stand-in's state folder, with a paid charge where a test needs one.
 */
final class JobFixtures {

    private JobFixtures() {
    }

    /**
     * What a merged manifest would start with the app (Picasso's provider, WorkManager's
     * initializer); the app's singletons of an earlier test of this JVM (its preferences, the
     * controller that counts the parental time) are made anew for this test's app.
     */
    static void freshApp() {
        Application app = RuntimeEnvironment.getApplication();
        String deviceId = PrefManager.get().getDeviceId();
        PrefManager.instance = null;
        PrefManager.get().setDeviceId(deviceId);
        app.unregisterActivityLifecycleCallbacks(MainController.get());
        MainController.instance = null;
        MainController.init();
        app.registerActivityLifecycleCallbacks(MainController.get());
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException initializedByAnEarlierTest) {
            // WorkManager keeps its first instance for the JVM.
        }
    }

    /** Leaves no signed-in user and no parental time limit to the next test of this JVM. */
    static void leaveApp() {
        MainController.get().setParentalTimeLimit(0);
        PrefManager.get().getEditor().clear().commit();
        PrefManager.instance = null;
    }

    /** Registers a new number through the stand-in and keeps its token, as the login screens do. */
    static void signUp(String number) throws IOException {
        Api.get().checkNumber(number, true).execute();
        String key = Api.get().verifyCode(number, lastCode(number)).execute().body().getCode();
        String token = Api.get().initRegister(number, "Test", "", "", "pass1234", key, 0).execute().body().getToken();
        PrefManager.get().setUserNumber(number);
        PrefManager.get().setToken(token);
    }

    /**
     * Gives the user a subscription that runs to 2099 (state AUTO, BANK...), written into the
     * stand-in's users.json as test set-up: the stand-in itself never makes a user paid.
     */
    static void setPaidCharge(String number, String state, int activatedBy) throws IOException {
        JsonObject users = stored("users.json");
        JsonObject charge = new JsonObject();
        charge.addProperty("state", state);
        charge.addProperty("expire_time", "2099-01-01 00:00:00");
        charge.addProperty("activated_by", activatedBy);
        users.getAsJsonObject(number).add("charge", charge);
        Path tmp = state().resolve("users.json.test");
        Files.writeString(tmp, new GsonBuilder().serializeNulls().create().toJson(users), StandardCharsets.UTF_8);
        Files.move(tmp, state().resolve("users.json"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** The stand-in's stored record of the user (profile, charge, parental settings). */
    static JsonObject user(String number) throws IOException {
        return stored("users.json").getAsJsonObject(number);
    }

    /** The one-time code that the stand-in last sent to the number. */
    static String lastCode(String username) throws IOException {
        List<String> lines = Files.readAllLines(state().resolve("sms.log"));
        String prefix = "SMS to " + username + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i).substring(prefix.length());
            }
        }
        throw new AssertionError("no code sent to " + username);
    }

    /** One of the stand-in's state files. */
    static JsonObject stored(String file) throws IOException {
        return JsonParser.parseString(Files.readString(state().resolve(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Path state() {
        return Paths.get(System.getProperty("backend.state"));
    }
}
