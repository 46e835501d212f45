// Backend stand-in (tests and the start command only): wallet, jelly, billing, membership, VIP and events.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The money part's routes, its seed data in stubs/server/data/money.json. The wallet (jellies and
 * membership grade) lives on Store.User; charges, usages, memberships, invitations and the store
 * orders already credited are record lists in the Store. Replies of the JSON APIs are
 * {"code": 2000, "data": …} when done; a refused request gets another code (or an HTTP error, which
 * the app reads as "already a member" / no body).
 */
public final class MoneyRoutes {
    static final int OK = 2000;
    static final long DAY = 86400000L;
    /** The PLUS subscription's store product. */
    static final String PLUS_SKU = "plus_basic";
    static final int FREE_MEMBERSHIP_PRICE = 150;

    private MoneyRoutes() {
    }

    static void register(Routes r, Packets p) {
        r.get("/wallet", MoneyRoutes::wallet);
        r.get("/inAppProducts", MoneyRoutes::inAppProducts);
        r.get("/jelly/charges", MoneyRoutes::charges);
        r.post("/jelly/charges", MoneyRoutes::charge);
        r.get("/jelly/usages", MoneyRoutes::usages);
        r.get("/purchase/themes", MoneyRoutes::themePurchases);
        r.post("/purchase/themes", MoneyRoutes::buyTheme);
        r.post("/purchase/freeMembership", MoneyRoutes::freeMembership);
        r.get("/memberships", MoneyRoutes::memberships);
        r.post("/memberships", MoneyRoutes::plusMembership);
        r.post("/memberships/{membershipId}/guests/{guestId}/invitations", MoneyRoutes::invite);
        r.delete("/memberships/{membershipId}/guests/{guestId}", MoneyRoutes::removeGuest);
        r.put("/invitations/{invitationId}", MoneyRoutes::acceptInvitation);
        // The account server's "check" (Voucher_list_Activity): the account with its wallet.
        p.on("com.telredex.packet.iad.Packet$IosRegist", q -> {
            Store.User u = Store.get().userByToken(q.param("firebaseId"));
            if (u == null) u = q.user();
            return u == null ? Packets.code(Store.RESULT_SESSION_EXPIRED)
                    : Packets.packet("com.telredex.packet.iad.Packet$IosRegist", Store.get().accountInfo(u, null, Store.RESULT_OK));
        });
    }

    static JsonObject ok(Object data) {
        return Json.obj("code", OK, "message", "OK", "data", data);
    }

    static JsonObject refused(int code, String message) {
        return Json.obj("code", code, "message", message);
    }

    static Reply unauthorized() {
        return Reply.json(401, refused(4010, "unknown user"));
    }

    // ---- seed and membership state ----------------------------------------------------------------

    /** Applies money.json once per Store (after each reset). */
    static void ensureSeeded() {
        Store store = Store.get();
        synchronized (store) {
            if (!store.set("money").add("seeded")) return;
            JsonObject d = store.data("money");
            for (JsonElement e : Store.arr(d, "charges")) {
                JsonObject o = e.getAsJsonObject();
                String expired = Json.str(o, "expired");
                addCharge(Json.num(o, "userId", 0), Json.str(o, "title"), Json.num(o, "jellies", 0),
                        Store.day(Json.str(o, "registered")), expired == null ? 0 : Store.day(expired));
            }
            for (JsonElement e : Store.arr(d, "themePurchases")) {
                JsonObject o = e.getAsJsonObject();
                Store.Item it = store.item(Json.num(o, "itemId", 0));
                int userId = Json.num(o, "userId", 0);
                if (it == null) continue;
                store.set("purchase:" + userId).add(String.valueOf(it.id));
                store.record("purchases").add(Json.obj("userId", userId, "itemId", it.id, "currency", "jelly",
                        "price", it.jellies, "date", Store.day(Json.str(o, "date"))));
            }
            for (JsonElement e : Store.arr(d, "usages")) {
                JsonObject o = e.getAsJsonObject();
                String refunded = Json.str(o, "refunded");
                store.record("jellyUsages").add(Json.obj("id", store.nextId("usage"), "userId", Json.num(o, "userId", 0),
                        "title", Json.str(o, "title"), "jellies", Json.num(o, "jellies", 0),
                        "date", Store.day(Json.str(o, "date")), "refunded", refunded == null ? 0L : Store.day(refunded)));
            }
            for (JsonElement e : Store.arr(d, "memberships")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject m = newMembership(Json.num(o, "hostId", 0), Json.str(o, "grade"),
                        Store.day(Json.str(o, "registered")), Store.day(Json.str(o, "expired")),
                        o.has("autoRenewing") && o.get("autoRenewing").getAsBoolean());
                JsonArray guests = Store.arr(o, "guests");
                for (int i = 0; i < 2 && i < guests.size(); i++) m.getAsJsonArray("guests").set(i, guests.get(i));
            }
        }
    }

