/*
 * Tests the asynchronous path of Request.request against the server that AppTestSupport resets
 * before each test, and the failure of PTSSession.sendPacket when no server answers. The first
 * test records each message's what, obj and delivering thread in a Handler on the main looper,
 * then polls until one arrives.
 */
package com.telredex.app.pts.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telredex.app.pts.AppTestSupport;
import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.Packet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A packet request goes out on its own thread and its decoded reply comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    @Before
    public void setUp() {
        AppTestSupport.freshServer();
    }

    @Test
    public void replyReachesHandlerOnMainThreadAsItsClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object[]> got = new ArrayList<>();
        // Bound to the main looper, so handleMessage runs on the main thread; the thread is
        // recorded for the check at 445.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(new Object[]{msg.what, msg.obj, Thread.currentThread()});
            }
        };
        Request req = new Request("bg");
        req.params.put("req", Request.REQ_CATEGORY_LIST);

        // 900 is the what code the handler must get back unchanged.
        Request.request(activity, req, 900, handler);
        AppTestSupport.await(() -> !got.isEmpty());

        // Exactly one message: a second delivery for one request would fail here.
        assertEquals(1, got.size());
        assertEquals(900, got.get(0)[0]);
        assertSame(Looper.getMainLooper().getThread(), got.get(0)[2]);
        // obj arrives already decoded into a CategoryItem array, not as a raw reply.
        assertTrue(got.get(0)[1] instanceof CategoryItem[]);
        CategoryItem[] categories = (CategoryItem[]) got.get(0)[1];
        String[] names = new String[categories.length];
        for (int i = 0; i < names.length; i++) names[i] = categories[i].name;
        // The names must arrive in the server's order, not only as the same set.
        assertArrayEquals(new String[]{"풍경", "캐릭터", "감성", "패턴"}, names);
    }

    @Test
    public void unreachableServerIsNetworkUnstable() {
        Request req = new Request("bg");
        req.params.put("req", Request.REQ_CATEGORY_LIST);
        try {
            // A .invalid host name is reserved and never resolves, so the request cannot reach any
            // server.
            PTSSession.sendPacket("http://unreachable.invalid/pts/server", new Packet<>(req));
            // Reached only if sendPacket returns normally; any other exception type escapes and
            // fails the test as an error.
            fail("no reply, yet no NetworkUnstableException");
        } catch (NetworkUnstableException expected) {
            // what every caller catches to show its network message
        }
    }
}
