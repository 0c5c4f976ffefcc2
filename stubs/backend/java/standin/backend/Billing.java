// Stand-in for the app's backend (test and run support, not the real service): subscription and
// payment. It is a billing stand-in, so it answers unpaid: the charge reply reports the stored
// subscription, which nothing here ever writes; the checkout page records an unpaid order and
// returns to the app with an unpaid status; store purchase checks always refuse, and a gift code is
// taken only when the state holds its record, which the seed data never does.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;

import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Req;
import standin.backend.BackendServer.Resp;

final class Billing {

    private static final String ORDERS = "orders";
    private static final String SESSIONS = "checkout";
    /** Gift codes by code: {message, price, days, used_by}; only a test's set-up writes one. */
    private static final String GIFTS = "gift_codes";
    /** Order status 0 is paid (the app's after_payment treats 0 as success); 1 is unpaid. */
    private static final int UNPAID = 1;

    private Billing() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.api("GET", "charge", r -> Resp.ok(charge(st, r.needUser())));
        s.api("GET", "charge/check_auto_charge_permission", r -> {
            r.needUser();
            JsonObject o = new JsonObject();
            o.addProperty("has_permission", false);
            o.addProperty("message", "Automatic charging is not available.");
            return Resp.ok(o);
        });
        s.api("POST", "charge/synchronize", r -> {
            r.needUser();
            throw new Fail(403, "Carrier billing is not available.");
        });
        s.api("POST", "charge/unsubscribe", r -> {
            JsonObject charge = charge(st, r.needUser());
            if (!charge.has("state") || !"AUTO".equals(charge.get("state").getAsString()) || charge.get("is_expired").getAsBoolean()) {
                throw new Fail(409, "There is no automatic subscription to cancel.");
            }
            st.objIn(Accounts.USERS, r.user).getAsJsonObject("charge").addProperty("state", "BANK");
            st.save(Accounts.USERS);
            return Resp.ok(BackendServer.message("The automatic renewal was cancelled."));
        });
        s.api("POST", "charge/gift", r -> {
            r.needUser();
            JsonElement body = r.json();
            JsonElement code = body.isJsonObject() ? body.getAsJsonObject().get("code") : null;
            if (code == null || code.isJsonNull() || code.getAsString().trim().isEmpty()) {
                throw new Fail(400, "Enter a gift code.");
            }
            // A code is good once, when its record is in the state (the seed data ships none).
            String name = code.getAsString().trim();
            JsonObject gift = st.obj(GIFTS).getAsJsonObject(name);
            if (gift == null || gift.has("used_by")) {
                throw new Fail(404, "The gift code " + name + " is not valid.");
            }
            gift.addProperty("used_by", r.user);
            st.save(GIFTS);
            JsonObject product = new JsonObject();
            product.addProperty("name", "Gift code " + name);
            product.add("price", gift.get("price"));
            product.addProperty("discount_price", 0);
            JsonObject o = new JsonObject();
            o.add("message", gift.get("message"));
            o.addProperty("order_id", addOrder(st, r.user, product, "Gift code " + name));
            o.add("price", gift.get("price"));
            o.addProperty("remain_days", gift.get("days").getAsInt() + " days");
            return Resp.ok(o);
        });
        s.api("GET", "products", r -> {
            JsonArray products = st.obj("products").getAsJsonArray("products");
            JsonObject o = new JsonObject();
            o.addProperty("count", products.size());
            o.add("results", products.deepCopy());
            return Resp.ok(o);
        });
        s.api("GET", "orders", r -> {
            String user = r.needUser();
            Integer status = r.qInt("status", null);
            Integer id = r.qInt("id", null);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arrIn(ORDERS, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (user.equals(order.get("user").getAsString())
                        && (status == null || order.get("status").getAsInt() == status)
                        && (id == null || order.get("id").getAsInt() == id)) {
                    JsonObject o = order.deepCopy();
                    o.remove("user");
                    list.add(o);
                }
            }
            return Resp.ok(list);
        });
        s.api("POST", "page_charge", r -> {
            String user = r.needUser();
            String callback = r.need("callback_url");
            String product = r.f("product");
            if (product != null && !product.isEmpty() && product(st, parse(product)) == null) {
                throw new Fail(404, "No such product");
            }
            String session = Store.randomHex(16);
            JsonObject o = st.objIn(SESSIONS, session);
            o.addProperty("user", user);
            o.addProperty("callback_url", callback);
            o.addProperty("login_url", r.f("login_url"));
            o.addProperty("product", product);
            st.save(SESSIONS);
            JsonObject link = new JsonObject();
            link.addProperty("link", r.base + "/checkout/" + session);
            link.addProperty("full_screen", false);
            return Resp.ok(link);
        });
        s.on("GET", "/checkout/([0-9a-f]+)", r -> {
            JsonObject session = session(st, r.group(1));
            String chosen = session.get("product").isJsonNull() ? "" : session.get("product").getAsString();
            StringBuilder b = new StringBuilder();
            b.append("<script>function app(m){var a=Array.prototype.slice.call(arguments,1);")
                    .append("if(window.AfarinakApp&&AfarinakApp[m])AfarinakApp[m].apply(AfarinakApp,a);}</script>")
                    .append("<p>Account ").append(Site.esc(session.get("user").getAsString())).append("</p><ul>");
            for (JsonElement e : st.obj("products").getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String name = p.get("name").getAsString();
                String code = p.get("code").getAsString();
                b.append("<li").append(p.get("id").getAsString().equals(chosen) ? " class=\"chosen\"" : "").append(">")
                        .append("<b>").append(Site.esc(name)).append("</b> ")
                        .append(p.get("discount_price").getAsInt() > 0 ? p.get("discount_price") : p.get("price")).append(" toman ")
                        .append("<a id=\"pay-").append(p.get("id")).append("\" href=\"/checkout/").append(r.group(1))
                        .append("/pay?product=").append(p.get("id")).append("\" onclick=\"app('onChargePlanSelected',")
                        .append(Site.js(p.get("slug").getAsString())).append(")\">Pay</a> ")
                        .append("<a href=\"javascript:app('onCafeBazaarSelected',").append(Site.js(name)).append(',')
                        .append(Site.js(code)).append(")\">Cafe Bazaar</a> ")
                        .append("<a href=\"javascript:app('onMyketSelected',").append(Site.js(name)).append(',')
                        .append(Site.js(code)).append(")\">Myket</a></li>");
            }
            b.append("</ul><a href=\"javascript:app('paymentConditions','terms')\">Payment conditions</a>");
            return Resp.html(200, Site.page("Subscription", b.toString()));
        });
        s.on("GET", "/checkout/([0-9a-f]+)/pay", r -> {
            JsonObject session = session(st, r.group(1));
            String chosen = r.q("product") != null ? r.q("product")
                    : session.get("product").isJsonNull() ? null : session.get("product").getAsString();
            JsonObject product = chosen == null ? null : product(st, parse(chosen));
            if (product == null) {
                throw new Fail(404, "Choose a product first.", true);
            }
            int orderId = addOrder(st, session.get("user").getAsString(), product,
                    "The payment was not completed; the subscription was not charged.");
            String callback = session.get("callback_url").getAsString();
            String back = callback + (callback.contains("?") ? "&" : "?") + "order_id=" + orderId + "&status=" + UNPAID;
            String body = "<p>The payment was not completed. Order " + orderId + " is unpaid.</p>"
                    + "<a id=\"back\" href=\"" + Site.esc(back) + "\">Back to the app</a>"
                    + "<script>if(window.AfarinakApp)AfarinakApp.chargeUnsuccess(" + Site.js(String.valueOf(orderId)) + ");"
                    + "location.replace(" + Site.js(back) + ");</script>";
            st.obj(SESSIONS).remove(r.group(1));
            st.save(SESSIONS);
            return Resp.html(200, Site.page("Payment", body));
        });
        // The store purchase check, at the host root: the purchase is never confirmed.
        s.on("GET", "/charge/(bazaar_result|myket_result)/([^/]+)/([^/]+)/?", r -> {
            String user = r.needUser();
            JsonObject product = null;
            for (JsonElement e : st.obj("products").getAsJsonArray("products")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(r.group(2))) {
                    product = e.getAsJsonObject();
                }
            }
            if (product != null) {
                addOrder(st, user, product, "The store purchase could not be verified.");
            }
            return new Resp(402, "text/plain; charset=utf-8",
                    "The purchase could not be verified.".getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * The user's charge as the app's Charge model reads it. It comes from the subscription stored
     * for the user; this server never stores one, so for every user it says expired.
     */
    static JsonObject charge(Store st, String user) {
        JsonObject stored = st.objIn(Accounts.USERS, user).getAsJsonObject("charge");
        JsonObject o = new JsonObject();
        boolean paid = paid(st, user);
        if (stored != null) {
            for (String key : new String[]{"state", "expire_time", "activated_by"}) {
                if (stored.has(key)) {
                    o.add(key, stored.get(key));
                }
            }
        }
        if (!o.has("activated_by")) {
            o.addProperty("activated_by", 0);
        }
        o.addProperty("is_expired", !paid);
        o.addProperty("description", paid ? "Subscription until " + o.get("expire_time").getAsString()
                : "No active subscription");
        return o;
    }

    /** True when the user's stored subscription runs past now. */
    static boolean paid(Store st, String user) {
        if (user == null || !st.obj(Accounts.USERS).has(user)) {
            return false;
        }
        JsonObject stored = st.objIn(Accounts.USERS, user).getAsJsonObject("charge");
        if (stored == null || !stored.has("expire_time")) {
            return false;
        }
        try {
            return Accounts.dateFormat().parse(stored.get("expire_time").getAsString()).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static int addOrder(Store st, String user, JsonObject product, String details) {
        JsonObject file = st.obj(ORDERS);
        int id = file.has("next_id") ? file.get("next_id").getAsInt() : 1;
        file.addProperty("next_id", id + 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user", user);
        order.addProperty("status", UNPAID);
        order.addProperty("date", Accounts.dateFormat().format(new Date()));
        order.add("price", product.get("discount_price").getAsInt() > 0 ? product.get("discount_price") : product.get("price"));
        order.addProperty("details", details);
        JsonObject p = new JsonObject();
        p.add("name", product.get("name"));
        order.add("product", p);
        st.arrIn(ORDERS, "orders").add(order);
        st.save(ORDERS);
        return id;
    }

    private static JsonObject session(Store st, String id) {
        if (!st.obj(SESSIONS).has(id)) {
            throw new Fail(404, "This payment page has expired.", true);
        }
        return st.obj(SESSIONS).getAsJsonObject(id);
    }

    private static JsonObject product(Store st, int id) {
        for (JsonElement e : st.obj("products").getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Not a product id: " + number);
        }
    }
}
