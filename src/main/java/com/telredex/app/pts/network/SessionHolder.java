package com.telredex.app.pts.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telredex.app.pts.a.PhoneThemeShopApplication;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * The account session with the account server (:8443/connect). The server keeps the session
 * behind a cookie; this holds that cookie, the signed-in account and the last login, which is
 * sent again when the server answers that the session expired.
 */
public class SessionHolder {

    /** The signed-in account, set from the server's reply to a login. */
    public static Packet.AccountInfo ACCOUNT_INFO;

    private static Packet<?> sLoginPacket;

    // One account server: its cookies go with every request whatever host name a caller wrote.
    private static final Map<String, String> sCookies = new LinkedHashMap<String, String>();

    private SessionHolder() {
    }

    /**
     * Sends a packet within the session. An expired session ("400") is renewed with the saved
     * login and the packet sent once more; without a login to renew it, SessionExpiredException.
     */
    public static <T> Packet<T> sendPacket(String url, Packet<?> packet)
            throws SessionExpiredException, NetworkUnstableException {
        Packet<T> result = sendLoginPacket(url, packet);
        if (isExpired(result)) {
            // The account is dropped before renewing, so hasSession is false if renewal fails.
            ACCOUNT_INFO = null;
            if (loginIfAutoChecked()) {
                // Sent once more only: a second expired answer throws rather than retrying.
                result = sendLoginPacket(url, packet);
            }
            // When no login could be made, result is still the first expired reply, so this
            // throws.
            if (isExpired(result)) {
                throw new SessionExpiredException();
            }
        }
        return result;
    }

    /**
     * Sends a packet as it is, without renewing the session: used for the login itself. A reply
     * carrying a session id becomes the signed-in account.
     */
    @SuppressWarnings("unchecked")
    public static <T> Packet<T> sendLoginPacket(String url, Packet<?> packet) throws NetworkUnstableException {
        Packet<T> result = null;
        HttpURLConnection conn = null;
        try {
            Log.d("Http_logging: URL:", url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // 15 s to connect and 20 s to read; a timeout ends as NetworkUnstableException.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json; charset=UTF-8");
            String cookie = cookieHeader();
            // With no cookie held, no Cookie header is sent.
            if (cookie != null) conn.setRequestProperty("Cookie", cookie);
            conn.setDoOutput(true);
            conn.setDoInput(true);

            OutputStream out = conn.getOutputStream();
            // UTF-8 bytes, matching the declared content type.
            out.write(new Gson().toJson(packet).getBytes("UTF-8"));
            out.close();

            // Any status but 200 leaves result null and ends as NetworkUnstableException; its
            // cookies are not kept.
            if (conn.getResponseCode() == 200) {
                // Cookies are kept before the body is read, so they survive a failure reading it.
                keepCookies(conn.getHeaderFields());
                InputStream is = conn.getInputStream();
                String json = IOUtils.toString(is, "UTF-8");
                is.close();
                result = (Packet<T>) Packet.toPacket(json);
            }
        } catch (Exception e) {
            // Every failure here, a bad body included, becomes NetworkUnstableException below.
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        if (result == null) throw new NetworkUnstableException();

        Object data = result.getData();
        // A reply without a session id, such as the expired answer, leaves ACCOUNT_INFO unchanged.
        if (data instanceof Packet.AccountInfo && ((Packet.AccountInfo) data).sessionId != null) {
            ACCOUNT_INFO = (Packet.AccountInfo) data;
        }
        return result;
    }

    /** Keeps the login that succeeded, to log in again when the session expires. */
    public static synchronized void createSession(Packet<?> loginPacket) {
        sLoginPacket = loginPacket;
    }

    public static boolean hasSession() {
        return ACCOUNT_INFO != null && ACCOUNT_INFO.sessionId != null;
    }

    public static boolean loginIfAutoChecked() {
        return loginIfAutoChecked(PhoneThemeShopApplication.getContext());
    }

    /**
     * Logs in again with the last login of this run or, after a restart, with the e-mail account
     * the login screen saved. Returns whether a session was made.
     */
    public static synchronized boolean loginIfAutoChecked(Context context) {
        Packet<?> login = sLoginPacket;
        if (login == null && context != null) login = savedLogin(context);
        // No login to use: returns false without any network call.
        if (login == null) return false;
        try {
            Object data = sendLoginPacket(ServerList.URL_USER_CONNECT, login).getData();
            if (data instanceof Packet.AccountInfo && ((Packet.AccountInfo) data).sessionId != null) {
                // A saved login that works is reused for later renewals in this run.
                sLoginPacket = login;
                return true;
            }
        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Logs out at the server and forgets the session and the login. */
    public static synchronized void disconnect() {
        // Logout is sent only with a session; local state is cleared even if it fails.
        if (hasSession()) {
            try {
                sendLoginPacket(ServerList.URL_USER_CONNECT, new Packet<String>(Packet.REQUEST_LOGOUT));
            } catch (NetworkUnstableException e) {
                e.printStackTrace();
            }
        }
        ACCOUNT_INFO = null;
        sLoginPacket = null;
        synchronized (sCookies) {
            sCookies.clear();
        }
    }

    private static boolean isExpired(Packet<?> packet) {
        return Packet.RESULT_SESSION_EXPIRED.equals(packet.getData());
    }

    // The login screen saves the e-mail account and password (social logins keep no password).
    private static Packet<Packet.Login> savedLogin(Context context) {
        String id = (String) Pref.load(context, "login_account");
        String pw = (String) Pref.load(context, "login_pw");
        // Only the e-mail login type can be rebuilt; any other type, or a missing id or password,
        // gives null.
        if (!AccountManager.TYPE_LOGIN_PTS.equals(Pref.load(context, "login_type")) || id == null || pw == null) {
            return null;
        }
        Packet.Login login = new Packet.Login();
        try {
            // Only the id is encrypted, flagged by isEncode; the password goes as saved.
            login.id = new AES256Util().aesEncode(id);
            login.isEncode = true;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        login.user_type = AccountManager.TYPE_LOGIN_PTS;
        login.pw = pw;
        return new Packet<Packet.Login>(login);
    }

    private static String cookieHeader() {
        synchronized (sCookies) {
            if (sCookies.isEmpty()) return null;
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> c : sCookies.entrySet()) {
                if (sb.length() > 0) sb.append("; ");
                // Example: cookies a=1 and b=2 give "a=1; b=2".
                sb.append(c.getKey()).append('=').append(c.getValue());
            }
            return sb.toString();
        }
    }

    private static void keepCookies(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            // Header names are compared ignoring case; the status line's null key is skipped too.
            if (!"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
            for (String value : h.getValue()) {
                for (HttpCookie c : HttpCookie.parse(value)) {
                    synchronized (sCookies) {
                        // Max-Age 0 deletes the cookie; otherwise a cookie of the same name is
                        // overwritten and only name and value are kept.
                        if (c.getMaxAge() == 0) sCookies.remove(c.getName());
                        else sCookies.put(c.getName(), c.getValue());
                    }
                }
            }
        }
    }
}
