// Stand-in for the app's backend (test and run support, not the real service): a small HTTPS
// server on 127.0.0.1 that answers every endpoint of model/ApiService.java from the data in its
// state folder, and serves the media files, web pages and checkout page that its replies link to.
// No subscription is ever made paid here: charge stays unpaid and purchase checks always refuse.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private final HttpsServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendServer(HttpsServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    /**
     * Starts the server on a free port of 127.0.0.1, with the certificate of the PKCS12 keystore.
     * The seed folder is copied into stateDir (files already there are kept), and all state lives
     * in stateDir from then on.
     */
    public static BackendServer start(Path keystore, char[] storePassword, Path seedDir, Path stateDir) throws Exception {
        return start(keystore, storePassword, seedDir, stateDir, 0);
    }

    static BackendServer start(Path keystore, char[] storePassword, Path seedDir, Path stateDir, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, storePassword);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, storePassword);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(executor);
        BackendServer backend = new BackendServer(https, executor, new Store(seedDir, stateDir));
        Accounts.register(backend);
        Catalogue.register(backend);
        Billing.register(backend);
        Site.register(backend);
        https.createContext("/", backend::handle);
        https.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** --keystore P --storepass S --data D --state D [--port N]; prints the port it listens on. */
    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            opts.put(args[i], args[i + 1]);
        }
        for (String required : new String[]{"--keystore", "--storepass", "--data", "--state"}) {
            if (!opts.containsKey(required)) {
                System.err.println("usage: BackendServer --keystore P --storepass S --data D --state D [--port N]");
                System.exit(2);
            }
        }
        BackendServer backend = start(Path.of(opts.get("--keystore")), opts.get("--storepass").toCharArray(),
                Path.of(opts.get("--data")), Path.of(opts.get("--state")), Integer.parseInt(opts.getOrDefault("--port", "0")));
        System.out.println(backend.port());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** Registers a handler for a method and a path pattern (the whole path must match). */
    void on(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Same as on, for a path under /api/v1/. */
    void api(String method, String pathRegex, Handler handler) {
        on(method, "/api/v1/" + pathRegex, handler);
    }

    private void handle(HttpExchange exchange) {
        Resp resp;
        try {
            resp = dispatch(exchange);
        } catch (Fail f) {
            resp = f.html ? Resp.html(f.status, Site.page(f.message, "<p>" + Site.esc(f.message) + "</p>"))
                    : Resp.json(f.status, message(f.message));
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, message("Internal error: " + e));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", resp.type);
            if (resp.body.length == 0) {
                exchange.sendResponseHeaders(resp.status, -1);
            } else {
                exchange.sendResponseHeaders(resp.status, resp.body.length);
                exchange.getResponseBody().write(resp.body);
            }
        } catch (Exception e) {
            // The client went away; nothing to answer.
        } finally {
            exchange.close();
        }
    }

    private Resp dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Req req = new Req(exchange, m, readAll(exchange.getRequestBody()));
            // One request at a time touches the stored state.
            synchronized (store) {
                store.refresh();
                // Only API calls carry the app's Authorization header; pages and media are
                // opened by a WebView or a downloader, which send none.
                if (!path.startsWith("/media/")) {
                    req.user = Accounts.userOf(this, req);
                }
                return route.handler.handle(req);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    private static byte[] readAll(InputStream in) throws Exception {
        byte[] body = in.readNBytes(1 << 20);
        if (in.read() != -1) {
            throw new Fail(413, "Request body too large");
        }
        return body;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    /** An error answer: JSON {"message": ...} with the status, or an HTML page when html is set. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String message;
        final boolean html;

        Fail(int status, String message) {
            this(status, message, false);
        }

        Fail(int status, String message, boolean html) {
            super(status + " " + message);
            this.status = status;
            this.message = message;
            this.html = html;
        }
    }

    /** One answer: status, content type and body bytes (an empty body sends no body at all). */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(JsonElement body) {
            return json(200, body);
        }

        /** 200 with no body, for the endpoints whose reply type is Void. */
        static Resp done() {
            return new Resp(200, "application/json; charset=utf-8", new byte[0]);
        }

        static Resp html(int status, String html) {
            return new Resp(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path groups, query and form fields, body, the Host it came to and its user. */
    static final class Req {
        final Matcher path;
        final Headers headers;
        final Map<String, String> query;
        final Map<String, String> form;
        final byte[] body;
        /** https://host[:port] as the client reached this server; links in replies start with it. */
        final String base;
        /** The user named by a valid "DRY <token>" Authorization header, else null. */
        String user;

        Req(HttpExchange exchange, Matcher path, byte[] body) {
            this.path = path;
            this.headers = exchange.getRequestHeaders();
            this.body = body;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            String host = headers.getFirst("Host");
            this.base = "https://" + (host == null || host.isEmpty()
                    ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
        }

        String group(int i) {
            return URLDecoder.decode(path.group(i), StandardCharsets.UTF_8);
        }

        int groupInt(int i) {
            return Integer.parseInt(path.group(i));
        }

        /** A form field; null when absent. */
        String f(String name) {
            return form.get(name);
        }

        /** A required form field; 400 when absent or blank. */
        String need(String name) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, "Missing field " + name);
            }
            return v.trim();
        }

        String q(String name) {
            return query.get(name);
        }

        /** An integer query parameter; def when absent, 400 when not a number. */
        Integer qInt(String name, Integer def) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number: " + name);
            }
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonSyntaxException e) {
                throw new Fail(400, "Invalid JSON");
            }
        }

        /** The signed-in user; 401 when the request names none. */
        String needUser() {
            if (user == null) {
                throw new Fail(401, "Authentication credentials were not provided.");
            }
            return user;
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }
}
