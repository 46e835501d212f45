// Backend stand-in (tests and the start command only): the messenger-theme builder and the sticker studio.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The theme builder's and the sticker studio's routes, seeded from stubs/server/data/builder.json.
 * <ul>
 * <li>Builder catalogue (MainApi): menus, a menu's categories, a category's assets with the viewer's
 * purchases; assets bought with jellies (PurchaseApi.Items_purchase).</li>
 * <li>User themes (MainApi /api/v1/user-theme…), stored as Store items whose serverType is the
 * user-theme type: upload URLs, upload completion (the uploaded theme archive is read for its
 * title and colours and becomes the downloadable package), detail, like, share, download (paid
 * themes only once bought), visibility, delete, rebuild, lists, recommended tags.</li>
 * <li>Sticker studio (api.studio.example): underdrawings by type and page, image uploads,
 * stickers, sticker groups, animated stickers; identified by the appCode and accessToken headers.</li>
 * </ul>
 */
public final class BuilderRoutes {
    static final String KAKAO = "userKakaoThemes";
    static final String BACKGROUND = "userBackgroundThemes";
    // Items per page of the studio's underdrawing list.
    static final int BONE_PAGE = 6;

    private BuilderRoutes() {
    }

    static void register(Routes r, Packets p) {
        // builder catalogue
        r.get("/api/v1/menus", BuilderRoutes::menus);
        r.get("/api/v1/menus/{menuId}/categories", BuilderRoutes::categories);
        r.get("/api/v1/categories/{categoryId}/items", BuilderRoutes::assets);
        r.post("/purchase/items", BuilderRoutes::buyAsset);
        r.get("/api/v1/recommend-tags", c -> Json.obj("code", 0, "data",
                Json.obj("recommendTags", Store.get().data("builder").getAsJsonArray("recommendTags"))));

        // user themes
        r.post("/api/v1/user-theme/upload-url", BuilderRoutes::uploadUrl);
        r.put("/api/v1/user-theme/{id}/upload-complete", BuilderRoutes::uploadComplete);
        r.put("/api/v1/{id}/upload-complete", BuilderRoutes::uploadComplete);
        r.put("/api/v1/user-theme/{id}/rebuild-complete", BuilderRoutes::rebuild);
        r.get("/api/v1/user-theme/{id}", BuilderRoutes::detail);
        r.delete("/api/v1/user-theme/{id}", BuilderRoutes::delete);
        r.put("/api/v1/user-theme/{id}/visible", BuilderRoutes::visible);
        r.post("/api/v1/user-theme/{id}/like", c -> like(c, true));
        r.delete("/api/v1/user-theme/{id}/like", c -> like(c, false));
        r.get("/api/v1/user-theme/{id}/share", BuilderRoutes::share);
        r.post("/api/v1/user-theme/{id}/download", c -> download(c, false));
        r.post("/api/v1/user-theme/{id}/download-short-url", c -> download(c, true));
        r.get("/api/v1/user-theme", BuilderRoutes::list);
        r.get("/api/v1/user-theme/users/self", c -> userList(c, c.user(), true));
        r.get("/api/v1/user-theme/users/self/likes", BuilderRoutes::likedList);
        r.get("/api/v1/user-theme/users/{userId}", c -> {
            Store.User who = Store.get().user(intOf(c.var("userId")));
            return userList(c, who, false);
        });

        // a user's posts (MainApi "게시물 관리"): a maker's or user's own items of one type, 20 a page
        r.get("/api/v1/user/self/{userType}/{userToken}/themes/{themeType}/{page}",
                c -> posts(c, Store.get().userByToken(c.var("userToken")), true));
        r.get("/api/v1/user/{userType}/{userIdx}/themes/{themeType}/{page}",
                c -> posts(c, Store.get().user(intOf(c.var("userIdx"))), false));

        // sticker studio
        r.get("/api/v1/partner/underdrawing", BuilderRoutes::underdrawings);
        r.post("/api/v1/images/sticker", BuilderRoutes::uploadImage);
        r.post("/api/v1/ogq/sticker", BuilderRoutes::createSticker);
        r.get("/api/v1/store/groups", BuilderRoutes::groups);
        r.post("/api/v1/store/group", BuilderRoutes::createGroup);
        r.get("/api/v1/store/group/{groupNo}/stickers", BuilderRoutes::groupStickers);
        r.post("/api/v1/images/ani-sticker-gif", BuilderRoutes::aniGif);
        r.post("/api/v1/store/ani-sticker", BuilderRoutes::aniSticker);
        r.post("/api/v1/store/ani-sticker-group", BuilderRoutes::aniStickerGroup);
    }

    private static JsonObject data() {
        return Store.get().data("builder");
    }

