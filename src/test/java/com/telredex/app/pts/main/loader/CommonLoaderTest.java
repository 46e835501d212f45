/*
 * Checks that CommonLoader and CommonDetailLoader, given a request code and arguments, deliver
 * what the stub server computes. Each loader runs through a real LoaderManager hosted by a bare
 * FragmentActivity. Each test hands a loader to the load helper and casts the untyped result to
 * the type that code yields, such as item arrays, reply lists or an order. One test swaps the
 * server's order packet handler to capture the fields sent, and restores the previous handler
 * afterward.
 */
package com.telredex.app.pts.main.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.gson.JsonObject;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.OrderItem;
import com.telredex.packet.pts.PtsTalkReplyBean;
import com.telredex.packet.pts.PtsTalkStampBean;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;

import com.telredex.app.pts.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import stubserver.Packets;
import stubserver.StubServer;

/** The loaders hand the lists the server computes to their screen's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CommonLoaderTest {

    @Before
    public void setUp() {
        // Each test starts from a freshly prepared server, so the lists compared below don't
        // depend on earlier tests.
        AppTestSupport.freshServer();
    }

    @Test
    public void loadersDeliverTheirLists() {
        // setup() takes the activity to resumed, so its LoaderManager starts the loaders handed to
        // it.
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The result is untyped; the request code and arguments decide its type, here a
        // CategoryItem array.
        Object categories = load(activity, new CommonLoader(activity, 900, "backgrounds"));
        CategoryItem[] items = (CategoryItem[]) categories;
        String[] names = new String[items.length];
        // Names are copied into an array so assertArrayEquals checks their order as well as their
        // content.
        for (int i = 0; i < items.length; i++) names[i] = items[i].name;
        assertArrayEquals(new String[]{"풍경", "캐릭터", "감성", "패턴"}, names);

        // The newest wallpaper first; the wallpapers alone (GIF wallpapers have a tab of their own).
        ThemeItem[] recent = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, 703, null, "bg"));
        assertEquals(Integer.valueOf(1010), recent[0].id);
        assertEquals("네온 도시 야경", recent[0].title);
        // Exactly ten items come back, which with the comment above excludes the GIF wallpapers.
        assertEquals(10, recent.length);
    }

    @Test
    public void detailLoadersFetchTheGivenItem() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Result.ThemeDetailInfo wallpaper = (Result.ThemeDetailInfo) load(activity, new CommonDetailLoader(activity, 712, "1010", "bg"));
        assertEquals("네온 도시 야경", wallpaper.themeItem.title);
        Result.ThemeDetailInfo gif = (Result.ThemeDetailInfo) load(activity, new CommonDetailLoader(activity, 1202, "1011", "gif_wallpaper"));
        assertEquals("반짝이는 별밤", gif.themeItem.title);
    }

    @Test
    public void detailLoaderListsATagAndACategory() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ThemeTag tag = new ThemeTag();
        tag.tag_kind = "keyword";
        // The tag name is given with its leading '#', in the form it is shown.
        tag.tag_name = "#파스텔";
        ThemeItem[] tagged = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, "bg", 1402, tag));
        assertEquals(1, tagged.length);
        assertEquals("파스텔 체크 패턴", tagged[0].title);

        CategoryItem patterns = new CategoryItem();
        patterns.id = 104;
        ThemeItem[] recent = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, 801, null, "bg", patterns));
        assertEquals(Integer.valueOf(1008), recent[0].id);
        // The same category under a different code and sort key yields a different first item
        // (1009 rather than 1008).
        ThemeItem[] popular = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, 1152, "category_item_list_pop", "bg", patterns));
        assertEquals(Integer.valueOf(1009), popular[0].id);
    }

    @Test
    public void detailLoaderListsMoreOfARecommendationAndATalksRepliesAndStickers() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RecommendItem patterns = new RecommendItem();
        patterns.categoryId = 104;
        ThemeItem[] more = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, patterns, "bg", 1401));
        assertEquals(Integer.valueOf(1008), more[0].id);

        Bundle talk = new Bundle();
        talk.putString("talk_idx", "24");
        // The talk's replies come back as an ArrayList; its element type is only checked by the
        // cast below.
        ArrayList<?> replies = (ArrayList<?>) load(activity, new CommonDetailLoader(activity, 1319, talk));
        assertEquals(2, replies.size());
        assertEquals("야간 모드 캡처 보고 바로 받았어요", ((PtsTalkReplyBean) replies.get(0)).reply_contents);
        Bundle bear = new Bundle();
        bear.putString("stamp_gr_cd", "bear");
        ArrayList<?> stamps = (ArrayList<?>) load(activity, new CommonDetailLoader(activity, 1324, bear));
        assertEquals(4, stamps.size());
        assertEquals("hello", ((PtsTalkStampBean) stamps.get(0)).stamp_cd);
    }

    @Test
    public void detailLoaderSendsTheOrderItChecks() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final String[] sent = new String[3];
        // The current handler is kept so the finally block can restore it, even when an assertion
        // fails.
        Packets.Handler before = StubServer.packets().handler("req_order_tracking");
        // Records the three fields the loader sends and echoes the order number back. The test
        // then covers both what was sent and what was parsed from the reply.
        StubServer.packets().on("req_order_tracking", q -> {
            sent[0] = q.param("orduser_nm");
            sent[1] = q.param("orduser_hp");
            sent[2] = q.param("order_num");
            JsonObject order = new JsonObject();
            order.addProperty("order_num", sent[2]);
            return Packets.packet(OrderItem.class.getName(), order);
        });
        try {
            HashMap<String, String> order = new HashMap<>();
            order.put("orduser_nm", "홍길동");
            order.put("orduser_hp", "01012345678");
            order.put("order_num", "A1001");
            OrderItem found = (OrderItem) load(activity, new CommonDetailLoader(activity, 616, order));
            // The captured fields must match the map's values, each under its own key.
            assertArrayEquals(new String[]{"홍길동", "01012345678", "A1001"}, sent);
            assertEquals("A1001", found.order_num);
        } finally {
            StubServer.packets().on("req_order_tracking", before);
        }
    }

    @Test
    public void detailLoaderSearchesAKeywordAndAMakersThemes() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ThemeItem[] found = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, "bg", "벚꽃", 709));
        assertEquals(1, found.length);
        assertEquals("벚꽃 길 배경화면", found[0].title);
        ThemeItem[] makers = (ThemeItem[]) load(activity, new CommonDetailLoader(activity, 710, "bg", -1, 4));
        // Two of the maker's themes come back, with 1008 first.
        assertEquals(2, makers.length);
        assertEquals(Integer.valueOf(1008), makers[0].id);
    }

    /**
     * Runs one loader to completion and returns its result. The id is the loader's hashCode, so
     * each loader instance gets its own slot. restartLoader starts it fresh rather than reusing an
     * earlier loader under that id. Array holders are used because the anonymous class can only
     * capture effectively final locals.
     */
    private static Object load(FragmentActivity activity, final Loader<Object> loader) {
        final Object[] result = new Object[1];
        final boolean[] done = {false};
        LoaderManager.getInstance(activity).restartLoader(loader.hashCode(), null, new LoaderManager.LoaderCallbacks<Object>() {
            @NonNull
            @Override
            public Loader<Object> onCreateLoader(int id, Bundle args) {
                return loader;
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Object> l, Object data) {
                // The result is stored before the flag is set, so the waiting caller reads it only
                // once it is in place.
                result[0] = data;
                done[0] = true;
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Object> l) {
            }
        });
        // Polls until onLoadFinished has run; a loader that never finishes leaves the test waiting
        // here.
        AppTestSupport.await(() -> done[0]);
        return result[0];
    }
}
