package com.dravabex.afarinak.afarinakapp;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Set-up of the job tests in the backend stand-in's state folder: accounts (the seeded user, new
 * numbers), with a paid charge where a test needs one, and what the stand-in stored or logged.
 */
final class JobFixtures {

    private JobFixtures() {
    }

    /** Logs in as the seeded user and keeps its token, as the login screens do. */
    static void signIn() throws IOException {
        PrefManager.get().setToken(Api.get().login("09120000001", "1234abcd").execute().body().getToken());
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
        write("users.json", users);
    }

    /** Replaces one of the stand-in's state files at once, so that it never reads half of it. */
    private static void write(String file, JsonObject content) throws IOException {
        Path tmp = state().resolve(file + ".test");
        Files.writeString(tmp, new GsonBuilder().serializeNulls().create().toJson(content), StandardCharsets.UTF_8);
        Files.move(tmp, state().resolve(file), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Adds a gift code to the stand-in's state, as test set-up: the seed data has none. */
    static void addGiftCode(String code, String message, int price, int days) throws IOException {
        JsonObject gifts = Files.exists(state().resolve("gift_codes.json")) ? stored("gift_codes.json") : new JsonObject();
        JsonObject gift = new JsonObject();
        gift.addProperty("message", message);
        gift.addProperty("price", price);
        gift.addProperty("days", days);
        gifts.add(code, gift);
        write("gift_codes.json", gifts);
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

    /** This install's lines of a telemetry file of the stand-in, as the app runs on. */
    static List<JsonObject> telemetry(AppDriver driver, String file, Predicate<JsonObject> wanted) throws IOException {
        Path path = state().resolve(file);
        List<JsonObject> found = new ArrayList<>();
        for (int t = 0; t < 100 && found.isEmpty(); t++) {
            driver.run(100);
            if (Files.exists(path)) {
                for (String line : Files.readAllLines(path)) {
                    JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                    if (PrefManager.get().getDeviceId().equals(o.get("device_id").getAsString()) && wanted.test(o)) {
                        found.add(o);
                    }
                }
            }
        }
        return found;
    }

    /** One of the stand-in's state files. */
    static JsonObject stored(String file) throws IOException {
        return JsonParser.parseString(Files.readString(state().resolve(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Path state() {
        return Paths.get(System.getProperty("backend.state"));
    }
}