    private static JsonObject ok(Object data) {
        return Json.obj("code", 0, "message", "OK", "data", data);
    }

    private static Reply error(int status, int code, String message) {
        return Reply.json(status, Json.obj("code", code, "message", message));
    }

    // Ids in paths may come quoted (the app passes JSON text on).
    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.replace("\"", "").trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String hex(String colour) {
        return colour.replace("#", "").toLowerCase();
    }

    // ---- builder catalogue ------------------------------------------------------------------------

    static Object menus(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(data(), "menus")) {
            JsonObject m = e.getAsJsonObject();
            out.add(Json.obj("id", Json.num(m, "id", 0), "title", Json.str(m, "title"), "order", Json.num(m, "order", 0),
                    "icon", Store.fileUrl("builder/menu_" + Json.num(m, "id", 0) + "_" + Json.str(m, "color") + "_96x96.png")));
        }
        return ok(Json.obj("menus", out));
    }

    static Object categories(Call c) {
        JsonObject all = data().getAsJsonObject("categories");
        JsonArray list = all.has(c.var("menuId")) ? all.getAsJsonArray(c.var("menuId")) : new JsonArray();
        return ok(Json.obj("categories", list));
    }

    private static JsonObject asset(int id) {
        for (JsonElement e : Store.arr(data(), "assets")) {
            if (Json.num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        }
        return null;
    }

    // The menu an asset's category belongs to.
    private static int menuOf(int categoryId) {
        for (Map.Entry<String, JsonElement> m : data().getAsJsonObject("categories").entrySet()) {
            for (JsonElement cat : m.getValue().getAsJsonArray()) {
                if (Json.num(cat.getAsJsonObject(), "id", 0) == categoryId) return Integer.parseInt(m.getKey());
            }
        }
        return 0;
    }

    /**
     * The asset as the builder reads it (AssetVO). A colour skin has one element with its six
     * colours; image assets have as many images as their menu fills: 10 tab icons (5 plain, then 5
     * focused), 4 bubbles, 8 passcode dots (4 plain, then 4 checked), else 1.
     */
    private static JsonObject assetVO(JsonObject a, Store.User viewer) {
        int id = Json.num(a, "id", 0);
        int menu = menuOf(Json.num(a, "categoryId", 0));
        JsonArray elements = new JsonArray();
        String thumb;
        if (a.has("colors")) {
            JsonArray cs = a.getAsJsonArray("colors");
            elements.add(Json.obj("textColor1", cs.get(0).getAsString(), "textColor2", cs.get(1).getAsString(),
                    "backgroundColor1", cs.get(2).getAsString(), "backgroundColor2", cs.get(3).getAsString(),
                    "backgroundColor3", cs.get(4).getAsString(), "backgroundColor4", cs.get(5).getAsString(), "order", 0));
            thumb = Store.fileUrl("builder/asset_" + id + "_thumb_" + hex(cs.get(2).getAsString()) + "_120x120.png");
        } else {
            String colour = Json.str(a, "color");
            int count = menu == 3 ? 10 : menu == 6 ? 4 : menu == 8 ? 8 : 1;
            String size = menu == 7 ? "_720x720" : menu == 6 ? "_60x44" : "_96x96";
            String ext = menu == 6 ? ".9.png" : ".png";
            for (int n = 0; n < count; n++) {
                String url = Store.fileUrl("builder/asset_" + id + "_" + (n + 1) + "_" + colour + size + ext);
                elements.add(Json.obj("order", n, "filePath", url, "thumbnail", url));
            }
            thumb = Store.fileUrl("builder/asset_" + id + "_thumb_" + colour + "_120x120.png");
        }
        boolean bought = viewer != null && Store.get().set("builder:assets:" + viewer.id).contains(String.valueOf(id));
        return Json.obj("id", id, "title", Json.str(a, "title"), "itemType", Json.str(a, "itemType"),
                "order", id, "purchased", bought, "jellies", Json.num(a, "jellies", 0),
                "elements", elements, "thumbnail", thumb);
    }

    static Object assets(Call c) {
        int categoryId = c.varInt("categoryId");
        Store.User viewer = c.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(data(), "assets")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.num(a, "categoryId", 0) == categoryId) out.add(assetVO(a, viewer));
        }
        return ok(Json.obj("items", out));
    }

    /** Buys an asset with jellies: code 2000 when bought (or owned already), 2001 when the wallet is short. */
    static Object buyAsset(Call c) {
        Store.User u = c.user();
        if (u == null) return error(401, 401, "로그인이 필요합니다");
        JsonObject a = asset(c.paramInt("itemId", -1));
        if (a == null) return error(404, 404, "없는 아이템입니다");
        Store store = Store.get();
        synchronized (store) {
            Set<String> owned = store.set("builder:assets:" + u.id);
            String id = String.valueOf(Json.num(a, "id", 0));
            int price = Json.num(a, "jellies", 0);
            if (!owned.contains(id)) {
                if (u.jellies < price) return Json.obj("code", 2001, "message", "젤리가 부족합니다");
                u.jellies -= price;
                owned.add(id);
                store.record("purchases").add(Json.obj("userId", u.id, "assetId", Json.num(a, "id", 0),
                        "currency", "jelly", "price", price, "date", System.currentTimeMillis()));
            }
        }
        return Json.obj("code", 2000, "message", "OK", "data", Json.obj("wallet", store.wallet(u)));
    }

    // ---- user themes ------------------------------------------------------------------------------

    private static String extra(Store.Item it, String key) {
        return Json.str(it.extra, key);
    }

    private static boolean isUserTheme(Store.Item it) {
        return it != null && (KAKAO.equals(it.serverType) || BACKGROUND.equals(it.serverType))
                && !"DELETED".equals(extra(it, "status"));
    }

    /** The seeded user themes, made once per store (they live among the store's items). */
    public static void seed() {
        Store store = Store.get();
        if (!store.set("builder:seeded").add("1")) return;
        for (JsonElement e : Store.arr(data(), "userThemes")) {
            JsonObject o = e.getAsJsonObject();
            Store.Item it = new Store.Item();
            it.serverType = Json.str(o, "userThemeType");
            it.title = Json.str(o, "title");
            it.makerId = Json.num(o, "makerId", 0);
            it.jellies = Json.num(o, "jellies", 0);
            it.likes = Json.num(o, "likes", 0);
            it.downloads = Json.num(o, "downloads", 0);
            it.date = Store.day(Json.str(o, "date"));
            for (JsonElement t : Store.arr(o, "tags")) it.tags.add(t.getAsString());
            for (JsonElement col : Store.arr(o, "colors")) it.colors.add(col.getAsString());
            store.addItem(it);
            it.extra.addProperty("status", "UPLOAD_COMPLETE");
            it.extra.addProperty("platform", "AOS");
            String base = "user-theme/" + it.id + "/";
            String colour = hex(it.colors.get(0));
            if (BACKGROUND.equals(it.serverType)) {
                it.extra.add("userTheme", Json.obj("backgroundImage", Store.fileUrl(base + "background_" + colour + "_720x1280.png")));
                continue;
            }
            it.extra.add("userTheme", Json.obj("theme", Store.fileUrl(base + "theme.zip"),
                    "screenshot1", Store.fileUrl(base + "screen1_" + colour + "_360x640.png"),
                    "screenshot2", Store.fileUrl(base + "screen2_" + hex(it.colors.get(1)) + "_360x640.png"),
                    "screenshot3", Store.fileUrl(base + "screen3_" + colour + "_360x360.png"),
                    "screenshot4", Store.fileUrl(base + "screen4_" + hex(it.colors.get(1)) + "_360x640.png")));
            store.putFile(base + "theme.apk", "application/vnd.android.package-archive", themeArchive(it.title, it.colors));
        }
    }

    /** A small messenger-theme archive (manifest, name, colours), the package of a seeded theme. */
    private static byte[] themeArchive(String title, List<String> colours) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bos)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.telredex.usertheme.kakao\"/>\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("res/values/strings.xml"));
                zip.write(("<resources><string name=\"theme_title\">" + title + "</string></resources>\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("res/values/colors.xml"));
                StringBuilder sb = new StringBuilder("<resources>");
                String[] keys = {"theme_header_cell_color", "theme_body_cell_pressed_color", "theme_maintab_cell_color"};
                for (int i = 0; i < keys.length && i < colours.size(); i++) {
                    sb.append("<color name=\"").append(keys[i]).append("\">").append(colours.get(i)).append("</color>");
                }
                zip.write(sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
            }
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object uploadUrl(Call c) {
        seed();
        Store.User u = c.user();
        if (u == null) return error(401, 401, "로그인이 필요합니다");
        String type = c.param("userThemeType", KAKAO);
        Store.Item it = new Store.Item();
        it.serverType = BACKGROUND.equals(type) ? BACKGROUND : KAKAO;
        it.makerId = u.id;
        it.visible = false;
        Store.get().addItem(it);
        it.extra.addProperty("status", "UPLOAD_READY");
        it.extra.addProperty("platform", c.param("platform", "AOS"));
        String base = "user-theme/" + it.id + "/";
        JsonObject userTheme = BACKGROUND.equals(it.serverType)
                ? Json.obj("backgroundImage", Store.fileUrl(base + "background.png"))
                : Json.obj("theme", Store.fileUrl(base + "theme.zip"), "screenshot1", Store.fileUrl(base + "screen1.png"),
                "screenshot2", Store.fileUrl(base + "screen2.png"), "screenshot3", Store.fileUrl(base + "screen3.png"),
                "screenshot4", Store.fileUrl(base + "screen4.png"));
        it.extra.add("userTheme", userTheme);
        return ok(Json.obj("userItem", Json.obj("id", it.id, "userTheme", userTheme)));
    }

    private static Store.Item ownTheme(Call c, Store.User u) {
        Store.Item it = Store.get().item(intOf(c.var("id")));
        return isUserTheme(it) && u != null && it.makerId == u.id ? it : null;
    }

    private static final Pattern COLOR = Pattern.compile("<color name=\"([a-z_0-9]+)\">\\s*(#[0-9a-fA-F]{6,8})\\s*</color>");
    private static final Pattern TITLE = Pattern.compile("<string name=\"theme_title\">([^<]*)</string>");

    /**
     * Reads an uploaded messenger-theme archive: null unless it holds AndroidManifest.xml and
     * res/values; else its theme_title and its header, body and tab colours.
     */
    static JsonObject readTheme(byte[] zipBytes) {
        if (zipBytes == null) return null;
        boolean manifest = false;
        String colours = null, strings = null;
        // Read through the central directory: the app's zip4j marks stored folder entries with data
        // descriptors, which a streaming reader refuses.
        java.io.File tmp = null;
        try {
            tmp = java.io.File.createTempFile("theme", ".zip");
            java.nio.file.Files.write(tmp.toPath(), zipBytes);
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(tmp)) {
                java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String name = e.getName();
                    if (name.equals("AndroidManifest.xml")) manifest = true;
                    else if (name.endsWith("res/values/colors.xml")) colours = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    else if (name.endsWith("res/values/strings.xml")) strings = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (tmp != null) tmp.delete();
        }
        if (!manifest || colours == null) return null;
        JsonObject out = new JsonObject();
        if (strings != null) {
            Matcher t = TITLE.matcher(strings);
            if (t.find()) out.addProperty("title", t.group(1));
        }
        Set<String> picked = new LinkedHashSet<>();
        List<String> wanted = Arrays.asList("theme_header_cell_color", "theme_body_cell_pressed_color",
                "theme_maintab_cell_color", "theme_chatroom_input_bar_send_button_color");
        Matcher m = COLOR.matcher(colours);
        java.util.Map<String, String> all = new java.util.HashMap<>();
        while (m.find()) all.put(m.group(1), m.group(2));
        for (String k : wanted) {
            String v = all.get(k);
            if (v != null) picked.add("#" + v.substring(v.length() - 6).toLowerCase());
        }
        JsonArray cs = new JsonArray();
        for (String p : picked) cs.add(p);
        out.add("colors", cs);
        return out;
    }

    /**
     * Completes an upload: title, tags and visibility from the request; a messenger theme's archive
     * must have arrived and be readable, else the theme waits for a rebuild.
     */
    static Object uploadComplete(Call c) {
        seed();
        Store.User u = c.user();
        Store.Item it = ownTheme(c, u);
        if (it == null) return error(404, 404, "테마를 찾을 수 없습니다");
        String title = c.param("title");
        if (title == null || title.trim().isEmpty()) return error(400, 400, "제목이 없습니다");
        Store store = Store.get();
        it.title = title.trim();
        it.tags.clear();
        String tags = c.param("tags");
        if (tags != null) for (String t : tags.split(",")) if (!t.trim().isEmpty()) it.tags.add(t.trim());
        it.visible = !"false".equals(c.param("visible"));
        it.date = System.currentTimeMillis();
        String base = "user-theme/" + it.id + "/";
        if (KAKAO.equals(it.serverType)) {
            build(it);
        } else {
            boolean arrived = store.file(base + "background.png") != null;
            it.extra.addProperty("status", arrived ? "UPLOAD_COMPLETE" : "REBUILD_READY");
        }
        return ok(Json.obj("userItem", userItem(it, u, false)));
    }

    // Turns the uploaded archive into the downloadable package, or marks the theme for a rebuild.
    private static void build(Store.Item it) {
        Store store = Store.get();
        String base = "user-theme/" + it.id + "/";
        Store.StoredFile zip = store.file(base + "theme.zip");
        JsonObject theme = readTheme(zip == null ? null : zip.bytes);
        if (theme == null) {
            it.extra.addProperty("status", "REBUILD_READY");
            return;
        }
        it.colors.clear();
        for (JsonElement col : theme.getAsJsonArray("colors")) it.colors.add(col.getAsString());
        store.putFile(base + "theme.apk", "application/vnd.android.package-archive", zip.bytes);
        it.extra.addProperty("status", "UPLOAD_COMPLETE");
    }

    static Object rebuild(Call c) {
        seed();
        Store.Item it = Store.get().item(intOf(c.var("id")));
        if (!isUserTheme(it)) return error(404, 404, "테마를 찾을 수 없습니다");
        if (KAKAO.equals(it.serverType)) build(it);
        return ok(Json.obj("status", extra(it, "status")));
    }

    /** The app's userItem (com.telredex.packet.pts.userItem) for a user theme, as the viewer sees it. */
    static JsonObject userItem(Store.Item it, Store.User viewer, boolean withLists) {
        Store store = Store.get();
        Store.User maker = store.user(it.makerId);
        boolean owner = viewer != null && viewer.id == it.makerId;
        JsonObject userTheme = it.extra.has("userTheme") ? it.extra.getAsJsonObject("userTheme") : new JsonObject();
        String thumb = Json.str(userTheme, "screenshot1");
        if (thumb == null) thumb = Json.str(userTheme, "backgroundImage");
        JsonArray colours = new JsonArray();
        for (int i = 0; i < it.colors.size(); i++) {
            String hex = it.colors.get(i);
            int rgb = Integer.parseInt(hex(hex), 16);
            colours.add(Json.obj("themeId", it.id, "themeType", it.serverType, "hexColor", hex,
                    "rgbColor", (rgb >> 16 & 255) + "," + (rgb >> 8 & 255) + "," + (rgb & 255),
                    "hsvColor", HomeRoutes.hsvText(hex),
                    "colorFrequency", String.valueOf(100 / (i + 1)), "ordering", i));
        }
        JsonArray tags = new JsonArray();
        for (String t : it.tags) tags.add(Json.obj("t_title", t, "tag_name", t, "tag_kind", "USER"));
        JsonObject o = Json.obj("id", it.id, "userId", it.makerId, "userThemeType", it.serverType,
                "title", it.title, "jellies", it.jellies, "thumbnail", thumb,
                "userName", maker != null ? maker.nick : null, "userImage", maker != null ? maker.img : null,
                "introduce", maker != null ? maker.intro : null, "homepage", maker != null ? maker.homepage : null,
                "liked", viewer != null && store.isLiked(String.valueOf(viewer.id), it.id),
                "likeCount", it.likes, "downloadCount", it.downloads,
                "owner", owner, "isOwner", owner, "visible", it.visible,
                "status", extra(it, "status"), "platform", extra(it, "platform"), "order", 0,
                "purchased", viewer != null && store.purchased(viewer, it.id),
                "userTheme", userTheme, "themeColorTags", colours, "tags", tags, "date", it.date);
        if (withLists) {
            List<Store.Item> recommend = new ArrayList<>();
            List<Store.Item> others = new ArrayList<>();
            for (Store.Item x : Store.sorted(publicThemes(it.serverType), "likes")) {
                if (x.id == it.id) continue;
                if (x.makerId == it.makerId) others.add(x);
                else if (!java.util.Collections.disjoint(x.tags, it.tags)) recommend.add(x);
            }
            o.add("recommendThemes", brief(Store.slice(recommend, 0, 10)));
            o.add("userOtherThemes", brief(Store.slice(others, 0, 10)));
        }
        return o;
    }

    private static JsonArray brief(List<Store.Item> list) {
        JsonArray a = new JsonArray();
        for (Store.Item x : list) {
            JsonObject ut = x.extra.has("userTheme") ? x.extra.getAsJsonObject("userTheme") : new JsonObject();
            String thumb = Json.str(ut, "screenshot1") != null ? Json.str(ut, "screenshot1") : Json.str(ut, "backgroundImage");
            a.add(Json.obj("id", x.id, "title", x.title, "thumbnail", thumb, "userThemeType", x.serverType,
                    "likeCount", x.likes, "downloadCount", x.downloads, "jellies", x.jellies));
        }
        return a;
    }

    private static List<Store.Item> publicThemes(String type) {
        return Store.get().items(x -> isUserTheme(x) && (type == null || type.equals(x.serverType))
                && "UPLOAD_COMPLETE".equals(extra(x, "status")));
    }

    private static Store.Item theme(Call c) {
        seed();
        Store.Item it = Store.get().item(intOf(c.var("id")));
        return isUserTheme(it) ? it : null;
    }

    /** A hidden theme is shown to its owner only; a missing one comes back as a null userItem. */
    static Object detail(Call c) {
        Store.User u = c.user();
        Store.Item it = theme(c);
        if (it != null && !it.visible && (u == null || u.id != it.makerId)) it = null;
        JsonObject data = new JsonObject();
        data.add("userItem", it == null ? com.google.gson.JsonNull.INSTANCE : userItem(it, u, true));
        return Json.obj("code", 0, "message", "OK", "data", data);
    }

    static Object like(Call c, boolean on) {
        Store.User u = c.user();
        if (u == null) return error(401, 401, "로그인이 필요합니다");
        Store.Item it = theme(c);
        if (it == null) return error(404, 404, "테마를 찾을 수 없습니다");
        if (Store.get().like(String.valueOf(u.id), it.id, on) && on) AccountRoutes.notifyUser(u, it.makerId, "LIKE", it);
        return ok(Json.obj("liked", on, "likeCount", it.likes));
    }

    static Object share(Call c) {
        Store.Item it = theme(c);
        if (it == null) return error(404, 404, "테마를 찾을 수 없습니다");
        Store.get().record("builder:shares").add(Json.obj("themeId", it.id, "date", System.currentTimeMillis()));
        return ok(Json.obj("url", "https://short-link.example/ut/" + Integer.toString(it.id, 36)));
    }

    /**
     * Counts a download and gives the package's address. A priced theme must be bought first,
     * unless the viewer made it or is a member.
     */
    static Object download(Call c, boolean shortUrl) {
        Store.User u = c.user();
        if (u == null) return error(401, 401, "로그인이 필요합니다");
        Store.Item it = theme(c);
        if (it == null || !"UPLOAD_COMPLETE".equals(extra(it, "status"))) return error(404, 404, "테마를 찾을 수 없습니다");
        boolean member = "PLUS".equals(u.grade) || "FREE".equals(u.grade);
        if (it.jellies > 0 && it.makerId != u.id && !member && !Store.get().purchased(u, it.id)) {
            return Json.obj("code", 2001, "message", "구매가 필요합니다");
        }
        Store.get().downloaded(it.id);
        String url = Store.fileUrl("user-theme/" + it.id + "/theme.apk");
        if (shortUrl) url = "https://short-link.example/dl/" + Integer.toString(it.id, 36);
        return ok(Json.obj("url", url, "downloadCount", it.downloads));
    }

    static Object delete(Call c) {
        seed();
        Store.Item it = ownTheme(c, c.user());
        if (it == null) return error(404, 404, "테마를 찾을 수 없습니다");
        it.visible = false;
        it.extra.addProperty("status", "DELETED");
        return ok(Json.obj("id", it.id));
    }

    static Object visible(Call c) {
        seed();
        Store.Item it = ownTheme(c, c.user());
        if (it == null) return error(404, 404, "테마를 찾을 수 없습니다");
        boolean on = !"false".equals(c.param("visible"));
        if (on && "BLOCK".equals(extra(it, "status"))) return error(403, 403, "공개할 수 없는 테마입니다");
        it.visible = on;
        return ok(Json.obj("id", it.id, "visible", on));
    }

    private static JsonObject listReply(List<Store.Item> list, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (Store.Item it : list) a.add(userItem(it, viewer, false));
        return ok(Json.obj("userItems", a, "totalCount", list.size()));
    }

    static Object list(Call c) {
        seed();
        return listReply(Store.sorted(publicThemes(c.param("userThemeType")), orderOf(c.param("orderType"))), c.user());
    }

    private static String orderOf(String orderType) {
        if (orderType == null) return "recent";
        String o = orderType.toLowerCase();
        return o.contains("pop") ? "popular" : o.contains("like") ? "likes" : o.contains("down") ? "downloads" : "recent";
    }

    // Own themes include hidden ones; another user's only the public ones.
    static Object userList(Call c, Store.User who, boolean self) {
        seed();
        if (who == null) return self ? error(401, 401, "로그인이 필요합니다") : listReply(new ArrayList<>(), c.user());
        String type = c.param("userThemeType");
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : Store.get().items()) {
            if (!isUserTheme(it) || it.makerId != who.id || (type != null && !type.equals(it.serverType))) continue;
            if (self ? !"UPLOAD_READY".equals(extra(it, "status")) : it.visible && "UPLOAD_COMPLETE".equals(extra(it, "status"))) out.add(it);
        }
        return listReply(Store.sorted(out, "recent"), c.user());
    }

    static Object likedList(Call c) {
        seed();
        Store.User u = c.user();
        if (u == null) return error(401, 401, "로그인이 필요합니다");
        String type = c.param("userThemeType");
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : Store.get().liked(String.valueOf(u.id))) {
            if (isUserTheme(it) && it.visible && (type == null || type.equals(it.serverType))) out.add(it);
        }
        return listReply(out, u);
    }

    /** A user's items of one content type as the post lists read them (NewUserItem), newest first. */
    static Object posts(Call c, Store.User who, boolean self) {
        seed();
        if (who == null) return error(404, 404, "사용자를 찾을 수 없습니다");
        String type = c.var("themeType");
        Store.User viewer = c.user();
        List<Store.Item> mine = new ArrayList<>();
        for (Store.Item it : Store.get().items()) {
            if (it.makerId != who.id || !type.equals(it.serverType)) continue;
            boolean userTheme = isUserTheme(it);
            if (userTheme && "UPLOAD_READY".equals(extra(it, "status"))) continue;
            if (self ? (!userTheme && !it.visible) : (!it.visible || (userTheme && !"UPLOAD_COMPLETE".equals(extra(it, "status"))))) continue;
            mine.add(it);
        }
        JsonArray out = new JsonArray();
        for (Store.Item it : Store.page(Store.sorted(mine, "recent"), intOf(c.var("page")), 20)) {
            JsonObject ut = it.extra.has("userTheme") ? it.extra.getAsJsonObject("userTheme") : null;
            String thumb = ut != null ? (Json.str(ut, "screenshot1") != null ? Json.str(ut, "screenshot1") : Json.str(ut, "backgroundImage"))
                    : Json.str(Store.get().themeItem(it, viewer), "thumbUrl");
            out.add(Json.obj("idx", it.id, "createdId", it.makerId, "title", it.title, "jellies", String.valueOf(it.jellies),
                    "img_thumb", thumb, "maker_nm", who.nick, "l_count", it.likes, "userThemeType", it.serverType,
                    "like_ck", viewer != null && Store.get().isLiked(String.valueOf(viewer.id), it.id),
                    "purchased", viewer != null && Store.get().purchased(viewer, it.id)));
        }
        return ok(Json.obj("userItems", out, "totalCount", mine.size()));
    }

    // ---- sticker studio ---------------------------------------------------------------------------

    // The studio account is the app's signed-in account, sent as the accessToken; reads need only the app code.
    private static String studioUser(Call c) {
        Store.User u = Store.get().userByToken(c.header("accessToken"));
        return u == null ? null : String.valueOf(u.id);
    }

    private static boolean appKnown(Call c) {
        String code = c.header("appCode");
        return code != null && !code.isEmpty();
    }

    static Object underdrawings(Call c) {
        if (!appKnown(c)) return error(401, 401, "appCode가 없습니다");
        String type = c.param("type", "STICKER");
        int page = Math.max(1, c.paramInt("page", 1));
        List<JsonObject> all = new ArrayList<>();
        int id = 0;
        for (JsonElement e : Store.arr(data(), "underdrawings")) {
            JsonObject b = e.getAsJsonObject();
            id++;
            if (!type.equals(Json.str(b, "type"))) continue;
            String colour = Json.str(b, "color");
            String base = "studio/bone/" + id + "_";
            JsonObject link;
            if ("STICKER".equals(type)) {
                link = Json.obj("bonePng", Store.fileUrl(base + "line_" + colour + "_480x480.png"));
            } else {
                JsonArray frames = new JsonArray();
                for (int f = 1; f <= Json.num(b, "frames", 2); f++) frames.add(Store.fileUrl(base + "frame" + f + "_" + colour + "_480x480.png"));
                link = Json.obj("frames", frames);
            }
            all.add(Json.obj("id", id, "title", Json.str(b, "title"), "type", type, "difficulty", Json.str(b, "difficulty"),
                    "thumbnail", Store.fileUrl(base + "thumb_" + colour + "_240x240.png"),
                    "link", URLEncoder.encode(link.toString(), StandardCharsets.UTF_8)));
        }
        List<JsonObject> slice = Store.page(all, page, BONE_PAGE);
        return Json.obj("code", 0, "hasNext", page * BONE_PAGE < all.size(), "innerContents", Json.arr(slice));
    }

    static Object uploadImage(Call c) {
        String who = studioUser(c);
        if (!appKnown(c) || who == null) return error(401, 401, "로그인이 필요합니다");
        Call.Part part = c.part("file");
        if (part == null || part.bytes.length == 0) return Json.obj("code", 400, "message", "파일이 없습니다");
        Store store = Store.get();
        String key = "img_" + store.nextId("studio:image");
        String url = store.putFile("studio/images/" + key + ".png", part.contentType != null ? part.contentType : "image/png", part.bytes);
        store.record("studio:images").add(Json.obj("key", key, "owner", who, "url", url, "size", part.bytes.length));
        return Json.obj("code", 0, "key", key, "url", url);
    }

    private static JsonObject image(String key, String who) {
        for (JsonObject o : Store.get().record("studio:images")) {
            if (key != null && key.equals(Json.str(o, "key")) && who.equals(Json.str(o, "owner"))) return o;
        }
        return null;
    }

    static Object createSticker(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        JsonObject img = image(c.param("imageKey"), who);
        if (img == null) return Json.obj("code", 404, "message", "이미지를 찾을 수 없습니다");
        int id = Store.get().nextId("studio:sticker");
        Store.get().record("studio:stickers").add(Json.obj("id", id, "owner", who, "type", "STICKER", "image", Json.str(img, "url")));
        return Json.obj("code", 0, "result", Json.obj("id", id));
    }

    private static JsonObject group(int groupNo, String who) {
        for (JsonObject g : Store.get().record("studio:groups")) {
            if (Json.num(g, "id", -1) == groupNo && who.equals(Json.str(g, "owner"))) return g;
        }
        return null;
    }

    private static List<JsonObject> groupItems(int groupNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.get().record("studio:group-items")) if (Json.num(o, "groupNo", -1) == groupNo) out.add(o);
        return out;
    }

    static Object groups(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        String type = c.param("type");
        JsonArray out = new JsonArray();
        for (JsonObject g : Store.get().record("studio:groups")) {
            if (!who.equals(Json.str(g, "owner")) || (type != null && !type.equals(Json.str(g, "groupType")))) continue;
            List<JsonObject> items = groupItems(Json.num(g, "id", -1));
            String thumb = items.isEmpty() ? Store.fileUrl("studio/group_" + Json.num(g, "id", 0) + "_eeeeee_120x120.png") : Json.str(items.get(0), "image");
            out.add(Json.obj("id", Json.num(g, "id", 0), "title", Json.str(g, "title"), "groupType", Json.str(g, "groupType"),
                    "thumbnail", thumb, "count", items.size()));
        }
        return Json.obj("code", 0, "innerContents", out);
    }

    static Object createGroup(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        String title = c.param("title");
        if (title == null || title.trim().isEmpty()) return Json.obj("code", 400, "message", "그룹 이름이 없습니다");
        int id = Store.get().nextId("studio:group");
        Store.get().record("studio:groups").add(Json.obj("id", id, "owner", who, "title", title.trim(),
                "groupType", c.param("groupType", "STICKER")));
        return Json.obj("code", 0, "result", Json.obj("id", id));
    }

    static Object groupStickers(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        int groupNo = c.varInt("groupNo");
        if (group(groupNo, who) == null) return Json.obj("code", 404, "message", "그룹을 찾을 수 없습니다");
        JsonArray out = new JsonArray();
        for (JsonObject o : groupItems(groupNo)) out.add(Json.obj("id", Json.num(o, "itemId", 0), "image", Json.str(o, "image")));
        return Json.obj("code", 0, "innerContents", out);
    }

    /** Joins uploaded frames (a JSON array of image keys) into one animation record. */
    static Object aniGif(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        JsonElement body = c.json();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() < 2) return Json.obj("code", 400, "message", "프레임이 부족합니다");
        JsonArray frames = new JsonArray();
        for (JsonElement k : body.getAsJsonArray()) {
            JsonObject img = image(k.getAsString(), who);
            if (img == null) return Json.obj("code", 404, "message", "이미지를 찾을 수 없습니다");
            frames.add(Json.str(img, "url"));
        }
        String key = "gif_" + Store.get().nextId("studio:gif");
        Store.get().record("studio:gifs").add(Json.obj("key", key, "owner", who, "frames", frames));
        return Json.obj("code", 0, "key", key);
    }

    static Object aniSticker(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        String gifKey = c.param("gifKey");
        JsonObject gif = null;
        for (JsonObject g : Store.get().record("studio:gifs")) if (Json.str(g, "key").equals(gifKey) && who.equals(Json.str(g, "owner"))) gif = g;
        if (gif == null) return Json.obj("code", 404, "message", "애니메이션을 찾을 수 없습니다");
        int id = Store.get().nextId("studio:sticker");
        Store.get().record("studio:stickers").add(Json.obj("id", id, "owner", who, "type", "ANISTICKER",
                "image", gif.getAsJsonArray("frames").get(0).getAsString(), "frames", gif.getAsJsonArray("frames")));
        return Json.obj("code", 0, "result", Json.obj("id", id));
    }

    static Object aniStickerGroup(Call c) {
        String who = studioUser(c);
        if (who == null) return error(401, 401, "로그인이 필요합니다");
        int groupNo = c.paramInt("ogqGroupNo", -1);
        int stickerNo = c.paramInt("ogqAniStickerNo", -1);
        JsonObject sticker = null;
        for (JsonObject s : Store.get().record("studio:stickers")) if (Json.num(s, "id", -1) == stickerNo && who.equals(Json.str(s, "owner"))) sticker = s;
        if (group(groupNo, who) == null || sticker == null) return Json.obj("code", 404, "message", "그룹이나 스티커를 찾을 수 없습니다");
        Store.get().record("studio:group-items").add(Json.obj("groupNo", groupNo, "itemId", stickerNo, "image", Json.str(sticker, "image")));
        return Json.obj("code", 0, "result", Json.obj("groupNo", groupNo, "count", groupItems(groupNo).size()));
    }
}
