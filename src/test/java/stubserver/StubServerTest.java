package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telredex.app.pts.httpmethod.HomeApi;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.packet.iad.Packet.AccountInfo;
import com.telredex.packet.iad.Packet.Login;
import com.telredex.packet.pts.HomeItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.topics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's own network code reaches the backend stand-in and gets its computed replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {

    @Before
    public void setUp() {
        StubServer.start();
        Store.reset();
    }

    /** A login packet through PTSSession over HTTPS: checked against the stored account, answered as the app's class. */
    @Test
    public void packetThroughPtsSession() throws Exception {
        Login login = new Login();
        login.user_type = "pts";
        login.id = "tester@pts.example";
        login.pw = "wrong-password";
        AccountInfo refused = (AccountInfo) PTSSession.sendPacket(ServerList.URL_USER_CONNECT, new Packet<>(login)).getData();
        assertEquals("500", refused.result);

        login.pw = "password1";
        AccountInfo info = (AccountInfo) PTSSession.sendPacket(ServerList.URL_USER_CONNECT, new Packet<>(login)).getData();
        assertEquals("0", info.result);
        assertEquals("테마러버", info.nick);
        assertEquals(Integer.valueOf(300), info.point);
        assertEquals(Integer.valueOf(50), info.wallet.jellies);
        assertEquals(info.id, Integer.valueOf(Store.get().userBySession(info.sessionId).id));
    }

    /** The home list through the app's Retrofit interface follows the store: a new wallpaper heads "recent". */
    @Test
    public void homeThroughRetrofit() throws Exception {
        HomeApi api = new Retrofit.Builder().baseUrl("http://app.server.example:201")
                .addConverterFactory(GsonConverterFactory.create()).build().create(HomeApi.class);
        topics recent = recentWallpapers(api.getHomeList("AOS", "1.0", "HOME", "google").execute().body());
        assertEquals("1010", recent.elements.get(0).id); // the newest seeded wallpaper

        Store.Item added = new Store.Item();
        added.serverType = "bg";
        added.title = "새 배경화면";
        Store.get().addItem(added);
        topics after = recentWallpapers(api.getHomeList("AOS", "1.0", "HOME", "google").execute().body());
        assertEquals(String.valueOf(added.id), after.elements.get(0).id);
        assertEquals("새 배경화면", after.elements.get(0).name);
        assertTrue(after.elements.get(0).thumbnail.startsWith("http://" + Store.FILES_HOST + "/files/"));
    }

    private static topics recentWallpapers(JsonObject body) {
        assertNotNull(body);
        HomeItem home = new Gson().fromJson(body, HomeItem.class);
        for (topics t : home.data.topics) if ("recent".equals(t.type) && "bg".equals(t.contentType)) return t;
        throw new AssertionError("no recent wallpaper topic in " + body);
    }
}
