// Backend stand-in (tests and the start command only): the goods shop, orders and the case shop.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The goods shop's routes (seed: stubs/server/data/goods.json).
 * <ul>
 * <li>The goods API (/api/v1/goods/…): every call must carry "mac", the HMAC-SHA256 (key: the
 * base64 setting -Dgoods.hmac.secret, as the app reads it) of the call's URL without "&amp;mac=…";
 * others are refused with 401. Users are named by their login e-mail (username, userToken,
 * userId, partnerUserId).</li>
 * <li>Saved designs (the cart), prices calculated from the catalog (products, make options,
 * makers' shipping fees; a remote zip code adds its fee per maker bundle in the app; orders of
 * freeShippingOver or more get the shipping-fee event: shipping is not charged), customers,
 * destinations, orders (the sent total must equal the server's sum), payment ready / approve /
 * cancel, purchase history and detail, confirm, exchange and refund requests with their reason,
 * and the reject reason.</li>
 * <li>The pay service's page: the ready reply's nextRedirectAppUrl (/pay/{tid}) sends the browser
 * to the pay app (an intent:// link); when the user has approved there, the page's next step
 * (/pay/{tid}/done) sends it to the approval URL with the pg_token the approve call must bring.</li>
 * <li>The address search page and the goods FAQ page.</li>
 * </ul>
 * Codes: 2000 done, 4000 refused, 4004 not found, 4009 already so.
 */
public final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static final String API = "/api/v1/goods";
    static final String PAY_HOST = "https://api.example";

    /** The shop's state, made from the seed for each Store (so Store.reset() starts it over). */
    public static final class State {
        final JsonObject seed = Store.get().data("goods");
        final Map<String, JsonArray> designs = new LinkedHashMap<>();
        public final Map<String, JsonObject> customers = new LinkedHashMap<>();
        public final Map<String, List<JsonObject>> destinations = new LinkedHashMap<>();
        public final List<JsonObject> orders = new ArrayList<>();
        final Map<String, JsonObject> payments = new LinkedHashMap<>();
        int nextDestination = 100, nextOrder = 1;

        State() {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("designs").entrySet())
                designs.put(e.getKey(), e.getValue().deepCopy().getAsJsonArray());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("customers").entrySet())
                customers.put(e.getKey(), e.getValue().deepCopy().getAsJsonObject());
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("destinations").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement d : e.getValue().getAsJsonArray()) list.add(d.deepCopy().getAsJsonObject());
                destinations.put(e.getKey(), list);
            }
            for (JsonElement o : seed.getAsJsonArray("orders")) orders.add(o.deepCopy().getAsJsonObject());
        }
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** The shop's state now (what the server stored). */
    public static synchronized State state() {
        return STATES.computeIfAbsent(Store.get(), s -> new State());
    }

    static void register(Routes r, Packets p) {
        r.get(API + "/designs", signed(GoodsRoutes::designs));
        r.post(API + "/designs/delete", signed(GoodsRoutes::deleteDesigns));
        r.post(API + "/calculate", signed(GoodsRoutes::calculate));
        r.get(API + "/customer", signed(c -> ok("customer", state().customers.get(c.param("username")))));
        r.post(API + "/customer", signed(c -> saveCustomer(c, false)));
        r.put(API + "/customer", signed(c -> saveCustomer(c, true)));
        r.get(API + "/deliveries", signed(c -> ok("destinations", Json.arr(destinations(c.param("username"))))));
        r.post(API + "/deliveries", signed(c -> saveDestination(c, false)));
        r.put(API + "/deliveries", signed(c -> saveDestination(c, true)));
        r.post(API + "/orders", signed(GoodsRoutes::order));
        r.post(API + "/payments/ready", signed(GoodsRoutes::paymentReady));
        r.post(API + "/payments/approve", signed(GoodsRoutes::paymentApprove));
        r.post(API + "/payments/cancel", signed(GoodsRoutes::paymentCancel));
        r.post(API + "/orders/{orderId}/products/{orderProductId}/confirm", signed(GoodsRoutes::confirm));
        r.get(API + "/orders/{orderId}/products/{orderProductId}/reject-reason", signed(GoodsRoutes::rejectReason));
        r.post(API + "/purchases", signed(GoodsRoutes::history));
        r.post(API + "/purchases/detail", signed(GoodsRoutes::detail));
        r.get(API + "/purchases/count", signed(GoodsRoutes::count));
        r.post(API + "/cs", signed(GoodsRoutes::csRequest));

        r.get("/pay/{tid}", GoodsRoutes::payPage);
        r.get("/pay/{tid}/done", GoodsRoutes::payDone);
        r.get("/pay/{tid}/approval", c -> Reply.html("<html><body>결제가 승인되었습니다.</body></html>"));
        r.get("static.example/img/market/PTSAddrSearch.html", GoodsRoutes::addressSearch);
        r.get("cs.goods-faq.example/client/AOS/faq2", c -> Reply.html(
                "<html><body><h1>굿즈 자주 묻는 질문</h1><p>배송은 결제 후 3~5일 걸립니다.</p></body></html>"));
    }

    /**
     * The address search page (SearchAddressActivity's web view): the typed query (q) lists the
     * addresses of the seed whose address or building has every word of it; a tapped one goes to
     * the app's bridge, PTSAddrSearch.setAddress(zip code, address, building).
     */
    static Object addressSearch(Call c) {
        String q = c.param("q", "").trim();
        StringBuilder list = new StringBuilder();
        for (JsonElement e : Store.arr(state().seed, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            String zip = Json.str(a, "zipCode"), address = Json.str(a, "address"), building = Json.str(a, "buildingName");
            boolean match = !q.isEmpty();
            for (String word : q.split("\\s+")) match &= (address + " " + building).contains(word);
            if (!match) continue;
            list.append("<li data-z=\"").append(html(zip)).append("\" data-a=\"").append(html(address)).append("\" data-b=\"").append(html(building))
                    .append("\" onclick=\"pick(this.dataset)\"><b>").append(html(zip)).append("</b> ").append(html(address))
                    .append(building.isEmpty() ? "" : " (" + html(building) + ")").append("</li>");
        }
        if (!q.isEmpty() && list.length() == 0) list.append("<li>검색 결과가 없습니다.</li>");
        return Reply.html("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<form action=\"PTSAddrSearch.html\"><input type=\"hidden\" name=\"os\" value=\"" + html(c.param("os", "")) + "\">"
                + "<input name=\"q\" value=\"" + html(q) + "\" placeholder=\"도로명, 지번, 건물명\"> <button>검색</button></form>"
                + "<ul>" + list + "</ul><script>function pick(d) { window.PTSAddrSearch.setAddress(d.z, d.a, d.b); }</script></body></html>");
    }

    /** Text for an HTML page or one of its quoted attributes. */
    static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---- signing --------------------------------------------------------------------------------

    static Routes.Handler signed(Routes.Handler h) {
        return c -> {
            String raw = c.exchange.getRequestURI().getRawQuery();
            String mac = c.query().get("mac");
            String url = "https://" + c.host() + c.exchange.getRequestURI().getRawPath() + "?" + raw.replaceFirst("&mac=[^&]*", "");
            if (mac == null || !mac.equals(hmac(url))) return Reply.json(401, Json.obj("code", 4010));
            return h.handle(c);
        };
    }

    static String hmac(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.getMimeDecoder().decode(System.getProperty("goods.hmac.secret", "")), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static JsonObject ok(String key, Object value) {
        return Json.obj("code", 2000, "data", Json.obj(key, value));
    }

    static JsonObject code(int code, String message) {
        return Json.obj("code", code, "data", Json.obj("message", message));
    }

    // ---- catalog and cart -----------------------------------------------------------------------

    static JsonObject product(String id) {
        JsonElement e = state().seed.getAsJsonObject("products").get(id == null ? "" : id);
        return e == null ? null : e.getAsJsonObject();
    }

    static JsonObject makeOption(String code) {
        JsonObject o = state().seed.getAsJsonObject("makeOptions").getAsJsonObject(code);
        return Json.obj("code", code, "name", Json.str(o, "name"), "price", Json.num(o, "price", 0), "saleStatus", true);
    }

    static String image(String key, String color, int size) {
        return Store.fileUrl("goods/" + key + "_" + color.replace("#", "") + "_" + size + "x" + size + ".png");
    }

    static JsonObject design(String user, String designId) {
        for (JsonElement e : state().designs.getOrDefault(user, new JsonArray()))
            if (designId != null && designId.equals(Json.str(e.getAsJsonObject(), "designKey"))) return e.getAsJsonObject();
        return null;
    }

    static Object designs(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state().designs.getOrDefault(c.param("username"), new JsonArray())) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = product(Json.str(d, "blankProductId"));
            JsonArray options = new JsonArray();
            int optionPrice = 0;
            for (JsonElement code : d.getAsJsonArray("makeOptions")) {
                JsonObject o = makeOption(code.getAsString());
                options.add(o);
                optionPrice += Json.num(o, "price", 0);
            }
            int price = Json.num(p, "price", 0), current = Json.num(p, "discountPrice", price);
            String key = Json.str(d, "designKey"), color = Json.str(d, "designColor");
            out.add(Json.obj("blankProductSaleStatus", true, "color", Json.str(d, "color"), "designColor", color,
                    "designKey", key, "lastModifiedDate", Json.num(d, "lastModifiedDate", 0), "makeOptionInfos", options,
                    "priceInfo", Json.obj("totalCurrentPrice", current + optionPrice, "totalBlankProductPrice", price + optionPrice,
                            "blankProductId", Json.str(d, "blankProductId"), "blankProductName", Json.str(p, "name"),
                            "blankProductPrice", price, "discountPrice", current, "discount", current < price),
                    "thumbnail", Json.obj("w480", image(key, color, 480), "w720", image(key, color, 720), "w1200", image(key, color, 1200)),
                    "title", Json.str(d, "title")));
        }
        return ok("userDesign", Json.obj("currentPage", c.paramInt("page", 0), "elements", out, "hasNext", false,
                "orderStatus", true, "subscribeStatus", false));
    }

    static Object deleteDesigns(Call c) {
        JsonObject body = c.jsonObject();
        JsonArray cart = state().designs.getOrDefault(Json.str(body, "userToken"), new JsonArray());
        for (JsonElement id : body.getAsJsonArray("designIds")) {
            JsonObject d = design(Json.str(body, "userToken"), id.getAsString());
            if (d != null) cart.remove(d);
        }
        return code(2000, "삭제되었습니다.");
    }

    /** Bundles by maker with each product's price from the catalog; the order price and shipping. */
    static Object calculate(Call c) {
        JsonObject body = c.jsonObject();
        String user = Json.str(body, "userToken");
        Map<String, JsonArray> bundles = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement e : body.getAsJsonArray("designOrderInfo")) {
            JsonObject info = e.getAsJsonObject();
            JsonObject p = product(Json.str(info, "blankProductId"));
            if (p == null) return code(4000, "판매하지 않는 상품입니다.");
            JsonObject d = design(user, Json.str(info, "designId"));
            JsonArray options = new JsonArray();
            int optionPrice = 0;
            if (info.has("makeOptionIds")) for (JsonElement id : info.getAsJsonArray("makeOptionIds")) {
                JsonObject o = makeOption(Json.str(id.getAsJsonObject(), "code"));
                options.add(o);
                optionPrice += Json.num(o, "price", 0);
            }
            int qty = Math.max(1, Json.num(info, "orderQuantity", 1));
            int price = Json.num(p, "price", 0), current = Json.num(p, "discountPrice", price);
            String key = Json.str(info, "designId"), color = Json.str(info, "designColor") == null ? "#cccccc" : Json.str(info, "designColor");
            total += (current + optionPrice) * qty;
            bundles.computeIfAbsent(Json.str(p, "manufacturerId"), k -> new JsonArray()).add(Json.obj(
                    "blankProductId", Json.str(info, "blankProductId"), "blankProductName", Json.str(p, "name"),
                    "blankProductSaleStatus", true, "blankProductThumbnail", image(Json.str(info, "blankProductId"), "#eeeeee", 240),
                    "canPurchase", true, "discountStatus", current < price, "makeOptions", options, "orderOptions", new JsonArray(),
                    "orderQuantity", qty,
                    "design", Json.obj("color", d == null ? null : Json.str(d, "color"), "designColor", color, "designId", key,
                            "designName", d == null ? key : Json.str(d, "title"), "designThumbnailUrl", image(key, color, 480),
                            "w480", image(key, color, 480), "sale", true, "transparency", false, "sourceOrigin", "pts", "payload", ""),
                    "price", Json.obj("discountProductPrice", current, "notDiscountProductPrice", price,
                            "totalNotDiscountPrice", (price + optionPrice) * qty, "totalCurrentPrice", (current + optionPrice) * qty,
                            "currentPrice", current)));
        }
        JsonArray out = new JsonArray();
        int shipping = 0;
        for (Map.Entry<String, JsonArray> b : bundles.entrySet()) {
            int fee = shippingFee(b.getKey());
            shipping += fee;
            out.add(Json.obj("canPurchase", true, "defaultShippingFee", fee, "manufacturerId", b.getKey(), "orderProducts", b.getValue()));
        }
        JsonObject base = new JsonObject();
        for (JsonObject d : destinations(user)) if (d.get("baseDestination").getAsBoolean()) base = d;
        JsonObject customer = state().customers.get(user);
        return ok("calculate", Json.obj("baseCustomer", customer == null ? new JsonObject() : customer, "baseDestination", base,
                "bundles", out, "orderPrice", Json.obj("shippingFeeEvent", total >= Json.num(state().seed, "freeShippingOver", 0),
                        "totalOverShippingFee", 0, "totalPrice", total, "totalShippingFee", shipping)));
    }

    static int shippingFee(String manufacturerId) {
        return Json.num(state().seed.getAsJsonObject("manufacturers").getAsJsonObject(manufacturerId), "defaultShippingFee", 0);
    }

    // ---- customers and destinations -------------------------------------------------------------

    static Object saveCustomer(Call c, boolean edit) {
        JsonObject body = c.jsonObject();
        String user = Json.str(body, "userToken");
        if (edit != state().customers.containsKey(user)) return code(edit ? 4004 : 4009, "주문자 정보를 확인해주세요.");
        for (String k : new String[]{"userName", "userPhoneNumber", "userEmail"})
            if (Json.str(body, k) == null || Json.str(body, k).trim().isEmpty()) return code(4000, "주문자 정보를 모두 입력해주세요.");
        state().customers.put(user, Json.obj("userName", Json.str(body, "userName"),
                "userPhoneNumber", Json.str(body, "userPhoneNumber"), "userEmail", Json.str(body, "userEmail")));
        return code(2000, "저장되었습니다.");
    }

    /** The user's destinations, each with the extra fee of its zip code's region. */
    static List<JsonObject> destinations(String user) {
        List<JsonObject> list = state().destinations.computeIfAbsent(user == null ? "" : user, k -> new ArrayList<>());
        for (JsonObject d : list) d.addProperty("overShippingFee", overShippingFee(Json.str(d, "zipCode")));
        return list;
    }

    static int overShippingFee(String zip) {
        for (JsonElement prefix : state().seed.getAsJsonArray("remoteZipPrefixes"))
            if (zip != null && zip.startsWith(prefix.getAsString())) return Json.num(state().seed, "remoteShippingFee", 0);
        return 0;
    }

    static Object saveDestination(Call c, boolean edit) {
        JsonObject body = c.jsonObject();
        String user = Json.str(body, "userToken");
        for (String k : new String[]{"shippingDstName", "name", "phoneNumber1", "zipCode", "address"})
            if (Json.str(body, k) == null || Json.str(body, k).trim().isEmpty()) return Json.obj("code", 4000);
        List<JsonObject> list = destinations(user);
        JsonObject d = null;
        if (edit) {
            for (JsonObject x : list) if (Json.str(x, "id").equals(Json.str(body, "id"))) d = x;
            if (d == null) return Json.obj("code", 4004);
        } else {
            d = Json.obj("id", state().nextDestination++);
            list.add(d);
        }
        boolean base = body.has("baseDestination") && body.get("baseDestination").getAsBoolean() || list.size() == 1;
        if (base) for (JsonObject x : list) x.addProperty("baseDestination", false);
        for (String k : new String[]{"shippingDstName", "name", "phoneNumber1", "phoneNumber2", "zipCode", "address", "addressDetail"})
            if (body.has(k)) d.add(k, body.get(k));
        d.addProperty("baseDestination", base);
        d.addProperty("overShippingFee", overShippingFee(Json.str(d, "zipCode")));
        return Json.obj("code", 2000, "data", Json.obj(edit ? "changeDestination" : "registerDestination", d));
    }

    // ---- orders and payment ---------------------------------------------------------------------

    static JsonObject findOrder(String orderId) {
        for (JsonObject o : state().orders) if (Json.str(o, "orderId").equals(orderId)) return o;
        return null;
    }

    static JsonObject findProduct(JsonObject order, String orderProductId) {
        if (order != null) for (JsonElement b : order.getAsJsonArray("bundles"))
            for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products"))
                if (Json.str(p.getAsJsonObject(), "orderProductId").equals(orderProductId)) return p.getAsJsonObject();
        return null;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(new Date());
    }

    /** A new order: purchaser and receiver needed; its total must be the catalog's sum plus the bundles' shipping. */
    static Object order(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject buyer = body.getAsJsonObject("purchaseUser"), receiver = body.getAsJsonObject("receiver");
        if (buyer == null || Json.str(buyer, "name") == null || receiver == null || Json.str(receiver, "name") == null
                || Json.str(receiver, "address") == null) return code(4000, "주문자와 배송지 정보가 필요합니다.");
        String orderId = "ORD-" + now().substring(0, 10).replace("-", "") + "-" + (1000 + state().nextOrder++);
        int sum = 0, shipping = 0, quantity = 0, n = 0;
        JsonArray bundles = new JsonArray();
        String firstName = null;
        for (JsonElement be : body.getAsJsonArray("bundles")) {
            JsonObject b = be.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement pe : b.getAsJsonArray("orderProducts")) {
                JsonObject op = pe.getAsJsonObject(), p = product(Json.str(op, "blankProductId"));
                if (p == null) return code(4000, "판매하지 않는 상품입니다.");
                int unit = Json.num(p, "discountPrice", Json.num(p, "price", 0));
                if (op.has("makeOptions")) for (JsonElement m : op.getAsJsonArray("makeOptions"))
                    unit += Json.num(makeOption(Json.str(m.getAsJsonObject(), "optionId")), "price", 0);
                int qty = Json.num(op, "orderQuantity", 1);
                sum += unit * qty;
                quantity += qty;
                if (firstName == null) firstName = Json.str(op, "designName");
                products.add(Json.obj("orderProductId", orderId + "-" + (++n), "designId", Json.str(op, "designId"),
                        "designName", Json.str(op, "designName"), "blankProductId", Json.str(op, "blankProductId"),
                        "currentPrice", unit, "quantity", qty, "status", "INIT"));
            }
            shipping += Json.num(b, "shippingFee", 0);
            bundles.add(Json.obj("bundleId", orderId + "-B" + bundles.size(), "manufacturerId", Json.str(b, "manufacturerId"),
                    "shippingFee", Json.num(b, "shippingFee", 0), "products", products));
        }
        if (Json.num(body, "totalAmount", -1) != sum + shipping) return code(4000, "주문 금액이 맞지 않습니다.");
        boolean event = body.has("shippingFeeEvent") && body.get("shippingFeeEvent").getAsBoolean();
        String name = n > 1 ? firstName + " 외 " + (n - 1) + "건" : firstName;
        JsonObject order = Json.obj("orderId", orderId, "user", Json.str(buyer, "userToken"), "createdAt", now(),
                "paymentType", "카카오페이", "orderName", name, "totalAmount", event ? sum : sum + shipping, "paid", false,
                "purchaser", buyer, "receiver", receiver, "bundles", bundles);
        state().orders.add(order);
        return ok("order", Json.obj("orderId", orderId, "orderName", name, "totalAmount", Json.num(order, "totalAmount", 0),
                "totalQuantity", quantity));
    }

    static Object paymentReady(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject order = findOrder(Json.str(body, "partnerOrderId"));
        if (order == null || order.get("paid").getAsBoolean() || !Json.str(order, "user").equals(Json.str(body, "partnerUserId"))
                || Json.num(order, "totalAmount", 0) != Json.num(body, "totalAmount", -1)) return Json.obj("code", 4000);
        String tid = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        state().payments.put(tid, Json.obj("orderId", Json.str(order, "orderId"), "approved", false));
        return ok("ready", Json.obj("tid", tid, "createdAt", now(), "nextRedirectAppUrl", PAY_HOST + "/pay/" + tid));
    }

    /** The pay page on a phone hands over to the pay app. */
    static Object payPage(Call c) {
        if (!state().payments.containsKey(c.var("tid"))) return Reply.notFound();
        return Reply.status(302, "").header("Location", "intent://pay?tid=" + c.var("tid")
                + "#Intent;scheme=kakaotalk;package=com.kakao.talk;end");
    }

    /** After the user approved in the pay app: on to the approval URL with the payment's pg_token. */
    static Object payDone(Call c) {
        JsonObject pay = state().payments.get(c.var("tid"));
        if (pay == null) return Reply.notFound();
        String token = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        pay.addProperty("pgToken", token);
        return Reply.status(302, "").header("Location", PAY_HOST + "/pay/" + c.var("tid") + "/approval?pg_token=" + token);
    }

    static Object paymentApprove(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject pay = state().payments.get(Json.str(body, "tid"));
        JsonObject order = pay == null ? null : findOrder(Json.str(pay, "orderId"));
        if (order == null || !Json.str(order, "orderId").equals(Json.str(body, "orderId")) || Json.str(pay, "pgToken") == null
                || !Json.str(pay, "pgToken").equals(Json.str(body, "pgToken")) || order.get("paid").getAsBoolean())
            return Json.obj("code", 4000);
        order.addProperty("paid", true);
        order.addProperty("tid", Json.str(body, "tid"));
        for (JsonElement b : order.getAsJsonArray("bundles"))
            for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products")) p.getAsJsonObject().addProperty("status", "PAYMENT");
        int total = Json.num(order, "totalAmount", 0);
        return Json.obj("code", 2000, "data", Json.obj("paymentAllow", Json.obj("orderId", Json.str(order, "orderId"),
                "approvedAt", now(), "orderName", Json.str(order, "orderName"), "amount", Json.obj("total", String.valueOf(total),
                        "taxFree", "0", "vat", String.valueOf(total / 11), "point", "0", "discount", "0"))));
    }

    /** Only a paid product not yet being made is cancelled, for its whole price. */
    static Object paymentCancel(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject order = findOrder(Json.str(body, "orderId"));
        JsonObject p = findProduct(order, Json.str(body, "orderProductId"));
        if (p == null || !Json.str(order, "user").equals(Json.str(body, "userToken")) || !"PAYMENT".equals(Json.str(p, "status"))
                || Json.num(body, "cancelAmount", -1) != Json.num(p, "currentPrice", 0) * Json.num(p, "quantity", 0))
            return code(4000, "취소할 수 없는 상품입니다.");
        p.addProperty("status", "PAYMENT_CANCEL");
        return code(2000, "주문이 취소되었습니다.");
    }

    static Object confirm(Call c) {
        JsonObject p = findProduct(findOrder(c.var("orderId")), c.var("orderProductId"));
        if (p == null || !"DELIVERY_COMPLETE".equals(Json.str(p, "status"))) return code(4000, "구매확정할 수 없는 상품입니다.");
        p.addProperty("status", "PURCHASE_CONFIRM");
        return code(2000, "구매확정되었습니다.");
    }

    static Object rejectReason(Call c) {
        JsonObject p = findProduct(findOrder(c.var("orderId")), c.var("orderProductId"));
        if (p == null) return Json.obj("code", 4004);
        return ok("result", Json.obj("orderId", c.var("orderId"), "orderProductId", c.var("orderProductId"),
                "reason", Json.str(p, "reason"), "rejectReason", Json.str(p, "rejectReason")));
    }

    /** An exchange or refund of a delivered product, with its reason. */
    static Object csRequest(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject order = findOrder(Json.str(body, "orderId"));
        JsonObject p = findProduct(order, Json.str(body, "orderProductId"));
        String type = Json.str(body, "requestType"), reason = Json.str(body, "reason");
        if (p == null || !Json.str(order, "user").equals(Json.str(body, "userId")) || !"DELIVERY_COMPLETE".equals(Json.str(p, "status"))
                || !("CHANGE_REQUEST".equals(type) || "REFUND_REQUEST".equals(type)) || reason == null || reason.trim().isEmpty())
            return code(4000, "교환/환불을 신청할 수 없는 상품입니다.");
        p.addProperty("status", type);
        p.addProperty("reason", reason);
        return code(2000, "신청되었습니다.");
    }

    // ---- purchase history -----------------------------------------------------------------------

    static final Map<String, String> DESCRIPTION = new LinkedHashMap<>();
    static final Map<String, List<String>> FILTER = new LinkedHashMap<>();

    static {
        String[][] d = {{"PAYMENT", "결제완료"}, {"PAYMENT_CANCEL", "주문취소"}, {"PRODUCT_PREPARING", "제작중"},
                {"DELIVERING", "배송중"}, {"DELIVERY_COMPLETE", "배송완료"}, {"PURCHASE_CONFIRM", "구매확정"},
                {"CHANGE_REQUEST", "교환신청"}, {"CHANGE_CONFIRM", "교환승인"}, {"CHANGE_REJECT", "교환거절"},
                {"CHANGE_DELIVERING", "교환상품 배송중"}, {"CHANGE_DELIVERING_COMPLETE", "교환완료"},
                {"REFUND_REQUEST", "환불신청"}, {"REFUND_CONFIRM", "환불완료"}, {"REFUND_REJECT", "환불거절"}};
        for (String[] x : d) DESCRIPTION.put(x[0], x[1]);
        FILTER.put("ALL_DELIVERY", List.of("PAYMENT", "PAYMENT_CANCEL", "PRODUCT_PREPARING", "DELIVERING", "DELIVERY_COMPLETE", "PURCHASE_CONFIRM"));
        FILTER.put("PAYMENT_COMPLETE", List.of("PAYMENT", "PRODUCT_PREPARING"));
        FILTER.put("SHIPPING", List.of("DELIVERING"));
        FILTER.put("DELIVERY_COMPLETE", List.of("DELIVERY_COMPLETE"));
        FILTER.put("PURCHASE_CONFIRMATION", List.of("PURCHASE_CONFIRM"));
        FILTER.put("ALL_EXCHANGE_REFUND", List.of("CHANGE_REQUEST", "CHANGE_CONFIRM", "CHANGE_REJECT", "CHANGE_DELIVERING",
                "CHANGE_DELIVERING_COMPLETE", "REFUND_REQUEST", "REFUND_CONFIRM", "REFUND_REJECT"));
        FILTER.put("EXCHANGE", List.of("CHANGE_REQUEST", "CHANGE_CONFIRM", "CHANGE_DELIVERING"));
        FILTER.put("EXCHANGE_COMPLETE", List.of("CHANGE_DELIVERING_COMPLETE", "CHANGE_REJECT"));
        FILTER.put("REFUND", List.of("REFUND_REQUEST"));
        FILTER.put("REFUND_COMPLETE", List.of("REFUND_CONFIRM", "REFUND_REJECT"));
    }

    /** One ordered product as the history and the detail show it (createdAt or createAt, by the caller's key). */
    static JsonObject row(JsonObject order, JsonObject bundle, JsonObject p, String dateKey) {
        String status = Json.str(p, "status"), invoice = Json.str(p, "invoiceNumber");
        JsonObject catalog = product(Json.str(p, "blankProductId"));
        boolean delivered = "DELIVERY_COMPLETE".equals(status);
        return Json.obj("bundleId", Json.str(bundle, "bundleId"), "tid", Json.str(order, "tid"),
                "blankProductName", Json.str(catalog, "name"), dateKey, Json.str(order, "createdAt"),
                "designName", Json.str(p, "designName"), "designThumbnailUrl", image(Json.str(p, "designId"), "#99ccff", 240),
                "orderProductId", Json.str(p, "orderProductId"), "orderProductStatus", status,
                "totalPrice", Json.num(p, "currentPrice", 0) * Json.num(p, "quantity", 0), "quantity", Json.num(p, "quantity", 0),
                "purchaseCancel", "PAYMENT".equals(status), "exchange", delivered, "refund", delivered, "purchaseConfirm", delivered,
                "orderProductStatusDescription", DESCRIPTION.getOrDefault(status, status),
                "trackingUrl", invoice == null ? "" : PAY_HOST + "/tracking/" + invoice, "invoiceNumber", invoice == null ? "" : invoice,
                "orderOptions", new JsonArray(), "makeOptions", new JsonArray());
    }

    static List<JsonObject[]> products(String user) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject o : state().orders) {
            if (!Json.str(o, "user").equals(user) || !o.get("paid").getAsBoolean()) continue;
            for (JsonElement b : o.getAsJsonArray("bundles"))
                for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products"))
                    out.add(new JsonObject[]{o, b.getAsJsonObject(), p.getAsJsonObject()});
        }
        return out;
    }

    static int count(String user, String filter) {
        int n = 0;
        for (JsonObject[] x : products(user)) if (FILTER.get(filter).contains(Json.str(x[2], "status"))) n++;
        return n;
    }

    static Object history(Call c) {
        JsonObject body = c.jsonObject();
        String user = Json.str(body, "userToken"), filter = Json.str(body, "orderProductStatus");
        if (!FILTER.containsKey(filter)) return Json.obj("code", 4000);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject[] x : products(user)) {
            if (!FILTER.get(filter).contains(Json.str(x[2], "status"))) continue;
            groups.computeIfAbsent(Json.str(x[0], "orderId"), k -> Json.obj("orderId", k, "orderCreatedAt", Json.str(x[0], "createdAt"),
                    "histories", new JsonArray())).getAsJsonArray("histories").add(row(x[0], x[1], x[2], "createdAt"));
        }
        return ok("history", Json.obj("orderGroups", Json.arr(groups.values()),
                "allDelivery", count(user, "ALL_DELIVERY"), "paymentComplete", count(user, "PAYMENT_COMPLETE"),
                "shipping", count(user, "SHIPPING"), "deliveryComplete", count(user, "DELIVERY_COMPLETE"),
                "purchaseConfirmation", count(user, "PURCHASE_CONFIRMATION"), "allExchangeRefund", count(user, "ALL_EXCHANGE_REFUND"),
                "exchange", count(user, "EXCHANGE"), "exchangeComplete", count(user, "EXCHANGE_COMPLETE"),
                "refund", count(user, "REFUND"), "refundComplete", count(user, "REFUND_COMPLETE")));
    }

    static Object count(Call c) {
        String user = c.param("username");
        return ok("count", Json.obj("allDelivery", count(user, "ALL_DELIVERY"), "paymentComplete", count(user, "PAYMENT_COMPLETE"),
                "shipping", count(user, "SHIPPING"), "deliveryComplete", count(user, "DELIVERY_COMPLETE"),
                "purchaseConfirmation", count(user, "PURCHASE_CONFIRMATION")));
    }

    static Object detail(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject order = findOrder(Json.str(body, "orderId"));
        if (order == null || !Json.str(order, "user").equals(Json.str(body, "userToken")) || !order.get("paid").getAsBoolean())
            return Json.obj("code", 4004);
        JsonArray rows = new JsonArray();
        int price = 0, shipping = 0;
        for (JsonElement b : order.getAsJsonArray("bundles")) {
            shipping += Json.num(b.getAsJsonObject(), "shippingFee", 0);
            for (JsonElement p : b.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject row = row(order, b.getAsJsonObject(), p.getAsJsonObject(), "createAt");
                price += Json.num(row, "totalPrice", 0);
                rows.add(row);
            }
        }
        JsonObject buyer = order.getAsJsonObject("purchaser"), to = order.getAsJsonObject("receiver");
        return ok("historyDetail", Json.obj("createAt", Json.str(order, "createdAt"), "orderId", Json.str(order, "orderId"),
                "paymentType", Json.str(order, "paymentType"), "products", rows, "purchaseEmail", Json.str(buyer, "email"),
                "purchaseName", Json.str(buyer, "name"), "purchasePhoneNumber", Json.str(buyer, "phoneNumber"),
                "receiverAddress", Json.str(to, "address"), "receiverAddressDetail", Json.str(to, "addressDetail"),
                "receiverName", Json.str(to, "name"), "receiverPhoneNumber1", Json.str(to, "phoneNumber1"),
                "receiverZipCode", Json.str(to, "zipCode"), "shippingMemo", Json.str(to, "shippingMemo"),
                "price", price, "shippingFee", shipping, "totalPrice", price + shipping));
    }
}
