// Backend stand-in (tests and the start command only): accounts, profile, settings and notifications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The account routes: the account server's packets beyond the login (sign-up, temporary
 * password, profile changes, cover list), profiles and follow lists, notifications, push topics,
 * account deletion, the messenger sign-in's token exchange, the companion app's licence check and
 * the recommender codes. Its own data: stubs/server/data/account.json.
 *
 * State in the store: "follow:&lt;userId&gt;" (the ids the user follows; following and unfollowing
 * are TalkRoutes'), "push:&lt;userId&gt;" (push
 * topics), "ktm_pro" (user ids holding the companion app's licence), "recommend_key:&lt;key&gt;"
 * (the advertising id a recommender code was given to); records "notifications", "mails",
 * "withdrawals", "login_fail_reports", "recommends".
 */
public final class AccountRoutes {
    static final String PACKET = "com.telredex.packet.iad.Packet$";
    static final String ACCOUNT_INFO = PACKET + "AccountInfo";

    private AccountRoutes() {
    }

    static void register(Routes r, Packets p) {
        p.on(PACKET + "Regist", AccountRoutes::regist);
        p.on(PACKET + "REQUEST_FIND_PW", AccountRoutes::findPassword);
        p.on(PACKET + "REQUEST_CHANGE_USER_INFO", AccountRoutes::changeUserInfo);
        p.on("back_url_list", q -> Packets.packet(PACKET + "BACK_ITEM", Json.obj("back_url", coverList())));

        r.get("/api/v1/user/self/follower", c -> followList(c, self(c, c.param("userToken")), false));
        r.get("/api/v1/user/self/following", c -> followList(c, self(c, c.param("userToken")), true));
        r.get("/api/v1/user/follower/{userToken}/{targetIdx}", c -> followList(c, target(c.var("targetIdx")), false));
        r.get("/api/v1/user/following/{userToken}/{targetIdx}", c -> followList(c, target(c.var("targetIdx")), true));
        r.get("/api/v1/user/self/{userToken}", c -> {
            Store.User me = self(c, c.var("userToken"));
            return me == null ? Reply.status(401, "unknown user") : profile(me, me);
        });
        r.get("/api/v1/user/{myToken}/{userType}/{searchUserIdx}", c -> profile(target(c.var("searchUserIdx")), token(c.var("myToken"))));
        r.get("/api/v1/user/{userType}/{searchUserIdx}", c -> profile(target(c.var("searchUserIdx")), null));
        r.post("/api/v1/report/login-fail", c -> {
            Store.get().record("login_fail_reports").add(Json.obj("userToken", c.param("userToken"),
                    "userType", c.param("userType"), "reportType", c.param("reportType"), "platform", c.param("platform")));
            return ok(Json.obj("reported", true));
        });

        r.get("/api/v1/notification/{userToken}", AccountRoutes::notifications);
        r.get("/users/oauth/{type}/token", AccountRoutes::oauthToken);
        r.get("/push", c -> {
            Store.User u = c.user();
            return u == null ? Reply.status(401, "unknown user") : ok(Json.obj("topics", Json.arr(Store.get().set("push:" + u.id))));
        });
        r.post("/push/subscribe", AccountRoutes::registerToken);
        r.post("/push/subscribe/{topic}", c -> topic(c, true));
        r.post("/push/unsubscribe/{topic}", c -> topic(c, false));
        r.delete("/users", AccountRoutes::deleteUser);

        r.post("/pts_maker/ktm_premium", c -> {
            seed();
            return Reply.text(Store.get().set("ktm_pro").contains(c.param("ktmProVersionCode", "")) ? Store.RESULT_OK : Store.RESULT_FAILED);
        });
        r.get("/app_admin/grant_key.app2", AccountRoutes::grantKey);
        r.get("/app_admin/recommend_req.app2", AccountRoutes::recommend);
    }

    // ---- seed data --------------------------------------------------------------------------------

    /** Applies account.json's follows, notifications, licences and recommender codes once per store (the store starts over on reset). */
    static void seed() {
        Store store = Store.get();
        synchronized (store) {
            if (!store.set("account:seeded").add("1")) return;
            JsonObject d = store.data("account");
            for (JsonElement e : Store.arr(d, "follows")) {
                JsonArray pair = e.getAsJsonArray();
                store.set("follow:" + pair.get(0).getAsInt()).add(pair.get(1).getAsString());
            }
            for (JsonElement e : Store.arr(d, "notifications")) {
                JsonObject n = e.getAsJsonObject();
                addNotification(Json.num(n, "userId", 0), Json.num(n, "sendId", 0), Json.str(n, "pushType"),
                        Json.str(n, "themeType"), Json.num(n, "themeIdx", 0), MoneyRoutes.noon(Json.str(n, "date")));
            }
            for (JsonElement e : Store.arr(d, "ktmPro")) store.set("ktm_pro").add(e.getAsString());
            for (JsonElement e : Store.arr(d, "recommendKeys")) store.record("recommend_keys").add(e.getAsJsonObject().deepCopy());
        }
    }

    static JsonArray coverList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(Store.get().data("account"), "covers")) out.add(Store.fileUrl(e.getAsString()));
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------------

    static JsonObject ok(Object data) {
        return Json.obj("code", 0, "message", "OK", "data", data);
    }

    /** A user by a token (session id, e-mail, sign-in uid or account id); deleted accounts are gone. */
    static Store.User token(String t) {
        Store.User u = Store.get().userByToken(t);
        return u == null || u.extra.has("deleted") ? null : u;
    }

    /** The caller: by the token given, else by the request's session. */
    static Store.User self(Call c, String t) {
        seed();
        Store.User u = token(t);
        return u != null ? u : c.user();
    }

    static Store.User target(String idx) {
        seed();
        try {
            Store.User u = Store.get().user(Integer.parseInt(idx));
            return u == null || u.extra.has("deleted") ? null : u;
        } catch (NumberFormatException e) {
            return token(idx);
        }
    }

    static boolean follows(Store.User who, Store.User whom) {
        return who != null && whom != null && Store.get().set("follow:" + who.id).contains(String.valueOf(whom.id));
    }

    static List<Store.User> followers(Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User x : Store.get().users()) if (!x.extra.has("deleted") && follows(x, u)) out.add(x);
        return out;
    }

    static List<Store.User> followings(Store.User u) {
        List<Store.User> out = new ArrayList<>();
        for (String id : new ArrayList<>(Store.get().set("follow:" + u.id))) {
            Store.User x = target(id);
            if (x != null) out.add(x);
        }
        return out;
    }

    static String userType(Store.User u) {
        return u.maker ? "CREATOR" : "USER";
    }

    static String extra(Store.User u, String key) {
        String v = Json.str(u.extra, key);
        return v == null ? "" : v;
    }

    /** {"code": 0, "data": {"profile": UserProfileInfo}} seen by viewer (null: a guest); code 404 when there is no such user. */
    static Object profile(Store.User u, Store.User viewer) {
        if (u == null) return Json.obj("code", 404, "message", "user not found");
        MoneyRoutes.settle(u); // the grade the memberships give, as the wallet reports it
        Store store = Store.get();
        java.util.Set<String> bg = Store.family("bg");
        java.util.Set<String> kt = Store.family("kt30");
        int bgCount = store.items(i -> i.makerId == u.id && bg.contains(i.serverType)).size();
        int ktCount = store.items(i -> i.makerId == u.id && kt.contains(i.serverType)).size();
        JsonArray categories = new JsonArray();
        categories.add(Json.obj("title", "배경화면", "type", "userBackgroundThemes", "totalSize", bgCount));
        categories.add(Json.obj("title", "카카오톡 테마", "type", "userKakaoThemes", "totalSize", ktCount));
        int unread = 0;
        for (JsonObject n : store.record("notifications")) if (Json.num(n, "userId", 0) == u.id) unread++;
        String repSite = Json.str(u.extra, "repSite");
        String email = u.email != null && !u.email.endsWith("@sns.example") ? u.email : "";
        return ok(Json.obj("profile", Json.obj("id", u.id, "userToken", u.email, "name", u.nick,
                "profileUrl", u.img, "coverImgUrl", u.cover, "introduce", u.intro == null ? "" : u.intro,
                "homepageUrl", u.homepage == null ? "" : u.homepage, "userType", userType(u),
                "socialEmail", email, "repSite", repSite == null ? "NONE" : repSite,
                "social", Json.obj("instagram", extra(u, "instagramUrl"), "youtube", extra(u, "youtubeUrl"), "website", extra(u, "webSiteUrl")),
                "platform", "AOS", "themeCategory", categories,
                "notificationCount", viewer == u ? unread : 0, "grade", u.grade,
                "jellies", viewer == u ? u.jellies : 0, "follower", followers(u).size(),
                "following", followings(u).size(), "followed", follows(viewer, u))));
    }

    /** {"data": {"followers"|"followings": [FollowUserInfo]}}, "followed" as the caller (userToken) sees each. */
    static Object followList(Call c, Store.User u, boolean following) {
        if (u == null) return Json.obj("code", 404, "message", "user not found");
        Store.User viewer = self(c, c.var("userToken") != null ? c.var("userToken") : c.param("userToken"));
        JsonArray out = new JsonArray();
        for (Store.User x : following ? followings(u) : followers(u)) {
            out.add(Json.obj("id", x.id, "username", x.nick, "userProfileURL", x.img, "platform", "AOS",
                    "userType", userType(x), "followed", follows(viewer, x)));
        }
        return ok(Json.obj(following ? "followings" : "followers", out));
    }

    static void addNotification(int userId, int sendId, String type, String themeType, int themeIdx, long when) {
        Store store = Store.get();
        Store.User from = store.user(sendId);
        boolean like = "LIKE".equals(type);
        store.record("notifications").add(Json.obj("id", store.nextId("notification"), "userId", userId,
                "sendId", sendId, "sendName", from != null ? from.nick : "", "sendUserImgUrl", from != null ? from.img : null,
                "targetId", userId, "pushType", type,
                "pushTypeSuffix", like ? "님이 내 테마를 좋아합니다." : "COMMENT".equals(type) ? "님이 내 테마에 댓글을 남겼습니다." : "님이 나를 팔로우합니다.",
                "themeType", themeType, "themeIdx", themeIdx,
                "themeThumbnailUrl", like ? Store.fileUrl("theme/user_" + themeIdx + "_thumb.png") : null,
                "flag", 0, "createdAt", when));
    }

    /**
     * One user's follow, like or comment told to the other (FOLLOW, LIKE, COMMENT), now; nothing
     * to oneself. themeType is the list the item belongs to (userKakaoThemes or userBackgroundThemes).
     */
    static void notifyUser(Store.User from, int toId, String type, Store.Item it) {
        if (from == null || toId == 0 || from.id == toId) return;
        seed();
        String themeType = it == null ? null : it.serverType.startsWith("user") ? it.serverType
                : Store.family("kt30").contains(it.serverType) ? BuilderRoutes.KAKAO : BuilderRoutes.BACKGROUND;
        synchronized (Store.get()) {
            addNotification(toId, from.id, type, themeType, it == null ? 0 : it.id, System.currentTimeMillis());
        }
    }

    /** {"data": {"notifications": [NotificationListItem]}}, newest first. */
    static Object notifications(Call c) {
        Store.User u = self(c, c.var("userToken"));
        if (u == null) return Reply.status(401, "unknown user");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : Store.get().record("notifications")) if (Json.num(n, "userId", 0) == u.id) mine.add(n);
        mine.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        return ok(Json.obj("notifications", Json.arr(mine)));
    }

    // ---- sign-in and push ----------------------------------------------------------------------------

    /**
     * GET /users/oauth/{type}/token?accessToken: the messenger's access token exchanged for a
     * sign-in custom token ({"data": {"data": {"customToken"}}}); no token, no exchange.
     */
    static Object oauthToken(Call c) {
        String access = c.param("accessToken");
        if (access == null || access.isEmpty()) return Reply.json(400, Json.obj("code", 400, "message", "no access token"));
        String custom = "custom-" + c.var("type").toLowerCase() + "-" + access;
        Store.get().record("custom_tokens").add(Json.obj("type", c.var("type"), "accessToken", access, "customToken", custom));
        return ok(Json.obj("data", Json.obj("customToken", custom)));
    }

    /** POST /push/subscribe {userToken, fcmToken}: keeps the device's push token for the user. */
    static Object registerToken(Call c) {
        Store.User u = token(c.param("userToken"));
        if (u == null) return Reply.status(401, "unknown user");
        u.extra.addProperty("fcmToken", c.param("fcmToken", ""));
        return ok(Json.obj("userToken", c.param("userToken"), "fcmToken", c.param("fcmToken", "")));
    }

    /** POST /push/(un)subscribe/{topic} {userToken}: {"data": {"subscribe"|"unsubscribe": topic}}. */
    static Object topic(Call c, boolean on) {
        Store.User u = token(c.param("userToken"));
        if (u == null) return Reply.status(401, "unknown user");
        String topic = c.var("topic");
        if (on) Store.get().set("push:" + u.id).add(topic);
        else Store.get().set("push:" + u.id).remove(topic);
        return ok(Json.obj(on ? "subscribe" : "unsubscribe", topic));
    }

    /** DELETE /users {email, withdrawalIdx, withdrawalReason}: the account is closed and its sign-ins stop working. */
    static Object deleteUser(Call c) {
        Store.User u = token(c.param("email"));
        if (u == null) return Reply.status(404, "unknown user");
        Store store = Store.get();
        synchronized (store) {
            store.record("withdrawals").add(Json.obj("userId", u.id, "email", u.email,
                    "withdrawalIdx", c.paramInt("withdrawalIdx", -1), "withdrawalReason", c.param("withdrawalReason")));
            u.extra.addProperty("deleted", true);
            u.extra.remove("snsKey");
            u.email = null;
            u.pw = null;
        }
        return ok(Json.obj("deleted", u.id));
    }

    // ---- the account server's packets -----------------------------------------------------------------

    /** The login id, read back from the app's encoding when isEncode says so. */
    static String decodedId(JsonObject d) {
        String id = Json.str(d, "id");
        if (d.has("isEncode") && d.get("isEncode").getAsBoolean()) {
            try {
                Class<?> k = Class.forName("com.telredex.app.pts.util.AES256Util");
                Object util = k.getConstructor().newInstance();
                return (String) k.getMethod("aesDecode", String.class).invoke(util, id);
            } catch (Exception e) {
                return id;
            }
        }
        return id;
    }

    static boolean nickTaken(String nick, Store.User except) {
        for (Store.User x : Store.get().users()) {
            if (x != except && !x.extra.has("deleted") && nick != null && nick.equals(x.nick)) return true;
        }
        return false;
    }

    /**
     * Packet Regist: an e-mail account; "200" when the e-mail has an account, "300" when the
     * nickname is taken; else the new account, signed in (AccountInfo with a session, also the
     * session cookie).
     */
    static Object regist(Packets.PacketCall q) {
        Store store = Store.get();
        JsonObject d = q.data();
        String email = decodedId(d);
        String pw = Json.str(d, "pw");
        String nick = Json.str(d, "nick");
        if (email == null || pw == null || nick == null) return Packets.packet(ACCOUNT_INFO, Json.obj("result", Store.RESULT_FAILED));
        Store.User u;
        synchronized (store) {
            if (store.userByEmail(email) != null) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "200"));
            if (nickTaken(nick, null)) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "300"));
            u = store.addUser("pts", email, pw, nick);
            u.extra.addProperty("sex", Json.str(d, "sex"));
            if (d.has("birth")) u.extra.addProperty("birth", d.get("birth").getAsLong());
        }
        String sid = store.newSession(u);
        return Reply.json(Packets.packet(ACCOUNT_INFO, store.accountInfo(u, sid, Store.RESULT_OK)))
                .header("Set-Cookie", Store.SESSION_COOKIE + "=" + sid + "; Path=/");
    }

    /** Packet REQUEST_FIND_PW {email}: a temporary password mailed to an e-mail account ("0"), else "600". */
    static Object findPassword(Packets.PacketCall q) {
        Store store = Store.get();
        Store.User u = store.userByEmail(Json.str(q.data(), "email"));
        if (u == null || !"pts".equals(u.type) || u.extra.has("deleted")) return Packets.code("600");
        String temp = Integer.toHexString((int) (Math.random() * Integer.MAX_VALUE)) + "A1";
        synchronized (store) {
            u.pw = temp;
            store.record("mails").add(Json.obj("to", u.email, "subject", "임시 비밀번호", "tempPassword", temp));
        }
        return Packets.code(Store.RESULT_OK);
    }

    /**
     * Packet REQUEST_CHANGE_USER_INFO {id, …}: changes what the packet carries for the signed-in
     * account — password (now_pw must match, else "500"), nickname ("300" when taken),
     * introduction, homepage, representative site and links, profile picture (imageData), cover
     * (coverImgUrl / back_imageData bytes or a back_url of the cover list), or deletes the picture
     * (user_type "del_img") or the cover ("del_cover_img"). No session: "400"; another account's
     * id: "-1". The reply is the account (AccountInfo).
     */
    static Object changeUserInfo(Packets.PacketCall q) {
        Store store = Store.get();
        Store.User u = q.user();
        if (u == null) return Packets.code(Store.RESULT_SESSION_EXPIRED);
        JsonObject d = q.data();
        String sid = CoreRoutes.sessionOf(q.call);
        if (!String.valueOf(u.id).equals(Json.str(d, "id"))) return Packets.packet(ACCOUNT_INFO, Json.obj("result", Store.RESULT_FAILED));
        synchronized (store) {
            if (Json.str(d, "pw") != null) {
                if (u.pw == null || !u.pw.equals(Json.str(d, "now_pw"))) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "500"));
                u.pw = Json.str(d, "pw");
            }
            String nick = Json.str(d, "nick");
            if (nick != null && !nick.equals(u.nick)) {
                if (nickTaken(nick, u)) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "300"));
                u.nick = nick;
            }
            if (Json.str(d, "introduce") != null) u.intro = Json.str(d, "introduce");
            if (Json.str(d, "homepage") != null) u.homepage = Json.str(d, "homepage");
            for (String key : new String[]{"repSite", "instagramUrl", "youtubeUrl", "webSiteUrl"}) {
                if (Json.str(d, key) != null) u.extra.addProperty(key, Json.str(d, key));
            }
            if ("del_img".equals(Json.str(d, "user_type"))) u.img = null;
            if ("del_cover_img".equals(Json.str(d, "user_type"))) u.cover = null;
            byte[] img = bytes(d, "imageData");
            if (img != null) u.img = store.putFile("profile/upload_" + u.id + "_" + store.nextId("upload") + ".png", "image/png", img);
            byte[] cover = bytes(d, "coverImgUrl");
            if (cover == null) cover = bytes(d, "back_imageData");
            if (cover != null) u.cover = store.putFile("cover/upload_" + u.id + "_" + store.nextId("upload") + ".png", "image/png", cover);
            String backUrl = Json.str(d, "back_url");
            if (backUrl != null) {
                if (!coverList().contains(new com.google.gson.JsonPrimitive(backUrl))) return Packets.packet(ACCOUNT_INFO, Json.obj("result", Store.RESULT_FAILED));
                u.cover = backUrl;
            }
        }
        return Packets.packet(ACCOUNT_INFO, store.accountInfo(u, sid, Store.RESULT_OK));
    }

    /** A byte[] field as Gson writes it (an array of numbers), or null. */
    static byte[] bytes(JsonObject d, String key) {
        JsonElement e = d.get(key);
        if (e == null || !e.isJsonArray()) return null;
        JsonArray a = e.getAsJsonArray();
        byte[] out = new byte[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsByte();
        return out;
    }

    // ---- recommender codes ------------------------------------------------------------------------

    /** GET grant_key.app2?gid=&lt;advertising id&gt;: a 6-character code, one per advertising id. */
    static Object grantKey(Call c) {
        seed();
        String gid = c.param("gid");
        if (gid == null || gid.isEmpty()) return Reply.text(Store.RESULT_FAILED);
        Store store = Store.get();
        synchronized (store) {
            for (JsonObject k : store.record("recommend_keys")) if (gid.equals(Json.str(k, "gid"))) return Reply.text(Json.str(k, "key"));
            String key = String.format("%06d", 100000 + store.nextId("recommend_key") * 7919 % 900000);
            store.record("recommend_keys").add(Json.obj("gid", gid, "key", key));
            return Reply.text(key);
        }
    }

    /**
     * GET recommend_req.app2?user_key&amp;recommend_user_key&amp;adid: "1" recorded, "2" this code
     * already recommended someone, "0" no such code (or one's own).
     */
    static Object recommend(Call c) {
        seed();
        String mine = c.param("user_key");
        String theirs = c.param("recommend_user_key");
        Store store = Store.get();
        synchronized (store) {
            boolean known = false;
            for (JsonObject k : store.record("recommend_keys")) if (Json.str(k, "key").equals(theirs)) known = true;
            if (!known || theirs.equals(mine)) return Reply.text("0");
            for (JsonObject r : store.record("recommends")) if (mine != null && mine.equals(Json.str(r, "userKey"))) return Reply.text("2");
            store.record("recommends").add(Json.obj("userKey", mine, "recommendUserKey", theirs, "adid", c.param("adid")));
        }
        return Reply.text("1");
    }
}
