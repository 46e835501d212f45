// Backend stand-in (tests and the start command only): item detail, purchase, download and the likes of items.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The detail screen's packets: an item's detail (with its maker, tags, colours, the maker's other
 * items and related ones, the viewer's like and purchase), likes and their lists, download counts
 * and the bought list by month. Purchases with jellies and the wallet are MoneyRoutes'; download_item
 * is NetRoutes'.
 */
public final class DetailRoutes {
    private DetailRoutes() {
    }

    static final String DETAIL_INFO = "com.telredex.packet.pts.Result$ThemeDetailInfo";
    static final String THEME_ITEMS = "[Lcom.telredex.packet.pts.ThemeItem;";

    static void register(Routes r, Packets p) {
        p.on("item_detail_info", DetailRoutes::detail);
        p.on("theme_like", q -> like(q, true));
        p.on("theme_like_cancel", q -> like(q, false));
        p.on("like_item_list", DetailRoutes::likeList);
        p.on("update_download_count", DetailRoutes::downloadCount);
        p.on("request_pay_theme_list", DetailRoutes::paidList);
        p.on("request_flb_updatelevel", DetailRoutes::flbLevel);
        r.get("/pts_event/share_url.so", DetailRoutes::shareUrl);
        r.get("/share_event/share_url", DetailRoutes::shareUrl); // the wallpaper detail's share
        r.get("/files/gif/{name}", c -> Reply.bytes("image/gif", gif(c.var("name"))));
    }

    /** item_detail_info (id, user_id): Result.ThemeDetailInfo for the viewer. */
    static Object detail(Packets.PacketCall q) {
        Store store = Store.get();
        Store.Item it = store.item(q.paramInt("id", -1));
        if (it == null) return Packets.packet(DETAIL_INFO, null);
        Store.User viewer = store.userByToken(q.param("user_id"));
        if (viewer == null) viewer = q.user();
        Store.User maker = store.user(it.makerId);
        JsonObject profile = maker == null ? null : Json.obj("name", maker.nick, "imageUrl", maker.img,
                "introduce", maker.intro, "homepage", maker.homepage, "back_url", maker.cover,
                "point", String.valueOf(maker.point), "coupon", "0");
        List<Store.Item> byMaker = Store.sorted(store.items(i -> i.makerId == it.makerId && i.id != it.id
                && Store.family(it.serverType).contains(i.serverType)), "recent");
        List<Store.Item> related = Store.sorted(store.items(i -> i.id != it.id && i.serverType.equals(it.serverType)
                && (i.categoryId == it.categoryId || shareTag(i, it))), "popular");
        JsonArray tags = new JsonArray();
        for (String t : it.tags) tags.add(Json.obj("t_title", t, "tag_name", t, "tag_kind", "tag"));
        JsonArray colors = new JsonArray();
        int order = 0;
        for (String c : it.colors) {
            String hex = c.startsWith("#") ? c : "#" + c;
            colors.add(Json.obj("themeId", it.id, "themeType", it.serverType, "hexColor", hex, "rgbColor", hex,
                    "hsvColor", HomeRoutes.hsvText(hex),
                    "label", hex, "ordering", order++));
        }
        String who = viewer == null ? null : String.valueOf(viewer.id);
        JsonObject item = store.themeItem(it, viewer);
        if ("gif_wallpaper".equals(it.serverType)) {
            // a GIF wallpaper's pictures are animated GIFs
            for (String key : new String[]{"image1Url", "image2Url", "image3Url"}) {
                String png = Json.str(item, key);
                item.addProperty(key, Store.fileUrl("gif/" + png.substring(png.lastIndexOf('/') + 1).replace("_720x1280.png", "_180x320.gif")));
            }
        }
        return Packets.packet(DETAIL_INFO, Json.obj("themeItem", item, "profile", profile,
                "themesOfTheCreator", store.themeItems(Store.slice(byMaker, 0, 10), viewer),
                "recommandItem", store.themeItems(Store.slice(related, 0, 10), viewer),
                "tag", tags, "themeColorTags", colors,
                "isPurchased", viewer != null && store.purchased(viewer, it.id),
                "like_ck", who != null && store.isLiked(who, it.id),
                "like_count", String.valueOf(it.likes)));
    }

    /** GET share_url.so (or share_url)?idx&amp;server_type&amp;nation: {"data": the item's short link}. */
    static Object shareUrl(Call c) {
        Store.Item it = Store.get().item(c.paramInt("idx", -1));
        if (it == null) return Json.obj("result", Store.RESULT_FAILED);
        return Json.obj("result", Store.RESULT_OK, "data", "http://store.example:602/s/" + it.serverType + "-" + it.id);
    }

    /**
     * request_flb_updatelevel (livebg_idx, friend_idx, friend_level, motion_idx): the live
     * wallpaper friend's new level, kept as a "flb_levels" record; level 20 is the ending.
     */
    static Object flbLevel(Packets.PacketCall q) {
        int level = q.paramInt("friend_level", 1);
        JsonObject row = Json.obj("livebg_idx", q.paramInt("livebg_idx", 0), "friend_idx", q.param("friend_idx"),
                "friend_level", String.valueOf(level), "motion_idx", q.param("motion_idx"),
                "end_yn", level >= 20 ? "Y" : "N", "activation_yn", "Y", "die_yn", "N");
        Store.get().record("flb_levels").add(row);
        return Packets.packet("com.telredex.packet.pts.FlbItem", Json.obj("result", Store.RESULT_OK, "flbLiveBgItem", row));
    }

    private static boolean shareTag(Store.Item a, Store.Item b) {
        for (String t : a.tags) if (b.tags.contains(t)) return true;
        return false;
    }

