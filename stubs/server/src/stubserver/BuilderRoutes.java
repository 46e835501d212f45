// Backend stand-in (tests and the start command only): the messenger-theme builder and the sticker studio.
package stubserver;

/** The builder part's routes (its own data, if any: stubs/server/data/builder.json via Store.get().data("builder")). */
public final class BuilderRoutes {
    private BuilderRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
