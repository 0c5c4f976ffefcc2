package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Usage logging: events go through the Room event log and LoggerWorker under WorkManager to the
 * server's track_log; the start reports the connection to last; an uncaught exception is logged
 * before the previous handler gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobTest {

    /** This install's lines of a telemetry file of the stand-in, as the app runs on. */
    static List<JsonObject> telemetry(AppDriver driver, String file, Predicate<JsonObject> wanted) throws IOException {
        Path path = Paths.get(System.getProperty("backend.state"), file);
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

    /** The first event of a track_log line. */
    static JsonObject event(JsonObject line) {
        return line.getAsJsonArray("body").get(0).getAsJsonObject();
    }

    @Test
    public void screenViewReachesTrackLogThroughTheWorker() throws IOException {
        AppDriver driver = new AppDriver();
        driver.start(driver.launcherIntent());

        List<JsonObject> views = telemetry(driver, "track_log.jsonl", line -> "page_view".equals(event(line).get("action").getAsString()));
        assertEquals("Splash", event(views.get(0)).get("value").getAsString());
        List<JsonObject> connects = telemetry(driver, "last.jsonl", line -> true);
        assertEquals("last_connect", connects.get(0).getAsJsonObject("body").get("data").getAsString());
    }

    @Test
    public void uncaughtExceptionIsLoggedThenHandedOn() throws Exception {
        AppDriver driver = new AppDriver();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            MyExceptionHandler.init();
            MyExceptionHandler.init();
            IllegalStateException crash = new IllegalStateException("player lost");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();

            List<JsonObject> logged = telemetry(driver, "track_log.jsonl", line -> "exception".equals(event(line).get("action").getAsString()));
            assertEquals("IllegalStateException", event(logged.get(0)).get("value").getAsString());
            assertEquals(1, logged.size());
            assertSame(crash, handedOn.get(0));
            assertEquals(1, handedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
