// Backend stand-in (tests and the start command only): what a route handler answers.
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Status, content type, headers and body of one answer. */
public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** JSON: a JsonElement, a JSON text, or any bean (serialized with Gson). */
    public static Reply json(Object o) {
        return json(200, o);
    }

    public static Reply json(int status, Object o) {
        String text = o instanceof String ? (String) o : Json.GSON.toJson(o instanceof JsonElement ? o : Json.tree(o));
        return new Reply(status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String s) {
        return new Reply(200, "text/plain; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String s) {
        return new Reply(200, "text/html; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int status, String message) {
        return new Reply(status, "text/plain; charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound() {
        return status(404, "not found");
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Turns a handler's return value into a reply. */
    static Reply of(Object o) {
        if (o instanceof Reply) return (Reply) o;
        if (o == null) return notFound();
        if (o instanceof byte[]) return bytes("application/octet-stream", (byte[]) o);
        if (o instanceof String) return text((String) o);
        return json(o);
    }
}
