/*
 * Each instance is bound at construction to one request id and one optional argument (a string, a
 * ThemeItem or a CategoryItem). Every start of loading forces a fresh fetch on the background
 * thread. loadInBackground maps the id to a bell store URL or a sorimoa request method and returns
 * what the matching helper yields: an ArrayList<BellInfo>, a ThemeItem array or a CategoryItem
 * array. The helpers catch their network and parse errors and return null, and ids without a case
 * also give null, so callers treat null as a failed load.
 */
package com.telredex.app.pts.ringbell;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Loads a ringtone list by request id: bell lists (BellInfo) from the bell store's open API, and
 * alarm and notification sounds (ThemeItem) or categories from the sorimoa packet server.
 */
public class RingBellLoader extends AsyncTaskLoader<Object> {

    /**
     * Ids 0, 1 and 11 have no case in loadInBackground and so always load null.
     */
    public static final int REQ_BELL_DECO              = 0; //통벨 추천
    public static final int REQ_ALRAM_DECO             = 1; // 알람 추천

    public static final int REQ_BELL_CATEGORY          = 2; //통벨 카테고리 전체
    public static final int REQ_BELL_RECENT            = 3; //최근듣기
    public static final int REQ_BELL_POP               = 4; //인기차트
    public static final int REQ_BELL_SEARCH            = 5; //검색
    public static final int REQ_BELL_PURCHASE          = 6; //구매한 목록
    public static final int REQ_ALRAM_CATEGORY         = 7; //알람 카테고리 전체
    public static final int REQ_ALRAM_RECENT           = 8; //알람/알림음 최근 인기차트
    public static final int REQ_ALRAM_POP              = 9; //알람/알림음 인기차트
    public static final int REQ_BELL_CATEGORY_DETAIL   = 10; //통벨 카테고리 세부 항목
    public static final int REQ_ALRAM                  = 11; //알람/알림음
    public static final int REQ_ALARM_CATEGORY_RECENT  = 13;
    public static final int REQ_ALARM_CATEGORY_POP     = 14;
    public static final int REQ_ALARM_CATEGORY_TOTAL   = 15;


    private Context mContext;
    private Request req;
    /**
     * These three fields keep the most recent result of the matching helper in addition to
     * returning it.
     */
    private ArrayList<BellInfo> list;
    private String mExt;
    private int rKind;
    private CategoryItem categoryItem;
    private ThemeItem themeItem;
    private ThemeItem[] mThemeItems;
    private CategoryItem[] mCategoryItems;
    /**
     * Selects the branch taken in loadInBackground.
     */
    private int rId;

    /**
     * 로더를 생성한다.
     * @param context
     */
    public RingBellLoader(Context context, int kind, int id) {
        super(context);
        mContext = context;
        rId = id;
        rKind = kind;
    }

    /**
     * The string is the category key for REQ_BELL_CATEGORY or the keyword for REQ_BELL_SEARCH.
     */
    public RingBellLoader(Context context, int kind, int id, String extra) {
        super(context);
        mContext = context;
        rId = id;
        mExt = extra;
        rKind = kind;
    }

    public RingBellLoader(Context context, int kind, int id, ThemeItem extra) {
        super(context);
        mContext = context;
        rId = id;
        rKind = kind;
        themeItem = extra;
    }

    /**
     * This is the form the category-detail ids need, since onLoaderCategoryDetail reads
     * categoryItem.id.
     */
    public RingBellLoader(Context context, int kind, int id, CategoryItem categoryItem) {
        super(context);
        mContext = context;
        rId = id;
        rKind = kind;
        this.categoryItem = categoryItem;
    }


