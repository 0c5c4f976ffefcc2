// Stand-in for the app's backend (test and run support, not the real service): remote
// configuration, promotions, version checks, telemetry, and the files that replies link to: web
// pages (the static slugs HtmlViewActivity opens, the delete-account page and the web_view pages),
// the release's package, generated PNG covers, short WAV tones and MP4s. Telemetry bodies are
// appended as JSON lines to track_log.jsonl, device.jsonl, last.jsonl and installation.jsonl in
// the state folder, so a test can read them back.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Req;
import standin.backend.BackendServer.Resp;

final class Site {

    private Site() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("GET", "remote_configuration", r -> {
            if (r.q("app_type") == null || r.q("app_type").isEmpty()) {
                throw new Fail(400, "app_type is required");
            }
            JsonObject config = st.obj("remote_config");
            JsonObject strings = config.getAsJsonObject("strings").deepCopy();
            JsonObject settings = config.getAsJsonObject("settings").deepCopy();
            // Overrides for the app type, then for the utm, replace single keys of the defaults.
            for (String[] pick : new String[][]{{"app_type", r.q("app_type")}, {"utm", r.q("utm")}}) {
                JsonObject byValue = config.has(pick[0]) ? config.getAsJsonObject(pick[0]) : new JsonObject();
                if (pick[1] != null && byValue.has(pick[1])) {
                    JsonObject over = byValue.getAsJsonObject(pick[1]);
                    merge(strings, over.getAsJsonObject("strings"));
                    merge(settings, over.getAsJsonObject("settings"));
                }
            }
            // The quality mode that the app applies follows the account: charged, not charged or
            // signed out.
            String account = r.user == null ? "quality_not_loggedin" : Billing.paid(st, r.user) ? "quality_charged" : "quality_not_charged";
            if (settings.has(account)) {
                settings.add("quality_config", settings.get(account));
            }
            // The delete-account link is a page of this server.
            strings.addProperty("delete_account_link", r.base + "/delete_account");
            JsonObject o = new JsonObject();
            o.add("strings", strings);
            o.add("settings", settings);
            return Resp.ok(o);
        });
        s.api("GET", "promotion", r -> {
            String type = r.q("type");
            if (type == null || type.isEmpty()) {
                throw new Fail(400, "type is required");
            }
            JsonArray results = new JsonArray();
            for (JsonElement e : st.obj("promotions").getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (type.equals(p.get("type").getAsString())) {
                    JsonObject o = new JsonObject();
                    o.add("title", p.get("title"));
                    o.addProperty("cover", r.base + "/media/cover/" + p.get("cover").getAsString());
                    o.add("url", p.get("url"));
                    results.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", results.size());
            o.add("results", results);
            return Resp.ok(o);
        });
        s.api("GET", "update_popup", r -> {
            JsonObject popup = st.obj("versions").getAsJsonObject("update_popup").deepCopy();
            // Only an app older than the announced version gets the popup; others get no body.
            if (appVersion(r) >= popup.get("app_version").getAsInt()) {
                return new Resp(204, "application/json; charset=utf-8", new byte[0]);
            }
            popup.addProperty("image", r.base + "/media/cover/" + popup.get("image").getAsString());
            return Resp.ok(popup);
        });
        s.api("GET", "app_version", r -> {
            JsonObject latest = st.obj("versions").getAsJsonObject("latest");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "version_code", "show_title", "description", "ok_button_text", "cancel_button_text"}) {
                o.add(key, latest.get(key));
            }
            o.addProperty("apk_url", apkUrl(r, latest));
            return Resp.ok(o);
        });
        s.api("GET", "app_version_info", r -> {
            JsonObject latest = st.obj("versions").getAsJsonObject("latest");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"version_code", "min_version_code", "version_name", "message"}) {
                o.add(key, latest.get(key));
            }
            o.addProperty("apk_url", apkUrl(r, latest));
            return Resp.ok(o);
        });
        // The published release's package, named after its version.
        s.on("GET", "/release/afarinak-(\\d+)\\.apk", r -> {
            JsonObject latest = st.obj("versions").getAsJsonObject("latest");
            if (!r.group(1).equals(latest.get("version_code").getAsString())) {
                throw new Fail(404, "No such release", true);
            }
            return new Resp(200, "application/vnd.android.package-archive", apk(latest));
        });
        // Publishes a release (run and test support, not an endpoint of the app): the body's keys
        // replace those of "latest".
        s.on("PUT", "/admin/versions/latest", r -> {
            merge(st.obj("versions").getAsJsonObject("latest"), r.json().getAsJsonObject());
            st.save("versions");
            return Resp.done();
        });
        s.api("POST", "web_view", r -> {
            String slug = r.need("slug");
            JsonObject web = st.obj("pages").getAsJsonObject("web");
            if (!web.has(slug)) {
                throw new Fail(404, "No such page");
            }
            JsonObject o = new JsonObject();
            o.addProperty("link", r.base + "/web/" + slug + "?back=" + enc(r.need("callback_url"))
                    + (r.f("login_url") == null ? "" : "&login=" + enc(r.f("login_url"))));
            o.addProperty("full_screen", web.getAsJsonObject(slug).get("full_screen").getAsBoolean());
            return Resp.ok(o);
        });
        s.on("GET", "/web/([a-z0-9_-]+)", r -> {
            JsonObject web = st.obj("pages").getAsJsonObject("web");
            if (!web.has(r.group(1))) {
                throw new Fail(404, "No such page", true);
            }
            JsonObject p = web.getAsJsonObject(r.group(1));
            String links = (r.q("login") == null ? "" : "<p><a id=\"login\" href=\"" + esc(r.q("login")) + "\">Sign in</a></p>")
                    + (r.q("back") == null ? "" : "<p><a id=\"back\" href=\"" + esc(r.q("back")) + "\">Back to the app</a></p>");
            return Resp.html(200, page(p.get("title").getAsString(), p.get("body").getAsString() + links));
        });
        s.on("GET", "/media/cover/([a-z0-9_-]+)\\.png", r -> new Resp(200, "image/png", png(r.group(1))));
        s.api("POST", "track_log", r -> {
            JsonElement body = r.json();
            if (!body.isJsonArray()) {
                throw new Fail(400, "A list of events is expected.");
            }
            // A stream log tells where the user stopped in the video: where its last event ended
            // (the offset of a seek or a closed play), else where it happened.
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                JsonArray events = event.has("data") && event.get("data").isJsonObject()
                        && event.getAsJsonObject("data").has("events") ? event.getAsJsonObject("data").getAsJsonArray("events") : new JsonArray();
                if (r.user != null && "stream".equals(event.get("action").getAsString()) && event.has("item_id") && !events.isEmpty()) {
                    JsonObject last = events.get(events.size() - 1).getAsJsonObject();
                    Catalogue.streamed(st, r.user, event.get("item_id").getAsInt(),
                            (last.has("offset") && !last.get("offset").isJsonNull() ? last.get("offset") : last.get("position")).getAsInt());
                }
            }
            return telemetry(st, r, "track_log.jsonl");
        });
        s.api("POST", "device", r -> telemetry(st, r, "device.jsonl"));
        s.api("POST", "last", r -> {
            JsonElement body = r.json();
            if (r.user != null && body.isJsonObject() && body.getAsJsonObject().has("data")
                    && "last_stream".equals(body.getAsJsonObject().get("data").getAsString())) {
                Catalogue.touchStream(st, r.user);
            }
            return telemetry(st, r, "last.jsonl");
        });
        s.on("POST", "/appmetrica/postcallback/installation", r -> telemetry(st, r, "installation.jsonl"));
        // Last: any other single path segment is one of the static pages HtmlViewActivity opens.
        s.on("GET", "/([a-z0-9_-]+)", r -> {
            JsonObject pages = st.obj("pages").getAsJsonObject("pages");
            if (!pages.has(r.group(1))) {
                throw new Fail(404, "No such page", true);
            }
            JsonObject p = pages.getAsJsonObject(r.group(1));
            return Resp.html(200, page(p.get("title").getAsString(), p.get("body").getAsString()));
        });
    }

    /** Appends {time, user, device_id, path body} as one JSON line; the body must be JSON. */
    private static Resp telemetry(Store st, Req r, String file) {
        JsonElement body = r.json();
        if (!body.isJsonArray() && !body.isJsonObject()) {
            throw new Fail(400, "A JSON body is expected.");
        }
        JsonObject line = new JsonObject();
        line.addProperty("time", Accounts.dateFormat().format(new Date()));
        line.addProperty("user", r.user);
        line.addProperty("device_id", r.headers.getFirst("AppDeviceId"));
        line.add("body", body);
        st.appendLine(file, Store.GSON.toJson(line));
        return Resp.done();
    }

    /** An integer remote setting, for the server's own use (rows per showcase row). */
    static int setting(Store st, String key, int def) {
        JsonObject settings = st.obj("remote_config").getAsJsonObject("settings");
        return settings.has(key) ? settings.get(key).getAsInt() : def;
    }

    private static int appVersion(Req r) {
        try {
            return Integer.parseInt(r.headers.getFirst("AppVersion").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A single-quoted JavaScript string that is also safe inside an HTML attribute or script. */
    static String js(String s) {
        StringBuilder b = new StringBuilder("'");
        for (char c : s.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_' || c == '.' || c == '/' || c == ':') {
                b.append(c);
            } else {
                b.append(String.format("\\u%04x", (int) c));
            }
        }
        return b.append('\'').toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String apkUrl(Req r, JsonObject latest) {
        return r.base + "/release/afarinak-" + latest.get("version_code").getAsString() + ".apk";
    }

    /**
     * A stand-in for the release's package: a ZIP, as an APK is, that holds the release's version
     * record; it is not an installable app.
     */
    static byte[] apk(JsonObject latest) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(Store.GSON.toJson(latest).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Two seconds of a 16-bit 8 kHz mono sine tone as a WAV file; the pitch depends on the id. */
    static byte[] wav(int id) {
        int rate = 8000;
        int samples = rate * 2;
        double hz = 220 + (id % 12) * 40;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return b.array();
    }

    /**
     * Two seconds of the item as an MP4: one VP8 video track per height (a frame of a few bytes
     * a second) and one track of the id's tone as raw 16-bit PCM ('sowt', which plays without a
     * codec) per language, tagged with it.
     */
    static byte[] mp4(int id, List<Integer> heights, List<String> languages) {
        byte[] tone = wav(id);
        byte[] pcm = Arrays.copyOfRange(tone, 44, tone.length);
        List<byte[]> samples = new ArrayList<>();
        for (int h : heights) {
            samples.add(("frame " + h + "p ").repeat(2).getBytes(StandardCharsets.US_ASCII));
        }
        for (int i = 0; i < languages.size(); i++) {
            samples.add(pcm);
        }
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), new byte[]{0, 0, 2, 0},
                "isommp41".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream mdat = new ByteArrayOutputStream();
        ByteArrayOutputStream traks = new ByteArrayOutputStream();
        for (int t = 0; t < samples.size(); t++) {
            boolean video = t < heights.size();
            int offset = ftyp.length + 8 + mdat.size();
            mdat.writeBytes(samples.get(t));
            int w = video ? heights.get(t) * 16 / 9 : 0;
            int h = video ? heights.get(t) : 0;
            // Video: two frames of half the data, one a second; audio: 16000 frames of 2 bytes at 8 kHz.
            int count = video ? 2 : pcm.length / 2;
            int timescale = video ? 1 : 8000;
            String lang = video ? "und" : new Locale(languages.get(t - heights.size())).getISO3Language();
            byte[] entry = video
                    ? box("vp08", new byte[6], s(1), new byte[16], s(w), s(h), i(0x480000), i(0x480000), i(0), s(1), new byte[32], s(0x18), s(-1),
                            box("vpcC", i(0x1000000), new byte[]{0, 10, (byte) 0x80, 1, 1, 1, 0, 0}))
                    : box("sowt", new byte[6], s(1), new byte[8], s(1), s(16), i(0), i(8000 << 16));
            byte[] stbl = box("stbl",
                    box("stsd", i(0), i(1), entry),
                    box("stts", i(0), i(1), i(count), i(1)),
                    box("stsc", i(0), i(1), i(1), i(count), i(1)),
                    box("stsz", i(0), i(video ? samples.get(t).length / 2 : 2), i(count)),
                    box("stco", i(0), i(1), i(offset)));
            int code = 0;
            for (char c : lang.toCharArray()) {
                code = code << 5 | (c - 0x60);
            }
            traks.writeBytes(box("trak",
                    box("tkhd", i(3), i(0), i(0), i(t + 1), i(0), i(2000), new byte[8], s(0), s(0), s(video ? 0 : 0x100), s(0),
                            MATRIX, i(w << 16), i(h << 16)),
                    box("mdia",
                            box("mdhd", i(0), i(0), i(0), i(timescale), i(2 * timescale), s(code), s(0)),
                            box("hdlr", i(0), i(0), (video ? "vide" : "soun").getBytes(StandardCharsets.US_ASCII), new byte[13]),
                            box("minf", stbl))));
        }
        byte[] mvhd = box("mvhd", i(0), i(0), i(0), i(1000), i(2000), i(0x10000), s(0x100), new byte[10], MATRIX,
                new byte[24], i(samples.size() + 1));
        return concat(ftyp, box("mdat", mdat.toByteArray()), box("moov", mvhd, traks.toByteArray()));
    }

    private static final byte[] MATRIX = concat(i(0x10000), i(0), i(0), i(0), i(0x10000), i(0), i(0), i(0), i(0x40000000));

    /** An MP4 box: its size, its type and the parts in order. */
    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(i(8 + body.length), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }

    private static byte[] i(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    private static byte[] s(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    /** A 160x90 PNG of one solid colour picked from the name, so each cover looks different. */
    static byte[] png(String name) throws IOException {
        int w = 160;
        int h = 90;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (w * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
