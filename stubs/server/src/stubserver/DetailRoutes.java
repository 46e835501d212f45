// Backend stand-in (tests and the start command only): item detail, purchase, download and the likes of items.
package stubserver;

/** The detail part's routes (its own data, if any: stubs/server/data/detail.json via Store.get().data("detail")). */
public final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
