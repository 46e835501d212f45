// Backend stand-in (tests and the start command only): ringtones and push registration.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Ringtone routes: the bell store's open API (bells by category, newest or most popular, search, a
 * buyer's list; preview sounds), the sorimoa sounds' download (packet "download_item" for items of
 * the sorimoa family, then the sound itself from /sorimoa/download), and push-token registration
 * ("gcm_regist_new", kept in the record list "gcm_tokens"). Seed: stubs/server/data/ring.json.
 * Sounds are made here as MPEG-1 Layer III frames of silence whose gains rise and fall, so the app's
 * editor has a waveform to show; each sound's length comes from the seed.
 */
public final class RingRoutes {
    private static final String BELL_HOST = "api.bellstore.co.kr";
    public static final String SOUND_URL = "http://app.server.example:201/sorimoa/download";

    private RingRoutes() {
    }

    static void register(Routes r, Packets p) {
        r.get(BELL_HOST + "/openapi/TB_content_list.asp", RingRoutes::bellList);
        r.get(BELL_HOST + "/openapi/TB_content_search.asp", RingRoutes::bellSearch);
        r.get(BELL_HOST + "/openapi/TB_Bell_BuyList.asp", RingRoutes::buyList);
        r.get(BELL_HOST + "/listen/{file}", c -> Reply.bytes("audio/mpeg",
                mp3(Store.get().data("ring").get("defaultSeconds").getAsInt(), c.var("file").hashCode())));

        // Registered last: the download (and any purchase) is the general handler's; a sorimoa
        // sound is then fetched from here.
        Packets.Handler other = p.handler("download_item");
        p.on("download_item", q -> {
            Object reply = other != null ? other.handle(q) : download(q);
            return isSorimoa(q) ? toSound(reply, q.paramInt("id", -1)) : reply;
        });
        r.post("/sorimoa/download", RingRoutes::sound);

        p.on("gcm_regist_new", RingRoutes::registerToken);
    }

    // ---- the bell store ---------------------------------------------------------------------------

    private static List<JsonObject> bells() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr(Store.get().data("ring"), "bells")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A bell as the app's com.telredex.packet.pts.BellInfo. */
    private static JsonObject bellInfo(JsonObject b) {
        String lid = Json.str(b, "lid");
        String listen = "http://" + BELL_HOST + "/listen/" + lid + ".mp3";
        return Json.obj("lid", lid, "song", Json.str(b, "song"), "long1", Json.str(b, "song"),
                "pre_listen1", listen, "singer", Json.str(b, "singer"), "album", Json.str(b, "album"),
                "imgurl", Store.fileUrl("bell/" + lid + ".png"), "bell_price", Json.str(b, "bell_price"),
                "ring_price", Json.str(b, "ring_price"), "bell_status", "Y", "ring_status", "Y",
                "buy_key", lid, "ranking", Json.num(b, "ranking", 0));
    }

