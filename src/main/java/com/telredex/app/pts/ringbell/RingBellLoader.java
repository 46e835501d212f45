package com.telredex.app.pts.ringbell;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.packet.pts.BellInfo;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.util.ArrayList;

/**
 * The loader's results are not delivered: loadInBackground always returns null, so every caller
 * sees a null result.
 */
public class RingBellLoader extends AsyncTaskLoader<Object> {

    /**
     * Request kinds passed as id. Value 12 is not used.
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
    private ArrayList<BellInfo> list;
    private String mExt;
    private int rKind;
    private CategoryItem categoryItem;
    private ThemeItem themeItem;
    private ThemeItem[] mThemeItems;
    private CategoryItem[] mCategoryItems;
    /**
     * rId holds a REQ_* constant, while rKind holds the kind number the caller passes in.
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
        // Starts a load every time loading starts, without keeping a cached result.
        forceLoad();
    }


    @Override
    public Object loadInBackground() {
        return null;
    }

    /**
     * Fetches the bells for categoryItem.id, with method as "req" and category as the request
     * name. Returns null on any error or when no packet comes back.
     */
    public ThemeItem[] onLoaderCategoryDetail(String category, CategoryItem categoryItem, String method){
        Request request = new Request(category);
        // A null categoryItem throws here, outside the try block.
        request.params.put("categoryId", String.valueOf(categoryItem.id));
        request.params.put("req", method);

        try{

            Packet p = PTSSession.sendPacket(ServerList.getUrlByServerType("sorimoa"), new Packet<Request>(request));
            if(p != null){
                // The packet data must be a ThemeItem array; a ClassCastException is caught below
                // and turned into a null result.
                mThemeItems = (ThemeItem[])(p.getData());
                return mThemeItems;
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
