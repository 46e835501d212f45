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

/** The home part's routes (data: stubs/server/data/home.json). */
public final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Routes r, Packets p) {
        r.get("/pts/home", HomeRoutes::home);
    }

    /**
     * GET /pts/home?osType&appVer&position&market: {"code":0,"data":{"topics":[{title, contentType,
     * type, viewType, elements:[{id, name, thumbnail, linkUrl}]}]}} (Home_fragment's HomeItem).
     * Each topic of home.json is filled from the store: "recent"/"popular" themes of its content
     * type, "tag" the most used tags, "maker" the makers by downloads, "custom" the banners of
     * its position. Topics left empty are dropped.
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
                    elements = makerElements(store, size);
                    break;
                case "custom":
                    elements = new JsonArray();
                    for (JsonElement b : CoreRoutes.bannerItems(Json.str(t, "position"), c.param("osType", "AOS"))) {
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

    /** Makers by the downloads of their themes. */
    static JsonArray makerElements(Store store, int size) {
        Map<Integer, Integer> downloads = new HashMap<>();
        for (Store.Item it : store.items(i -> true)) downloads.merge(it.makerId, it.downloads, Integer::sum);
        List<Store.User> makers = new ArrayList<>();
        for (Store.User u : store.users()) if (u.maker) makers.add(u);
        makers.sort((a, b) -> downloads.getOrDefault(b.id, 0) - downloads.getOrDefault(a.id, 0));
        JsonArray out = new JsonArray();
        for (Store.User u : Store.slice(makers, 0, size)) {
            out.add(Json.obj("id", String.valueOf(u.id), "name", u.nick, "thumbnail", u.img, "linkUrl", null));
        }
        return out;
    }
}
