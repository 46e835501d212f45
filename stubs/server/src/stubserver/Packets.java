// Backend stand-in (tests and the start command only): the packet protocol's dispatcher.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's packet protocol: a POST of {"type": &lt;sender's class name&gt;, "data": …} (Gson, JSON
 * body) to a packet path (/pts/server, /pts_sns/*, /pts_etc/talk_server, /Pts_Case/server,
 * /connect, the VIP paths …; any path no route claims). The request is named by data.params.req
 * (app Request), data.getParams.req (talk TalkRequest), the string of a String packet, else by the packet's type (e.g.
 * "com.telredex.packet.iad.Packet$Login"). The reply is a packet whose "type" names the app class
 * the caller casts the data to (decoded with Class.forName): arrays as "[Lcom.….ThemeItem;", nested
 * classes with '$'. Result codes: "0" ok, "-1" failed, "400" session expired, "2001" not enough points.
 */
public final class Packets {

    public interface Handler {
        /** Returns a packet made with {@link #packet}/{@link #code}, or a {@link Reply}. */
        Object handle(PacketCall p) throws Exception;
    }

    /** One received packet. */
    public static final class PacketCall {
        public final Call call;
        /** The sender's class name. */
        public final String type;
        /** The request name (params.req / getParams.req) or, lacking one, the type. */
        public final String name;
        private final JsonElement data;

        PacketCall(Call call, String type, JsonElement data, String name) {
            this.call = call;
            this.type = type;
            this.data = data;
            this.name = name;
        }

        public JsonElement rawData() { return data; }

        public JsonObject data() {
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        }

        /** data.params[key], data.getParams[key], else data[key]. */
        public String param(String key) {
            for (String map : new String[]{"params", "getParams"}) {
                JsonElement m = data().get(map);
                if (m != null && m.isJsonObject()) {
                    String v = Json.str(m.getAsJsonObject(), key);
                    if (v != null) return v;
                }
            }
            return Json.str(data(), key);
        }

        public String param(String key, String fallback) {
            String v = param(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int paramInt(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The sender's account: a session id in sid/sessionId/session_id, else the HTTP session (cookie). */
        public Store.User user() {
            for (String key : new String[]{"sid", "sessionId", "session_id"}) {
                Store.User u = Store.get().userBySession(param(key));
                if (u != null) return u;
            }
            return call.user();
        }
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    /** Registers the handler of a request name (the "req" param) or of a packet class name. */
    public synchronized void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** The handler registered for a name, so one registered later can pass on what it doesn't answer. */
    public synchronized Handler handler(String name) {
        return handlers.get(name);
    }

    /** The reply packet {"type": type, "data": data}. */
    public static JsonObject packet(String type, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : Json.tree(data));
        return o;
    }

    /** A bare result code packet: {"type": "java.lang.String", "data": code}. */
    public static JsonObject code(String code) {
        return packet("java.lang.String", code);
    }

    /** Is the body a packet ({"type": "…", "data": …})? */
    static boolean isPacket(Call call) {
        JsonElement e = call.json();
        if (e == null || !e.isJsonObject()) return false;
        JsonElement t = e.getAsJsonObject().get("type");
        return t != null && t.isJsonPrimitive() && e.getAsJsonObject().has("data");
    }

    /** Routes a packet to its handler; an unknown name is logged and answered "-1". */
    Object dispatch(Call call) throws Exception {
        if (!isPacket(call)) return Reply.status(400, "not a packet");
        JsonObject body = call.json().getAsJsonObject();
        String type = body.get("type").getAsString();
        JsonElement data = body.get("data");
        PacketCall p = new PacketCall(call, type, data, null);
        String req = null;
        for (String map : new String[]{"params", "getParams"}) {
            JsonElement m = p.data().get(map);
            if (req == null && m != null && m.isJsonObject()) req = Json.str(m.getAsJsonObject(), "req");
        }
        // A bare string packet names its request by its content ("checkSession", "logout" …).
        if (req == null && "java.lang.String".equals(type) && data != null && data.isJsonPrimitive()) req = data.getAsString();
        Handler h;
        synchronized (this) {
            h = req != null ? handlers.get(req) : null;
            if (h == null) h = handlers.get(type);
        }
        if (h == null) {
            System.err.println("stub server: no packet handler for " + (req != null ? "req=" + req + " " : "") + "type=" + type + " at " + call);
            return code(Store.RESULT_FAILED);
        }
        Object out = h.handle(new PacketCall(call, type, data, req != null && handlers.containsKey(req) ? req : type));
        return out instanceof Reply ? out : Reply.json(out);
    }
}
