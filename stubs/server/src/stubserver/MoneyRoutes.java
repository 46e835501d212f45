// Backend stand-in (tests and the start command only): wallet, jelly, billing, membership, VIP and events.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Wallet and payment routes, their seed data in stubs/server/data/money.json. The wallet (jellies and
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
        registerVip(p);
        registerEvents(p);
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
                        noon(Json.str(o, "registered")), expired == null ? 0 : noon(expired));
            }
            for (JsonElement e : Store.arr(d, "themePurchases")) {
                JsonObject o = e.getAsJsonObject();
                Store.Item it = store.item(Json.num(o, "itemId", 0));
                int userId = Json.num(o, "userId", 0);
                if (it == null) continue;
                store.set("purchase:" + userId).add(String.valueOf(it.id));
                store.record("purchases").add(Json.obj("userId", userId, "itemId", it.id, "currency", "jelly",
                        "price", it.jellies, "date", noon(Json.str(o, "date"))));
            }
            for (JsonElement e : Store.arr(d, "usages")) {
                JsonObject o = e.getAsJsonObject();
                String refunded = Json.str(o, "refunded");
                store.record("jellyUsages").add(Json.obj("id", store.nextId("usage"), "userId", Json.num(o, "userId", 0),
                        "title", Json.str(o, "title"), "jellies", Json.num(o, "jellies", 0),
                        "date", noon(Json.str(o, "date")), "refunded", refunded == null ? 0L : noon(refunded)));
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

    /** Noon (Seoul) of the day: the same calendar day in any time zone a device may be in. */
    static long noon(String yyyyMmDd) {
        return Store.day(yyyyMmDd) + DAY / 2;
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
        if (token == null || !issued || !store.set("money:redeemed").add(token)) {
            store.record("orderRefusals").add(Json.obj("userId", u.id, "purchaseToken", token, "productId", productId));
            return issued ? refused(4090, "receipt already used") : refused(4003, "receipt not valid");
        }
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
    // ---- VIP ad server (pts_to_server/pts_ad, PTS/pts_ad, api/ad) -----------------------------------

    static final String VIP = "com.telredex.packet.pts.VipPacket$";

    /** The one asking: the account's user_idx when signed in, else the device. */
    static String who(Packets.PacketCall q) {
        String u = q.param("user_idx");
        return u != null && !u.isEmpty() && !"null".equals(u) && !"0".equals(u) ? "u" + u : "d" + q.param("device_id", "?");
    }

    /** The asker's VIP and event state (coupons, attendance, wins, the VIP ads done …), made on first use. */
    static JsonObject state(String who) {
        Store store = Store.get();
        synchronized (store) {
            for (JsonObject o : store.record("moneyState")) if (who.equals(Json.str(o, "who"))) return o;
            JsonObject o = Json.obj("who", who, "vipCoupons", 0, "coupon", 0, "attendCount", 0, "lastAttend", "",
                    "attended", new JsonArray(), "adsDone", new JsonArray(), "adsDownloaded", new JsonArray(),
                    "spins", 0, "oneMore", false, "wins", new JsonArray(), "boasted", new JsonArray());
            store.record("moneyState").add(o);
            return o;
        }
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static void add(JsonObject o, String key, int n) {
        o.addProperty(key, o.get(key).getAsInt() + n);
    }

    static JsonObject vipAd(String idx) {
        for (JsonElement e : Store.arr(Store.get().data("money"), "vipAds")) if (Json.str(e.getAsJsonObject(), "ad_idx").equals(idx)) return e.getAsJsonObject();
        return null;
    }

    static void registerVip(Packets p) {
        // Install or run ads not yet done by this user/device (VipHelper picks one it can offer).
        p.on(VIP + "REQUEST_AD_LIST", q -> {
            JsonObject st = state(who(q));
            JsonArray out = new JsonArray();
            synchronized (Store.get()) {
                for (JsonElement e : Store.arr(Store.get().data("money"), "vipAds")) {
                    JsonObject ad = e.getAsJsonObject().deepCopy();
                    if (has(st.getAsJsonArray("adsDone"), Json.str(ad, "ad_idx"))) continue;
                    ad.addProperty("thumbUrl", Store.fileUrl("vip/ad_" + Json.str(ad, "ad_idx") + "_ffa726_160x160.png"));
                    out.add(ad);
                }
            }
            return Packets.packet("[L" + VIP + "AD_LIST;", out);
        });
        // A run ad's app was installed; the run still has to be seen before it counts.
        p.on(VIP + "REQUEST_RUN_AD_DOWN_COMPLETE", q -> {
            JsonObject ad = vipAd(q.param("ad_idx"));
            if (ad == null || !"1".equals(Json.str(ad, "ad_type"))) return Packets.code(Store.RESULT_FAILED);
            synchronized (Store.get()) {
                // This report names only the device.
                JsonArray down = state("d" + q.param("device_id", "?")).getAsJsonArray("adsDownloaded");
                if (!has(down, Json.str(ad, "ad_idx"))) down.add(Json.str(ad, "ad_idx"));
            }
            return Packets.code(Store.RESULT_OK);
        });
        // An install ad installed, or a run ad run (only after its install was reported): credited
        // once — kind "vip" a VIP coupon, "rec" (recommended app) ten beans.
        p.on(VIP + "REQUEST_AD_COMPLETE", q -> {
            JsonObject ad = vipAd(q.param("ad_idx"));
            if (ad == null || !Json.str(ad, "ad_type").equals(q.param("ad_type"))) return Packets.code(Store.RESULT_FAILED);
            synchronized (Store.get()) {
                JsonObject st = state(who(q));
                String idx = Json.str(ad, "ad_idx");
                if (has(st.getAsJsonArray("adsDone"), idx)) return Packets.code(Store.RESULT_FAILED);
                if ("1".equals(Json.str(ad, "ad_type")) && !has(state("d" + q.param("device_id", "?")).getAsJsonArray("adsDownloaded"), idx)) {
                    return Packets.code(Store.RESULT_FAILED);
                }
                st.getAsJsonArray("adsDone").add(idx);
                if ("rec".equals(q.param("kind"))) add(st, "coupon", 10);
                else add(st, "vipCoupons", 1);
                Store.get().record("vipCompletions").add(Json.obj("who", who(q), "ad_idx", idx, "kind", q.param("kind"), "wdate", q.param("wdate")));
            }
            return Packets.code(Store.RESULT_OK);
        });
        // The ad's app was removed again: its credit is withdrawn.
        p.on(VIP + "REQUEST_AD_DELETE", q -> {
            synchronized (Store.get()) {
                JsonObject st = state(who(q));
                JsonArray done = st.getAsJsonArray("adsDone");
                for (int i = 0; i < done.size(); i++) {
                    if (done.get(i).getAsString().equals(q.param("ad_idx"))) {
                        done.remove(i);
                        if (st.get("vipCoupons").getAsInt() > 0) add(st, "vipCoupons", -1);
                        return Packets.code(Store.RESULT_OK);
                    }
                }
            }
            return Packets.code(Store.RESULT_FAILED);
        });
        p.on(VIP + "REQUEST_AD_NOT", q -> {
            Store.get().record("vipGuerrilla").add(Json.obj("who", who(q), "wdate", q.param("wdate")));
            return Packets.code(Store.RESULT_OK);
        });
        p.on(VIP + "REQUEST_RECOMMEND_AD_DOWN", q -> Packets.code(vipAd(q.param("ad_idx")) == null ? Store.RESULT_FAILED : Store.RESULT_OK));
        p.on(VIP + "REQUEST_USER_COUPON", q -> {
            JsonArray out = new JsonArray();
            out.add(Json.obj("coupon_count", String.valueOf(state(who(q)).get("vipCoupons").getAsInt())));
            return Packets.packet("[L" + VIP + "USER_INFO;", out);
        });
        // A VIP coupon spent on a theme: the theme is the user's.
        p.on(VIP + "REQUEST_USE_TO_COUPON", q -> {
            synchronized (Store.get()) {
                JsonObject st = state(who(q));
                Store.Item it = Store.get().item(q.paramInt("theme_id", -1));
                if (it == null || st.get("vipCoupons").getAsInt() <= 0) return Packets.code(Store.RESULT_FAILED);
                add(st, "vipCoupons", -1);
                Store.get().set("purchase:" + q.param("user_idx")).add(String.valueOf(it.id));
            }
            return Packets.code(Store.RESULT_OK);
        });
        p.on("banner", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.arr(Store.get().data("money"), "vipBanners")) {
                JsonObject b = e.getAsJsonObject();
                out.add(Json.obj("img", Store.fileUrl(Json.str(b, "img")), "link", Json.str(b, "link")));
            }
            return Packets.packet("[L" + VIP + "BANNER_LIST;", out);
        });
        p.on("item_list_recent_vip", q -> Packets.packet("[Lcom.telredex.packet.pts.ThemeItem;",
                Store.get().themeItems(Store.sorted(vipItems(), "recent"), Store.get().userByToken(q.param("user_id")))));
        // The VIP zone's two rows: VIP themes, and themes sold for beans, three each.
        p.on("item_list_vip_main", q -> {
            Store store = Store.get();
            List<Store.Item> kong = Store.sorted(store.items(i -> i.point > 0 && !i.vip), "popular");
            return Packets.packet("com.telredex.packet.pts.Result$VipMainInfo", Json.obj(
                    "vipTheme", store.themeItems(Store.slice(Store.sorted(vipItems(), "popular"), 0, 3), null),
                    "kongTheme", store.themeItems(Store.slice(kong, 0, 3), null)));
        });
    }

    /** The VIP themes: items marked vip, and those money.json names. */
    static List<Store.Item> vipItems() {
        Store store = Store.get();
        List<Store.Item> out = new ArrayList<>();
        JsonArray named = Store.arr(store.data("money"), "vipItems");
        for (Store.Item it : store.items(i -> true)) {
            boolean listed = false;
            for (JsonElement e : named) if (e.getAsInt() == it.id) listed = true;
            if (it.vip || listed) out.add(it);
        }
        return out;
    }

    // ---- attendance, slot and gift box (pts_sns/attend_event), reward zone (new_black_bean) --------

    static final String ATTEND = "com.telredex.packet.pts.AttendEventResponse$";
    static final String BEAN = "com.telredex.packet.pts.NewBlackBeanResponse$";

    static String today() {
        return java.time.LocalDate.now(java.time.ZoneId.of("Asia/Seoul")).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The first request of a day counts as that day's attendance and brings the day's coupons. */
    static JsonObject attend(String who) {
        synchronized (Store.get()) {
            JsonObject st = state(who);
            String day = today();
            if (!day.equals(Json.str(st, "lastAttend"))) {
                st.addProperty("lastAttend", day);
                st.getAsJsonArray("attended").add(day);
                add(st, "attendCount", 1);
                add(st, "coupon", Json.num(Store.get().data("money"), "attendanceCoupon", 3));
            }
            return st;
        }
    }

    static JsonObject giftItem(JsonObject g) {
        String idx = Json.str(g, "idx");
        return Json.obj("idx", idx, "gift_idx", idx, "name", Json.str(g, "name"), "title", Json.str(g, "name"),
                "img", Store.fileUrl("gift/gift_" + idx + "_ffca28_200x200.png"), "chance", Json.str(g, "chance"),
                "gift_type", Json.str(g, "result"), "today_main", "1".equals(idx) ? "1" : "0");
    }

    /** One spin: the gift is drawn by chance (seeded by who and the spin number, so a replay draws the same). */
    static Object spin(Packets.PacketCall q, boolean free) {
        Store store = Store.get();
        synchronized (store) {
            JsonObject st = attend(who(q));
            int price = Json.num(store.data("money"), "slotPrice", 3);
            if (free) {
                if (!st.get("oneMore").getAsBoolean()) return Packets.packet(ATTEND + "ResponseGift", Json.obj("result_set", "-222"));
                st.addProperty("oneMore", false);
            } else {
                if (st.get("coupon").getAsInt() < price) return Packets.packet(ATTEND + "ResponseGift", Json.obj("result_set", "-222"));
                add(st, "coupon", -price);
            }
            add(st, "spins", 1);
            JsonArray gifts = Store.arr(store.data("money"), "gifts");
            int total = 0;
            for (JsonElement e : gifts) total += Json.num(e.getAsJsonObject(), "chance", 0);
            int roll = new java.util.Random((who(q) + "#" + st.get("spins").getAsInt()).hashCode()).nextInt(Math.max(total, 1));
            JsonObject won = gifts.get(gifts.size() - 1).getAsJsonObject();
            for (JsonElement e : gifts) {
                roll -= Json.num(e.getAsJsonObject(), "chance", 0);
                if (roll < 0) {
                    won = e.getAsJsonObject();
                    break;
                }
            }
            String result = Json.str(won, "result");
            if ("002".equals(result)) st.addProperty("oneMore", true);
            add(st, "coupon", Json.num(won, "beans", 0));
            JsonObject item = giftItem(won);
            if (!"-111".equals(result)) {
                String logIdx = String.valueOf(store.nextId("giftLog"));
                item.addProperty("log_idx", logIdx);
                item.addProperty("wdate", q.param("wdate", String.valueOf(System.currentTimeMillis())));
                item.addProperty("state", "0");
                st.getAsJsonArray("wins").add(item);
                store.record("slotWins").add(Json.obj("who", who(q), "name", Json.str(won, "name")));
            }
            return Packets.packet(ATTEND + "ResponseGift", Json.obj("result_set", result, "gitem", item));
        }
    }

    static Object myCoupon(Packets.PacketCall q) {
        JsonObject st = attend(who(q));
        return Packets.packet(ATTEND + "ResponseMyCoupon", Json.obj("result_set", "0", "date", Json.str(st, "lastAttend"),
                "count", Json.str(st, "attendCount"), "coupon", Json.str(st, "coupon")));
    }

    static void registerEvents(Packets p) {
        p.on("request_my_coupon", MoneyRoutes::myCoupon);
        p.on("request_gift_list", q -> {
            JsonObject st = attend(who(q));
            JsonArray glist = new JsonArray();
            for (JsonElement e : Store.arr(Store.get().data("money"), "gifts")) glist.add(giftItem(e.getAsJsonObject()));
            JsonArray board = new JsonArray();
            List<JsonObject> wins = Store.get().record("slotWins");
            synchronized (Store.get()) {
                for (int i = wins.size() - 1; i >= 0 && board.size() < 5; i--) board.add(Json.str(wins.get(i), "name") + " 당첨");
            }
            if (board.size() == 0) board.add("오늘의 첫 당첨자가 되어 보세요");
            return Packets.packet(ATTEND + "ResponseGiftList", Json.obj("result_set", "0", "glist", glist, "coupon", Json.str(st, "coupon"), "board", board));
        });
        p.on("request_get_gift", q -> spin(q, false));
        p.on("request_get_gift_oncemore", q -> spin(q, false));
        p.on("request_gift_again", q -> spin(q, true));
        p.on("request_gift_log_list", q -> Packets.packet(ATTEND + "ResponseGiftLogList",
                Json.obj("result_set", "0", "gitem", state(who(q)).getAsJsonArray("wins"))));
        // The winner's phone number for a mobile gift: the request names the win (log_idx) alone.
        p.on("request_gift_tel", q -> {
            synchronized (Store.get()) {
                for (JsonObject st : Store.get().record("moneyState")) {
                    for (JsonElement e : st.getAsJsonArray("wins")) {
                        JsonObject w = e.getAsJsonObject();
                        if (Json.str(w, "log_idx").equals(q.param("log_idx"))) {
                            w.addProperty("tel", q.param("tel"));
                            w.addProperty("state", "1");
                            return Packets.code(Store.RESULT_OK);
                        }
                    }
                }
            }
            return Packets.code(Store.RESULT_FAILED);
        });
        // Sharing a win or the app brings a coupon, once per win ("1000" after).
        p.on("request_recommend_gift", q -> {
            synchronized (Store.get()) {
                JsonObject st = state(who(q));
                String key = q.param("log_idx", "app");
                if (has(st.getAsJsonArray("boasted"), key)) return Packets.code(AttendResult.ALREADY);
                st.getAsJsonArray("boasted").add(key);
                add(st, "coupon", 1);
            }
            return Packets.code(Store.RESULT_OK);
        });
        // Recommending the app to friends, once a day per phone: the no-beans popup offers it ("0")
        // until it has been done today ("-1").
        p.on("request_recommend", q -> {
            Store.get().set("recommended:" + today()).add(q.param("device_ad_id", "?"));
            return Packets.code(Store.RESULT_OK);
        });
        p.on("request_charge", q -> Packets.code(Store.get().set("recommended:" + today()).contains(q.param("device_ad_id", "?"))
                ? Store.RESULT_FAILED : Store.RESULT_OK));
        // The attendance book (the reward lock screen's right slide): today's visit counts once
        // ("attend success", "max attend" after), a stamp on each day attended this month.
        p.on("request_attendancebook", q -> {
            JsonObject st;
            boolean first;
            synchronized (Store.get()) {
                first = !today().equals(Json.str(state(who(q)), "lastAttend"));
                st = attend(who(q));
            }
            String month = today().substring(0, 6);
            JsonObject book = Json.obj("date", month, "count", 0, "bg_img", Store.fileUrl("attend/book_fff3e0_720x960.png"),
                    "total", Store.fileUrl("attend/stamps.zip"));
            int count = 0;
            for (JsonElement e : st.getAsJsonArray("attended")) {
                String d = e.getAsString();
                if (!d.startsWith(month)) continue;
                book.addProperty("d" + Integer.parseInt(d.substring(6)), Store.fileUrl("attend/stamp_" + d.substring(6) + "_ef5350_96x96.png"));
                count++;
            }
            book.addProperty("count", count);
            return Packets.packet(ATTEND + "ResponseAttendanceBook", Json.obj("result_set", first ? "attend success" : "max attend",
                    "attendance_book", book, "maker_profile", beanProfile(q, st)));
        });

        p.on("request_event_image", q -> Packets.packet(BEAN + "ResponseEventImage",
                Json.obj("result_set", "0", "event_img_path", Store.fileUrl("event/reward_ranking_9575cd_720x1280.png"))));
        p.on("request_admintalk_list", q -> {
            JsonObject banners = (JsonObject) CoreRoutes.eventBanners(null);
            return Packets.packet(BEAN + "ResponseAdminTalkList", Json.obj("result_set", "0",
                    "atList", banners.getAsJsonObject("data").getAsJsonArray("eventBanners")));
        });
        // Entering the bean ranking event: one entry per account and per phone number.
        p.on("request_join_ranking", q -> {
            synchronized (Store.get()) {
                for (JsonObject o : Store.get().record("rankJoins")) {
                    if (who(q).equals(Json.str(o, "who"))) return joinReply("duplicate join");
                    if (q.param("hp_num", "").equals(Json.str(o, "hp_num"))) return joinReply("duplicate phone");
                }
                Store.get().record("rankJoins").add(Json.obj("who", who(q), "device", q.param("device_ad_id"), "nick", q.param("nick"),
                        "hp_num", q.param("hp_num"), "ldate", String.valueOf(System.currentTimeMillis())));
            }
            return joinReply("success");
        });
        // May this account (and device) enter?
        p.on("request_check_join_ranking", q -> {
            synchronized (Store.get()) {
                for (JsonObject o : Store.get().record("rankJoins")) {
                    if (who(q).equals(Json.str(o, "who"))) return joinReply("duplicate join");
                    if (q.param("device_ad_id") != null && q.param("device_ad_id").equals(Json.str(o, "device"))) return joinReply("duplicate device");
                }
            }
            return joinReply("join possible");
        });
        // The older my page: the asker's beans, due to lapse when the month's ranking event ends, and,
        // once entered (email set), the asker's place in the ranking as of now.
        p.on("request_mypage_info", q -> {
            JsonObject st = state(who(q)), entry = null;
            synchronized (Store.get()) {
                for (JsonObject o : Store.get().record("rankJoins")) if (who(q).equals(Json.str(o, "who"))) entry = o;
            }
            java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Seoul"));
            JsonObject bean = Json.obj("cur_coupon_count", Json.str(st, "coupon"));
            if (entry != null) {
                Store.User u = Store.get().userByToken(q.param("user_idx"));
                bean = Json.obj("rank", Json.str(((JsonObject) ranking(q, true)).getAsJsonObject("data"), "final_rank"),
                        "nick", Json.str(entry, "nick"), "email", u != null ? u.email : who(q), "hp_num", Json.str(entry, "hp_num"),
                        "cur_coupon_count", Json.str(st, "coupon"), "ldate", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")));
            }
            String monthEnd = now.with(java.time.temporal.TemporalAdjusters.lastDayOfMonth()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd"));
            return Packets.packet(BEAN + "ResponseMypageInfo", Json.obj("result_set", "0", "bbrBean", bean,
                    "point_expired_peiod", Json.str(st, "coupon") + "개 (" + monthEnd + ")"));
        });
        // Signing in from the older my page: the beans this device gathered signed out go to the account.
        p.on("request_coupon_sync", q -> {
            synchronized (Store.get()) {
                JsonObject device = state("d" + q.param("device_id", "?"));
                if (!who(q).equals(Json.str(device, "who"))) {
                    add(state(who(q)), "coupon", device.get("coupon").getAsInt());
                    device.addProperty("coupon", 0);
                }
            }
            return Packets.packet(BEAN + "ResponseSync", Json.obj("result_set", "success"));
        });
        p.on("request_ranking_list", q -> ranking(q, true));
        p.on("request_random_list", q -> ranking(q, false));
        p.on("request_vip_reward", q -> {
            Store.get().record("vipRewards").add(Json.obj("who", who(q), "is_new", q.param("is_new")));
            return Packets.packet(BEAN + "ResponseVipReward", Json.obj("result_set", "0"));
        });
        p.on("request_lockscreen_list", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.arr(Store.get().data("money"), "lockScreens")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("img_path", Store.fileUrl(Json.str(o, "img_path")));
                if (!o.has("link_left")) o.addProperty("link_left", "");
                if (!o.has("link_up")) o.addProperty("link_up", "");
                out.add(o);
            }
            return Packets.packet(BEAN + "ResponseLockScreenList", Json.obj("result_set", "0", "lsList", out));
        });
        // Unlocking with a reward lock screen: its beans the first time each day ("first success"),
        // after that a chance of its random beans, until the day's maximum.
        p.on("request_lockscreen_save", q -> {
            synchronized (Store.get()) {
                JsonObject ls = null;
                for (JsonElement e : Store.arr(Store.get().data("money"), "lockScreens")) if (Json.str(e.getAsJsonObject(), "idx").equals(q.param("idx"))) ls = e.getAsJsonObject();
                JsonObject st = state(who(q));
                if (ls == null) return Packets.packet(BEAN + "ResponseLockScreenJoin", Json.obj("result_set", "-1"));
                String dayKey = "lockBeans:" + today();
                int today = st.has(dayKey) ? st.get(dayKey).getAsInt() : 0;
                int max = Json.num(ls, "max_point", 0);
                String result;
                int beans;
                if (today >= max) {
                    result = "max point";
                    beans = 0;
                } else if (today == 0) {
                    result = "first success";
                    beans = Json.num(ls, "bean_point", 0);
                } else {
                    int unlocks = st.has("lockUnlocks") ? st.get("lockUnlocks").getAsInt() : 0;
                    boolean lucky = new java.util.Random((who(q) + "#lock" + unlocks).hashCode()).nextInt(100) < Json.num(ls, "rnd_percentage", 0);
                    result = lucky ? "random success" : "random fail";
                    beans = lucky ? Json.num(ls, "rnd_point", 0) : 0;
                }
                beans = Math.min(beans, Math.max(0, max - today));
                st.addProperty(dayKey, today + beans);
                st.addProperty("lockUnlocks", (st.has("lockUnlocks") ? st.get("lockUnlocks").getAsInt() : 0) + 1);
                add(st, "coupon", beans);
                return Packets.packet(BEAN + "ResponseLockScreenJoin", Json.obj("result_set", result, "maker_profile", beanProfile(q, st)));
            }
        });
    }

    /** The beans and points a reply's maker_profile carries (packet.pts.MakerProfile). */
    static JsonObject beanProfile(Packets.PacketCall q, JsonObject st) {
        Store.User u = Store.get().userByToken(q.param("user_idx"));
        return Json.obj("coupon", Json.str(st, "coupon"), "point", u == null ? "0" : String.valueOf(u.point),
                "name", u == null ? null : u.nick);
    }

    static Object joinReply(String result) {
        return Packets.packet(BEAN + "ResponseRankEventJoin", Json.obj("result_set", result));
    }

    static final int RANK_WINNERS = 10, DRAW_WINNERS = 3;

    /**
     * The ranking event's entrants: the top ten by beans win ("ranking_win"); of the rest, the
     * first three to enter win the draw ("event_win"); others "ranking_lose"; "not_join" before
     * entering. byBeans lists the ranking, else the draw's winners.
     */
    static Object ranking(Packets.PacketCall q, boolean byBeans) {
        Store store = Store.get();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : store.record("rankJoins")) {
                rows.add(Json.obj("who", Json.str(o, "who"), "nick", Json.str(o, "nick"), "hp_num", Json.str(o, "hp_num"),
                        "cur_coupon_count", Json.str(state(Json.str(o, "who")), "coupon"), "ldate", Json.str(o, "ldate"),
                        "prof_img_path", Store.fileUrl("profile/rank_" + rows.size() + ".png")));
            }
        }
        List<JsonObject> ranked = new ArrayList<>(rows);
        ranked.sort((a, b) -> Json.num(b, "cur_coupon_count", 0) - Json.num(a, "cur_coupon_count", 0));
        List<JsonObject> draw = new ArrayList<>();
        for (JsonObject r : rows) if (ranked.indexOf(r) >= RANK_WINNERS && draw.size() < DRAW_WINNERS) draw.add(r);
        String rank = "0", state = "not_join";
        for (int i = 0; i < ranked.size(); i++) {
            if (!who(q).equals(Json.str(ranked.get(i), "who"))) continue;
            rank = String.valueOf(i + 1);
            state = i < RANK_WINNERS ? "ranking_win" : draw.contains(ranked.get(i)) ? "event_win" : "ranking_lose";
        }
        JsonArray out = new JsonArray();
        List<JsonObject> shown = byBeans ? ranked : draw;
        for (int i = 0; i < shown.size(); i++) {
            JsonObject r = shown.get(i).deepCopy();
            r.addProperty("rank", String.valueOf(i + 1));
            r.remove("who");
            out.add(r);
        }
        JsonObject ev = store.data("money").getAsJsonObject("rankingEvent");
        return Packets.packet(BEAN + "ResponseRankingList", Json.obj("result_set", "0", "final_rank", rank,
                "rank_state", state, "event_information", Json.str(ev, "information"),
                "event_period", Json.str(ev, "period"), "bbrList", out));
    }

    /** AttendEventResponse's codes. */
    static final class AttendResult {
        static final String ALREADY = "1000";
    }
}
