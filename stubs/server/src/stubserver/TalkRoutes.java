// Backend stand-in (tests and the start command only): talk, comments, follows, reports and blocks.
package stubserver;

/** The talk part's routes (its own data, if any: stubs/server/data/talk.json via Store.get().data("talk")). */
public final class TalkRoutes {
    private TalkRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
