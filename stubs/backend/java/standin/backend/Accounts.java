// Stand-in for the app's backend (test and run support, not the real service): accounts. Users,
// passwords (salted SHA-256), session tokens, one-time codes, profiles and parental settings are
// kept in the state folder. A one-time code is "sent" by printing "SMS to <username>: <code>" to
// standard output and appending the same line to <state>/sms.log.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Req;
import standin.backend.BackendServer.Resp;

final class Accounts {

    static final String USERS = "users";
    private static final String TOKENS = "tokens";
    private static final String CODES = "codes";
    private static final long CODE_LIFETIME_MS = 5 * 60_000;
    private static final long KEY_LIFETIME_MS = 15 * 60_000;
    private static final long SMS_WINDOW_MS = 10 * 60_000;
    private static final int SMS_PER_WINDOW = 5;
    private static final int CODE_TRIES = 5;

    private Accounts() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("POST", "check_number", r -> {
            String username = username(r);
            String state = state(st, username);
            // send_code=true sends a code right away to a number that still has to confirm it.
            if ("true".equalsIgnoreCase(r.f("send_code")) && !"registered".equals(state)) {
                sendCode(st, username, "not_registered".equals(state) ? "register" : "forget");
            }
            JsonObject o = new JsonObject();
            o.addProperty("state", state);
            return Resp.ok(o);
        });
        s.api("POST", "send_code", r -> {
            String username = username(r);
            String method = r.need("method");
            String state = state(st, username);
            if ("register".equals(method)) {
                if ("registered".equals(state)) {
                    throw new Fail(400, "This number is already registered.");
                }
            } else if ("forget".equals(method)) {
                if ("not_registered".equals(state)) {
                    throw new Fail(404, "No account has this number.");
                }
            } else {
                throw new Fail(400, "Unknown method " + method);
            }
            sendCode(st, username, method);
            return Resp.done();
        });
        s.api("POST", "verify_code", r -> {
            String username = username(r);
            String entered = r.need("authentication_code");
            JsonObject codes = st.obj(CODES);
            JsonObject code = codes.has(username) ? codes.getAsJsonObject(username) : null;
            if (code == null || !code.has("code") || code.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new Fail(406, "The code is wrong or has expired.");
            }
            if (!code.get("code").getAsString().equals(entered)) {
                int tries = code.get("tries").getAsInt() + 1;
                code.addProperty("tries", tries);
                if (tries >= CODE_TRIES) {
                    code.remove("code");
                }
                st.save(CODES);
                throw new Fail(406, "The code is wrong or has expired.");
            }
            // The code is used up; the key returned in its place is what init_register and
            // init_reset_password accept.
            String key = Store.randomHex(16);
            code.remove("code");
            code.addProperty("key", key);
            code.addProperty("key_expires", System.currentTimeMillis() + KEY_LIFETIME_MS);
            st.save(CODES);
            JsonObject o = new JsonObject();
            o.addProperty("code", key);
            return Resp.ok(o);
        });
        s.api("POST", "init_register", r -> {
            String username = username(r);
            if ("registered".equals(state(st, username))) {
                throw new Fail(409, "This number is already registered.");
            }
            String password = password(r.f("password"));
            takeKey(st, username, r.need("code"), "register");
            JsonObject user = st.objIn(USERS, username);
            putIfGiven(user, "first_name", r.f("first_name"));
            putIfGiven(user, "last_name", r.f("last_name"));
            putIfGiven(user, "gender", r.f("gender"));
            user.addProperty("password", hash(password));
            if (!user.has("points")) {
                user.addProperty("points", 0);
            }
            st.save(USERS);
            return Resp.ok(loginData(st, username));
        });
        s.api("POST", "init_reset_password", r -> {
            String username = username(r);
            if (!st.obj(USERS).has(username)) {
                throw new Fail(404, "No account has this number.");
            }
            String password = password(r.f("new_password"));
            takeKey(st, username, r.need("code"), "forget");
            JsonObject user = st.objIn(USERS, username);
            putIfGiven(user, "first_name", r.f("first_name"));
            user.addProperty("password", hash(password));
            st.save(USERS);
            return Resp.ok(loginData(st, username));
        });
        BackendServer.Handler login = r -> {
            String username = username(r);
            String password = r.need("password");
            JsonObject users = st.obj(USERS);
            JsonObject user = users.has(username) ? users.getAsJsonObject(username) : null;
            if (user == null || !user.has("password") || user.get("password").isJsonNull()
                    || !matches(user.get("password").getAsString(), password)) {
                throw new Fail(400, "The number or the password is wrong.");
            }
            return Resp.ok(loginData(st, username));
        };
        s.api("POST", "login", login);
        s.api("POST", "get_app_token", login);
        s.api("POST", "logout", r -> {
            r.needUser();
            st.obj(TOKENS).remove(token(r));
            st.save(TOKENS);
            return Resp.done();
        });
        s.api("POST", "change_password", r -> {
            String username = r.needUser();
            JsonObject user = st.objIn(USERS, username);
            String old = r.f("old_password");
            if (old == null || !user.has("password") || !matches(user.get("password").getAsString(), old)) {
                throw new Fail(406, "The current password is wrong.");
            }
            String fresh = r.f("new_password");
            if (fresh == null || fresh.length() < 4 || fresh.length() > 15) {
                throw new Fail(400, "The new password must have 4 to 15 characters.");
            }
            user.addProperty("password", hash(fresh));
            st.save(USERS);
            // Every other session of this user ends; the reply carries the new one.
            JsonObject tokens = st.obj(TOKENS);
            for (String t : new ArrayList<>(tokens.keySet())) {
                if (username.equals(tokens.get(t).getAsString())) {
                    tokens.remove(t);
                }
            }
            return Resp.ok(loginData(st, username));
        });
        s.api("GET", "profile", r -> Resp.ok(profile(st, r.needUser())));
        s.api("PUT", "profile", r -> {
            String username = r.needUser();
            JsonElement body = r.json();
            if (!body.isJsonObject()) {
                throw new Fail(400, "A profile object is expected.");
            }
            JsonObject in = body.getAsJsonObject();
            Map<String, String> changes = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().isJsonPrimitive()) {
                    throw new Fail(400, e.getKey() + " must be a plain value.");
                }
                String v = e.getValue().isJsonNull() ? null : e.getValue().getAsString().trim();
                switch (e.getKey()) {
                    case "first_name":
                        if (v != null && v.length() > 60) {
                            throw new Fail(400, "The name is too long.");
                        }
                        break;
                    case "email":
                        if (v != null && !v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                            throw new Fail(400, "The email address is not valid.");
                        }
                        break;
                    case "gender":
                        if (v != null && !v.equalsIgnoreCase("m") && !v.equalsIgnoreCase("f")) {
                            throw new Fail(400, "Gender is m or f.");
                        }
                        v = v == null ? null : v.toLowerCase();
                        break;
                    case "birthday":
                        if (v != null) {
                            try {
                                dateFormat().parse(v);
                            } catch (ParseException ex) {
                                throw new Fail(400, "The birthday is not a date.");
                            }
                        }
                        break;
                    default:
                        // points and unknown keys are not the user's to set.
                        continue;
                }
                changes.put(e.getKey(), v);
            }
            // Applied only once every field passed, so a refused update changes nothing.
            JsonObject user = st.objIn(USERS, username);
            for (Map.Entry<String, String> e : changes.entrySet()) {
                if (e.getValue() == null) {
                    user.remove(e.getKey());
                } else {
                    user.addProperty(e.getKey(), e.getValue());
                }
            }
            st.save(USERS);
            return Resp.ok(profile(st, username));
        });
        s.api("PUT", "parental", r -> {
            String username = r.needUser();
            int age;
            int timeLimit;
            try {
                age = Integer.parseInt(r.need("age"));
                timeLimit = Integer.parseInt(r.need("time_limit"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "age and time_limit are numbers.");
            }
            if (age < 0 || timeLimit < 0) {
                throw new Fail(400, "age and time_limit cannot be negative.");
            }
            JsonObject parental = new JsonObject();
            parental.addProperty("age", age);
            parental.addProperty("time_limit", timeLimit);
            st.objIn(USERS, username).add("parental", parental);
            st.save(USERS);
            return Resp.done();
        });
    }

    /**
     * The user named by the request's Authorization header. Only API paths look at it: "DRY
     * <token>" must name a live session (else 401); no header, or the app's "APP" form, is a guest.
     */
    static String userOf(BackendServer s, Req r) {
        String token = token(r);
        if (token == null) {
            return null;
        }
        JsonObject tokens = s.store.obj(TOKENS);
        if (!tokens.has(token)) {
            throw new Fail(401, "Invalid token.");
        }
        return tokens.get(token).getAsString();
    }

    private static String token(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("DRY ")) {
            return null;
        }
        return auth.substring(4).trim();
    }

    /** registered (has a password), unset_password (known without one) or not_registered. */
    private static String state(Store st, String username) {
        JsonObject users = st.obj(USERS);
        if (!users.has(username)) {
            return "not_registered";
        }
        JsonElement pw = users.getAsJsonObject(username).get("password");
        return pw == null || pw.isJsonNull() ? "unset_password" : "registered";
    }

    /** The username field: eleven digits starting with 0, as the app's own check demands. */
    private static String username(Req r) {
        String username = r.need("username");
        if (!username.matches("0\\d{10}")) {
            throw new Fail(400, "The number is not valid.");
        }
        return username;
    }

    private static String password(String password) {
        if (password == null || password.length() < 4 || password.length() > 15) {
            throw new Fail(406, "The password must have 4 to 15 characters.");
        }
        return password;
    }

    private static void sendCode(Store st, String username, String method) {
        long now = System.currentTimeMillis();
        JsonObject code = st.objIn(CODES, username);
        List<Long> recent = new ArrayList<>();
        if (code.has("sent")) {
            for (JsonElement t : code.getAsJsonArray("sent")) {
                if (now - t.getAsLong() < SMS_WINDOW_MS) {
                    recent.add(t.getAsLong());
                }
            }
        }
        if (recent.size() >= SMS_PER_WINDOW) {
            throw new Fail(423, "Too many codes were sent; try again later.");
        }
        recent.add(now);
        String digits = Store.randomDigits(6);
        code.addProperty("code", digits);
        code.addProperty("method", method);
        code.addProperty("expires", now + CODE_LIFETIME_MS);
        code.addProperty("tries", 0);
        code.add("sent", Store.GSON.toJsonTree(recent));
        st.save(CODES);
        String line = "SMS to " + username + ": " + digits;
        System.out.println(line);
        st.appendLine("sms.log", line);
    }

    /** Uses up the key that verify_code gave for this number and method; 400 when it does not fit. */
    private static void takeKey(Store st, String username, String key, String method) {
        JsonObject codes = st.obj(CODES);
        JsonObject code = codes.has(username) ? codes.getAsJsonObject(username) : null;
        if (code == null || !code.has("key") || !code.get("key").getAsString().equals(key)
                || !method.equals(code.get("method").getAsString())
                || code.get("key_expires").getAsLong() < System.currentTimeMillis()) {
            throw new Fail(400, "The confirmation code is not valid.");
        }
        code.remove("key");
        st.save(CODES);
    }

    /** A new session token for the user, with the user's charge: the LoginData reply. */
    private static JsonObject loginData(Store st, String username) {
        String token = Store.randomHex(20);
        st.obj(TOKENS).addProperty(token, username);
        st.save(TOKENS);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("charge", Billing.charge(st, username));
        return o;
    }

    private static JsonObject profile(Store st, String username) {
        JsonObject user = st.objIn(USERS, username);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"first_name", "email", "gender", "birthday"}) {
            if (user.has(key) && !user.get(key).isJsonNull()) {
                o.add(key, user.get(key));
            }
        }
        o.addProperty("points", user.has("points") ? user.get("points").getAsString() : "0");
        return o;
    }

    private static void putIfGiven(JsonObject o, String key, String value) {
        if (value != null && !value.trim().isEmpty()) {
            o.addProperty(key, value.trim());
        }
    }

    static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        return f;
    }

    /** "sha256$salt$hex" of salt + password. */
    static String hash(String password) {
        return hash(Store.randomHex(8), password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder("sha256$").append(salt).append('$');
            for (byte b : d) {
                s.append(String.format("%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matches(String stored, String password) {
        String[] parts = stored.split("\\$");
        return parts.length == 3 && MessageDigest.isEqual(
                hash(parts[1], password).getBytes(StandardCharsets.UTF_8), stored.getBytes(StandardCharsets.UTF_8));
    }
}
