// Backend stand-in (tests and the start command only): the server's state, in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Users, sessions, wallets, themes (items) with their categories, tags, colours and makers, likes,
 * purchases, uploaded files, and named sets and record lists for the routes' own state (follows,
 * blocks, comments, posts, reports …). Seeded from stubs/server/data/core.json; {@link #reset()}
 * starts over. Every method is synchronized on the store.
 */
public final class Store {

    public static final String SESSION_COOKIE = "JSESSIONID";
    /** The host the stand-in's file URLs name (the hosts file maps it here). */
    public static final String FILES_HOST = "files.service.example";
    public static final String RESULT_OK = "0";
    public static final String RESULT_FAILED = "-1";
    public static final String RESULT_SESSION_EXPIRED = "400";
    public static final String RESULT_NOT_ENOUGH_POINT = "2001";

    private static Store instance;

    public static synchronized Store get() {
        if (instance == null) instance = new Store();
        return instance;
    }

    /** Drops every change and seeds again from the data files. */
    public static synchronized void reset() {
        instance = new Store();
    }

    // ---- users and sessions -------------------------------------------------------------------

    public static final class User {
        public int id;
        public String email, pw, nick, type = "pts", img, intro, homepage, cover;
        /** Points ("kong"), spent on paid themes. */
        public int point;
        /** Jellies, the wallet's second currency. */
        public int jellies;
        public String grade = "NORMAL", role = "USER";
        public int blockLevel;
        public boolean maker;
        public long regDate;
        /** Anything else the routes keep about the user. */
        public final JsonObject extra = new JsonObject();
    }

    public static final class Item {
        public int id;
        public String serverType, title, description, pkgName, fileName, version = "1";
        public int categoryId, makerId;
        /** Prices: points ("kong") and jellies; 0 = free. */
        public int point, jellies;
        public int downloads, likes;
        public long date;
        public boolean vip, visible = true;
        public final List<String> tags = new ArrayList<>();
        /** "#rrggbb" colours, main colour first. */
        public final List<String> colors = new ArrayList<>();
        public final JsonObject extra = new JsonObject();
    }

    public static final class Category {
        public int id, order;
        public String serverType, name;
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, JsonObject> dataFiles = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<String, Set<String>> sets = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    private Store() {
        JsonObject core = data("core");
        for (JsonElement e : arr(core, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = Json.num(o, "id", 0);
            u.email = Json.str(o, "email");
            u.pw = Json.str(o, "pw");
            u.nick = Json.str(o, "nick");
            if (o.has("type")) u.type = Json.str(o, "type");
            u.img = fileUrl(Json.str(o, "img") != null ? Json.str(o, "img") : "profile/user_" + u.id + ".png");
            u.cover = fileUrl("cover/user_" + u.id + "_720x400.png");
            u.intro = Json.str(o, "intro");
            u.homepage = Json.str(o, "homepage");
            u.point = Json.num(o, "point", 0);
            u.jellies = Json.num(o, "jellies", 0);
            if (o.has("grade")) u.grade = Json.str(o, "grade");
            if (o.has("role")) u.role = Json.str(o, "role");
            u.maker = o.has("maker") && o.get("maker").getAsBoolean();
            u.regDate = day(Json.str(o, "regDate"));
            users.put(u.id, u);
            bump("user", u.id);
        }
        for (JsonElement e : arr(core, "categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = new Category();
            c.id = Json.num(o, "id", 0);
            c.serverType = Json.str(o, "serverType");
            c.name = Json.str(o, "name");
            c.order = Json.num(o, "order", categories.size());
            categories.add(c);
        }
        for (JsonElement e : arr(core, "items")) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.id = Json.num(o, "id", 0);
            it.serverType = Json.str(o, "serverType");
            it.title = Json.str(o, "title");
            it.description = Json.str(o, "description");
            it.categoryId = Json.num(o, "categoryId", 0);
            it.makerId = Json.num(o, "makerId", 0);
            it.point = Json.num(o, "point", 0);
            it.jellies = Json.num(o, "jellies", 0);
            it.downloads = Json.num(o, "downloads", 0);
            it.likes = Json.num(o, "likes", 0);
            it.date = day(Json.str(o, "date"));
            it.vip = o.has("vip") && o.get("vip").getAsBoolean();
            it.pkgName = Json.str(o, "pkgName");
            it.fileName = Json.str(o, "fileName");
            for (JsonElement t : arr(o, "tags")) it.tags.add(t.getAsString());
            for (JsonElement c : arr(o, "colors")) it.colors.add(c.getAsString());
            if (o.has("extra")) for (Map.Entry<String, JsonElement> x : o.getAsJsonObject("extra").entrySet()) it.extra.add(x.getKey(), x.getValue());
            items.put(it.id, it);
            bump("item", it.id);
        }
    }

    // ---- data files -----------------------------------------------------------------------------

    /** The data file stubs/server/data/&lt;name&gt;.json, parsed (an empty object when absent). */
    public synchronized JsonObject data(String name) {
        JsonObject o = dataFiles.get(name);
        if (o == null) {
            File f = new File(StubServer.dir(), "data/" + name + ".json");
            try {
                o = f.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("stub server: bad data file " + f, e);
            }
            dataFiles.put(name, o);
        }
        return o;
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** "2024-05-01" as epoch milliseconds (Seoul time); null gives the start of 2024. */
    public static long day(String yyyyMmDd) {
        LocalDate d = yyyyMmDd == null ? LocalDate.of(2024, 1, 1) : LocalDate.parse(yyyyMmDd);
        return d.atStartOfDay(ZoneId.of("Asia/Seoul")).toInstant().toEpochMilli();
    }

    /** The next id of a sequence (ids above those seeded). */
    public synchronized int nextId(String sequence) {
        int next = sequences.getOrDefault(sequence, 0) + 1;
        sequences.put(sequence, next);
        return next;
    }

    private void bump(String sequence, int seen) {
        if (sequences.getOrDefault(sequence, 0) < seen) sequences.put(sequence, seen);
    }

    // ---- users ----------------------------------------------------------------------------------

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    /** A session id, an account e-mail, a social sign-in uid or an account id (as the app's userToken parameters carry). */
    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        User u = userBySession(token);
        if (u == null) u = userByEmail(token);
        if (u == null && token.matches("\\d{1,9}")) u = users.get(Integer.parseInt(token));
        // A social sign-in's uid (CoreRoutes.login keeps it as "<type>:<uid>"), which the app then uses as its token.
        if (u == null) for (User x : users.values()) if (Json.str(x.extra, "snsKey") != null && Json.str(x.extra, "snsKey").endsWith(":" + token)) u = x;
        return u;
    }

    public synchronized User userBySession(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    /** Signs up: a new account of the given login type. */
    public synchronized User addUser(String type, String email, String pw, String nick) {
        User u = new User();
        u.id = nextId("user");
        u.type = type;
        u.email = email;
        u.pw = pw;
        u.nick = nick != null ? nick : "user" + u.id;
        u.img = fileUrl("profile/user_" + u.id + ".png");
        u.cover = fileUrl("cover/user_" + u.id + "_720x400.png");
        u.regDate = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    public synchronized String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.id);
        return sid;
    }

    public synchronized void endSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** The account as the app's login replies carry it (packet.iad.Packet.AccountInfo / IosRegist). */
    public synchronized JsonObject accountInfo(User u, String sessionId, String result) {
        return Json.obj("sessionId", sessionId, "id", u.id, "regDate", u.regDate, "user_type", u.type,
                "img_url", u.img, "email", u.email, "point", u.point, "blockLevel", u.blockLevel,
                "result", result, "nick", u.nick, "introduce", u.intro, "homepage", u.homepage,
                "wallet", wallet(u), "back_url", u.cover, "cover_url", u.cover);
    }

    /** {"jellies": n, "membership": {"grade", "role", "autoRenewing", "experienced"}}. */
    public synchronized JsonObject wallet(User u) {
        MoneyRoutes.settle(u); // the grade of a membership that has ended falls back
        return Json.obj("jellies", u.jellies, "membership",
                Json.obj("grade", u.grade, "role", u.role, "autoRenewing", MoneyRoutes.flag(u, "autoRenewing"),
                        "experienced", MoneyRoutes.flag(u, "experienced")));
    }

    // ---- items ----------------------------------------------------------------------------------

    public synchronized List<Item> items() {
        return new ArrayList<>(items.values());
    }

    public synchronized List<Item> items(Predicate<Item> filter) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) if (it.visible && filter.test(it)) out.add(it);
        return out;
    }

    public synchronized Item item(int id) {
        return items.get(id);
    }

    public synchronized Item addItem(Item it) {
        if (it.id == 0) it.id = nextId("item");
        if (it.date == 0) it.date = System.currentTimeMillis();
        items.put(it.id, it);
        return it;
    }

    /** Content types the app lists together (as its ServerRequestType groups them), e.g. bg with gif_wallpaper. */
    private static final String[][] FAMILIES = {
            {"bg", "lbg", "gif_wallpaper", "fall_effect", "bg_maker"},
            {"kt30", "ks", "ktp", "ktp_bg", "kt30_pc", "themebot", "pts_collection"},
            {"dodol_launcher", "pts_iconstyle", "buzz_launcher", "launcher_collection", "iconpack"},
            {"ptslocker", "dodol_locker", "charge_lock", "locker_collection"},
            {"ptskeyboard", "nfont", "pts_keyboard_pc", "keyboard_collection"},
            {"sorimoa", "alarm"},
    };

    /** The content types listed together with the given one (itself included). */
    public static Set<String> family(String serverType) {
        Set<String> out = new LinkedHashSet<>();
        for (String[] f : FAMILIES) if (java.util.Arrays.asList(f).contains(serverType)) out.addAll(java.util.Arrays.asList(f));
        if (out.isEmpty()) out.add(serverType);
        return out;
    }

    public synchronized List<Category> categories(String serverType) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories) if (serverType == null || serverType.equals(c.serverType)) out.add(c);
        out.sort(Comparator.comparingInt(c -> c.order));
        return out;
    }

    public synchronized Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    /**
     * Sorted copy: "recent" (newest first), "popular"/"pop" (downloads + likes), "likes",
     * "downloads", "title", "price" (cheapest first). Ties go newest (highest id) first.
     */
    public static List<Item> sorted(List<Item> list, String order) {
        Comparator<Item> byNew = Comparator.<Item>comparingLong(i -> i.date).thenComparingInt(i -> i.id).reversed();
        Comparator<Item> c;
        switch (order == null ? "recent" : order) {
            case "popular": case "pop": c = Comparator.<Item>comparingInt(i -> i.downloads + i.likes * 3).reversed(); break;
            case "likes": c = Comparator.<Item>comparingInt(i -> i.likes).reversed(); break;
            case "downloads": c = Comparator.<Item>comparingInt(i -> i.downloads).reversed(); break;
            case "title": c = Comparator.comparing(i -> i.title == null ? "" : i.title); break;
            case "price": c = Comparator.comparingInt(i -> i.point + i.jellies); break;
            default: c = byNew;
        }
        List<Item> out = new ArrayList<>(list);
        out.sort(c.thenComparing(byNew));
        return out;
    }

    /** Items [offset, offset + size) of the list. */
    public static <T> List<T> slice(List<T> list, int offset, int size) {
        if (offset < 0) offset = 0;
        if (offset >= list.size() || size <= 0) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + size)));
    }

    /** Page number &gt;= 1 (0 is taken as 1) of the given size. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        return slice(list, (Math.max(page, 1) - 1) * size, size);
    }

    /** Items whose title, tags, category or maker contain the keyword (case-insensitive). */
    public synchronized boolean matches(Item it, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase().replace("#", "").trim();
        if (it.title != null && it.title.toLowerCase().contains(k)) return true;
        for (String t : it.tags) if (t.toLowerCase().contains(k)) return true;
        Category c = category(it.categoryId);
        if (c != null && c.name.toLowerCase().contains(k)) return true;
        User m = users.get(it.makerId);
        return m != null && m.nick != null && m.nick.toLowerCase().contains(k);
    }

    /**
     * The app's ThemeItem shape (com.telredex.packet.pts.ThemeItem) for one item, with the viewer's
     * like and purchase state (viewer may be null).
     */
    public synchronized JsonObject themeItem(Item it, User viewer) {
        User maker = users.get(it.makerId);
        Category cat = category(it.categoryId);
        String base = "theme/" + it.serverType + "_" + it.id;
        String colour = it.colors.isEmpty() ? "" : "_" + it.colors.get(0).replace("#", "");
        JsonObject o = Json.obj("id", it.id, "serverType", it.serverType, "title", it.title,
                "version", it.version, "likeCount", String.valueOf(it.likes),
                "like_ck", viewer != null && isLiked(String.valueOf(viewer.id), it.id),
                "pts_user_idx", it.makerId, "fileName", it.fileName != null ? it.fileName : it.serverType + "_" + it.id + ".zip",
                "fileSize", 2048L, "pkgName", it.pkgName, "vcode", 1,
                "thumbUrl", fileUrl(base + "_thumb" + colour + ".png"),
                "image1Url", fileUrl(base + "_1" + colour + "_720x1280.png"),
                "image2Url", fileUrl(base + "_2" + colour + "_720x1280.png"),
                "image3Url", fileUrl(base + "_3" + colour + "_720x1280.png"),
                "point", it.point, "dcpoint", it.point, "modifyDate", it.date, "vname", it.version,
                "makerId", it.makerId, "maker_nm", maker != null ? maker.nick : null,
                "category_nm", cat != null ? cat.name : null, "categoryId", it.categoryId,
                "downloadCount", it.downloads, "jellies", it.jellies,
                "purchased", viewer != null && purchased(viewer, it.id),
                "visible", it.visible, "vipTheme", it.vip, "stringExtra1", it.description);
        for (Map.Entry<String, JsonElement> x : it.extra.entrySet()) o.add(x.getKey(), x.getValue());
        return o;
    }

    public synchronized JsonArray themeItems(List<Item> list, User viewer) {
        JsonArray a = new JsonArray();
        for (Item it : list) a.add(themeItem(it, viewer));
        return a;
    }

    // ---- likes and purchases --------------------------------------------------------------------

    /** Likes by a user id (or a device id); returns false when nothing changed. Counts follow. */
    public synchronized boolean like(String who, int itemId, boolean on) {
        Item it = items.get(itemId);
        Set<String> likers = set("like:item:" + itemId);
        boolean changed = on ? likers.add(who) : likers.remove(who);
        if (changed && it != null) it.likes = Math.max(0, it.likes + (on ? 1 : -1));
        if (changed) {
            if (on) set("like:by:" + who).add(String.valueOf(itemId));
            else set("like:by:" + who).remove(String.valueOf(itemId));
        }
        return changed;
    }

    public synchronized boolean isLiked(String who, int itemId) {
        return set("like:item:" + itemId).contains(who);
    }

    /** The items a user (or device) likes, most recently liked first. */
    public synchronized List<Item> liked(String who) {
        List<Item> out = new ArrayList<>();
        for (String id : set("like:by:" + who)) {
            Item it = items.get(Integer.parseInt(id));
            if (it != null) out.add(it);
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * Buys an item with points ("point") or jellies ("jelly"): RESULT_OK when bought (or owned
     * already), RESULT_NOT_ENOUGH_POINT when the wallet is short, nothing taken.
     */
    public synchronized String buy(User u, int itemId, String currency) {
        Item it = items.get(itemId);
        if (u == null || it == null) return RESULT_FAILED;
        if (purchased(u, itemId)) return RESULT_OK;
        boolean jelly = "jelly".equals(currency);
        int price = jelly ? it.jellies : it.point;
        if ((jelly ? u.jellies : u.point) < price) return RESULT_NOT_ENOUGH_POINT;
        if (jelly) u.jellies -= price;
        else u.point -= price;
        set("purchase:" + u.id).add(String.valueOf(itemId));
        User maker = users.get(it.makerId);
        if (maker != null && maker != u) {
            if (jelly) maker.jellies += price;
            else maker.point += price;
        }
        record("purchases").add(Json.obj("userId", u.id, "itemId", itemId, "currency", jelly ? "jelly" : "point",
                "price", price, "date", System.currentTimeMillis()));
        return RESULT_OK;
    }

    public synchronized boolean purchased(User u, int itemId) {
        return u != null && set("purchase:" + u.id).contains(String.valueOf(itemId));
    }

    /** Counts a download of the item. */
    public synchronized void downloaded(int itemId) {
        Item it = items.get(itemId);
        if (it != null) it.downloads++;
    }

    // ---- named state for the routes --------------------------------------------------------------

    /** A named set, made on first use (e.g. "follow:&lt;userId&gt;", "block:&lt;userId&gt;"); keeps insertion order. */
    public synchronized Set<String> set(String name) {
        return sets.computeIfAbsent(name, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** A named list of records, made on first use (e.g. "comments", "posts", "reports"). */
    public synchronized List<JsonObject> record(String name) {
        return records.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ---- files ---------------------------------------------------------------------------------

    /** The URL of a file the stand-in serves, e.g. fileUrl("upload/3.png"). */
    public static String fileUrl(String path) {
        if (path == null) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return "http://" + FILES_HOST + "/files/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Keeps an uploaded file under files/&lt;path&gt; and returns its URL. */
    public synchronized String putFile(String path, String contentType, byte[] bytes) {
        files.put(path.startsWith("/") ? path.substring(1) : path, new StoredFile(contentType, bytes));
        return fileUrl(path);
    }

    public synchronized StoredFile file(String path) {
        return files.get(path.startsWith("/") ? path.substring(1) : path);
    }

    /** Paths of the stored files under a prefix, in upload order. */
    public synchronized List<String> files(String prefix) {
        List<String> out = new ArrayList<>();
        for (String p : files.keySet()) if (p.startsWith(prefix)) out.add(p);
        return out;
    }
}
