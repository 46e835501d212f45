// Backend stand-in (tests and the start command only): wallet, jelly, billing, membership, VIP and events.
package stubserver;

/** The money part's routes (its own data, if any: stubs/server/data/money.json via Store.get().data("money")). */
public final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