    private static JsonArray bellArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list) a.add(bellInfo(b));
        return a;
    }

    /**
     * cate filters by category ("01" all, "02" the chart, "03" the newest, as the app's category
     * list names them); sort=recent gives newest first, sort=pop the chart order.
     */
    static Object bellList(Call c) {
        String cate = c.param("cate");
        boolean all = cate == null || cate.isEmpty() || cate.compareTo("03") <= 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bells()) if (all || cate.equals(Json.str(b, "cate"))) list.add(b);
        if ("pop".equals(c.param("sort")) || "02".equals(cate)) list.sort(Comparator.comparingInt(b -> Json.num(b, "ranking", Integer.MAX_VALUE)));
        else list.sort(Comparator.comparing((JsonObject b) -> Json.str(b, "date")).reversed());
        return bellArray(list);
    }

    static Object bellSearch(Call c) {
        String k = c.param("keyword", "").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bells()) {
            String text = (Json.str(b, "song") + " " + Json.str(b, "singer") + " " + Json.str(b, "album")).toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && text.contains(k)) list.add(b);
        }
        return bellArray(list);
    }

    /** The bells a buyer (the app sends its device id) has bought: the set "bell:buy:&lt;user&gt;". */
    static Object buyList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        java.util.Set<String> bought = Store.get().set("bell:buy:" + c.param("user", ""));
        for (JsonObject b : bells()) if (bought.contains(Json.str(b, "lid"))) list.add(b);
        return bellArray(list);
    }

    // ---- sorimoa sounds ---------------------------------------------------------------------------

    private static boolean isSorimoa(Packets.PacketCall q) {
        Store.Item it = Store.get().item(q.paramInt("id", -1));
        String type = it != null ? it.serverType : q.param("serverType");
        return type != null && Store.family("sorimoa").contains(type);
    }

    /** com.telredex.packet.pts.DownloadItem: where to fetch the sound, counted as a download. */
    static Object download(Packets.PacketCall q) {
        Store.Item it = Store.get().item(q.paramInt("id", -1));
        if (it == null) return Packets.packet("com.telredex.packet.pts.DownloadItem", Json.obj("result", Store.RESULT_FAILED));
        Store.get().downloaded(it.id);
        return Packets.packet("com.telredex.packet.pts.DownloadItem", Json.obj("result", Store.RESULT_OK,
                "url", SOUND_URL, "path", "sorimoa/" + it.id + ".mp3", "point", it.point));
    }

    /** A successful DownloadItem reply pointed at the item's sound. */
    private static Object toSound(Object reply, int id) {
        if (reply instanceof JsonObject && ((JsonObject) reply).get("data").isJsonObject()) {
            JsonObject data = ((JsonObject) reply).getAsJsonObject("data");
            if (Store.RESULT_OK.equals(Json.str(data, "result"))) {
                data.addProperty("url", SOUND_URL);
                data.addProperty("path", "sorimoa/" + id + ".mp3");
            }
        }
        return reply;
    }

    /** The sound named by the packet's path, "sorimoa/&lt;item id&gt;.mp3". */
    static Object sound(Call c) {
        JsonElement body = c.json();
        String path = null;
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("data")) {
            JsonElement params = body.getAsJsonObject().getAsJsonObject("data").get("params");
            if (params != null && params.isJsonObject()) path = Json.str(params.getAsJsonObject(), "path");
        }
        if (path == null || !path.matches("sorimoa/\\d+\\.mp3")) return Reply.notFound();
        int id = Integer.parseInt(path.substring(path.indexOf('/') + 1, path.indexOf('.')));
        if (Store.get().item(id) == null) return Reply.notFound();
        JsonObject ring = Store.get().data("ring");
        JsonObject seconds = ring.getAsJsonObject("soundSeconds");
        int length = seconds != null && seconds.has(String.valueOf(id)) ? seconds.get(String.valueOf(id)).getAsInt()
                : ring.get("defaultSeconds").getAsInt();
        return Reply.bytes("audio/mpeg", mp3(length, id));
    }

    /**
     * MPEG-1 Layer III, 44.1 kHz, 128 kbps, mono: 417-byte frames whose side info codes no audio
     * data (silence) and a global gain that swells and fades, different for each seed.
     */
    public static byte[] mp3(int seconds, int seed) {
        int frames = seconds * 44100 / 1152;
        ByteArrayOutputStream out = new ByteArrayOutputStream(frames * 417);
        for (int i = 0; i < frames; i++) {
            byte[] f = new byte[417];
            f[0] = (byte) 0xff;
            f[1] = (byte) 0xfb;
            f[2] = (byte) 0x90;
            f[3] = (byte) 0xc0;
            int gain = 110 + (int) (80 * Math.abs(Math.sin(i * 0.07 + (seed % 7))));
            // Side info starts at byte 4: 18 bits, then per granule 21 bits before the 8-bit gain.
            setBits(f, 32 + 18 + 21, gain);
            setBits(f, 32 + 18 + 59 + 21, gain);
            out.write(f, 0, f.length);
        }
        return out.toByteArray();
    }

    private static void setBits(byte[] b, int bit, int value) {
        for (int i = 0; i < 8; i++, bit++) {
            if (((value >> (7 - i)) & 1) != 0) b[bit >> 3] |= (byte) (0x80 >> (bit & 7));
        }
    }

    // ---- push tokens ------------------------------------------------------------------------------

    /** Both token registrations send "gcm_regist_new": the messaging service as fcmToken, the token listener as gcm_id. */
    static Object registerToken(Packets.PacketCall q) {
        String token = q.param("fcmToken", q.param("gcm_id"));
        if (token == null) return Packets.code(Store.RESULT_FAILED);
        Store.get().record("gcm_tokens").add(Json.obj("token", token, "device_id", q.param("device_id"),
                "date", System.currentTimeMillis()));
        return Packets.code(Store.RESULT_OK);
    }
}
