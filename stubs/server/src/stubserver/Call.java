// Backend stand-in (tests and the start command only): one request as the route handlers see it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The request: method, host, path, query and form parameters, body (text, JSON, multipart parts),
 * path variables and the signed-in user, if any.
 */
public final class Call {

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    final HttpExchange exchange;
    private final String method, host, path, rawQuery;
    private final int port;
    private final byte[] body;
    final Map<String, String> vars = new HashMap<>();
    private final Map<String, String> query = new LinkedHashMap<>();
    private Map<String, String> form;
    private Map<String, Part> parts;
    private JsonElement json;
    private boolean jsonRead;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String h = exchange.getRequestHeaders().getFirst("Host");
        if (h == null) h = "";
        int colon = h.lastIndexOf(':');
        boolean withPort = colon > 0 && !h.endsWith("]");
        this.host = (withPort ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
        this.port = withPort ? Integer.parseInt(h.substring(colon + 1)) : exchange instanceof HttpsExchange ? 443 : 80;
        String p = exchange.getRequestURI().getRawPath();
        this.path = decode((p == null || p.isEmpty() ? "/" : p.replaceAll("/{2,}", "/")).replace("+", "%2B"));
        this.rawQuery = exchange.getRequestURI().getRawQuery();
        parseForm(rawQuery, query);
        this.body = readAll(exchange.getRequestBody());
    }

    public String method() { return method; }
    /** The host name the client asked for (Host header, without the port). */
    public String host() { return host; }
    /** The port the client asked for (Host header, else the scheme's default): a plain port's relay hides the one it came in on. */
    public int port() { return port; }
    public String path() { return path; }
    /** A path variable ({name} in the route pattern; "*" for the rest of the path). */
    public String var(String name) { return vars.get(name); }
    public int varInt(String name) { return Integer.parseInt(vars.get(name)); }
    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
    public Map<String, String> query() { return query; }
    public byte[] body() { return body; }
    public String text() { return new String(body, StandardCharsets.UTF_8); }

    /** The body parsed as JSON (a JSON string holding JSON is unwrapped); null when it isn't JSON. */
    public JsonElement json() {
        if (!jsonRead) {
            jsonRead = true;
            json = Json.parseLenient(text());
        }
        return json;
    }

    /** The JSON body as an object, or an empty object. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** application/x-www-form-urlencoded body fields (and the text fields of a multipart body). */
    public Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            String type = contentType();
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(text(), form);
            else if (type.startsWith("multipart/")) {
                for (Part p : parts().values()) if (p.fileName == null) form.put(p.name, p.text().replaceAll("(\r\n)+$", ""));
            }
        }
        return form;
    }

    /** The parts of a multipart/form-data body, by field name. */
    public Map<String, Part> parts() {
        if (parts == null) parts = Multipart.parse(contentType(), body);
        return parts;
    }

    public Part part(String name) { return parts().get(name); }

    /** A parameter from the query, the form, or the top level of a JSON object body (in that order). */
    public String param(String name) {
        String v = query.get(name);
        if (v == null) v = form().get(name);
        if (v == null) {
            JsonElement e = jsonObject().get(name);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int paramInt(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * The signed-in user: the session from the JSESSIONID cookie, an Authorization bearer token, or
     * a "sessionId"/"sid"/"userToken" parameter (a userToken may also be the account's e-mail or id).
     */
    public Store.User user() {
        Store store = Store.get();
        String cookie = header("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(Store.SESSION_COOKIE)) {
                    Store.User u = store.userBySession(kv[1]);
                    if (u != null) return u;
                }
            }
        }
        String auth = header("Authorization");
        if (auth != null) {
            Store.User u = store.userByToken(auth.replaceFirst("(?i)^bearer\\s+", ""));
            if (u != null) return u;
        }
        for (String key : new String[]{"sessionId", "sid", "userToken", "token"}) {
            String v = param(key);
            if (v != null) {
                Store.User u = store.userByToken(v);
                if (u != null) return u;
            }
        }
        return null;
    }

    String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return method + " " + host + ":" + port() + path + (rawQuery == null ? "" : "?" + rawQuery);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** multipart/form-data, as the app's hand-written uploads and OkHttp send it. */
    static final class Multipart {
        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> out = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> marks = new ArrayList<>();
            for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) marks.add(i);
            for (int m = 0; m < marks.size(); m++) {
                int start = marks.get(m) + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int end = m + 1 < marks.size() ? marks.get(m + 1) : body.length;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) continue;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = end;
                if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
                String name = attr(head, "name"), file = attr(head, "filename"), type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
                }
                if (name == null) continue;
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                out.put(name, new Part(name, file, type, data));
            }
            return out;
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
