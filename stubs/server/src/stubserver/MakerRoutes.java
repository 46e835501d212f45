// Backend stand-in (tests and the start command only): the wallpaper maker, wallpaper upload and the background builder.
package stubserver;

/** The maker part's routes (its own data, if any: stubs/server/data/maker.json via Store.get().data("maker")). */
public final class MakerRoutes {
    private MakerRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