    static void addCharge(int userId, String title, int jellies, long registered, long expired) {
        Store store = Store.get();
        store.record("charges").add(Json.obj("id", store.nextId("charge"), "userId", userId, "title", title,
                "jellies", jellies, "registered", registered, "expired", expired));
    }

    static JsonObject newMembership(int hostId, String grade, long registeredAt, long expiredAt, boolean autoRenewing) {
        Store store = Store.get();
        JsonArray guests = new JsonArray();
        guests.add(0);
        guests.add(0);
        JsonArray cleared = new JsonArray();
        cleared.add(0L);
        cleared.add(0L);
        JsonObject m = Json.obj("membershipId", store.nextId("membership"), "hostId", hostId, "grade", grade,
                "registeredAt", registeredAt, "expiredAt", expiredAt, "autoRenewing", autoRenewing,
                "guests", guests, "clearedAt", cleared);
        store.record("memberships").add(m);
        return m;
    }

    static long num(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    /** The running membership the user hosts or is a guest of, or null. */
    static JsonObject activeMembership(Store.User u) {
        long now = System.currentTimeMillis();
        synchronized (Store.get()) {
            for (JsonObject m : Store.get().record("memberships")) {
                if (num(m, "expiredAt") <= now || num(m, "registeredAt") > now) continue;
                if (num(m, "hostId") == u.id) return m;
                for (JsonElement g : m.getAsJsonArray("guests")) if (g.getAsInt() == u.id) return m;
            }
        }
        return null;
    }

    /**
     * Brings the user's grade in line with the memberships: a running one gives its grade (HOST or
     * GUEST role); once it has ended the grade falls back to NORMAL. Called before any wallet is
     * answered (Store.wallet), so an expired membership is never reported as held.
     */
    static void settle(Store.User u) {
        ensureSeeded();
        synchronized (Store.get()) {
            JsonObject m = activeMembership(u);
            if (m != null) {
                u.grade = Json.str(m, "grade");
                boolean host = num(m, "hostId") == u.id;
                u.role = host ? "HOST" : "GUEST";
                u.extra.addProperty("autoRenewing", host && m.get("autoRenewing").getAsBoolean());
            } else if ("PLUS".equals(u.grade) || "FREE".equals(u.grade)) {
                u.grade = "NORMAL";
                u.role = "USER";
                u.extra.addProperty("autoRenewing", false);
            }
        }
    }

    static boolean flag(Store.User u, String key) {
        return u.extra.has(key) && u.extra.get(key).getAsBoolean();
    }

    // ---- wallet and jelly -------------------------------------------------------------------------

    /** GET /wallet?userToken: {"data": {"wallet": {jellies, membership}}} (packet.iad.Packet.IosRegist). */
    static Object wallet(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        return ok(Json.obj("id", u.id, "nick", u.nick, "wallet", Store.get().wallet(u)));
    }

    /** GET /inAppProducts?market: the jelly products sold through the store (packet.pts.inAppProducts). */
    static Object inAppProducts(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(Store.get().data("money"), "inAppProducts")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("thumbnailUrl", Store.fileUrl("jelly/" + Json.str(o, "productId") + "_ffb84d_200x200.png"));
            o.addProperty("jellies", Json.str(o, "jellies"));
            out.add(o);
        }
        return ok(Json.obj("inAppProducts", out));
    }

