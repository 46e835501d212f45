// Backend stand-in (tests and the start command only): accounts, profile, settings and notifications.
package stubserver;

/** The account part's routes (its own data, if any: stubs/server/data/account.json via Store.get().data("account")). */
public final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
