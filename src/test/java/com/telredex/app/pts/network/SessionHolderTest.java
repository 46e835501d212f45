/*
 * Drives SessionHolder's static session against the stub server: a login, a later request that
 * reuses it, and a new login when the server ends the session. It also covers the error thrown
 * when there is no session, and the automatic login from stored preferences. Because SessionHolder
 * keeps its state in static fields, setUp disconnects it before each test. The download test talks
 * to the item server through PTSSession and passes the session id by hand, to check the result
 * codes the download popup handles.
 */
package com.telredex.app.pts.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.iad.Packet;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Request;

import com.telredex.app.pts.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The account session: made by a login, carried by later requests, renewed when the server drops it. */
@RunWith(RobolectricTestRunner.class)
public class SessionHolderTest {

    /**
     * The application context; Pref reads and writes its stored login values through it.
     */
    private Context context;

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
        context = RuntimeEnvironment.getApplication();
        // SessionHolder's session is static and outlives a test, so it is cleared before each one;
        // otherwise one test's login would be seen by the next.
        SessionHolder.disconnect();
    }

    @Test
    public void sessionIsMadeKeptAndRenewed() throws Exception {
        Packet<Packet.Login> login = login("tester@pts.example", "password1");
        Packet.AccountInfo info = SessionHolder.<Packet.AccountInfo>sendLoginPacket(ServerList.URL_USER_CONNECT, login).getData();
        // The stub server answers a successful login with result "0".
        assertEquals("0", info.result);
        // Keeps this login so SessionHolder can log in again when the server drops the session.
        SessionHolder.createSession(login);
        assertTrue(SessionHolder.hasSession());

        // A later request, to the host name another screen writes, is answered for this account.
        Packet.AccountInfo me = SessionHolder.<Packet.AccountInfo>sendPacket("https://api.app.example:8443/connect",
                new Packet<>(Packet.REQUEST_ACCOUNT_INFO)).getData();
        // The same account id comes back, so the request was sent with this session.
        assertEquals(info.id, me.id);

        // The server drops the session ("400"): the saved login makes a new one and the request goes through.
        Store.get().endSession(info.sessionId);
        // This request first gets the "400" answer for the ended session; SessionHolder then logs
        // in again with the saved packet and resends it.
        me = SessionHolder.<Packet.AccountInfo>sendPacket(ServerList.URL_USER_CONNECT, new Packet<>(Packet.REQUEST_ACCOUNT_INFO)).getData();
        assertEquals(info.id, me.id);
        // The new login gives a different session id, which replaces the old one in ACCOUNT_INFO.
        assertNotEquals(info.sessionId, SessionHolder.ACCOUNT_INFO.sessionId);
    }

    @Test
    public void expiredWithoutLoginThrowsUntilTheSavedAccountLogsIn() throws Exception {
        try {
            // setUp left no session, so this call must throw instead of sending.
            SessionHolder.sendPacket(ServerList.URL_USER_CONNECT, new Packet<>(Packet.REQUEST_ACCOUNT_INFO));
            fail("no session, yet no SessionExpiredException");
        } catch (SessionExpiredException expected) {
        }
        // With no login values stored yet, the automatic login returns false.
        assertFalse(SessionHolder.loginIfAutoChecked(context));

        // What the login screen keeps lets a later start log in again by itself.
        Pref.save(context, "login_type", AccountManager.TYPE_LOGIN_PTS);
        Pref.save(context, "login_account", "tester@pts.example");
        Pref.save(context, "login_pw", "password1");
        // All three values are now stored, so the automatic login succeeds and sets up a session
        // for this account.
        assertTrue(SessionHolder.loginIfAutoChecked(context));
        assertTrue(SessionHolder.hasSession());
        assertEquals("tester@pts.example", SessionHolder.ACCOUNT_INFO.email);
    }

    /** DownloadPopup's download_item: "400" without a session, "2001" when short of points, else points spent. */
    @Test
    public void downloadCodesAreDecodedAsTheDownloadChecksThem() throws Exception {
        // setUp left no session, so download sends no sid and the server answers "400".
        assertEquals("400", download(1010).result);

        SessionHolder.sendLoginPacket(ServerList.URL_USER_CONNECT, login("poor@pts.example", "poorpoor1"));
        // The "2001" answer shows this login's session id went out with the request, and that this
        // account cannot pay for item 1010.
        assertEquals("2001", download(1010).result);

        SessionHolder.sendLoginPacket(ServerList.URL_USER_CONNECT, login("tester@pts.example", "password1"));
        DownloadItem bought = download(1010);
        assertEquals("0", bought.result);
        // The item costs 100 points, which come back in the download answer.
        assertEquals(Integer.valueOf(100), bought.point);
        Packet.AccountInfo me = SessionHolder.<Packet.AccountInfo>sendPacket(ServerList.URL_USER_CONNECT,
                new Packet<>(Packet.REQUEST_ACCOUNT_INFO)).getData();
        // After paying, the account reports 200 points.
        assertEquals(Integer.valueOf(200), me.point);
    }

    /**
     * Builds a "bg" request asking to download the given item, then sends it to the server for the
     * "bg" type and returns the parsed answer.
     */
    private static DownloadItem download(int id) throws Exception {
        Request req = new Request("bg");
        req.params.put("req", "download_item");
        req.params.put("id", String.valueOf(id));
        // The sid is added only when a session exists, so the first download in the test goes out
        // with none.
        if (SessionHolder.ACCOUNT_INFO != null && SessionHolder.ACCOUNT_INFO.sessionId != null) {
            req.params.put("sid", SessionHolder.ACCOUNT_INFO.sessionId);
        }
        return PTSSession.<DownloadItem>sendPacket(ServerList.getUrlByServerType("bg"),
                new com.telredex.packet.pts.Packet<>(req)).getData();
    }

    /**
     * Builds a login packet: the email is encrypted and marked with isEncode, and the password is
     * sent as given.
     */
    private static Packet<Packet.Login> login(String email, String pw) throws Exception {
        Packet.Login login = new Packet.Login();
        login.id = new AES256Util().aesEncode(email);
        login.isEncode = true;
        login.user_type = AccountManager.TYPE_LOGIN_PTS;
        login.pw = pw;
        return new Packet<>(login);
    }
}
