// Backend stand-in (tests and the start command only): one small server in place of the app's
// servers and the outside APIs it calls, on 127.0.0.1, in the test (or start command) JVM.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Binds 127.0.0.1 on every port the app's URLs name, HTTPS on 443 and 8443, plain HTTP and HTTPS
 * alike on the others (see {@link #front}), with one handler that routes by path whatever the host
 * name (see {@link Routes}); packets no route claims go to {@link Packets}. The JVM settings that
 * point the app here are in pom.xml's surefire argLine: -Djdk.net.hosts.file (stubs/server/hosts),
 * -Djavax.net.ssl.trustStore (made by keytool at build time), -Djava.security.properties,
 * -Dpts.server.ip, -Dstub.server.keystore, -Dstub.server.dir.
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
    /** Whether the last request for each path came over TLS. */
    private static final Map<String, Boolean> SECURE = new ConcurrentHashMap<>();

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

    /** Whether the last request for this path came over TLS; null when none came. */
    public static Boolean cameSecure(String path) {
        return SECURE.get(path);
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
        List<ServerSocket> fronts = new ArrayList<>();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-server");
            th.setDaemon(true);
            return th;
        });
        try {
            registerRoutes();
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            SSLContext ssl = sslContext();
            for (int port : HTTP_PORTS) {
                if (ssl == null) {
                    servers.add(HttpServer.create(new InetSocketAddress(lo, port), 64));
                    continue;
                }
                HttpServer plain = HttpServer.create(new InetSocketAddress(lo, 0), 64);
                HttpsServer tls = HttpsServer.create(new InetSocketAddress(lo, 0), 64);
                tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(plain);
                servers.add(tls);
                fronts.add(front(new ServerSocket(port, 64, lo), plain.getAddress(), tls.getAddress(), pool));
            }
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
                closeAll(fronts);
                for (HttpServer s : servers) s.stop(0);
                pool.shutdownNow();
            };
        } catch (Exception e) {
            System.err.println("stub server: cannot start: " + e);
            e.printStackTrace();
            closeAll(fronts);
            for (HttpServer s : servers) s.stop(0);
            pool.shutdownNow();
            return null;
        }
    }

    /**
     * Serves a port's plain HTTP and HTTPS alike: a connection whose first byte opens a TLS handshake
     * (22) is relayed to the TLS server, any other to the plain one.
     */
    private static ServerSocket front(ServerSocket socket, InetSocketAddress plain, InetSocketAddress tls, ExecutorService pool) {
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> relay(client, plain, tls, pool));
                } catch (IOException e) {
                    // closed: the server stops
                }
            }
        });
        return socket;
    }

    private static void relay(Socket client, InetSocketAddress plain, InetSocketAddress tls, ExecutorService pool) {
        try (Socket from = client; Socket to = new Socket()) {
            PushbackInputStream in = new PushbackInputStream(from.getInputStream());
            int first = in.read();
            if (first < 0) return;
            in.unread(first);
            to.connect(first == 22 ? tls : plain);
            from.setTcpNoDelay(true); // the relay's writes go out at once, as the server's own would
            to.setTcpNoDelay(true);
            pool.execute(() -> pipe(in, to));
            pipe(to.getInputStream(), from);
        } catch (IOException e) {
            // a side closed
        }
    }

    /** Copies until the end, then ends the other side's input; stops when a side closes. */
    private static void pipe(InputStream in, Socket to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) >= 0; ) to.getOutputStream().write(buf, 0, n);
            to.shutdownOutput();
        } catch (IOException e) {
            // a side closed
        }
    }

    private static void closeAll(List<ServerSocket> sockets) {
        for (ServerSocket s : sockets) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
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
        SECURE.put(ex.getRequestURI().getPath(), ex instanceof HttpsExchange);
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
