// Backend stand-in (tests and the start command only): the core routes — files, health, app
// info, banners and the account session (/connect login).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Routes the app's start needs, and the session every other route relies on. */
public final class CoreRoutes {
    /** The account server's login packet (com.telredex.packet.iad.Packet.Login). */
    static final String LOGIN = "com.telredex.packet.iad.Packet$Login";
    static final String ACCOUNT_INFO = "com.telredex.packet.iad.Packet$AccountInfo";

    private CoreRoutes() {
    }

    static void register(Routes r, Packets p) {
        r.get("/files/*", CoreRoutes::file);
        r.put("/files/*", CoreRoutes::putFile);
        r.post("/files/*", CoreRoutes::putFile);

        r.get("/pts/health", c -> {
            JsonObject data = Json.obj("status", "UP", "time", System.currentTimeMillis());
            // A maintenance the operators announced (Store.record("maintenance"): {startDate, endDate}) goes with the status.
            List<JsonObject> maintenance = Store.get().record("maintenance");
            if (!maintenance.isEmpty()) {
                JsonObject m = maintenance.get(maintenance.size() - 1);
                data.addProperty("startDate", Json.str(m, "startDate"));
                data.addProperty("endDate", Json.str(m, "endDate"));
            }
            return Json.obj("code", 0, "message", "OK", "data", data);
        });
        p.on("app_info", CoreRoutes::appInfo);

        r.get("/pts/banners", CoreRoutes::banners);
        r.get("/pts_sns/eventBanners", CoreRoutes::eventBanners);
        r.get("/api/v1/events", CoreRoutes::events);

        p.on(LOGIN, CoreRoutes::login);
        // Requests sent as a bare string packet ({"type": "java.lang.String", "data": "<name>"}).
        p.on("checkSession", q -> Packets.code(q.user() != null ? Store.RESULT_OK : Store.RESULT_SESSION_EXPIRED));
        p.on("logout", CoreRoutes::logout);
        p.on("get_account_info", q -> {
            Store.User u = q.user();
            return u == null ? Packets.code(Store.RESULT_SESSION_EXPIRED)
                    : Packets.packet(ACCOUNT_INFO, Store.get().accountInfo(u, sessionOf(q.call), Store.RESULT_OK));
        });
    }

    // ---- files ------------------------------------------------------------------------------------

