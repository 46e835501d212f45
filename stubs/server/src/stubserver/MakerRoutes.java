// Backend stand-in (tests and the start command only): the wallpaper maker, wallpaper upload and the background builder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The wallpaper makers' and uploads' routes, seeded from stubs/server/data/maker.json.
 * <ul>
 * <li>Wallpaper maker: its base backgrounds (request_beauty_bg, request_simple_bg,
 * request_pattern_bg) and fonts (serverType bg_maker_font) as Store items; a made wallpaper is
 * posted to :702/pts_maker/pts_bg_maker2 (image, thumb, user_idx, visible) and becomes the
 * user's bg_maker item, whose id is the reply.</li>
 * <li>Wallpaper upload: the categories (:702/pts_maker/pts_bg_upload_category, the bg
 * categories) and the upload (:702/pts_maker/pts_bg_upload: image, URL-encoded title, user_name
 * and category_name, user_idx, category_idx), which becomes a bg item of that category made by
 * the user; "-1" when the image, the title or the account is missing.</li>
 * <li>My page's lists of one's own: request_maker_bg (made wallpapers), request_upload_bg
 * (uploaded wallpapers), request_maker_kt_all (made messenger themes), and request_delete_theme
 * (theme_idx "5,9,", only the user's own items of server_type).</li>
 * <li>Event wallpaper templates (serverType event_wallpaper_make): listed by the generic
 * item_list_* requests, whose handlers these routes wrap to seed them first.</li>
 * <li>The built-in pictures the makers load from images.example and file1.images.example.</li>
 * </ul>
 * The background builder's upload (upload-url, PUT, upload-complete) is BuilderRoutes'
 * user-theme routes, with userThemeType userBackgroundThemes.
 */
public final class MakerRoutes {
    static final String BASE = "bg";
    static final String MADE = "bg_maker";
    static final String FONT = "bg_maker_font";
    static final String TEMPLATE = "event_wallpaper_make";
    static final String THEME_ITEMS = "[Lcom.telredex.packet.pts.ThemeItem;";
    static final String THEME_LIST = "com.telredex.packet.pts.SnsResponse$ResponseThemeList";

    private MakerRoutes() {
    }

    static void register(Routes r, Packets p) {
        p.on("request_beauty_bg", q -> bases(q, "beauty"));
        p.on("request_simple_bg", q -> bases(q, "simple"));
        p.on("request_pattern_bg", q -> bases(q, "pattern"));
        // The generic lists, with the maker's own content types seeded before they are read.
        p.on("item_list_recent", q -> {
            seedLists(q.param("serverType"));
            return NetRoutes.themeList(q, "recent");
        });
        p.on("item_list_pop", q -> {
            seedLists(q.param("serverType"));
            return NetRoutes.themeList(q, "popular");
        });

        r.post("/pts_maker/pts_bg_maker2", MakerRoutes::makeWallpaper);
        r.get("/pts_maker/pts_bg_upload_category", MakerRoutes::uploadCategories);
        r.post("/pts_maker/pts_bg_upload", MakerRoutes::uploadWallpaper);

        p.on("request_maker_bg", q -> ownList(q, MADE));
        p.on("request_upload_bg", q -> ownList(q, BASE));
        p.on("request_maker_kt_all", q -> ownList(q, "themebot"));
        p.on("request_delete_theme", MakerRoutes::deleteOwn);

        r.get("images.example/img/public/*", c -> Reply.bytes("image/png", Placeholder.forName(c.path())));
        r.get("file1.images.example/img/public/*", c -> Reply.bytes("image/png", Placeholder.forName(c.path())));
    }

    private static JsonObject data() {
        return Store.get().data("maker");
    }

    private static String hex(String colour) {
        return colour.replace("#", "").toLowerCase();
    }

    private static Store.Item item(String serverType, String title, String colour) {
        Store.Item it = new Store.Item();
        it.serverType = serverType;
        it.title = title;
        if (colour != null) it.colors.add(colour);
        return Store.get().addItem(it);
    }

    /** The base backgrounds, made once per store. */
    static void seedBases() {
        Store store = Store.get();
        if (!store.set("maker:seeded").add("bases")) return;
        for (JsonElement e : Store.arr(data(), "bases")) {
            JsonObject o = e.getAsJsonObject();
            Store.Item it = item(BASE, Json.str(o, "title"), Json.str(o, "color"));
            it.extra.addProperty("makerBase", Json.str(o, "kind"));
        }
    }

    /** Fonts and event templates, made once per store when their lists are first asked for. */
    static void seedLists(String serverType) {
        Store store = Store.get();
        if (FONT.equals(serverType) && store.set("maker:seeded").add("fonts")) {
            for (JsonElement e : Store.arr(data(), "fonts")) {
                JsonObject o = e.getAsJsonObject();
                item(FONT, Json.str(o, "title"), Json.str(o, "color")).fileName = Json.str(o, "fileName");
            }
        }
        if (TEMPLATE.equals(serverType) && store.set("maker:seeded").add("templates")) {
            for (JsonElement e : Store.arr(data(), "eventTemplates")) {
                JsonObject o = e.getAsJsonObject();
                Store.Item it = item(TEMPLATE, Json.str(o, "title"), null);
                for (JsonElement c : Store.arr(o, "colors")) it.colors.add(c.getAsString());
                // The frame drawn over the photo (image1, open where the photo shows), the picture
                // under it (image2), and that window ("x,y,width,height") on the square picture.
                String base = "event/template_" + it.id;
                it.extra.addProperty("thumbUrl", Store.fileUrl(base + "_thumb_" + hex(it.colors.get(0)) + "_360x360.png"));
                int[] window = new int[4];
                String[] whence = Json.str(o, "whence").split(",");
                for (int i = 0; i < 4; i++) window[i] = Integer.parseInt(whence[i].trim());
                int rgb = Integer.parseInt(hex(it.colors.get(0)), 16);
                it.extra.addProperty("image1Url", store.putFile(base + "_1.png", "image/png", Placeholder.png(720, 720, rgb, window)));
                it.extra.addProperty("image2Url", Store.fileUrl(base + "_2_" + hex(it.colors.get(1)) + "_720x720.png"));
                it.extra.addProperty("whence", Json.str(o, "whence"));
            }
        }
    }

    static Object bases(Packets.PacketCall q, String kind) {
        seedBases();
        List<Store.Item> list = Store.get().items(i -> BASE.equals(i.serverType) && kind.equals(Json.str(i.extra, "makerBase")));
        return Packets.packet(THEME_ITEMS, Store.get().themeItems(list, null));
    }

    // ---- made and uploaded wallpapers -------------------------------------------------------------

    private static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String text(Call c, String name) {
        String v = c.param(name);
        return v == null ? null : v.trim();
    }

    // Keeps an uploaded picture as the item's own images.
    private static void keepImage(Store.Item it, Call.Part image, Call.Part thumb) {
        Store store = Store.get();
        String base = "upload/" + it.serverType + "_" + it.id;
        String url = store.putFile(base + ".png", "image/png", image.bytes);
        it.extra.addProperty("image1Url", url);
        String thumbUrl = thumb != null ? store.putFile(base + "_thumb.jpg", "image/jpeg", thumb.bytes) : url;
        it.extra.addProperty("thumbUrl", thumbUrl);
    }

    /** A text-wallpaper made in the maker: the user's bg_maker item; the reply is its id, "-1" when refused. */
    static Object makeWallpaper(Call c) {
        Store.User u = Store.get().userByToken(text(c, "user_idx"));
        Call.Part image = c.part("image");
        if (u == null || image == null || image.bytes.length == 0) return Reply.text(Store.RESULT_FAILED);
        Store.Item it = item(MADE, u.nick + "의 문구 배경", null);
        it.makerId = u.id;
        // "0" shares it with friends, "1" keeps it to the maker.
        it.visible = "0".equals(text(c, "visible"));
        keepImage(it, image, c.part("thumb"));
        return Reply.text(String.valueOf(it.id));
    }

    /** The categories a wallpaper can be uploaded to: {"result": [{category_idx, category_name}]}. */
    static Object uploadCategories(Call c) {
        JsonArray out = new JsonArray();
        for (Store.Category cat : Store.get().categories(BASE)) {
            out.add(Json.obj("category_idx", String.valueOf(cat.id), "category_name", cat.name));
        }
        return Json.obj("result", out);
    }

    /** A wallpaper uploaded from the gallery: a bg item of the chosen category; "0" when kept, "-1" when refused. */
    static Object uploadWallpaper(Call c) {
        Store store = Store.get();
        Store.User u = store.userByToken(text(c, "user_idx"));
        Call.Part image = c.part("image");
        String title = decode(text(c, "title"));
        if (u == null || image == null || image.bytes.length == 0 || title == null || title.isEmpty()) {
            return Reply.text(Store.RESULT_FAILED);
        }
        Store.Item it = item(BASE, title, null);
        it.makerId = u.id;
        Store.Category cat = store.category(c.paramInt("category_idx", -1));
        if (cat != null && BASE.equals(cat.serverType)) it.categoryId = cat.id;
        it.extra.addProperty("uploaderName", decode(text(c, "user_name")));
        it.extra.addProperty("uploaded", true);
        keepImage(it, image, null);
        return Reply.text(Store.RESULT_OK);
    }

    private static boolean deleted(Store.Item it) {
        return "DELETED".equals(Json.str(it.extra, "status"));
    }

    // The user's own items of the type: made wallpapers, uploaded ones (bg items the user
    // uploaded), or messenger themes
    // (hidden ones too: the maker sees what was kept private).
    private static List<Store.Item> own(Store.User u, String serverType) {
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item i : Store.get().items()) {
            if (serverType.equals(i.serverType) && i.makerId == u.id && !deleted(i)
                    && (!BASE.equals(serverType) || i.extra.has("uploaded"))) out.add(i);
        }
        return Store.sorted(out, "recent");
    }

    static Object ownList(Packets.PacketCall q, String serverType) {
        Store.User u = Store.get().userByToken(q.param("user_idx"));
        if (u == null) return Packets.packet(THEME_LIST, Json.obj("result_set", Store.RESULT_FAILED, "theme_item", new JsonArray()));
        return Packets.packet(THEME_LIST, Json.obj("result_set", Store.RESULT_OK,
                "theme_item", Store.get().themeItems(own(u, serverType), u)));
    }

    /** Deletes the listed items ("5,9,") of the server type that the user made; "0", or "-1" when none was. */
    static Object deleteOwn(Packets.PacketCall q) {
        Store store = Store.get();
        Store.User u = store.userByToken(q.param("user_idx"));
        String serverType = q.param("server_type", "");
        if (u == null) return Packets.code(Store.RESULT_FAILED);
        Set<Integer> ids = new HashSet<>();
        for (String s : q.param("theme_idx", "").split(",")) {
            if (s.trim().matches("\\d{1,9}")) ids.add(Integer.parseInt(s.trim()));
        }
        int done = 0;
        for (Store.Item it : own(u, serverType)) {
            if (!ids.contains(it.id)) continue;
            it.visible = false;
            it.extra.addProperty("status", "DELETED");
            done++;
        }
        return Packets.code(done > 0 ? Store.RESULT_OK : Store.RESULT_FAILED);
    }
}
