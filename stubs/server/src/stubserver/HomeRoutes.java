// Backend stand-in (tests and the start command only): home, browsing by content type and
// category, search, tags and colours.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The home, browsing, search, tag and colour routes (data: stubs/server/data/home.json). */
public final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Routes r, Packets p) {
        r.get("/pts/home", HomeRoutes::home);

        // Browsing a content type: its tabs' lists, categories and collections (packets).
        p.on("item_list_and_category_menu", HomeRoutes::themeSimpleList);
        for (String req : new String[]{"item_list_category", "category_item_list_recent", "category_item_list_pop",
                "category_item_list_pop_daily", "category_item_list_pop_weekly"}) {
            p.on(req, q -> themes(q, categoryList(q, req)));
        }
        p.on("item_list_pop_daily", q -> NetRoutes.themeList(q, "popular"));
        p.on("item_list_pop_weekly", q -> NetRoutes.themeList(q, "popular"));
        p.on("search_item", q -> themes(q, keywordItems(q.param("serverType"), q.param("keyword"))));
        p.on("search_multi_item", q -> themes(q, keywordItems(q.param("serverType"), q.param("keyword"))));
        p.on("search_tag_item", HomeRoutes::tagItems);
        p.on("maker_search_theme_list", HomeRoutes::makerItems);
        for (String kind : COLLECTION_LISTS.keySet()) p.on("req_collection_list_" + kind, q -> collectionList(kind));
        p.on("req_theme_list_more", HomeRoutes::collectionItems);
        p.on("req_banner_list_more", HomeRoutes::tagBanners);

        // Search (keyword, related words, per content type, users) and colour search.
        r.get("/pts/v2/search/keywords", HomeRoutes::searchTypes);
        r.get("/pts/search/keywords", HomeRoutes::relatedWords);
        r.get("/pts/v2/search", HomeRoutes::relatedWords);
        r.get("/pts/v2/search/{themeType}/similar-color-themes", HomeRoutes::similarColorThemes);
        r.get("/api/v1/search/{platformType}/{themeType}/similar-color-themes", HomeRoutes::similarColorUserItems);
        r.get("/api/v1/theme/search/{platformType}/{themeType}/similar-color-themes", HomeRoutes::similarColorUserItems);
        r.get("/pts/v2/search/{themeType}", HomeRoutes::searchByType);
        r.get("/pts/search/{themeType}", HomeRoutes::searchByType);
        r.post("/api/v1/search/user/{keyword}", HomeRoutes::searchUsers);

        // The shopping tabs' outside APIs: Naver shop search and Mobon shopping ads.
        r.get("openapi.naver.com/v1/search/shop.json", HomeRoutes::naverShop);
        r.get("www.mediacategory.com/servlet/API/ver2.2/JSON/sNo/{scriptNo}/AD", HomeRoutes::mobonShop);
        r.post("www.mediacategory.com/servlet/API/ver2.2/JSON/sNo/{scriptNo}/VIEW", HomeRoutes::mobonView);
    }

    /**
     * GET /pts/home?osType&appVer&position&market: {"code":0,"data":{"topics":[{title, contentType,
     * type, viewType, elements:[{id, name, thumbnail, linkUrl}]}]}} (Home_fragment's HomeItem).
     * Each topic of home.json is filled from the store: "recent"/"popular" themes of its content
     * type, "tag" the most used tags, "maker" the makers by downloads, "collection" the collections,
     * "custom" its own banners and those of its position. Topics left empty are dropped.
     */
    static Object home(Call c) {
        Store store = Store.get();
        JsonArray topics = new JsonArray();
        for (JsonElement e : Store.arr(store.data("home"), "topics")) {
            JsonObject t = e.getAsJsonObject();
            String type = Json.str(t, "type"), contentType = Json.str(t, "contentType");
            int size = Json.num(t, "size", 6);
            JsonArray elements;
            switch (type) {
                case "recent":
                case "popular":
                    elements = themeElements(store, contentType, "recent".equals(type) ? "recent" : "popular", size);
                    break;
                case "tag":
                    elements = tagElements(store, size);
                    break;
                case "maker":
                    elements = makerElements(store, contentType, size);
                    break;
                case "collection":
                    elements = collectionElements(store, size);
                    break;
                case "custom":
                    // The topic's own banners (home.json), then those of its banner position.
                    elements = new JsonArray();
                    for (JsonElement b : Store.arr(t, "elements")) {
                        JsonObject o = b.getAsJsonObject().deepCopy();
                        o.addProperty("thumbnail", Store.fileUrl(Json.str(o, "thumbnail")));
                        elements.add(o);
                    }
                    if (t.has("position")) for (JsonElement b : CoreRoutes.bannerItems(Json.str(t, "position"), c.param("osType", "AOS"))) {
                        JsonObject o = b.getAsJsonObject();
                        elements.add(Json.obj("id", Json.str(o, "id"), "name", Json.str(o, "title"),
                                "thumbnail", Json.str(o, "imgUrl"), "linkUrl", Json.str(o, "linkUrl")));
                    }
                    break;
                default:
                    elements = t.has("elements") ? t.getAsJsonArray("elements") : new JsonArray();
            }
            if (elements.size() == 0) continue;
            topics.add(Json.obj("title", Json.str(t, "title"), "contentType", contentType, "type", type,
                    "viewType", Json.str(t, "viewType"), "elements", elements));
        }
        return Json.obj("code", 0, "message", "OK", "data", Json.obj("topics", topics));
    }

    static JsonArray themeElements(Store store, String contentType, String order, int size) {
        Set<String> types = Store.family(contentType);
        JsonArray out = new JsonArray();
        for (Store.Item it : Store.slice(Store.sorted(store.items(i -> types.contains(i.serverType)), order), 0, size)) {
            JsonObject ti = store.themeItem(it, null);
            out.add(Json.obj("id", String.valueOf(it.id), "name", it.title, "thumbnail", Json.str(ti, "thumbUrl"),
                    "linkUrl", "pts://detail?serverType=" + it.serverType + "&themeId=" + it.id));
        }
        return out;
    }

    /** Tags by the downloads of the themes carrying them; the picture is the most downloaded one's. */
    static JsonArray tagElements(Store store, int size) {
        Map<String, Integer> weight = new HashMap<>();
        Map<String, Store.Item> top = new HashMap<>();
        for (Store.Item it : store.items(i -> true)) {
            for (String tag : it.tags) {
                weight.merge(tag, it.downloads + 1, Integer::sum);
                Store.Item best = top.get(tag);
                if (best == null || best.downloads < it.downloads) top.put(tag, it);
            }
        }
        List<String> tags = new ArrayList<>(weight.keySet());
        tags.sort((a, b) -> weight.get(b) - weight.get(a) != 0 ? weight.get(b) - weight.get(a) : a.compareTo(b));
        JsonArray out = new JsonArray();
        for (String tag : Store.slice(tags, 0, size)) {
            out.add(Json.obj("id", tag, "name", tag, "thumbnail", Json.str(store.themeItem(top.get(tag), null), "thumbUrl"),
                    "linkUrl", "pts://tag?keyword=" + tag));
        }
        return out;
    }

    /** The makers of the content type's themes, by the downloads of those themes. */
    static JsonArray makerElements(Store store, String contentType, int size) {
        Map<Integer, Integer> downloads = new HashMap<>();
        for (Store.Item it : ofType(contentType)) downloads.merge(it.makerId, it.downloads, Integer::sum);
        List<Store.User> makers = new ArrayList<>();
        for (Store.User u : store.users()) if (u.maker && downloads.containsKey(u.id)) makers.add(u);
        makers.sort((a, b) -> downloads.getOrDefault(b.id, 0) - downloads.getOrDefault(a.id, 0));
        JsonArray out = new JsonArray();
        for (Store.User u : Store.slice(makers, 0, size)) {
            out.add(Json.obj("id", String.valueOf(u.id), "name", u.nick, "thumbnail", u.img, "linkUrl", null));
        }
        return out;
    }

    /** The collections of home.json (themes sharing a tag) as home elements: id = group_idx. */
    static JsonArray collectionElements(Store store, int size) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(store.data("home"), "collections")) {
            JsonObject col = e.getAsJsonObject();
            List<Store.Item> items = collection(col);
            if (items.isEmpty() || out.size() >= size) continue;
            out.add(Json.obj("id", Json.str(col, "id"), "name", Json.str(col, "title"),
                    "thumbnail", Json.str(store.themeItem(items.get(0), null), "thumbUrl"), "linkUrl", null));
        }
        return out;
    }

    // ---- browsing ---------------------------------------------------------------------------------

    /** The themes of exactly this content type. */
    static List<Store.Item> ofType(String serverType) {
        return Store.get().items(i -> i.serverType.equals(serverType));
    }

    static Object themes(Packets.PacketCall q, List<Store.Item> list) {
        Store store = Store.get();
        return Packets.packet(THEME_ITEMS, store.themeItems(list, store.userByToken(q.param("user_id"))));
    }

    /** item_list_and_category_menu: Result.ThemeSimpleList, the type's categories and its newest themes. */
    static Object themeSimpleList(Packets.PacketCall q) {
        Store store = Store.get();
        String serverType = q.param("serverType");
        JsonArray categories = new JsonArray();
        for (Store.Category c : store.categories(serverType)) {
            categories.add(Json.obj("id", c.id, "name", c.name, "categoryType", c.serverType, "ord", c.order, "lvl", 1, "visible", 1));
        }
        return Packets.packet("com.telredex.packet.pts.Result$ThemeSimpleList", Json.obj("categoryList", categories,
                "recentlyItem", store.themeItems(Store.sorted(ofType(serverType), "recent"), null)));
    }

    /** The themes of one category (categoryId), newest first for the recent lists, else by popularity. */
    static List<Store.Item> categoryList(Packets.PacketCall q, String req) {
        int categoryId = q.paramInt("categoryId", -1);
        List<Store.Item> list = Store.get().items(i -> i.categoryId == categoryId);
        return Store.sorted(list, req.endsWith("_recent") || req.equals("item_list_category") ? "recent" : "popular");
    }

    /** Themes of the type's family whose title, tags, category or maker hold the keyword, most popular first. */
    static List<Store.Item> keywordItems(String serverType, String keyword) {
        Store store = Store.get();
        if (keyword == null || keyword.trim().isEmpty()) return new ArrayList<>();
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : ofType(serverType)) if (store.matches(it, keyword)) out.add(it);
        return Store.sorted(out, "popular");
    }

    /** search_tag_item (tag_name, tag_kind): the type's themes carrying the tag. */
    static Object tagItems(Packets.PacketCall q) {
        String tag = q.param("tag_name", "").replace("#", "").trim();
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : ofType(q.param("serverType"))) {
            for (String t : it.tags) if (t.equalsIgnoreCase(tag)) { out.add(it); break; }
        }
        return themes(q, Store.sorted(out, "popular"));
    }

    /** maker_search_theme_list (makerId, else pts_user_idx): the maker's themes of the type, newest first. */
    static Object makerItems(Packets.PacketCall q) {
        int maker = q.paramInt("makerId", q.paramInt("pts_user_idx", -1));
        List<Store.Item> out = new ArrayList<>();
        for (Store.Item it : ofType(q.param("serverType"))) if (it.makerId == maker) out.add(it);
        return themes(q, Store.sorted(out, "recent"));
    }

    // ---- collections --------------------------------------------------------------------------------

    /** req_collection_list_<kind> → the content type whose collections it lists. */
    static final Map<String, String> COLLECTION_LISTS = new HashMap<>();

    static {
        COLLECTION_LISTS.put("bg", "bg");
        COLLECTION_LISTS.put("kt", "kt30");
        COLLECTION_LISTS.put("launch", "dodol_launcher");
        COLLECTION_LISTS.put("locker", "ptslocker");
        COLLECTION_LISTS.put("keyboard", "ptskeyboard");
        COLLECTION_LISTS.put("util", "pts_clock");
        COLLECTION_LISTS.put("sns", "pts_stamp");
    }

    /** A collection's themes: those carrying its tag, most popular first. */
    static List<Store.Item> collection(JsonObject col) {
        String tag = Json.str(col, "tag");
        return Store.sorted(Store.get().items(i -> i.tags.contains(tag)), "popular");
    }

    /** req_collection_list_*: CollectionItem[] of the content type's collections, each with its themes as elements. */
    static Object collectionList(String kind) {
        Store store = Store.get();
        Set<String> types = Store.family(COLLECTION_LISTS.get(kind));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(store.data("home"), "collections")) {
            JsonObject col = e.getAsJsonObject();
            if (!types.contains(Json.str(col, "serverType"))) continue;
            String id = Json.str(col, "id");
            JsonArray elements = new JsonArray();
            for (Store.Item it : Store.slice(collection(col), 0, 6)) {
                String thumb = Json.str(store.themeItem(it, null), "thumbUrl");
                // A tag banner (TB3): the theme's picture with its title over it, opening its detail.
                elements.add(Json.obj("group_idx", id, "theme_idx", String.valueOf(it.id), "theme_title", it.title,
                        "servertype", it.serverType, "banner_type", "theme", "thumb_url", thumb,
                        "banner_idx", String.valueOf(it.id), "banner_title", it.title, "banner_img_path", thumb,
                        "txtcolor", textColour(it), "link_type", "TD",
                        "link_url", "pts://detail?serverType=" + it.serverType + "&themeId=" + it.id));
            }
            out.add(Json.obj("collection_idx", id, "collection_nm", Json.str(col, "title"), "collection_page_idx", id,
                    "page_title", Json.str(col, "title"), "page_showtype", "TB3", "servertype", Json.str(col, "serverType"),
                    "group_idx", id, "group_title", Json.str(col, "title"), "showyn", "Y",
                    "collectionElementItem", elements));
        }
        return Packets.packet("[Lcom.telredex.packet.pts.CollectionItem;", out);
    }

    /**
     * req_banner_list_more (servertype, the app adds "kr"): CollectionBannerItem[], a tag banner for each
     * collection of the type: "#tag" over its most popular theme's picture, opening the collection's themes.
     */
    static Object tagBanners(Packets.PacketCall q) {
        Store store = Store.get();
        Set<String> types = Store.family(q.param("servertype", "").replace("kr", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(store.data("home"), "collections")) {
            JsonObject col = e.getAsJsonObject();
            List<Store.Item> items = collection(col);
            if (!types.contains(Json.str(col, "serverType")) || items.isEmpty()) continue;
            Store.Item top = items.get(0);
            String id = Json.str(col, "id");
            out.add(Json.obj("group_idx", id, "collection_idx", id, "banner_idx", id, "banner_title", "#" + Json.str(col, "tag"),
                    "banner_img_path", Json.str(store.themeItem(top, null), "thumbUrl"), "servertype", Json.str(col, "serverType"),
                    "banner_type", "tag", "txtcolor", textColour(top),
                    "link_type", "IG", "link_url", "pts://" + id));
        }
        return Packets.packet("[Lcom.telredex.packet.pts.CollectionBannerItem;", out);
    }

    /** Dark text on a light picture of the item's first colour (grey when it has none), white on a dark one. */
    static String textColour(Store.Item it) {
        int rgb = Integer.parseInt((it.colors.isEmpty() ? "#808080" : it.colors.get(0)).replace("#", ""), 16);
        int luma = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
        return luma > 150 ? "#212121" : "#ffffff";
    }

    /** req_theme_list_more (group_idx, user_idx): the collection's themes. */
    static Object collectionItems(Packets.PacketCall q) {
        Store store = Store.get();
        for (JsonElement e : Store.arr(store.data("home"), "collections")) {
            JsonObject col = e.getAsJsonObject();
            if (Json.str(col, "id").equals(q.param("group_idx"))) {
                return Packets.packet(THEME_ITEMS, store.themeItems(collection(col), store.userByToken(q.param("user_idx"))));
            }
        }
        return Packets.packet(THEME_ITEMS, new JsonArray());
    }

    // ---- search ----------------------------------------------------------------------------------------

    /** The content types search lists, in tab order (short names, as ServerType names them). */
    static final String[] SEARCH_TYPES = {"bg", "gif_wallpaper", "kt30", "ktp", "dodol_launcher", "iconpack",
            "ptslocker", "ptskeyboard", "nfont", "sorimoa"};

    /** The app's plural theme type names (search and colour search) → the store's content type. */
    static String shortType(String themeType) {
        switch (themeType == null ? "" : themeType) {
            case "backgrounds": return "bg";
            case "gifWallpapers": return "gif_wallpaper";
            case "kakaoThemes": return "kt30";
            case "profiles": return "ktp";
            case "dodolLaunchers": return "dodol_launcher";
            case "iconPacks": return "iconpack";
            case "iconStyles": return "pts_iconstyle";
            case "lockers": return "ptslocker";
            case "keyboards": return "ptskeyboard";
            case "fonts": return "nfont";
            case "liveBackgrounds": return "lbg";
            default: return themeType;
        }
    }

    /** Themes of exactly this content type (not its family) holding the keyword. */
    static List<Store.Item> typeItems(String serverType, String keyword) {
        Store store = Store.get();
        List<Store.Item> out = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return out;
        for (Store.Item it : store.items(i -> i.serverType.equals(serverType))) if (store.matches(it, keyword)) out.add(it);
        return Store.sorted(out, "popular");
    }

    /** GET /pts/v2/search/keywords?name: {"data":{"keyword":[{"type","count"}]}}, the content types with results. */
    static Object searchTypes(Call c) {
        String keyword = c.param("name");
        JsonArray types = new JsonArray();
        for (String type : SEARCH_TYPES) {
            int n = typeItems(type, keyword).size();
            if (n > 0) types.add(Json.obj("type", type, "count", n));
        }
        return Json.obj("code", 0, "data", Json.obj("keyword", types));
    }

    /** GET /pts/v2/search?keyword: {"data":{"words":[…]}}, tags and titles holding the keyword (tags first). */
    static Object relatedWords(Call c) {
        String keyword = c.param("keyword", c.param("name", "")).replace("#", "").trim().toLowerCase();
        Set<String> words = new java.util.LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            List<Store.Item> items = Store.sorted(Store.get().items(i -> true), "popular");
            for (Store.Item it : items) for (String t : it.tags) if (t.toLowerCase().contains(keyword)) words.add(t);
            for (Store.Item it : items) if (it.title != null && it.title.toLowerCase().contains(keyword)) words.add(it.title);
        }
        return Json.obj("code", 0, "data", Json.obj("words", Json.arr(Store.slice(new ArrayList<>(words), 0, 10))));
    }

    /** GET /pts/v2/search/{themeType}?keyword&page&pageSize&user_id: {"data":{themeType: ThemeItem[]}}, a page (from 0). */
    static Object searchByType(Call c) {
        Store store = Store.get();
        String themeType = c.var("themeType");
        int page = c.paramInt("page", 0), size = c.paramInt("pageSize", 20);
        List<Store.Item> list = Store.slice(typeItems(shortType(themeType), c.param("keyword")), page * size, size);
        return Json.obj("code", 0, "data", Json.obj(themeType, store.themeItems(list, store.userByToken(c.param("user_id")))));
    }

    /**
     * POST /api/v1/search/user/{keyword}?from&pageSize&platform&userToken: {"data":{"result":{"search":
     * [FollowUserInfo]}}}, the users whose nickname holds the keyword, page "from" (from 0), followed
     * as the viewer's set "follow:&lt;id&gt;" says.
     */
    static Object searchUsers(Call c) {
        Store store = Store.get();
        String keyword = c.var("keyword").trim().toLowerCase();
        Store.User viewer = store.userByToken(c.param("userToken"));
        List<Store.User> found = new ArrayList<>();
        if (!keyword.isEmpty()) for (Store.User u : store.users()) if (u.nick != null && u.nick.toLowerCase().contains(keyword)) found.add(u);
        int size = c.paramInt("pageSize", 100);
        JsonArray out = new JsonArray();
        for (Store.User u : Store.slice(found, c.paramInt("from", 0) * size, size)) {
            boolean followed = viewer != null && store.set("follow:" + viewer.id).contains(String.valueOf(u.id));
            out.add(Json.obj("id", u.id, "username", u.nick, "userProfileURL", u.img, "platform", "AOS",
                    "userType", u.maker ? "CREATOR" : "USER", "followed", followed));
        }
        return Json.obj("code", 0, "data", Json.obj("result", Json.obj("search", out, "total", found.size())));
    }

    // ---- colour search -------------------------------------------------------------------------------

    /** "h,s,v" (0-360, 0-100, 0-100) or "#rrggbb" as a point of the HSV cone. */
    static double[] conePoint(String colour) {
        float[] hsv = new float[3];
        if (colour.startsWith("#")) {
            int rgb = Integer.parseInt(colour.substring(1), 16);
            java.awt.Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, hsv);
            hsv[0] *= 360;
        } else {
            String[] p = colour.split(",");
            hsv[0] = Float.parseFloat(p[0].trim());
            hsv[1] = Float.parseFloat(p[1].trim()) / 100f;
            hsv[2] = Float.parseFloat(p[2].trim()) / 100f;
        }
        double r = hsv[1] * hsv[2], a = Math.toRadians(hsv[0]);
        return new double[]{r * Math.cos(a), r * Math.sin(a), hsv[2]};
    }

    /** "#rrggbb" as the "h,s,v" (0-360, 0-100, 0-100) that colour tags carry and colour search takes. */
    static String hsvText(String hex) {
        int rgb = Integer.parseInt(hex.replace("#", ""), 16);
        float[] hsv = java.awt.Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null);
        return Math.round(hsv[0] * 360) + "," + Math.round(hsv[1] * 100) + "," + Math.round(hsv[2] * 100);
    }

    /** The nearest of the item's colours to the wanted one (distance in the HSV cone); similar below 0.35. */
    static double colourDistance(Store.Item it, double[] want) {
        double best = Double.MAX_VALUE;
        for (String colour : it.colors) {
            double[] p = conePoint(colour);
            best = Math.min(best, Math.sqrt(Math.pow(p[0] - want[0], 2) + Math.pow(p[1] - want[1], 2) + Math.pow(p[2] - want[2], 2)));
        }
        return best;
    }

    static List<Store.Item> similarColour(String serverType, String hsvColor) {
        List<Store.Item> out = new ArrayList<>();
        if (hsvColor == null || hsvColor.isEmpty()) return out;
        BuilderRoutes.seed(); // the users' themes and backgrounds are among the items searched
        double[] want = conePoint(hsvColor);
        Map<Store.Item, Double> distance = new HashMap<>();
        for (Store.Item it : Store.get().items(i -> i.serverType.equals(serverType))) {
            double d = colourDistance(it, want);
            if (d < 0.35) {
                out.add(it);
                distance.put(it, d);
            }
        }
        out.sort((a, b) -> Double.compare(distance.get(a), distance.get(b)));
        return out;
    }

    /** GET /pts/v2/search/{themeType}/similar-color-themes?hsvColor&page&pageSize&user_id: {"data":{themeType: [SearchResultItem]}}. */
    static Object similarColorThemes(Call c) {
        Store store = Store.get();
        String themeType = c.var("themeType");
        int page = c.paramInt("page", 0), size = c.paramInt("pageSize", 20);
        List<Store.Item> list = Store.slice(similarColour(shortType(themeType), c.param("hsvColor")), page * size, size);
        return Json.obj("code", 0, "data", Json.obj(themeType, store.themeItems(list, store.userByToken(c.param("user_id")))));
    }

    /** GET /api/v1/search/{platform}/{themeType}/similar-color-themes?hsvColor&userToken: {"data":{themeType: [NewUserItem]}}. */
    static Object similarColorUserItems(Call c) {
        Store store = Store.get();
        String themeType = c.var("themeType");
        Store.User viewer = store.userByToken(c.param("userToken"));
        JsonArray out = new JsonArray();
        for (Store.Item it : similarColour(shortType(themeType), c.param("hsvColor"))) {
            JsonObject ti = store.themeItem(it, viewer);
            out.add(Json.obj("idx", it.id, "title", it.title, "jellies", String.valueOf(it.jellies),
                    "img_thumb", Json.str(ti, "thumbUrl"), "maker_nm", Json.str(ti, "maker_nm"),
                    "category_nm", Json.str(ti, "category_nm"), "l_count", it.likes,
                    "purchased", viewer != null && store.purchased(viewer, it.id),
                    "like_ck", viewer != null && store.isLiked(String.valueOf(viewer.id), it.id), "userThemeType", themeType));
        }
        return Json.obj("code", 0, "data", Json.obj(themeType, out));
    }

    // ---- shopping stand-ins ------------------------------------------------------------------------

    /**
     * Naver shop search GET /v1/search/shop.json?query&display&start&sort (date|asc|dsc): the goods of
     * home.json whose title or mall holds the query, as {"total","start","display","items":[…]}; the
     * client id and secret headers must be sent.
     */
    static Object naverShop(Call c) {
        // Any values in the two headers pass here, because only their presence is checked; the
        // real Naver search API also rejects a client id and secret it does not recognise.
        if (c.header("X-Naver-Client-Id") == null || c.header("X-Naver-Client-Secret") == null) {
            return Reply.json(401, Json.obj("errorMessage", "Not Exist Client ID", "errorCode", "024"));
        }
        String query = c.param("query", "").toLowerCase();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : Store.arr(Store.get().data("home"), "naverShop")) {
            JsonObject g = e.getAsJsonObject();
            if (Json.str(g, "title").toLowerCase().contains(query) || Json.str(g, "mallName").toLowerCase().contains(query)) goods.add(g);
        }
        // "sim", the default, keeps the goods in their home.json order rather than ranking them by
        // similarity to the query as Naver does.
        String sort = c.param("sort", "sim");
        if ("date".equals(sort)) goods.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")));
        else if ("asc".equals(sort)) goods.sort((a, b) -> Json.num(a, "lprice", 0) - Json.num(b, "lprice", 0));
        else if ("dsc".equals(sort)) goods.sort((a, b) -> Json.num(b, "lprice", 0) - Json.num(a, "lprice", 0));
        // start and display are taken as sent, with no upper limits; Naver caps display at 100 and
        // start at 1000 and rejects values outside its range.
        int start = c.paramInt("start", 1), display = c.paramInt("display", 10);
        JsonArray items = new JsonArray();
        for (JsonObject g : Store.slice(goods, start - 1, display)) {
            String id = Json.str(g, "id");
            items.add(Json.obj("title", Json.str(g, "title"), "link", "https://shopping.example/goods/" + id,
                    "image", Store.fileUrl("shop/" + id + "_ffd54a_300x300.png"), "lprice", Json.str(g, "lprice"),
                    "mallName", Json.str(g, "mallName")));
        }
        // The reply carries only total, start, display and a few fields per item; Naver's response
        // also includes lastBuildDate and more fields per product, such as productId and category
        // names.
        return Json.obj("total", goods.size(), "start", start, "display", items.size(), "items", items);
    }

    /** Mobon shopping ads GET /servlet/API/ver2.2/JSON/sNo/{scriptNo}/AD?cnt: {"data":[…]}, the script's goods. */
    static Object mobonShop(Call c) {
        JsonObject all = Store.get().data("home").getAsJsonObject("mobonShop");
        JsonArray goods = all != null && all.has(c.var("scriptNo")) ? all.getAsJsonArray(c.var("scriptNo")) : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < goods.size() && i < c.paramInt("cnt", 10); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            String key = Json.str(g, "p_key");
            out.add(Json.obj("p_key", key, "p_name", Json.str(g, "p_name"), "p_price", Json.str(g, "p_price"),
                    "p_img", Store.fileUrl("shop/" + key + "_ff9ec4_300x300.png"),
                    "p_link", "https://shopping.example/goods/" + key, "drc_link", "https://shopping.example/goods/" + key));
        }
        return Json.obj("result", "Y", "data", out);
    }

    /** Mobon view count POST …/VIEW (viewDate, info = the seen keys): kept in the record "mobon_views". */
    static Object mobonView(Call c) {
        Store.get().record("mobon_views").add(Json.obj("scriptNo", c.var("scriptNo"), "viewDate", c.param("viewDate"),
                "info", c.param("info")));
        return Json.obj("result", "Y");
    }

    static final String THEME_ITEMS = "[Lcom.telredex.packet.pts.ThemeItem;";
}
