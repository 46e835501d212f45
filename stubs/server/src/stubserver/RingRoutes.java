// Backend stand-in (tests and the start command only): ringtones and push registration.
package stubserver;

/** The ring part's routes (its own data, if any: stubs/server/data/ring.json via Store.get().data("ring")). */
public final class RingRoutes {
    private RingRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
