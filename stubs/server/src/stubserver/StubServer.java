// Backend stand-in (tests and the start command only): one small server in place of the app's
// servers and the outside APIs it calls, on 127.0.0.1, in the test (or start command) JVM.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Binds 127.0.0.1 on every port the app's URLs name, plain HTTP and (443, 8443) HTTPS, with one
 * handler that routes by path whatever the host name (see {@link Routes}); packets no route claims
 * go to {@link Packets}. The JVM settings that point the app here are in pom.xml's surefire
 * argLine: -Djdk.net.hosts.file (stubs/server/hosts), -Djavax.net.ssl.trustStore (made by keytool
 * at build time), -Djava.security.properties, -Dpts.server.ip, -Dstub.server.keystore,
 * -Dstub.server.dir.
 */
public final class StubServer {

    public static final int[] HTTP_PORTS = {80, 201, 205, 300, 302, 602, 702, 705, 8080, 15590};
    public static final int[] HTTPS_PORTS = {443, 8443};

    /**
     * Robolectric loads test classes once per sandbox, so one JVM may hold several copies of this
     * class. The copy serving the ports keeps a thread of this name; a copy that starts later
     * interrupts it, which frees the ports, and serves them itself (with its own fresh Store).
     */
    private static final String OWNER_THREAD = "stub-server-owner";

    private static Thread owner;
    private static final Routes ROUTES = new Routes();
    private static final Packets PACKETS = new Packets();

    /** Requests in hand, and when the last answer went out (ms); see {@link #quietFor}. */
    private static final AtomicInteger ANSWERING = new AtomicInteger();
    private static volatile long lastAnswered;

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls return at once. Safe from any thread. */
    public static void start() {
        synchronized (OWNER_THREAD) { // an interned string: the same lock for every copy of this class
            if (owner != null && owner.isAlive()) return;
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (OWNER_THREAD.equals(t.getName())) {
                    t.interrupt();
                    try {
                        t.join(10000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            Runnable[] stop = new Runnable[1];
            Thread t = new Thread(() -> stop[0] = bindAll(), "stub-server-start");
            t.setDaemon(true); // the servers' dispatcher threads inherit it: the JVM may exit
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (stop[0] == null) throw new IllegalStateException("stub server did not start (see stderr)");
            owner = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    // another copy takes the ports over
                } finally {
                    stop[0].run();
                }
            }, OWNER_THREAD);
            owner.setDaemon(true);
            owner.start();
        }
    }

    /** The routes (for a test that adds one of its own). */
    public static Routes routes() {
        return ROUTES;
    }

    public static Packets packets() {
        return PACKETS;
    }

    /** True when no request is in hand and none was answered in the last {@code millis} ms. */
    public static boolean quietFor(long millis) {
        return ANSWERING.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    /** stubs/server: -Dstub.server.dir, else the hosts file's folder, else ./stubs/server. */
    public static File dir() {
        String d = System.getProperty("stub.server.dir");
        if (d != null) return new File(d);
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).getParentFile() != null) return new File(hosts).getParentFile();
        return new File("stubs/server");
    }

    private static boolean registered;

    private static void registerRoutes() {
        if (registered) return;
        registered = true;
        CoreRoutes.register(ROUTES, PACKETS);
        NetRoutes.register(ROUTES, PACKETS);
        HomeRoutes.register(ROUTES, PACKETS);
        DetailRoutes.register(ROUTES, PACKETS);
        MakerRoutes.register(ROUTES, PACKETS);
        BuilderRoutes.register(ROUTES, PACKETS);
        TalkRoutes.register(ROUTES, PACKETS);
        AccountRoutes.register(ROUTES, PACKETS);
        MoneyRoutes.register(ROUTES, PACKETS);
        GoodsRoutes.register(ROUTES, PACKETS);
        RingRoutes.register(ROUTES, PACKETS);
    }

    /** Binds every port; returns what stops them again, or null when binding failed. */
    private static Runnable bindAll() {
        List<HttpServer> servers = new ArrayList<>();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-server");
            th.setDaemon(true);
            return th;
        });
        try {
            registerRoutes();
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            for (int port : HTTP_PORTS) servers.add(HttpServer.create(new InetSocketAddress(lo, port), 64));
            SSLContext ssl = sslContext();
            if (ssl != null) {
                for (int port : HTTPS_PORTS) {
                    HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, port), 64);
                    s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    servers.add(s);
                }
            }
            for (HttpServer s : servers) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(pool);
                s.start();
            }
            return () -> {
                for (HttpServer s : servers) s.stop(0);
                pool.shutdownNow();
            };
        } catch (Exception e) {
            System.err.println("stub server: cannot start: " + e);
            e.printStackTrace();
            for (HttpServer s : servers) s.stop(0);
            pool.shutdownNow();
            return null;
        }
    }

    /** The server's key (target/stub-server/keystore.p12, made by keytool in the build); null = no HTTPS. */
    private static SSLContext sslContext() throws Exception {
        File ks = new File(System.getProperty("stub.server.keystore", "target/stub-server/keystore.p12"));
        if (!ks.isFile()) {
            System.err.println("stub server: no key store at " + ks + ", HTTPS ports left unbound");
            return null;
        }
        char[] pw = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, pw);
        // The JDK's own TLS: Robolectric puts Conscrypt first, whose server side fails here.
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(HttpExchange ex) {
        ANSWERING.incrementAndGet();
        try {
            Reply reply;
            Call call = null;
            try {
                call = new Call(ex);
                Routes.Handler h = ROUTES.find(call);
                if (h != null) reply = Reply.of(h.handle(call));
                else if (Packets.isPacket(call)) reply = Reply.of(PACKETS.dispatch(call));
                else {
                    System.err.println("stub server: no route for " + call);
                    reply = Reply.notFound();
                }
            } catch (Exception e) {
                System.err.println("stub server: error in " + (call != null ? call : ex.getRequestURI()) + ": " + e);
                e.printStackTrace();
                reply = Reply.status(500, String.valueOf(e));
            }
            for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
            if (!head && reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (Exception e) {
            System.err.println("stub server: cannot answer " + ex.getRequestURI() + ": " + e);
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            ANSWERING.decrementAndGet();
        }
    }
}