    /** theme_like / theme_like_cancel (theme_idx, user_idx): "0" when stored, "-1" for no user or item. */
    static Object like(Packets.PacketCall q, boolean on) {
        Store store = Store.get();
        int id = q.paramInt("theme_idx", -1);
        Store.User u = store.userByToken(q.param("user_idx"));
        if (u == null || store.item(id) == null) return Packets.code(Store.RESULT_FAILED);
        store.like(String.valueOf(u.id), id, on);
        return Packets.code(Store.RESULT_OK);
    }

    /** like_item_list (user_idx) of the request's serverType: ThemeItem[], last liked first. */
    static Object likeList(Packets.PacketCall q) {
        Store store = Store.get();
        Store.User u = store.userByToken(q.param("user_idx"));
        if (u == null) return Packets.packet(THEME_ITEMS, new JsonArray());
        String type = q.param("serverType");
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : store.liked(String.valueOf(u.id))) {
            if (type == null || type.equals(it.serverType)) out.add(it);
        }
        return Packets.packet(THEME_ITEMS, store.themeItems(out, u));
    }

    /** update_download_count (id): counts one download. */
    static Object downloadCount(Packets.PacketCall q) {
        Store store = Store.get();
        int id = q.paramInt("id", -1);
        if (store.item(id) == null) return Packets.code(Store.RESULT_FAILED);
        store.downloaded(id);
        return Packets.code(Store.RESULT_OK);
    }

    /** request_pay_theme_list (user_idx, wdate yyyyMM): SnsResponse.ResponseThemeList of that month's purchases. */
    static Object paidList(Packets.PacketCall q) {
        Store store = Store.get();
        Store.User u = store.userByToken(q.param("user_idx"));
        if (u == null) return Packets.packet("com.telredex.packet.pts.SnsResponse$ResponseThemeList", Json.obj("result_set", "-1"));
        String month = q.param("wdate", "");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMM", Locale.KOREA);
        SimpleDateFormat shown = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject row : store.record("purchases")) {
                if (Json.num(row, "userId", 0) != u.id) continue;
                long date = row.get("date").getAsLong();
                if (!month.equals(fmt.format(new Date(date)))) continue;
                Store.Item it = store.item(Json.num(row, "itemId", 0));
                if (it == null) continue;
                // Each row shows what was paid (points or jellies) and when.
                JsonObject item = store.themeItem(it, u);
                item.addProperty("point", Json.num(row, "price", 0));
                item.addProperty("whence", shown.format(new Date(date)));
                out.add(0, item);
            }
        }
        return Packets.packet("com.telredex.packet.pts.SnsResponse$ResponseThemeList",
                Json.obj("result_set", "0", "theme_item", Json.arr(out)));
    }

    /** A two-frame looping GIF named like the placeholders: colour from the name (the second frame darker), "_WxH" its size. */
    static byte[] gif(String name) {
        byte[] first = Placeholder.forName(name);
        // the placeholder PNG's size and colour: IHDR width/height, then the first pixel of the unfiltered row
        java.nio.ByteBuffer png = java.nio.ByteBuffer.wrap(first);
        int w = png.getInt(16), h = png.getInt(20);
        int rgb;
        try {
            java.util.zip.Inflater inf = new java.util.zip.Inflater();
            inf.setInput(first, 41, png.getInt(33));
            byte[] row = new byte[4];
            inf.inflate(row);
            inf.end();
            rgb = ((row[1] & 0xff) << 16) | ((row[2] & 0xff) << 8) | (row[3] & 0xff);
        } catch (java.util.zip.DataFormatException e) {
            rgb = 0x8080c0;
        }
        int dark = ((rgb >> 17) & 0x7f) << 16 | ((rgb >> 9) & 0x7f) << 8 | ((rgb >> 1) & 0x7f);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.write(w & 0xff); out.write(w >> 8); out.write(h & 0xff); out.write(h >> 8);
        out.write(0xF1); out.write(0); out.write(0); // global table of 4 colours
        for (int c : new int[]{rgb, dark, 0xffffff, 0}) { out.write(c >> 16 & 0xff); out.write(c >> 8 & 0xff); out.write(c & 0xff); }
        out.writeBytes(new byte[]{0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
        for (int frame = 0; frame < 2; frame++) {
            out.writeBytes(new byte[]{0x21, (byte) 0xF9, 4, 0, 50, 0, 0, 0}); // 0.5 s a frame
            out.write(0x2C); out.writeBytes(new byte[]{0, 0, 0, 0});
            out.write(w & 0xff); out.write(w >> 8); out.write(h & 0xff); out.write(h >> 8); out.write(0);
            out.write(2); // LZW minimum code size
            // 3-bit codes, a clear code before every two pixels, so the code table never grows past 3 bits
            java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
            int acc = 0, bits = 0;
            int pixels = w * h;
            for (int i = 0; i <= pixels; i++) {
                int[] codes = i == pixels ? new int[]{5} : (i % 2 == 0 ? new int[]{4, frame} : new int[]{frame});
                for (int code : codes) {
                    acc |= code << bits;
                    bits += 3;
                    while (bits >= 8) { data.write(acc & 0xff); acc >>= 8; bits -= 8; }
                }
            }
            if (bits > 0) data.write(acc & 0xff);
            byte[] d = data.toByteArray();
            for (int o = 0; o < d.length; o += 255) {
                int n = Math.min(255, d.length - o);
                out.write(n);
                out.write(d, o, n);
            }
            out.write(0);
        }
        out.write(0x3B);
        return out.toByteArray();
    }
}
