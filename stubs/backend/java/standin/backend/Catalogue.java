// Stand-in for the app's backend (test and run support, not the real service): the catalogue.
// Contents (movies, series with seasons and episodes, audio, a collection) and showcase rows come
// from the seed; likes, watch history (with the position each stream log reported), ratings and
// search counts are kept per user in the state folder. Media are short generated files (a tone for
// audio, an MP4 with its qualities and languages for video) and SubRip subtitles, served with
// signed links because downloads carry no Authorization header.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Req;
import standin.backend.BackendServer.Resp;

final class Catalogue {

    private static final String CONTENTS = "contents";
    private static final String LIKES = "likes";
    private static final String STREAMS = "streams";
    private static final String RATINGS = "ratings";
    private static final String SEARCHES = "search_counts";

    private Catalogue() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("GET", "contents/(\\d+)", r -> Resp.ok(render(r, st, content(st, r.groupInt(1)), 2, true)));
        s.api("GET", "contents", r -> {
            Integer category = r.qInt("category", null);
            if (category == null) {
                throw new Fail(400, "category is required");
            }
            boolean known = false;
            for (JsonElement c : st.obj("categories").getAsJsonArray("categories")) {
                known |= c.getAsJsonObject().get("id").getAsInt() == category;
            }
            if (!known) {
                throw new Fail(404, "No such category");
            }
            Integer age = r.qInt("age", null);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all(st)) {
                if (!c.has("parent") && c.get("category").getAsInt() == category && ageOk(st, c, age)) {
                    list.add(c);
                }
            }
            return Resp.ok(page(r, st, list));
        });
        s.api("GET", "vitrin/?", r -> {
            Integer age = r.qInt("age", null);
            int perRow = Site.setting(st, "vitrin_count", 20);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.obj("vitrin").getAsJsonArray("rows")) {
                JsonObject row = e.getAsJsonObject();
                JsonArray parts = new JsonArray();
                for (JsonObject c : rowItems(st, row, age)) {
                    if (parts.size() < perRow) {
                        parts.add(render(r, st, c, 0, true));
                    }
                }
                if (parts.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.add("id", row.get("id"));
                    o.addProperty("type", "vitrin");
                    o.add("title", row.get("title"));
                    o.add("cover", cover(r, row.get("cover").getAsString(), row.get("title").getAsString()));
                    o.add("parts", parts);
                    rows.add(o);
                }
            }
            return Resp.ok(paged(r, rows));
        });
        s.api("GET", "vitrin/(\\d+)", r -> {
            for (JsonElement e : st.obj("vitrin").getAsJsonArray("rows")) {
                if (e.getAsJsonObject().get("id").getAsInt() == r.groupInt(1)) {
                    return Resp.ok(page(r, st, rowItems(st, e.getAsJsonObject(), r.qInt("age", null))));
                }
            }
            throw new Fail(404, "No such showcase row");
        });
        s.api("GET", "contents/(\\d+)/suggestions", r -> {
            JsonObject root = content(st, r.groupInt(1));
            while (parent(st, root) != null) {
                root = parent(st, root);
            }
            int category = root.get("category").getAsInt();
            int rootId = root.get("id").getAsInt();
            Integer age = r.qInt("age", null);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : all(st)) {
                if (!c.has("parent") && c.get("id").getAsInt() != rootId && ageOk(st, c, age)) {
                    list.add(c);
                }
            }
            // Same category first, then the others, each in catalogue order.
            list.sort(Comparator.comparing(c -> c.get("category").getAsInt() != category));
            int size = Math.max(1, r.qInt("page_size", 10));
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            JsonArray results = new JsonArray();
            for (JsonObject c : list.subList(0, Math.min(size, list.size()))) {
                results.add(render(r, st, c, 0, true));
            }
            o.add("results", results);
            return Resp.ok(o);
        });
        s.api("GET", "deeplink", r -> {
            String url = r.q("url");
            if (url == null || url.isEmpty()) {
                throw new Fail(400, "url is required");
            }
            String path = url.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            String slug = path.substring(path.lastIndexOf('/') + 1);
            for (JsonObject c : all(st)) {
                if ((c.has("url") && c.get("url").getAsString().replaceAll("/+$", "").equalsIgnoreCase(path))
                        || (c.has("slug") && c.get("slug").getAsString().equalsIgnoreCase(slug))) {
                    return Resp.ok(render(r, st, c, 2, true));
                }
            }
            throw new Fail(404, "Nothing is linked by " + url);
        });
        s.api("GET", "search", r -> {
            String text = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
            Integer age = r.qInt("age", null);
            List<JsonObject> list = new ArrayList<>();
            if (!text.isEmpty()) {
                for (JsonObject c : all(st)) {
                    if (!"season".equals(c.get("type").getAsString()) && ageOk(st, c, age)
                            && (str(c, "title").toLowerCase(Locale.ROOT).contains(text)
                            || str(c, "title_latin").toLowerCase(Locale.ROOT).contains(text))) {
                        list.add(c);
                    }
                }
            }
            // A search counts once, on its first page, for every content it found.
            if (r.qInt("page", 1) == 1 && !list.isEmpty()) {
                JsonObject counts = st.objIn(SEARCHES, "counts");
                for (JsonObject c : list) {
                    String id = c.get("id").getAsString();
                    counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
                }
                st.save(SEARCHES);
            }
            return Resp.ok(page(r, st, list));
        });
        s.api("GET", "search/suggest", r -> {
            JsonObject counts = st.objIn(SEARCHES, "counts");
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
                JsonObject c = find(st, Integer.parseInt(e.getKey()));
                if (c != null && e.getValue().getAsInt() > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.get("id").getAsInt());
                    item.add("search_count", e.getValue());
                    item.add("content", render(r, st, c, 0, true));
                    items.add(item);
                }
            }
            items.sort(Comparator.comparing((JsonObject i) -> -i.get("search_count").getAsInt())
                    .thenComparing(i -> i.get("id").getAsInt()));
            return Resp.ok(paged(r, items));
        });
        s.api("POST", "contents/(\\d+)/like", r -> like(st, r, true));
        s.api("POST", "contents/(\\d+)/unlike", r -> like(st, r, false));
        s.api("GET", "likes", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : st.obj(LIKES).has(r.needUser()) ? st.obj(LIKES).getAsJsonArray(r.user) : new JsonArray()) {
                JsonObject c = find(st, id.getAsInt());
                if (c != null) {
                    list.add(c);
                }
            }
            return Resp.ok(page(r, st, list));
        });
        s.api("GET", "streams", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st.objIn(STREAMS, r.needUser()).has("items")
                    ? st.objIn(STREAMS, r.user).getAsJsonArray("items") : new JsonArray()) {
                JsonObject c = find(st, e.getAsJsonObject().get("id").getAsInt());
                if (c != null) {
                    list.add(c);
                }
            }
            return Resp.ok(page(r, st, list));
        });
        s.api("POST", "contents/(\\d+)/rate", r -> {
            String user = r.needUser();
            JsonObject c = content(st, r.groupInt(1));
            int rate;
            try {
                rate = Integer.parseInt(r.need("user_rate"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "user_rate is a number");
            }
            if (rate < 1 || rate > 5) {
                throw new Fail(400, "user_rate is 1 to 5");
            }
            st.objIn(RATINGS, c.get("id").getAsString()).addProperty(user, rate);
            st.save(RATINGS);
            return Resp.done();
        });
        s.api("GET", "media_play/(\\d+)", r -> Resp.ok(play(r, st, true)));
        s.api("GET", "media_play_download/(\\d+)", r -> Resp.ok(play(r, st, false)));
        s.api("GET", "audio/(\\d+)", r -> {
            JsonObject[] ref = playable(r, st, r.groupInt(1));
            if (!bool(ref[1], "audio")) {
                throw new Fail(404, "This item has no audio file");
            }
            JsonObject o = new JsonObject();
            o.addProperty("audio_stream_link", mediaUrl(r, st, ref[1], null));
            o.addProperty("size_kb", media(ref[1], null).length / 1024 + 1);
            return Resp.ok(o);
        });
        s.api("GET", "video/(\\d+)/qualities/?", r -> {
            JsonObject[] ref = playable(r, st, r.groupInt(1));
            JsonArray qualities = new JsonArray();
            for (JsonElement q : ref[1].has("qualities") ? ref[1].getAsJsonArray("qualities") : new JsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("download_link", mediaUrl(r, st, ref[1], q.getAsString()));
                item.addProperty("size_kb", media(ref[1], q.getAsString()).length / 1024 + 1);
                item.addProperty("resolution", q.getAsString() + "P");
                qualities.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("qualities", qualities);
            return Resp.ok(o);
        });
        s.api("GET", "audio_count/(\\d+)", r -> {
            int id = r.groupInt(1);
            JsonObject c = find(st, id);
            JsonObject[] ref = c != null && c.has("video") ? new JsonObject[]{c, c.getAsJsonObject("video")} : video(st, id);
            if (ref == null) {
                throw new Fail(404, "No such item");
            }
            JsonObject o = new JsonObject();
            o.addProperty("audio_count", ref[1].has("audio_languages") ? ref[1].getAsJsonArray("audio_languages").size() : 1);
            return Resp.ok(o);
        });
        // The page behind a content's share link (its "url").
        s.on("GET", "/(animation|movie|series|sound|education|collections)/[a-z0-9-]+", r -> {
            for (JsonObject c : all(st)) {
                if (c.has("url") && r.path.group().equals(c.get("url").getAsString())) {
                    return Resp.html(200, Site.page(str(c, "title"), "<img src=\"/media/cover/" + str(c, "cover")
                            + "\" alt=\"\"><p>" + Site.esc(str(c, "description")) + "</p>"));
                }
            }
            throw new Fail(404, "No such page", true);
        });
        s.on("GET", "/media/stream/(\\d+)\\.(wav|mp4)", r -> {
            JsonObject video = video(st, checkSignature(r, st))[1];
            return new Resp(200, bool(video, "audio") ? "audio/wav" : "video/mp4", media(video, r.q("q")));
        });
        s.on("GET", "/media/subtitle/(\\d+)/([a-z]+)\\.srt", r -> {
            int id = checkSignature(r, st);
            JsonObject[] ref = video(st, id);
            String text = "1\n00:00:00,000 --> 00:00:02,000\n" + str(ref[0], "title") + " [" + r.group(2) + "]\n";
            return new Resp(200, "application/x-subrip; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The Play reply for a video id: links to the media and subtitles; 402 for a locked item. */
    private static JsonObject play(Req r, Store st, boolean stream) {
        JsonObject[] ref = playable(r, st, r.groupInt(1));
        JsonObject video = ref[1];
        JsonObject o = new JsonObject();
        o.addProperty("link_stream", mediaUrl(r, st, video, null));
        JsonArray subtitles = new JsonArray();
        for (JsonElement e : video.has("subtitles") ? video.getAsJsonArray("subtitles") : new JsonArray()) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            sub.addProperty("url", r.base + "/media/subtitle/" + video.get("id").getAsInt() + "/"
                    + sub.get("language").getAsString() + ".srt?sig=" + sign(st, video.get("id").getAsInt()));
            subtitles.add(sub);
        }
        o.add("subtitles", subtitles);
        JsonObject positions = r.user == null ? new JsonObject() : st.objIn(STREAMS, r.user).getAsJsonObject("positions");
        o.addProperty("last_position", positions != null && positions.has(video.get("id").getAsString())
                ? positions.get(video.get("id").getAsString()).getAsInt() : 0);
        // An item with an ad gets its pre-roll: another catalogue video (the ad's id), linked alike.
        if (video.has("ad")) {
            JsonObject ad = video.getAsJsonObject("ad").deepCopy();
            ad.addProperty("link_stream", mediaUrl(r, st, video(st, ad.get("id").getAsInt())[1], null));
            o.add("ad", ad);
        }
        // Playing a content's own video (not a trailer) puts it at the top of the watch history.
        if (stream && r.user != null && ref[0].has("video") && ref[0].getAsJsonObject("video").get("id").equals(video.get("id"))) {
            JsonObject history = st.objIn(STREAMS, r.user);
            history.addProperty("last_played", ref[0].get("id").getAsInt());
            st.save(STREAMS);
            touchStream(st, r.user);
        }
        return o;
    }

    /** Moves the user's last played content to the top of the watch history (the last_stream signal). */
    static void touchStream(Store st, String user) {
        JsonObject history = st.objIn(STREAMS, user);
        if (!history.has("last_played")) {
            return;
        }
        int id = history.get("last_played").getAsInt();
        JsonArray items = history.has("items") ? history.getAsJsonArray("items") : new JsonArray();
        JsonArray updated = new JsonArray();
        JsonObject top = new JsonObject();
        top.addProperty("id", id);
        top.addProperty("time", Accounts.dateFormat().format(new java.util.Date()));
        updated.add(top);
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() != id && updated.size() < 100) {
                updated.add(e);
            }
        }
        history.add("items", updated);
        st.save(STREAMS);
    }

    /** Keeps the position (in seconds) that the user's last stream log of the video reported. */
    static void streamed(Store st, String user, int videoId, int position) {
        JsonObject history = st.objIn(STREAMS, user);
        if (!history.has("positions")) {
            history.add("positions", new JsonObject());
        }
        history.getAsJsonObject("positions").addProperty(String.valueOf(videoId), position);
        st.save(STREAMS);
    }

    /** [content, video] for a video id that the request may play: free, or the user has paid. */
    private static JsonObject[] playable(Req r, Store st, int videoId) {
        JsonObject[] ref = video(st, videoId);
        if (ref == null) {
            throw new Fail(404, "No such video");
        }
        if (!bool(ref[1], "is_free") && !Billing.paid(st, r.user)) {
            throw new Fail(402, "A subscription is needed for this item.");
        }
        return ref;
    }

    /** [content, video] for a video id: a content's own video or one of its trailers; null if none. */
    private static JsonObject[] video(Store st, int videoId) {
        for (JsonObject c : all(st)) {
            if (c.has("video") && c.getAsJsonObject("video").get("id").getAsInt() == videoId) {
                return new JsonObject[]{c, c.getAsJsonObject("video")};
            }
            for (JsonElement t : c.has("track_items") ? c.getAsJsonArray("track_items") : new JsonArray()) {
                JsonObject v = t.getAsJsonObject().getAsJsonObject("video");
                if (v != null && v.get("id").getAsInt() == videoId) {
                    return new JsonObject[]{c, v};
                }
            }
        }
        return null;
    }

    /**
     * The media file of a video: an audio item's tone, else an MP4 with a video track for each of
     * its qualities (only the one asked for, if any) and an audio track for each of its languages.
     */
    private static byte[] media(JsonObject video, String quality) {
        int id = video.get("id").getAsInt();
        if (bool(video, "audio")) {
            return Site.wav(id);
        }
        List<Integer> heights = new ArrayList<>();
        for (JsonElement q : video.has("qualities") ? video.getAsJsonArray("qualities") : new JsonArray()) {
            if (quality == null || quality.equals(q.getAsString())) {
                heights.add(q.getAsInt());
            }
        }
        List<String> languages = new ArrayList<>();
        for (JsonElement l : video.has("audio_languages") ? video.getAsJsonArray("audio_languages") : new JsonArray()) {
            languages.add(l.getAsString());
        }
        return Site.mp4(id, heights, languages.isEmpty() ? List.of("fa") : languages);
    }

    private static String mediaUrl(Req r, Store st, JsonObject video, String quality) {
        int id = video.get("id").getAsInt();
        return r.base + "/media/stream/" + id + (bool(video, "audio") ? ".wav" : ".mp4") + "?sig=" + sign(st, id) + (quality == null ? "" : "&q=" + quality);
    }

    /** The video id of a media path, once its sig parameter proves that this server issued the link. */
    private static int checkSignature(Req r, Store st) {
        int id = r.groupInt(1);
        if (video(st, id) == null || !sign(st, id).equals(r.q("sig"))) {
            throw new Fail(403, "This link is not valid.");
        }
        return id;
    }

    private static String sign(Store st, int videoId) {
        JsonObject server = st.obj("server");
        if (!server.has("secret")) {
            server.addProperty("secret", Store.randomHex(32));
            st.save("server");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(server.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] d = mac.doFinal(("video:" + videoId).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                s.append(String.format("%02x", d[i]));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Resp like(Store st, Req r, boolean like) {
        String user = r.needUser();
        int id = content(st, r.groupInt(1)).get("id").getAsInt();
        JsonArray old = st.obj(LIKES).has(user) ? st.obj(LIKES).getAsJsonArray(user) : new JsonArray();
        JsonArray likes = new JsonArray();
        if (like) {
            likes.add(id);
        }
        for (JsonElement e : old) {
            if (e.getAsInt() != id) {
                likes.add(e);
            }
        }
        st.obj(LIKES).add(user, likes);
        st.save(LIKES);
        return Resp.done();
    }

    /** A content as the app's Content model reads it; depth is how many levels of parts to add. */
    static JsonObject render(Req r, Store st, JsonObject c, int depth, boolean withParent) {
        JsonObject o = new JsonObject();
        int id = c.get("id").getAsInt();
        JsonObject top = c;
        while (parent(st, top) != null) {
            top = parent(st, top);
        }
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            switch (e.getKey()) {
                case "parent", "members" -> { }
                case "cover" -> o.add("cover", cover(r, e.getValue().getAsString(), str(top, "title")));
                case "collection_cover" -> {
                    JsonObject cc = new JsonObject();
                    cc.addProperty("url", r.base + "/media/cover/" + e.getValue().getAsString());
                    o.add("collection_cover", cc);
                }
                case "url" -> o.addProperty("url", r.base + e.getValue().getAsString());
                case "video" -> o.add("video", wireVideo(e.getValue().getAsJsonObject()));
                case "track_items" -> {
                    JsonArray tracks = new JsonArray();
                    for (JsonElement t : e.getValue().getAsJsonArray()) {
                        JsonObject track = new JsonObject();
                        track.add("type", t.getAsJsonObject().get("type"));
                        track.add("video", wireVideo(t.getAsJsonObject().getAsJsonObject("video")));
                        tracks.add(track);
                    }
                    o.add("track_items", tracks);
                }
                default -> o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonArray likes = r.user != null && st.obj(LIKES).has(r.user) ? st.obj(LIKES).getAsJsonArray(r.user) : new JsonArray();
        o.addProperty("liked", likes.contains(c.get("id")));
        JsonObject ratings = st.obj(RATINGS).has(String.valueOf(id)) ? st.obj(RATINGS).getAsJsonObject(String.valueOf(id)) : new JsonObject();
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : ratings.entrySet()) {
            sum += e.getValue().getAsInt();
        }
        o.addProperty("average_rate", ratings.size() == 0 ? 0 : Math.round(sum * 10 / ratings.size()) / 10.0);
        o.addProperty("count_rate", ratings.size());
        JsonObject parent = parent(st, c);
        if (withParent && parent != null) {
            o.add("parent", render(r, st, parent, 0, true));
        }
        if ("item".equals(str(c, "type")) && parent != null) {
            o.add("number_id", numberId(st, c, parent));
        }
        if (depth > 0) {
            JsonArray parts = new JsonArray();
            for (JsonObject part : "collection".equals(str(c, "type")) ? members(st, c) : children(st, c)) {
                parts.add(render(r, st, part, depth - 1, false));
            }
            o.add("parts", parts);
        }
        return o;
    }

    /** The episodes of the item's season and of the season after it, as {id, number} pairs. */
    private static JsonObject numberId(Store st, JsonObject item, JsonObject season) {
        JsonObject o = new JsonObject();
        o.add("current_season", numbers(st, season));
        JsonObject series = parent(st, season);
        if (series != null) {
            List<JsonObject> seasons = children(st, series);
            int at = seasons.indexOf(season);
            if (at >= 0 && at + 1 < seasons.size()) {
                o.add("next_season", numbers(st, seasons.get(at + 1)));
            }
        }
        return o;
    }

    private static JsonArray numbers(Store st, JsonObject season) {
        JsonArray list = new JsonArray();
        for (JsonObject episode : children(st, season)) {
            JsonObject n = new JsonObject();
            n.add("id", episode.get("id"));
            n.add("number", episode.get("number"));
            list.add(n);
        }
        return list;
    }

    private static JsonObject wireVideo(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("qualities");
        o.remove("subtitles");
        o.remove("audio_languages");
        o.remove("ad");
        return o;
    }

    static JsonObject cover(Req r, String file, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("url", r.base + "/media/cover/" + file);
        o.addProperty("title", title);
        return o;
    }

    /** The ContentList page of the given contents. */
    private static JsonObject page(Req r, Store st, List<JsonObject> contents) {
        List<JsonObject> rendered = new ArrayList<>();
        JsonObject o = paged(r, contents);
        for (JsonElement c : o.getAsJsonArray("results")) {
            rendered.add(render(r, st, c.getAsJsonObject(), 0, true));
        }
        JsonArray results = new JsonArray();
        rendered.forEach(results::add);
        o.add("results", results);
        return o;
    }

    /**
     * {count, results} for page (1-based) of page_size items: count is the total over all pages. A
     * page past the last is not found, the first page of an empty list is.
     */
    static JsonObject paged(Req r, List<JsonObject> items) {
        int size = r.qInt("page_size", 20);
        int page = r.qInt("page", 1);
        if (size < 1 || page < 1) {
            throw new Fail(400, "page and page_size start at 1");
        }
        if (page > 1 && (page - 1) * size >= items.size()) {
            throw new Fail(404, "Invalid page.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size) && i >= 0; i++) {
            results.add(items.get(i));
        }
        o.add("results", results);
        return o;
    }

    private static List<JsonObject> rowItems(Store st, JsonObject row, Integer age) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : row.getAsJsonArray("items")) {
            JsonObject c = find(st, id.getAsInt());
            if (c != null && ageOk(st, c, age)) {
                list.add(c);
            }
        }
        return list;
    }

    static List<JsonObject> all(Store st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.obj(CONTENTS).getAsJsonArray("contents")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject find(Store st, int id) {
        for (JsonObject c : all(st)) {
            if (c.get("id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject content(Store st, int id) {
        JsonObject c = find(st, id);
        if (c == null) {
            throw new Fail(404, "No such content");
        }
        return c;
    }

    private static JsonObject parent(Store st, JsonObject c) {
        return c.has("parent") ? find(st, c.get("parent").getAsInt()) : null;
    }

    private static List<JsonObject> children(Store st, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject k : all(st)) {
            if (k.has("parent") && k.get("parent").getAsInt() == c.get("id").getAsInt()) {
                list.add(k);
            }
        }
        return list;
    }

    private static List<JsonObject> members(Store st, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : c.has("members") ? c.getAsJsonArray("members") : new JsonArray()) {
            JsonObject m = find(st, id.getAsInt());
            if (m != null) {
                list.add(m);
            }
        }
        return list;
    }

    /** The age a content is for: its own, or its parent's when it has none (0 = all ages). */
    private static int age(Store st, JsonObject c) {
        int own = c.has("age") ? c.get("age").getAsInt() : 0;
        JsonObject parent = parent(st, c);
        return own == 0 && parent != null ? age(st, parent) : own;
    }

    private static boolean ageOk(Store st, JsonObject c, Integer limit) {
        return limit == null || age(st, c) <= limit;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
