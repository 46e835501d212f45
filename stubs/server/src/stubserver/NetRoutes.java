// Backend stand-in (tests and the start command only): the packet requests the network layer's
// jobs rest on — lists through Request/PTSSession and the loaders, and downloads with their codes.
package stubserver;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Registered before HomeRoutes and the route classes after it, so one of them that answers one of
 * these requests more fully replaces it.
 */
public final class NetRoutes {
    private NetRoutes() {
    }

    static void register(Routes r, Packets p) {
        p.on("category_list", NetRoutes::categoryList);
        p.on("item_list_recent", q -> themeList(q, "recent"));
        p.on("item_list_pop", q -> themeList(q, "popular"));
        p.on("download_item", NetRoutes::downloadItem);
        r.post("/pts/download", NetRoutes::downloadFile);
        // The snow effect app the effect screen offers to install: a plain file under its name.
        r.get("file1.example/img/public/falleffect.apk", c -> Reply.bytes("application/vnd.android.package-archive",
                "falleffect.apk: 눈꽃 이펙트 앱 설치 파일 (stand-in)\n".getBytes(StandardCharsets.UTF_8)));
    }

    /** category_list: CategoryItem[] of the request's serverType, in menu order, with item counts. */
    static Object categoryList(Packets.PacketCall q) {
        Store store = Store.get();
        JsonArray out = new JsonArray();
        for (Store.Category c : store.categories(q.param("serverType"))) {
            int count = store.items(i -> i.categoryId == c.id).size();
            out.add(Json.obj("id", c.id, "name", c.name, "categoryType", c.serverType, "ord", c.order,
                    "lvl", 1, "visible", 1, "itemCount", count));
        }
        return Packets.packet("[Lcom.telredex.packet.pts.CategoryItem;", out);
    }

    /**
     * item_list_recent / item_list_pop: ThemeItem[] of the serverType, for the viewer user_id (each
     * content type has its own tab, so sibling types such as GIF wallpapers are not mixed in).
     */
    static Object themeList(Packets.PacketCall q, String order) {
        Store store = Store.get();
        String type = q.param("serverType");
        List<Store.Item> list = Store.sorted(store.items(i -> i.serverType.equals(type)), order);
        Store.User viewer = store.userByToken(q.param("user_id"));
        return Packets.packet("[Lcom.telredex.packet.pts.ThemeItem;", store.themeItems(list, viewer));
    }

    /**
     * download_item (id, sid): DownloadItem. A paid item needs a session ("400" without) and is
     * bought with points ("2001" when short, nothing taken); then "0" with the points spent, the
     * file's path and the URL to fetch it from.
     */
    static Object downloadItem(Packets.PacketCall q) {
        Store store = Store.get();
        Store.Item it = store.item(q.paramInt("id", -1));
        if (it == null) return Packets.packet(DOWNLOAD_ITEM, Json.obj("result", Store.RESULT_FAILED));
        Integer spent = null;
        if (it.point > 0) {
            Store.User u = q.user();
            if (u == null) return Packets.packet(DOWNLOAD_ITEM, Json.obj("result", Store.RESULT_SESSION_EXPIRED));
            boolean owned = store.purchased(u, it.id);
            String code = store.buy(u, it.id, "point");
            if (!Store.RESULT_OK.equals(code)) return Packets.packet(DOWNLOAD_ITEM, Json.obj("result", code));
            if (!owned) spent = it.point;
        }
        // Not counted here: the app counts a finished download with update_download_count.
        String path = "theme/" + (it.fileName != null ? it.fileName : it.serverType + "_" + it.id + ".zip");
        return Packets.packet(DOWNLOAD_ITEM, Json.obj("result", Store.RESULT_OK, "point", spent, "path", path,
                "url", "http://app.service.example:201/pts/download"));
    }

    /** The file a download names (params.path): a stored one, else a placeholder. */
    static Object downloadFile(Call c) {
        String path = new Packets.PacketCall(c, null, c.jsonObject().get("data"), null).param("path");
        if (path == null) return Reply.notFound();
        Store.StoredFile f = Store.get().file(path);
        return f != null ? Reply.bytes(f.contentType, f.bytes) : Reply.bytes("application/octet-stream", Placeholder.forName(path));
    }

    static final String DOWNLOAD_ITEM = "com.telredex.packet.pts.DownloadItem";
}