    /**
     * 로딩이 시작되면 바로 백그라운드 작업(loadInBackground)을 실행한다.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // No result is cached, so every restart of loading fetches again.
        forceLoad();
    }


    @Override
    public Object loadInBackground() {
        switch (rId) {
            case REQ_BELL_CATEGORY:
                // With mExt "pop song" the URL ends in ?cate=pop+song; a null mExt requests the
                // category URL with no query at all.
                return onLoaderBellStore(BellInfo.URL_CATEGORY + (mExt != null ? "?cate=" + encode(mExt) : ""));
            case REQ_BELL_RECENT:
                return onLoaderBellStore(BellInfo.URL_CATEGORY + "?sort=recent");
            case REQ_BELL_POP:
                return onLoaderBellStore(BellInfo.URL_CATEGORY + "?sort=pop");
            case REQ_BELL_SEARCH:
                // A null keyword is encoded as an empty string, which gives ?keyword= with no
                // value.
                return onLoaderBellStore(BellInfo.URL_SEARCH + "?keyword=" + encode(mExt));
            case REQ_BELL_PURCHASE:
                // Purchases are looked up by the device id from AdvertisingHelper, URL-encoded as
                // the user value.
                return onLoaderBellStore(BellInfo.URL_BUY_LIST + "?user=" + encode(AdvertisingHelper.getDeviceID(mContext)));
            case REQ_ALRAM_CATEGORY:
                return onLoaderCategoryList("sorimoa");
            case REQ_ALRAM_RECENT:
                return onLoaderThemeList("sorimoa", "item_list_recent");
            case REQ_ALRAM_POP:
                return onLoaderThemeList("sorimoa", "item_list_pop");
            case REQ_BELL_CATEGORY_DETAIL:
            // Both ids send item_list_category; the other two category ids differ from them only
            // by the method name.
            case REQ_ALARM_CATEGORY_TOTAL:
                return onLoaderCategoryDetail("sorimoa", categoryItem, "item_list_category");
            case REQ_ALARM_CATEGORY_RECENT:
                return onLoaderCategoryDetail("sorimoa", categoryItem, "category_item_list_recent");
            case REQ_ALARM_CATEGORY_POP:
                return onLoaderCategoryDetail("sorimoa", categoryItem, "category_item_list_pop_daily");
            default:
                return null;
        }
    }

    /**
     * Encodes as UTF-8 form data, so a space becomes + and non-ASCII text becomes %XX bytes. Null
     * input and an encoding failure both give "".
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** The bell store answers a JSON list of bells; null on any failure. */
    private ArrayList<BellInfo> onLoaderBellStore(String url) {
        try {
            // Connect and read each time out after 10000 ms. A timeout, an error status that makes
            // getInputStream throw, or malformed JSON is caught below and yields null.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                list = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<ArrayList<BellInfo>>() {}.getType());
                return list;
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ThemeItem[] onLoaderThemeList(String category, String method) {
        Request request = new Request(category);
        request.params.put("req", method);
        try {
            // The reply's data is cast to ThemeItem[]; a reply of another type throws
            // ClassCastException, which is caught and turned into null.
            Packet p = PTSSession.sendPacket(ServerList.getUrlByServerType(category), new Packet<Request>(request));
            if (p != null) {
                mThemeItems = (ThemeItem[]) p.getData();
                return mThemeItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CategoryItem[] onLoaderCategoryList(String category) {
        Request request = new Request(category);
        request.params.put("req", "category_list");
        try {
            // A null packet and any exception both end in the null return below.
            Packet p = PTSSession.sendPacket(ServerList.getUrlByServerType(category), new Packet<Request>(request));
            if (p != null) {
                mCategoryItems = (CategoryItem[]) p.getData();
                return mCategoryItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ThemeItem[] onLoaderCategoryDetail(String category, CategoryItem categoryItem, String method){
        Request request = new Request(category);
        // categoryItem.id is read before the try, so a null categoryItem throws out of
        // loadInBackground instead of returning null.
        request.params.put("categoryId", String.valueOf(categoryItem.id));
        request.params.put("req", method);

        try{

            // The server URL is always looked up for "sorimoa"; the category argument only names
            // the Request.
            Packet p = PTSSession.sendPacket(ServerList.getUrlByServerType("sorimoa"), new Packet<Request>(request));
            if(p != null){
                mThemeItems = (ThemeItem[])(p.getData());
                return mThemeItems;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
