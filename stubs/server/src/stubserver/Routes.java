// Backend stand-in (tests and the start command only): the route table of the stand-in server.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Path patterns to handlers. A pattern is a path ("/api/v2/comments/{id}/likes"), optionally led by
 * a host name ("banners.example/api/v1/events") when two hosts give one path different meanings;
 * "{name}" takes one segment, a trailing "*" the rest of the path. Trailing slashes don't count.
 * When several match, a host-bound pattern wins, then the one with the longest literal text.
 */
public final class Routes {

    /** Returns a {@link Reply}, a Gson JsonElement, a String (sent as text), byte[], or any bean (sent as JSON). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final String method, host, pattern;
        final String[] parts;
        final Handler handler;
        final int weight;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            String p = pattern;
            String h = null;
            if (!p.startsWith("/")) {
                int slash = p.indexOf('/');
                h = (slash < 0 ? p : p.substring(0, slash)).toLowerCase(Locale.ROOT);
                p = slash < 0 ? "/" : p.substring(slash);
            }
            this.host = h;
            this.pattern = pattern;
            this.parts = split(p);
            this.handler = handler;
            int literal = 0;
            for (String s : parts) if (!s.startsWith("{") && !s.equals("*")) literal += s.length() + 1;
            this.weight = (h != null ? 100000 : 0) + literal * 10 + parts.length
                    - (parts.length > 0 && parts[parts.length - 1].equals("*") ? 5 : 0);
        }

        Map<String, String> match(String method, String host, String[] path) {
            if (this.method != null && !this.method.equals(method)) return null;
            if (this.host != null && !this.host.equals(host)) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = parts[i];
                if (s.equals("*") && i == parts.length - 1) {
                    vars.put("*", String.join("/", java.util.Arrays.copyOfRange(path, Math.min(i, path.length), path.length)));
                    return vars;
                }
                if (i >= path.length) return null;
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return parts.length == path.length ? vars : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler h) { add("GET", pattern, h); }
    public void post(String pattern, Handler h) { add("POST", pattern, h); }
    public void put(String pattern, Handler h) { add("PUT", pattern, h); }
    public void delete(String pattern, Handler h) { add("DELETE", pattern, h); }
    public void patch(String pattern, Handler h) { add("PATCH", pattern, h); }
    /** Any method. */
    public void any(String pattern, Handler h) { add(null, pattern, h); }

    public synchronized void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        routes.sort((a, b) -> b.weight - a.weight);
    }

    /** Takes back every route added under this method and pattern. */
    public synchronized void remove(String method, String pattern) {
        routes.removeIf(r -> Objects.equals(r.method, method) && r.pattern.equals(pattern));
    }

    /** The best route for the request, its path variables filled into the call; null when none. */
    synchronized Handler find(Call call) {
        String[] path = split(call.path());
        for (Route r : routes) {
            Map<String, String> vars = r.match(call.method(), call.host(), path);
            if (vars != null) {
                call.vars.putAll(vars);
                return r.handler;
            }
        }
        return null;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }
}
