// Stand-in for the app's backend (test and run support, not the real service): the JSON files the
// stand-in server keeps. The seed folder is copied into a fresh state folder once; every later read
// and write goes to the state folder, so its state survives a restart with the same folder. A file
// changed there from outside (a test's set-up) is read again on the next request.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileTime;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Path dir;
    private final Map<String, JsonElement> cache = new HashMap<>();
    /** Each cached file's time of change (null: none yet) as last read or written here. */
    private final Map<String, FileTime> stamps = new HashMap<>();

    Store(Path seedDir, Path stateDir) throws IOException {
        this.dir = stateDir;
        Files.createDirectories(stateDir);
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(seedDir, "*.json")) {
            for (Path seed : seeds) {
                Path target = stateDir.resolve(seed.getFileName().toString());
                if (!Files.exists(target)) {
                    Files.copy(seed, target);
                }
            }
        }
    }

    /** The named file's top-level object; a file that does not exist yet reads as an empty one. */
    JsonObject obj(String name) {
        return load(name).getAsJsonObject();
    }

    /** The object stored under key in the named file, created when missing (saved on save). */
    JsonObject objIn(String name, String key) {
        JsonObject file = obj(name);
        if (!file.has(key) || !file.get(key).isJsonObject()) {
            file.add(key, new JsonObject());
        }
        return file.getAsJsonObject(key);
    }

    /** The array stored under key in the named file, created when missing. */
    JsonArray arrIn(String name, String key) {
        JsonObject file = obj(name);
        if (!file.has(key) || !file.get(key).isJsonArray()) {
            file.add(key, new JsonArray());
        }
        return file.getAsJsonArray(key);
    }

    /** Drops the cached files that were changed on disk from outside (a test's set-up). */
    void refresh() {
        cache.keySet().removeIf(n -> !Objects.equals(stamps.get(n), stamp(n)));
    }

    private FileTime stamp(String name) {
        try {
            return Files.getLastModifiedTime(dir.resolve(name + ".json"));
        } catch (IOException e) {
            return null;
        }
    }

    private JsonElement load(String name) {
        return cache.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".json");
            stamps.put(n, stamp(n));
            try {
                if (!Files.exists(file)) {
                    return new JsonObject();
                }
                // The seed files start with a "//" comment line, which the lenient parser skips.
                return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        });
    }

    /** Writes the named file through a temporary file, so a crash never leaves half a file. */
    void save(String name) {
        Path file = dir.resolve(name + ".json");
        Path tmp = dir.resolve(name + ".json.tmp");
        try {
            Files.writeString(tmp, GSON.toJson(load(name)), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            stamps.put(name, stamp(name));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** Appends one line to a log file of the state folder (telemetry .jsonl files, sms.log). */
    void appendLine(String fileName, String line) {
        try {
            Files.writeString(dir.resolve(fileName), line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException("cannot append to " + fileName, e);
        }
    }

    /** A random lower-case hex string of the given number of bytes. */
    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** A random number of the given count of decimal digits, as text (leading zeros kept). */
    static String randomDigits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }
}