    /** GET /jelly/charges?userToken: the user's charges, newest first; "expired" "0" = never. */
    static Object charges(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        ensureSeeded();
        List<JsonObject> mine = new ArrayList<>();
        synchronized (Store.get()) {
            for (JsonObject o : Store.get().record("charges")) if (Json.num(o, "userId", 0) == u.id) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(num(b, "registered"), num(a, "registered")));
        JsonArray out = new JsonArray();
        for (JsonObject o : mine) {
            out.add(Json.obj("id", Json.num(o, "id", 0), "title", Json.str(o, "title"), "jellies", Json.str(o, "jellies"),
                    "registered", Json.str(o, "registered"), "expired", Json.str(o, "expired")));
        }
        return ok(Json.obj("charges", out));
    }

    /**
     * POST /jelly/charges {userToken, productId, marketProductId, from, receiptData}: the purchase
     * token must be one the store issued for that very product and not yet credited; then the
     * product's jellies are added. {"data": {"jellies": total}}.
     */
    static Object charge(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        String productId = c.param("marketProductId", c.param("productId"));
        JsonObject product = null;
        for (JsonElement e : Store.arr(Store.get().data("money"), "inAppProducts")) {
            if (e.getAsJsonObject().get("marketProductId").getAsString().equals(productId)) product = e.getAsJsonObject();
        }
        if (product == null) return refused(4004, "unknown product");
        synchronized (Store.get()) {
            Object refusal = redeemOrder(c.param("receiptData"), productId, u);
            if (refusal != null) return refusal;
            int jellies = Json.num(product, "jellies", 0);
            u.jellies += jellies;
            addCharge(u.id, Json.str(product, "name"), jellies, System.currentTimeMillis(), 0);
            return ok(Json.obj("jellies", u.jellies));
        }
    }

    /** Marks the store order as credited; a refusal reply when the token is unknown, for another product, or used. */
    static Object redeemOrder(String token, String productId, Store.User u) {
        Store store = Store.get();
        boolean issued = false;
        for (JsonElement e : Store.arr(store.data("money"), "playOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("purchaseToken").getAsString().equals(token) && o.get("productId").getAsString().equals(productId)) issued = true;
        }
        if (token == null || !issued) return refused(4003, "receipt not valid");
        if (!store.set("money:redeemed").add(token)) return refused(4090, "receipt already used");
        store.record("orders").add(Json.obj("userId", u.id, "purchaseToken", token, "productId", productId, "date", System.currentTimeMillis()));
        return null;
    }

    /** GET /jelly/usages?userToken: theme purchases with jellies ("T") and other uses ("U"), newest first. */
    static Object usages(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        List<JsonObject> rows = themeRows(u);
        synchronized (Store.get()) {
            for (JsonObject o : Store.get().record("jellyUsages")) {
                if (Json.num(o, "userId", 0) != u.id) continue;
                rows.add(Json.obj("id", Json.num(o, "id", 0), "themeId", "0", "type", "U", "themeType", "",
                        "title", Json.str(o, "title"), "jellies", Json.str(o, "jellies"),
                        "purchasedAt", Json.str(o, "date"), "refundedAt", Json.str(o, "refunded"), "expiredAt", "0"));
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "purchasedAt"), num(a, "purchasedAt")));
        return ok(Json.obj("usages", Json.arr(rows)));
    }