    /** A stored upload, else a placeholder: images as solid PNGs, text files as a line of text. */
    static Object file(Call c) {
        String path = c.var("*");
        Store.StoredFile f = Store.get().file(path);
        if (f != null) return Reply.bytes(f.contentType, f.bytes);
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".txt")) return Reply.text(path.replaceAll(".*/", "").replace(".txt", "") + " 안내문입니다.");
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$") || !lower.substring(lower.lastIndexOf('/') + 1).contains(".")) {
            return Reply.bytes("image/png", Placeholder.forName(path));
        }
        return Reply.notFound();
    }

    /** PUT/POST of a file's bytes to its URL (the upload URLs the server hands out point here). */
    static Object putFile(Call c) {
        String type = c.header("Content-Type");
        String url = Store.get().putFile(c.var("*"), type != null ? type : "application/octet-stream", c.body());
        return Json.obj("code", 0, "url", url);
    }

    // ---- app info and banners --------------------------------------------------------------------

    /** Request "app_info": com.telredex.packet.pts.Result.AppInfo, banners from the seed data. */
    static Object appInfo(Packets.PacketCall q) {
        JsonObject info = Store.get().data("core").getAsJsonObject("appInfo");
        return Packets.packet("com.telredex.packet.pts.Result$AppInfo", Json.obj(
                "version", Json.str(info, "version"), "notice", Json.str(info, "notice"),
                "pkgName", Json.str(info, "pkgName"),
                "mainbanner", appBanners(bannerItems("HOME", "AOS")), "boxBanner", new JsonArray(),
                "categoryAd", new JsonArray(), "singleAd", new JsonArray(), "exitbanner", new JsonArray(),
                "useFocusM", false, "boxBannerCount", 3, "adDelay", "0", "showIntroBanner", false,
                "categoryAdStartPos", "0", "categoryAdShowCount", "0"));
    }

    /** Banners as the app info's BannerItem (com.telredex.packet.pts.BannerItem). */
    private static JsonArray appBanners(JsonArray banners) {
        JsonArray out = new JsonArray();
        for (JsonElement e : banners) {
            JsonObject b = e.getAsJsonObject();
            out.add(Json.obj("adType", "banner", "img_url", Json.str(b, "imgUrl"), "link_url", Json.str(b, "linkUrl"), "showtime", "3000"));
        }
        return out;
    }

    /** GET /pts/banners/?osType&appVer&position: {"code":0,"data":{"banners":[{title,imgUrl,linkUrl}]}}, running ones only. */
    static Object banners(Call c) {
        return Json.obj("code", 0, "data", Json.obj("banners",
                bannerItems(c.param("position", "START"), c.param("osType", "AOS"))));
    }

    static JsonArray bannerItems(String position, String osType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(Store.get().data("core"), "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!position.equalsIgnoreCase(Json.str(b, "position"))) continue;
            if (osType != null && !osType.equalsIgnoreCase(Json.str(b, "osType"))) continue;
            if (!running(Json.str(b, "start"), Json.str(b, "end"))) continue;
            out.add(Json.obj("id", Json.num(b, "id", 0), "title", Json.str(b, "title"),
                    "imgUrl", Store.fileUrl(Json.str(b, "imgUrl")), "linkUrl", Json.str(b, "linkUrl")));
        }
        return out;
    }

    /** GET /pts_sns/eventBanners/: {"data":{"eventBanners":[AdminTalkBean…]}}, running events first, then by order. */
    static Object eventBanners(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject e : eventsSorted()) {
            // Finished once its last day has passed; an upcoming event is not.
            boolean finished = ended(Json.str(e, "endDate"));
            String img = Store.fileUrl("event/event_" + Json.num(e, "id", 0) + "_9c6ade_1000x500.png");
            out.add(Json.obj("idx", Json.num(e, "id", 0), "title", Json.str(e, "title"),
                    "content", Json.str(e, "description"), "categoryName", Json.str(e, "category"),
                    "imageUrl", img, "img1_path", img, "iconUrl", img, "linkUrl", eventLink(e),
                    "startDate", millis(Json.str(e, "startDate")), "finishDate", millis(Json.str(e, "endDate")),
                    "indate", Json.str(e, "startDate") == null ? null : Json.str(e, "startDate").replace('-', '.'), "finished", finished));
        }
        return Json.obj("code", 0, "data", Json.obj("eventBanners", out));
    }

    /** A date as epoch milliseconds in a string (AdminTalkBean's form), "-1" when unset: noon in Seoul, the same day wherever the phone is. */
    private static String millis(String yyyyMmDd) {
        return yyyyMmDd == null ? "-1" : String.valueOf(MoneyRoutes.noon(yyyyMmDd));
    }

    /** The app's link to an event's description (PTSSchemeParser's pts://event: title and content). */
    static String eventLink(JsonObject e) {
        java.util.function.UnaryOperator<String> enc = v -> java.net.URLEncoder.encode(v == null ? "" : v, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
        return "pts://event?title=" + enc.apply(Json.str(e, "title")) + "&content=" + enc.apply(Json.str(e, "description"));
    }

    /** GET /api/v1/events?platform&appVer: [FunnyItem…] (com.telredex.packet.pts.FunnyItem), running and upcoming ones. */
    static Object events(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject e : eventsSorted()) {
            int id = Json.num(e, "id", 0);
            if (ended(Json.str(e, "endDate"))) continue;
            boolean on = running(Json.str(e, "startDate"), Json.str(e, "endDate"));
            out.add(Json.obj("id", id, "title", Json.str(e, "title"), "description", Json.str(e, "description"),
                    "thumbnail", Store.fileUrl("event/funny_" + id + "_ff9a3c_600x400.png"),
                    "url", eventLink(e), "eventType", Json.str(e, "eventType"),
                    "startDate", Json.str(e, "startDate"), "endDate", Json.str(e, "endDate"),
                    "contestUrl", e.has("contestStartDate") ? "http://www.service.example/contest/" + id : null,
                    "contestStartDate", Json.str(e, "contestStartDate"), "contestEndDate", Json.str(e, "contestEndDate"),
                    "status", on ? "POSSIBLE" : "COMING_SOON", "order", String.valueOf(Json.num(e, "order", 0)),
                    "visible", true));
        }
        return out;
    }

    private static List<JsonObject> eventsSorted() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.arr(Store.get().data("core"), "events")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> {
            boolean ra = running(Json.str(a, "startDate"), Json.str(a, "endDate"));
            boolean rb = running(Json.str(b, "startDate"), Json.str(b, "endDate"));
            if (ra != rb) return ra ? -1 : 1;
            return Json.num(a, "order", 0) - Json.num(b, "order", 0);
        });
        return list;
    }

    /** Does the event start after today? (FunnyItem's statuses: POSSIBLE runs, COMING_SOON not yet.) */
    static boolean upcoming(String start) {
        return start != null && LocalDate.now().isBefore(LocalDate.parse(start));
    }

    /** Has the event's last day passed? */
    static boolean ended(String end) {
        return end != null && LocalDate.now().isAfter(LocalDate.parse(end));
    }

    /** Is today within [start, end] ("yyyy-MM-dd", either may be absent)? */
    static boolean running(String start, String end) {
        return !upcoming(start) && !ended(end);
    }

    // ---- account session ---------------------------------------------------------------------------

    /**
     * /connect, packet Login: "pts" accounts by e-mail (sent AES-encoded when isEncode) and
     * password — "600" unknown id, "500" wrong password; SNS logins ("google", "kakao",
     * "facebook") sign in, making the account on first use (req_type "migration" moves the SNS
     * login onto the account past_id names). The reply is AccountInfo with a new session, also
     * set as the JSESSIONID cookie.
     */
    static Object login(Packets.PacketCall q) {
        Store store = Store.get();
        JsonObject d = q.data();
        String type = Json.str(d, "user_type");
        String id = Json.str(d, "id");
        if (d.has("isEncode") && d.get("isEncode").getAsBoolean()) id = appDecode(id);
        Store.User u;
        synchronized (store) {
            if (type == null || "pts".equals(type)) {
                u = store.userByEmail(id);
                if (u == null || !"pts".equals(u.type)) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "600"));
                if (u.pw == null || !u.pw.equals(Json.str(d, "pw"))) return Packets.packet(ACCOUNT_INFO, Json.obj("result", "500"));
            } else {
                if (id == null || id.isEmpty()) return Packets.packet(ACCOUNT_INFO, Json.obj("result", Store.RESULT_FAILED));
                String snsKey = type + ":" + id;
                u = null;
                for (Store.User x : store.users()) if (snsKey.equals(Json.str(x.extra, "snsKey"))) u = x;
                if (u == null && "migration".equals(Json.str(d, "req_type"))) u = store.userByEmail(Json.str(d, "past_id"));
                if (u == null) {
                    String email = Json.str(d, "sns_id");
                    if (email == null || !email.contains("@") || store.userByEmail(email) != null) email = type + "_" + id + "@sns.example";
                    u = store.addUser(type, email, null, Json.str(d, "user_name"));
                }
                u.type = type;
                u.extra.addProperty("snsKey", snsKey);
                String nick = Json.str(d, "user_name");
                if (nick != null && !nick.isEmpty() && u.nick == null) u.nick = nick;
            }
            if (d.has("imageData") && d.get("imageData").isJsonArray()) {
                JsonArray a = d.getAsJsonArray("imageData");
                byte[] img = new byte[a.size()];
                for (int i = 0; i < img.length; i++) img[i] = a.get(i).getAsByte();
                u.img = store.putFile("profile/upload_" + u.id + ".png", "image/png", img);
            }
            if (Json.str(d, "fcmToken") != null) u.extra.addProperty("fcmToken", Json.str(d, "fcmToken"));
        }
        String sid = store.newSession(u);
        return Reply.json(Packets.packet(ACCOUNT_INFO, store.accountInfo(u, sid, Store.RESULT_OK)))
                .header("Set-Cookie", Store.SESSION_COOKIE + "=" + sid + "; Path=/");
    }

    static Object logout(Packets.PacketCall q) {
        String sid = sessionOf(q.call);
        if (sid != null) Store.get().endSession(sid);
        return Reply.json(Packets.code(Store.RESULT_OK)).header("Set-Cookie", Store.SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    /** The session id the request carries (cookie), or null. */
    static String sessionOf(Call c) {
        String cookie = c.header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(Store.SESSION_COOKIE)) return kv[1];
        }
        return null;
    }

    /** The app encodes the login id with its own AES256Util; the server reads it back with the same class. */
    private static String appDecode(String s) {
        try {
            Class<?> k = Class.forName("com.telredex.app.pts.util.AES256Util");
            Object util = k.getConstructor().newInstance();
            return (String) k.getMethod("aesDecode", String.class).invoke(util, s);
        } catch (Exception e) {
            return s;
        }
    }
}
