// Backend stand-in (tests and the start command only): the goods shop, orders and the case shop.
package stubserver;

/** The goods part's routes (its own data, if any: stubs/server/data/goods.json via Store.get().data("goods")). */
public final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(Routes r, Packets p) {
        // e.g. r.get("/api/v2/…/{id}", c -> …); p.on("request_name", q -> Packets.packet("com.telredex.…", …));
    }
}