    /** The user's themes bought with jellies, as usage rows (packet.pts.purchases.usage_item). */
    static List<JsonObject> themeRows(Store.User u) {
        ensureSeeded();
        Store store = Store.get();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.record("purchases")) {
                if (Json.num(o, "userId", 0) != u.id || !"jelly".equals(Json.str(o, "currency"))) continue;
                Store.Item it = store.item(Json.num(o, "itemId", 0));
                if (it == null) continue;
                JsonObject t = store.themeItem(it, u);
                rows.add(Json.obj("id", it.id, "themeId", String.valueOf(it.id), "type", "T", "themeType", it.serverType,
                        "title", it.title, "jellies", Json.str(o, "price"), "purchasedAt", Json.str(o, "date"),
                        "refundedAt", "0", "thumbUrl", Json.str(t, "thumbUrl"), "expiredAt", "0"));
            }
        }
        return rows;
    }

    /** GET /purchase/themes/?userToken: {"data": {"purchases": [...]}}, newest first. */
    static Object themePurchases(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        List<JsonObject> rows = themeRows(u);
        rows.sort((a, b) -> Long.compare(num(b, "purchasedAt"), num(a, "purchasedAt")));
        return ok(Json.obj("purchases", Json.arr(rows)));
    }

    /** POST /purchase/themes {userToken, osType, type, themeId}: buys the theme with jellies. */
    static Object buyTheme(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        String result = Store.get().buy(u, c.paramInt("themeId", 0), "jelly");
        if (Store.RESULT_OK.equals(result)) return ok(Json.obj("jellies", u.jellies));
        if (Store.RESULT_NOT_ENOUGH_POINT.equals(result)) return refused(4002, "not enough jellies");
        return refused(4004, "unknown theme");
    }

    // ---- membership ---------------------------------------------------------------------------------

    /**
     * POST /purchase/freeMembership {userToken, osType}: the 7-day membership for 150 jellies, once
     * per account (the trial); a member gets HTTP 409.
     */
    static Object freeMembership(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        synchronized (Store.get()) {
            if ("PLUS".equals(u.grade) || "FREE".equals(u.grade)) return Reply.json(409, refused(4091, "already a member"));
            if (flag(u, "experienced")) return refused(4092, "free membership already used");
            if (u.jellies < FREE_MEMBERSHIP_PRICE) return refused(4002, "not enough jellies");
            u.jellies -= FREE_MEMBERSHIP_PRICE;
            long now = System.currentTimeMillis();
            newMembership(u.id, "FREE", now, now + 7 * DAY, false);
            u.extra.addProperty("experienced", true);
            Store.get().record("jellyUsages").add(Json.obj("id", Store.get().nextId("usage"), "userId", u.id,
                    "title", "7일 무료 이용권", "jellies", FREE_MEMBERSHIP_PRICE, "date", now, "refunded", 0L));
            settle(u);
            return ok(Json.obj("wallet", Store.get().wallet(u)));
        }
    }

    /**
     * POST /memberships {userToken, productId, marketProductId, from, receiptData}: PLUS from a
     * store subscription order (plus_basic), for a month, renewing.
     */
    static Object plusMembership(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        synchronized (Store.get()) {
            if ("PLUS".equals(u.grade)) return Reply.json(409, refused(4091, "already a member"));
            Object refusal = redeemOrder(c.param("receiptData"), c.param("marketProductId", c.param("productId")), u);
            if (refusal != null) return refusal;
            if (!PLUS_SKU.equals(c.param("marketProductId", c.param("productId")))) return refused(4004, "unknown product");
            // A running free membership gives way to the paid one.
            JsonObject old = activeMembership(u);
            long now = System.currentTimeMillis();
            if (old != null && num(old, "hostId") == u.id) old.addProperty("expiredAt", now);
            JsonObject m = newMembership(u.id, "PLUS", now, now + 30 * DAY, true);
            u.extra.addProperty("experienced", true);
            settle(u);
            return ok(membershipItem(m, u));
        }
    }

    static JsonObject person(int userId) {
        Store.User x = userId == 0 ? null : Store.get().user(userId);
        return x == null ? new JsonObject() : Json.obj("id", x.id, "name", x.nick, "thumbnail", x.img);
    }

    /** packet.pts.membership.membership_item, as seen by the given user. */
    static JsonObject membershipItem(JsonObject m, Store.User viewer) {
        JsonArray guests = new JsonArray();
        for (JsonElement g : m.getAsJsonArray("guests")) guests.add(person(g.getAsInt()));
        int hostId = (int) num(m, "hostId");
        return Json.obj("membershipId", Json.num(m, "membershipId", 0), "role", hostId == viewer.id ? "HOST" : "GUEST",
                "grade", Json.str(m, "grade"), "host", person(hostId), "autoRenewing", m.get("autoRenewing").getAsBoolean(),
                "willBePurchasedAt", 0, "registeredAt", Json.str(m, "registeredAt"), "expiredAt", Json.str(m, "expiredAt"),
                "guests", guests);
    }

    /** GET /memberships/?userToken: the running memberships the user hosts or shares. */
    static Object memberships(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        JsonArray out = new JsonArray();
        JsonObject m = activeMembership(u);
        if (m != null) out.add(membershipItem(m, u));
        return ok(Json.obj("memberships", out));
    }

    /** The PLUS membership with this id that the user hosts, or null. */
    static JsonObject hosted(Call c, Store.User u) {
        JsonObject m = activeMembership(u);
        if (m == null || num(m, "hostId") != u.id || !"PLUS".equals(Json.str(m, "grade"))) return null;
        String id = c.var("membershipId");
        return id.equals(Json.str(m, "membershipId")) ? m : null;
    }

    /** POST /memberships/{id}/guests/{slot}/invitations?userToken: an invitation link for an empty guest slot. */
    static Object invite(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        synchronized (Store.get()) {
            JsonObject m = hosted(c, u);
            int slot = c.varInt("guestId");
            if (m == null || slot < 0 || slot > 1) return Reply.json(403, refused(4030, "not the host"));
            if (m.getAsJsonArray("guests").get(slot).getAsInt() != 0) return Reply.json(409, refused(4093, "slot taken"));
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            Store.get().record("invitations").add(Json.obj("code", code, "membershipId", Json.num(m, "membershipId", 0),
                    "slot", slot, "used", false));
            return ok(Json.obj("invitationUrl", "pts://membership?inviteCode=" + code));
        }
    }

    /** DELETE /memberships/{id}/guests/{slot}?userToken: empties a guest slot, once a month per slot. */
    static Object removeGuest(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        synchronized (Store.get()) {
            JsonObject m = hosted(c, u);
            int slot = c.varInt("guestId");
            if (m == null || slot < 0 || slot > 1) return Reply.json(403, refused(4030, "not the host"));
            JsonArray guests = m.getAsJsonArray("guests");
            JsonArray cleared = m.getAsJsonArray("clearedAt");
            long now = System.currentTimeMillis();
            if (guests.get(slot).getAsInt() == 0) return Reply.json(409, refused(4095, "slot empty"));
            if (now - cleared.get(slot).getAsLong() < 30 * DAY) return Reply.json(409, refused(4096, "once a month"));
            Store.User guest = Store.get().user(guests.get(slot).getAsInt());
            guests.set(slot, Json.tree(0));
            cleared.set(slot, Json.tree(now));
            if (guest != null) settle(guest);
            return ok(null);
        }
    }

    /** PUT /invitations/{code}?userToken: joins the inviting membership as its guest; 4094 when the link is spent. */
    static Object acceptInvitation(Call c) {
        Store.User u = c.user();
        if (u == null) return unauthorized();
        settle(u);
        synchronized (Store.get()) {
            JsonObject inv = null;
            for (JsonObject o : Store.get().record("invitations")) if (o.get("code").getAsString().equals(c.var("invitationId"))) inv = o;
            if (inv == null || inv.get("used").getAsBoolean()) return refused(4094, "invitation not valid");
            JsonObject m = null;
            for (JsonObject o : Store.get().record("memberships")) if (Json.num(o, "membershipId", -1) == Json.num(inv, "membershipId", 0)) m = o;
            if (m == null || num(m, "expiredAt") <= System.currentTimeMillis()) return refused(4094, "membership ended");
            if (num(m, "hostId") == u.id || "PLUS".equals(u.grade) && "HOST".equals(u.role)) return refused(4097, "already a host");
            // A guest of another membership moves over.
            JsonObject old = activeMembership(u);
            if (old != null) {
                JsonArray g = old.getAsJsonArray("guests");
                for (int i = 0; i < g.size(); i++) if (g.get(i).getAsInt() == u.id) g.set(i, Json.tree(0));
            }
            JsonArray guests = m.getAsJsonArray("guests");
            int slot = Json.num(inv, "slot", 0);
            if (guests.get(slot).getAsInt() != 0) return refused(4094, "slot taken");
            guests.set(slot, Json.tree(u.id));
            inv.addProperty("used", true);
            settle(u);
            return ok(Json.obj("host", person((int) num(m, "hostId"))));
        }
    }
}
