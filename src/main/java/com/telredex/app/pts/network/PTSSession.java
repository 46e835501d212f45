/*
 * Sends Packet objects as JSON in an HTTP POST and turns the reply back into a Packet. sendPacket
 * calls sendPacketForStream to open the connection, reads the whole body into memory, decodes it
 * as UTF-8 and parses it with Packet.toPacket. Any failure along the way ends in
 * NetworkUnstableException. Both send methods are static synchronized on the class, so only one
 * request runs at a time. A pooled Apache DefaultHttpClient is also configured once through reset
 * when the class loads.
 */
package com.telredex.app.pts.network;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.telredex.packet.pts.Packet;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class PTSSession {

    /**
     * Assigned by reset from the static initializer.
     */
    private static DefaultHttpClient sClient;

    static {
        reset();
    }

    /**
     * The raw Packet from toPacket is returned as Packet<T>, so T is whatever the caller expects.
     * Exceptions from connecting, reading or parsing are printed and swallowed. Because
     * resultPacket then stays null, they surface as NetworkUnstableException, as does a null
     * result from toPacket.
     */
    public static synchronized <T> Packet<T> sendPacket(String url, Packet<?> packet) throws NetworkUnstableException {

        InputStream is = null;
        Packet resultPacket = null;

        try {

            Log.d("Http_logging: URL:", url);
            Log.d("Http_logging: Packet:", packet.toString());

            PTSStream stream = sendPacketForStream(url, packet);
            stream.conn.getContentType();
            is = stream.conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1. For example, a 2500-byte body takes
            // reads of 1024, 1024 and 452 bytes.
            byte[] data = new byte[1024];
            int nRead;
            while ((nRead = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }
            byte[] buffer2 = buffer.toByteArray();
            is.close();
            stream.conn.disconnect();

            // Decoded as UTF-8 to match the charset requested in the Accept header.
            resultPacket = Packet.toPacket(new String(buffer2, "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // is is still null if sendPacketForStream threw, and it may already be closed; either
            // failure is ignored here.
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
        if (resultPacket == null) throw new NetworkUnstableException();
        return resultPacket;
    }

    /**
     * Returns only when the server answers 200, handing back the open connection for the caller to
     * read and disconnect. Any other status, or any exception while connecting or writing, becomes
     * NetworkUnstableException.
     */
    public static synchronized PTSStream sendPacketForStream(String url, Packet<?> packet) throws NetworkUnstableException {

        Gson gson = new Gson();
        // Serialization happens outside the try, so an exception from Gson propagates as is rather
        // than as NetworkUnstableException.
        String packetString = gson.toJson(packet);

        try {

            Log.d("Http_logging: URL:", url);
            Log.d("Http_logging: Packet:", packet.toString());

            URL ttURLs = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) ttURLs.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json; charset=UTF-8");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            OutputStream out = new BufferedOutputStream(conn.getOutputStream());

            out.write(packetString.getBytes());
            out.flush();

            // getResponseCode sends the request and waits for the status line; any status other
            // than 200 falls through to the throw below.
            if (conn.getResponseCode() == 200) {
                PTSStream stream = new PTSStream();
                stream.conn = conn;
                return stream;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        throw new NetworkUnstableException();
    }

    /**
     * Posts to the activity's UI thread and prints the stack trace only for a
     * NetworkUnstableException; other exception types do nothing. Any exception thrown by
     * runOnUiThread itself, such as one from a null activity, is dropped.
     */
    public static void handleException(Activity activity, final Exception e) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (e instanceof NetworkUnstableException)
                        e.printStackTrace();
                }
            });
        } catch (Exception ignored) {

        }
    }

    private PTSSession() {

    }

    /**
     * Sets up HTTP/1.1 with UTF-8, expect-continue, 15-second connect and socket timeouts and no
     * redirects. Connections are pooled up to 32 per route and 64 in total behind a thread-safe
     * manager.
     */
    private synchronized static void reset() {

        HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        HttpProtocolParams.setUseExpectContinue(params, true);
        HttpProtocolParams.setUserAgent(params, "PTS/1.0");

        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(32));
        ConnManagerParams.setMaxTotalConnections(params, 64);

        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
        HttpConnectionParams.setSoTimeout(params, 15 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpClientParams.setRedirecting(params, false);

        SchemeRegistry registry = new SchemeRegistry();
        // The port given here is the default for URLs that name no port: 8080 for http and, below,
        // 8443 for https.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 8080));

        SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
        registry.register(new Scheme("https", factory, 8443));

        ThreadSafeClientConnManager clientConnManager = new ThreadSafeClientConnManager(params, registry);
        sClient = new DefaultHttpClient(clientConnManager, params);
    }

    /**
     * Carries the connection from sendPacketForStream, already past the 200 check, so the caller
     * can read its body.
     */
    public static final class PTSStream {
        public HttpURLConnection conn;
    }
}
