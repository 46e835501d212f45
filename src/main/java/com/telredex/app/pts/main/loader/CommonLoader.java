/*
 * Runs one network request off the main thread for the screen that created it, and picks the
 * request from the call type passed to the constructor. Each constructor stores only the inputs
 * its request needs. loadInBackground normalizes the server type and then switches on mCallType to
 * a branch or helper. That code builds a Request, TalkRequest, LiveBgRequest, SnsRequest or
 * HomeRequest, sends it through PTSSession (SessionHolder for one case) and casts the packet's
 * data to the expected type. Every result is returned as a plain Object, so the caller must know
 * which type its call type yields. A missing packet or a caught exception yields null rather than
 * an error.
 */
package com.telredex.app.pts.main.loader;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.telredex.app.pts.network.NetworkUnstableException;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.network.SessionHolder;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CaseItem;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.CollectionItem;
import com.telredex.packet.pts.CouponItem;
import com.telredex.packet.pts.FlbItem;
import com.telredex.packet.pts.HomeItem;
import com.telredex.packet.pts.HomeRequest;
import com.telredex.packet.pts.LiveBgRequest;
import com.telredex.packet.pts.OrderItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.PhoneItem;
import com.telredex.packet.pts.PtsTalkBean;
import com.telredex.packet.pts.PtsTalkBean2;
import com.telredex.packet.pts.PtsTalkReplyBean;
import com.telredex.packet.pts.PtsTalkStampBean;
import com.telredex.packet.pts.PtsTalkStampGroupBean;
import com.telredex.packet.pts.PtsTalkUserNoticeBean;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.SnsRequest;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.ThemeTag;
import com.telredex.packet.pts.VipHelper;
import com.telredex.ptstalk.packet.TalkRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The loader's result type is Object because the call types return unrelated types: arrays, lists,
 * single items or a String. Each load performs exactly one request chosen by mCallType.
 */
public class CommonLoader extends AsyncTaskLoader<Object> {

    /**
     * Set by every constructor except the first. Call types that read mContext directly, such as
     * the order checks, user info, jelly, recent address, coupon, talk reply and group theme
     * requests, therefore need one of the other constructors.
     */
    private Context mContext;
    /**
     * Shared by every Request-based helper and overwritten by each of them. After a load it holds
     * the last request that was sent. Only one helper runs per load, so no two requests compete
     * for it.
     */
    private Request mReq;
    /**
     * Replaced at the start of each load by ServerType.checkServerType when it is non-null.
     * getThemeItemsFromGroupId also sends this value as the group index, not as a server type.
     */
    private String mServerType;
    /**
     * Receives the last theme array through the assignment inside several return expressions, so
     * the loader keeps a copy of what it delivered.
     */
    private ThemeItem[] mThemeItems;
    /**
     * Must be non-null for the detail, 712, GIF detail, like and like-cancel call types. Its id is
     * read outside any try block, so a null value makes loadInBackground itself throw.
     */
    private ThemeItem mThemeItem;
    private CategoryItem[] mCategoryItems;
    private CategoryItem mCategoryItem;
    private RecommendItem mRecommendItem;
    /**
     * Starts as an empty map, so the order-check helpers read null values instead of throwing when
     * the hashmap constructor was not used. That constructor replaces the map with the caller's
     * instance.
     */
    private HashMap<String, String> mHashMap = new HashMap<>();
    private com.telredex.packet.pts.Result.ThemeDetailInfo mThemeDetailInfo;
    private com.telredex.packet.pts.Result.ThemeRecommendList mRecommendList;
    /**
     * Matched against RequestType constants and against the raw codes 1200, 1150 to 1152, 712, 611
     * and 1302. The first constructor leaves it at 0, and a value with no matching case makes the
     * load return null.
     */
    private int mCallType;
    private SnsRequest mSnsReq;
    private String mRequestType;
    /**
     * Its keys depend on the call type, for example talk_idx, report_cd, stamp_gr_cd, livebg_idx,
     * livebg_nm, del_livebg_idxs and startRow. Only getTalkMainList checks for a null bundle. In
     * the other helpers a null bundle is either caught and turned into null, or it escapes where
     * only NetworkUnstableException is caught.
     */
    private Bundle mBundle;
    private ThemeTag mThemeTag;
    private String mUserIDX;
    private String mKeyword;
    /**
     * A value of -1 means the maker-list request omits this parameter. Constructors that don't set
     * it leave it at 0, and 0 is sent as a real value.
     */
    private int mPtsUserIdx;
    /**
     * Follows the same -1 omission rule as mPtsUserIdx and is sent as the makerId parameter.
     */
    private int mMakerId;
    /**
     * Set only by the (Context, int, int) constructor. It is read only by the full-package detail
     * call type.
     */
    private int mThemeId = 0;

    /**
     * Leaves mContext null and mCallType at 0. A loader built this way matches no case and loads
     * null unless other state is set.
     */
    public CommonLoader(Context context) {
        super(context);
    }

    /**
     * Suits call types that need no server type or parameters, such as collections, cases,
     * coupons, talk lists and live-background requests without bundle data. mServerType stays
     * null, so the normalization step is skipped.
     */
    public CommonLoader(Context context, int callType) {
        super(context);
        mContext = context;
        mCallType = callType;
    }

    // 리스트 더보기 만을 위한 생성자
    public CommonLoader(Context context, RecommendItem recommendItem, String serverType, int callType) {
        // mRecommendItem supplies categoryId to onLoaderRecommendAddMoreList. The server type is
        // used both to tag the request and to pick its URL.
        super(context);
        mContext = context;
        mRecommendItem = recommendItem;
        mServerType = serverType;
        mCallType = callType;
    }

    // 테마 하트를 위한 생성자
    public CommonLoader(Context context, int callType, ThemeItem themeItem, String serverType, String useridx) {
        // mUserIDX is sent as user_idx by the like and like-cancel requests. With the overload
        // below it stays null, and a null user_idx would be sent.
        super(context);
        mContext = context;
        mCallType = callType;
        mThemeItem = themeItem;
        mServerType = serverType;
        mUserIDX = useridx;
    }
    /**
     * Shares its parameter list with the constructor above except for the user index. Detail
     * lookups use this form and take the user id from AccountManager instead.
     */
    public CommonLoader(Context context, int callType, ThemeItem themeItem, String serverType) {
        super(context);
        mContext = context;
        mCallType = callType;
        mThemeItem = themeItem;
        mServerType = serverType;
    }

    // 메인, 카테고리, 최신, 인기 등을 위한 생성자
    public CommonLoader(Context context, int callType, String serverType) {
        // Overload resolution depends on argument order. (Context, int, String) lands here, while
        // (Context, String, String, int) selects the keyword constructor and (Context, String,
        // int, ThemeTag) selects the tag one.
        super(context);
        mContext = context;
        mCallType = callType;
        mServerType = serverType;
    }
    // 카테고리 세부 리스트를 위한 생성자
    public CommonLoader(Context mContext, int callType, String mRequestType, String mServerType, CategoryItem mItem) {
        // The parameters shadow the field names, which is why each assignment uses this.
        // mRequestType becomes the req value for the raw call types 1150 to 1152.
        super(mContext);
        this.mContext = mContext;
        this.mCallType = callType;
        this.mRequestType = mRequestType;
        this.mServerType = mServerType;
        this.mCategoryItem = mItem;
    }

    // SNS 주문조회를 위한 생성자
    public CommonLoader(Context context, int callType, HashMap<String, String> hashmap) {
        // The caller's map replaces the default empty map. The non-member, member and member-list
        // order checks read orduser_nm, orduser_hp, order_num and user_id from it.
        super(context);
        mContext = context;
        mHashMap = hashmap;
        mCallType = callType;
    }

    // 키워드 검색을 위한 생성자
    public CommonLoader(Context context, String serverType, String keyword, int callType) {
        // mKeyword is sent unchanged as the keyword parameter. The search request name depends on
        // the normalized server type.
        super(context);
        mContext = context;
        mCallType = callType;
        mServerType = serverType;
        mKeyword = keyword;
    }

    // 태그 검색을 위한 생성자
    public CommonLoader(Context context, String serverType, int callType, ThemeTag themeTag) {
        // Both tag_kind and tag_name of the tag are read during the load, so the tag must be
        // non-null for REQ_THEME_TAG.
        super(context);
        mContext = context;
        mCallType = callType;
        mThemeTag = themeTag;
        mServerType = serverType;
    }

    // 제작자 테마
    public CommonLoader(Context context, int callType, String serverType, int ptsUserIdx, int makerId) {
        // Pass -1 for either id to leave that parameter out of the maker theme request. Any other
        // value, including 0, is sent as text.
        super(context);
        mContext = context;
        mCallType = callType;
        mServerType = serverType;
        mPtsUserIdx = ptsUserIdx;
        mMakerId = makerId;
    }

    // Bundle 파라미터를 사용하는 요청을 위한 생성자
    public CommonLoader(Context context, int callType, Bundle bundle) {
        // The bundle carries the per-request arguments for the talk and live-background call
        // types. Its keys are read at load time, not when the loader is built.
        super(context);
        mContext = context;
        mCallType = callType;
        mBundle = bundle;
    }

    // FullPackageDetail을 위한 생성자
    public CommonLoader(Context context, int callType, int id) {
        // The server type is fixed here rather than taken from the caller. It is still passed
        // through checkServerType before the request's URL is chosen.
        super(context);
        mContext = context;
        mCallType = callType;
        mServerType = "pack";
        mThemeId = id;
    }

    /**
     * forceLoad runs on every start and this class keeps no delivered result, so each restart
     * sends the request again instead of reusing the last answer.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
    }
    /**
     * Each case either returns at once or reaches the final return null. The only exception is
     * REQ_USER_INFO, which has no return after its try block and continues into case 1302.
     * Exceptions inside the helpers are mostly caught and turned into null. A null mThemeItem,
     * mThemeTag or mServerType where a branch dereferences it outside a try block escapes to the
     * loader framework.
     */
    @Nullable
    @Override
    public Object loadInBackground() {
        // Constructors that take no server type leave it null. Skipping the check keeps that null,
        // so those call types must not depend on a server-type URL.
        if(mServerType != null)
            mServerType = ServerType.checkServerType(mServerType);
        switch (mCallType) {
            // These list call types differ only in the req name. For example, REQ_ONELINE sends
            // item_list_recent through onLoaderThemeRequest to the URL for the normalized server
            // type.
            case RequestType.REQ_KAKAO_THEMEBOT_RECENT:
                return onLoaderThemeRequest(mServerType, "item_list_themebot_recent");
            case RequestType.REQ_KAKAO_THEMEBOT_POP:
                return onLoaderThemeRequest(mServerType, "item_list_themebot_pop");
            case RequestType.REQ_ONELINE:
                return onLoaderThemeRequest(mServerType, "item_list_recent");
            case RequestType.REQ_ONELINE_POP:
                return onLoaderThemeRequest(mServerType, "item_list_pop");
            case RequestType.REQ_RECENT_THEMEBOT:
                return onLoaderThemeRequest(mServerType, "item_list_themebot_recent");
            case RequestType.REQ_POP_THEMEBOT:
                return onLoaderThemeRequest(mServerType, "item_list_themebot_pop");
            case RequestType.REQ_ITEM_LIST_RECENT_VIP:
                return onLoaderThemeRequest(mServerType, "item_list_recent_vip");
            case RequestType.REQ_ITEM_LIST_RECENT_KONG:
                return onLoaderThemeRequest(mServerType, "item_list_recent_pay");
            case RequestType.REQ_RECOMMEND_KEYWORD:
                return Recommend_keyword();
            case RequestType.REQ_HOME:
                // The home request uses its own request type and a fixed port and path built from
                // ServerList.SERVER_IP instead of a server-type lookup.
                HomeRequest mHomeRequest = new HomeRequest();
                mHomeRequest.getParams.put("req", "request_home_dummy");
                try {
                    Packet packet = PTSSession.sendPacket("http://" + ServerList.SERVER_IP + ":15590/home_dummy_android", new Packet<>(mHomeRequest));
                    // A null packet and a caught exception both fall through to the return null
                    // below, so the caller can't tell them apart.
                    if(packet != null)
                        return (HomeItem) packet.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case RequestType.REQ_RECENT_THEME:
                return onLoaderRecentTheme(mServerType);
            case RequestType.REQ_POP_THEME:
                return onLoaderPopularityTheme(mServerType);
            case RequestType.REQ_CATEGORY_THEME:
                return onLoaderCategoryTheme(mServerType);
            case RequestType.REQ_RECOMMEND_THEME:
                return onLoaderRecommendTheme(mServerType);

                // 상세 테마
            case RequestType.REQ_COMMON_DETAIL:
            // Raw code 1200 follows the same detail path as REQ_COMMON_DETAIL. The user id comes
            // from AccountManager, not from mUserIDX.
            case 1200:
                return onLoaderDetailTheme(mServerType, String.valueOf(mThemeItem.id), AccountManager.getUserId(getContext()));
            case RequestType.REQ_FULL_PACKAGE_DETAIL:
                // mThemeId becomes text, so a loader built without the int constructor sends id 0.
                return onLoaderFullPackageDetailTheme(mServerType, String.valueOf(mThemeId));

                // 카테고리 세부 리스트
            case RequestType.REQ_ITEM_LIST_CATEGORY:
                return onLoaderCategoryDetail(mServerType, mCategoryItem, "item_list_category");

                // 키워드 결과
            case RequestType.REQ_SEARCH:
                mReq = new Request(mServerType);
                // equals is called on the field, so this branch needs a non-null server type. The
                // value checked is the one after checkServerType.
                if(mServerType.equals("kt30")) {
                    mReq.params.put("req", "search_multi_item");
                } else {
                    mReq.params.put("req", "search_item");
                }
                mReq.params.put("keyword",mKeyword);
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType) , new Packet<>(mReq));
                    // The assignment inside the ternary stores the result in mThemeItems before
                    // returning it.
                    return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData():null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

                // 디테일 테마봇 키워드 서치
            case RequestType.REQ_THEME_TAG:
                mReq = new Request(mServerType);
                mReq.params.put("req", "search_tag_item");
                mReq.params.put("tag_kind", mThemeTag.tag_kind);
                mReq.params.put("tag_name", mThemeTag.tag_name);
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType) , new Packet<>(mReq));
                    return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData():null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

                // 카테고리 단일 테마 리스트
            case 1150:
            // The three raw codes share one path. The request name is whatever string was passed
            // to the category constructor rather than a fixed name.
            case 1151:
            case 1152:
                return onLoaderCategoryDetail(mServerType, mCategoryItem, mRequestType);
            case 712:
                mReq = new Request(mServerType);
                mReq.params.put("req", "item_detail_info");
                mReq.params.put("id", String.valueOf(mThemeItem.id));
                mReq.params.put("user_id",AccountManager.getUserId(getContext()));
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType) , new Packet<>(mReq));
                    // Unlike the other detail branch, the packet data is returned without a cast
                    // and is not stored in mThemeDetailInfo.
                    return (packet != null) ? packet.getData():null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

                // GIF 배경화면 상세
            case RequestType.REQ_GIF_WALLPAPER_DETAIL:
                // The server type is fixed for both the request tag and the URL, so mServerType
                // has no effect on this branch.
                mReq = new Request("gif_wallpaper");
                mReq.params.put("req", "item_detail_info");
                mReq.params.put("id", String.valueOf(mThemeItem.id));
                mReq.params.put("user_id",AccountManager.getUserId(getContext()));
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType("gif_wallpaper") , new Packet<>(mReq));
                    return (packet != null) ? (com.telredex.packet.pts.Result.ThemeDetailInfo) packet.getData():null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

                // 컬렉션
            case RequestType.REQ_COLLECTION_LIST_BG:
                // Each collection call type maps to one collection request name. All of them go
                // through getCollectionItems to the same main endpoint.
                return getCollectionItems("req_collection_list_bg");
            case RequestType.REQ_COLLECTION_LIST_KT:
                return getCollectionItems("req_collection_list_kt");
            case RequestType.REQ_COLLECTION_LIST_LAUNCH:
                return getCollectionItems("req_collection_list_launch");
            case RequestType.REQ_COLLECTION_LIST_LOCKER:
                return getCollectionItems("req_collection_list_locker");
            case RequestType.REQ_COLLECTION_LIST_KEYBOARD:
                return getCollectionItems("req_collection_list_keyboard");
            case RequestType.REQ_COLLECTION_LIST_UTIL:
                return getCollectionItems("req_collection_list_util");
            case RequestType.REQ_COLLECTION_LIST_SNS:
                return getCollectionItems("req_collection_list_sns");

            case RequestType.REQ_RECENT_ADDRESS:
                return onRecentAddressInfo();
                // 케이스
            case 611:
                // The argument is passed, but the request name that is sent is fixed inside
                // onPhoneItemRequest.
                return onPhoneItemRequest("req_phone_info");
            case RequestType.REQ_CASE_LIST:
                return onCaseItemRequest();

                // 쿠폰
            case RequestType.REQ_COUPONE_LIST:
                return onCouponList();

                // SNS 주문조회
            case RequestType.REQ_NON_MEMBER_ORDER_CHECK:
                // The analytics event is sent before the request, so it is recorded even when the
                // lookup later fails. It needs a non-null mContext.
                Analytics_new.send(mContext, "PTS Shop", "주문 및 배송 조회", "바회원 주문조회");
                return getNonMemberOrderCheck();
            case RequestType.REQ_MEMBER_ORDER_CHECK:
                Analytics_new.send(mContext, "PTS Shop", "주문 및 배송 조회", "회원 주문조회");
                return getMemberOrderCheck();
            case RequestType.REQ_MEMBER_ORDER_LIST_CHECK:
                return getMemberOrderListCheck();

            // 테마 리스트와 카테고리 메뉴
            case RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU:
                return onLoaderThemeSimpleList(mServerType);

            // 더 보기
            case RequestType.REQ_ADDMORE:
                return onLoaderRecommendAddMoreList(mRecommendItem,mServerType);

            // SNS
            case RequestType.REQ_USER_INFO:
                // mSnsReq is created anew for each load. The request carries only the user id from
                // AccountManager.
                mSnsReq = new SnsRequest();
                mSnsReq.getParams.put("req","request_mypage");
                mSnsReq.getParams.put("user_idx",AccountManager.getUserId(mContext));
                try {
                    Packet packet =  PTSSession.sendPacket("http://service.example:201/social/sns",new Packet<>(mSnsReq));
                    if(packet != null){
                        return packet.getData();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // 결과가 없으면 back_url_list 요청으로 이어진다

            case 1302:
                com.telredex.packet.iad.Packet c_packet = new com.telredex.packet.iad.Packet<>("back_url_list");
                try {
                    // If sendPacket returns null, getData throws. The catch below turns that into
                    // the break, so the load returns null.
                    com.telredex.packet.iad.Packet.BACK_ITEM result = (com.telredex.packet.iad.Packet.BACK_ITEM) SessionHolder.sendPacket("https://service.example:8443/connect",c_packet).getData();
                    if(result != null)
                        return result;
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;

// 제작자 테마 회원정보
            case RequestType.REQ_MAKER_THEME_LIST:
                mReq = new Request(mServerType);
                mReq.params.put("req", "maker_search_theme_list");
                // The -1 check lets the caller send only one of the two identifiers.
                if(mPtsUserIdx != -1)
                    mReq.params.put("pts_user_idx", String.valueOf(mPtsUserIdx));
                if(mMakerId != -1)
                    mReq.params.put("makerId", String.valueOf(mMakerId));
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
                    return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            // 좋아요
            case RequestType.REQ_THEME_JJIM:
                // The response is cast to String. The server's reply text is handed back to the
                // caller as is.
                mReq = new Request(mServerType);
                mReq.params.put("req", "theme_like");
                mReq.params.put("theme_idx", String.valueOf(mThemeItem.id));
                mReq.params.put("user_idx", mUserIDX);
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
                    return (packet != null) ? (String) packet.getData() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            // 좋아요 취소
            case RequestType.REQ_THEME_JJIM_CANCEL:
                // The cancel request mirrors the like request and uses the same theme_idx and
                // user_idx parameters, so both need mThemeItem and mUserIDX set.
                mReq = new Request(mServerType);
                mReq.params.put("req", "theme_like_cancel");
                mReq.params.put("theme_idx", String.valueOf(mThemeItem.id));
                mReq.params.put("user_idx", mUserIDX);
                try {
                    Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
                    return (packet != null) ? (String) packet.getData() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            // 그룹 테마
            case RequestType.REQ_THEME_LIST_FOR_GROUP_ID:
                return getThemeItemsFromGroupId();
            // The talk call types delegate to helpers that turn the returned arrays into
            // ArrayLists. Report and detail info are the exceptions: report returns a String and
            // detail info returns a single bean.
            case RequestType.REQ_TALK_LIST:
                return getTalkMainList();
            case RequestType.REQ_TALK_COMMENT_LIST:
                return getTalkDetailItem();
            case RequestType.REQ_TALK_MY_WRITE_LIST:
                return getTalkMyWriteList();
            case RequestType.REQ_TALK_INTEREST_LIST:
                return getTalkInterestList();
            case RequestType.REQ_TALK_NOTICE_LIST:
                return getNoticeHistory();
            case RequestType.REQ_TALK_STICKER_GROUP:
                return getStickerGroup();
            case RequestType.REQ_TALK_STICKER_LIST:
                return getStikerList();
            case RequestType.REQ_TALK_DETAIL_INFO:
                return getDetailInfo();
            case RequestType.REQ_TALK_REPORT:
                return getWriteReport();

                // 라이브
            case RequestType.REQ_FRIEND_LIVE_START:
                // The live-background call types all post to one endpoint with different req
                // names. Each helper returns whatever FlbItem comes back.
                return getFlb_start();
            case RequestType.REQ_FRIEND_LIVE_CREATEBG:
                return getFlb_createbg();
            case RequestType.REQ_FRIEND_BUYGIFTBOX:
                return getFlb_buygiftbox();
            case RequestType.REQ_ENDING_LIST:
                return getFlb_ending();
            case RequestType.REQ_ENDING_LIST_DELETE:
                return getFlb_delete();
            case RequestType.REQ_FRIEND_GIVEJELLY:
                return getFlb_jelly();
            case RequestType.REQ_FRIEND_SETNAME:
                return SetFlb_name();
            case RequestType.REQ_ENDING_DETAIL:
                return Ending_detail();

        }
        // This is reached by unmatched call types and by case 1302's break.
        return null;
    }

    /**
     * The email is sent AES-encrypted. The inner try drops it when the saved account is missing or
     * encryption fails, so the request is then sent with only the advertising id.
     */
    private FlbItem getFlb_start(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_start");
            mLiveBgRequest.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
            try {
                String isLogin = (String) Pref.load(getContext(), "login_account");
                mLiveBgRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            }catch (Exception e) {
            }
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The lb_user_idx stored in preferences is cast to String. A missing preference sends null,
     * while a non-String value throws and is caught, giving null.
     */
    private FlbItem getFlb_createbg(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_createbg");
            mLiveBgRequest.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
            mLiveBgRequest.getParams.put("lb_user_idx", (String)Pref.load(getContext(), "pref_lb_user_idx"));
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * This is the same email handling as getFlb_start. A failed encryption sends the request
     * without an email instead of cancelling it.
     */
    private FlbItem getFlb_buygiftbox(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_buygiftbox");
            mLiveBgRequest.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
            try {
                mLiveBgRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            }catch (Exception e) {
            }
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The ending list is keyed only by the stored lb_user_idx. No device or account identifiers
     * are sent.
     */
    private FlbItem getFlb_ending(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_endinglist");
            mLiveBgRequest.getParams.put("lb_user_idx",(String)Pref.load(getContext(), "pref_lb_user_idx"));
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * del_livebg_idxs is passed on as a single string taken from the bundle. A null bundle throws
     * inside the try and gives null.
     */
    private FlbItem getFlb_delete(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_delete");
            mLiveBgRequest.getParams.put("del_livebg_idxs", mBundle.getString("del_livebg_idxs"));
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The jelly amount is the fixed string 100. Device, advertising and user ids are all sent so
     * the server can link the grant to this install.
     */
    private FlbItem getFlb_jelly(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_givejelly");
            mLiveBgRequest.getParams.put("device_ad_id",AdvertisingHelper.getAdId(getContext(), false));
            mLiveBgRequest.getParams.put("device_id",AdvertisingHelper.getDeviceID(mContext));
            mLiveBgRequest.getParams.put("user_idx",AccountManager.getUserId(getContext()));
            mLiveBgRequest.getParams.put("jelly","100");
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both livebg_idx and livebg_nm come from the bundle. A missing key sends null for that
     * parameter.
     */
    private FlbItem SetFlb_name(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_setname");
            mLiveBgRequest.getParams.put("livebg_idx", mBundle.getString("livebg_idx"));
            mLiveBgRequest.getParams.put("livebg_nm", mBundle.getString("livebg_nm"));
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only livebg_idx is sent. The result is the same FlbItem type the other live helpers return.
     */
    private FlbItem Ending_detail(){
        try {
            LiveBgRequest mLiveBgRequest = new LiveBgRequest();
            mLiveBgRequest.getParams.put("req", "request_flb_endinginfo");
            mLiveBgRequest.getParams.put("livebg_idx", mBundle.getString("livebg_idx"));
            Packet packet = PTSSession.sendPacket("http://service.example:201/social/livebg", new Packet<>(mLiveBgRequest));
            return (packet != null) ? (FlbItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The server type is fixed and the main endpoint is used, so mServerType has no effect on
     * keyword recommendations.
     */
    private RecommendItem[] Recommend_keyword(){
        try {
            mReq = new Request("kt30");
            mReq.params.put("req", "recommend_keyword");
            Packet packet = PTSSession.sendPacket("http://service.example:201/main/server", new Packet<>(mReq));
            return (packet != null) ? (RecommendItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * encode is set before encryption is attempted. If encryption fails, the report still goes out
     * with encode but without an email. The other talk fields come from the bundle.
     */
    private String getWriteReport() {
        try {
            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_talk_report");
            try {
                mRequest.getParams.put("encode", "1");
                mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            }catch (Exception e) {
            }
            mRequest.getParams.put("talk_idx", mBundle.getString("talk_idx"));
            mRequest.getParams.put("report_cd", mBundle.getString("report_cd"));
            mRequest.getParams.put("etc_reason", mBundle.getString("etc_reason"));
            mRequest.getParams.put("talk_contents", mBundle.getString("talk_contents"));
            Packet packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
            return (packet != null) ? (String) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Encryption is inside the outer try, so a failed encryption cancels the request and leaves
     * packet null. The cast happens after the try, outside the catch.
     */
    private PtsTalkBean2 getDetailInfo() {
        Packet packet = null;
        try {
            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_talk_info");
            mRequest.getParams.put("encode", "1");
            mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            mRequest.getParams.put("talk_idx", mBundle.getString("talk_idx"));
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (packet != null) ? (PtsTalkBean2) packet.getData() : null;
    }

    /**
     * Only NetworkUnstableException is caught, so other failures, such as a null bundle, propagate
     * out of loadInBackground. A packet's array is copied into a new ArrayList, and null means no
     * packet.
     */
    private ArrayList<PtsTalkStampBean> getStikerList() {
        Packet packet = null;
        try {
            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_stamp_list");
            mRequest.getParams.put("stamp_gr_cd", mBundle.getString("stamp_gr_cd"));
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        } catch (NetworkUnstableException e) {
                e.printStackTrace();
            }
            ArrayList<PtsTalkStampBean> items = null;
            if (packet != null) {
                PtsTalkStampBean[] mItems = (PtsTalkStampBean[]) packet.getData();
                items = new ArrayList<>();
                Collections.addAll(items, mItems);
            }
            return items;
    }
    /**
     * The group list request takes no parameters. Null from this helper means no packet arrived,
     * while a response with no groups gives an empty list.
     */
    private ArrayList<PtsTalkStampGroupBean> getStickerGroup() {

        Packet packet = null;
        try {
            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_stamp_gr_list");
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        }catch (NetworkUnstableException e) {
            e.printStackTrace();
        }
        ArrayList<PtsTalkStampGroupBean> items = null;
        if (packet != null) {

            PtsTalkStampGroupBean[] mItems = (PtsTalkStampGroupBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, mItems);
                  }
        return items;
    }

    /**
     * A failed encryption is caught together with network errors and leaves packet null, so the
     * caller gets null instead of a list.
     */
    private ArrayList<PtsTalkUserNoticeBean> getNoticeHistory() {
        Packet packet = null;
        try {

            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_mynotice_info");
            mRequest.getParams.put("encode", "1");
            mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<PtsTalkUserNoticeBean> items = null;
        if (packet != null) {
            PtsTalkUserNoticeBean[] mItems = (PtsTalkUserNoticeBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, mItems);
        }
        return items;
    }


    /**
     * Same flow as getNoticeHistory with a different request name and PtsTalkBean results. The
     * list is built only when a packet arrives.
     */
    private ArrayList<PtsTalkBean> getTalkInterestList() {
        Packet packet = null;
        try {

            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_mylike_list");
            mRequest.getParams.put("encode", "1");
            mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        }  catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<PtsTalkBean> items = null;
        if (packet != null) {
            PtsTalkBean[] mItems = (PtsTalkBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, mItems);
        }
        return items;
    }

    /**
     * The same encrypted-email request as the interest list, differing only in the request name.
     */
    private ArrayList<PtsTalkBean> getTalkMyWriteList() {
        Packet packet = null;
        try {

            TalkRequest mRequest = new TalkRequest();
            mRequest.getParams.put("req", "request_mytalk_list");
            mRequest.getParams.put("encode", "1");
            mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(), "login_account")));
            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));

        }  catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<PtsTalkBean> items = null;
        if (packet != null) {
            PtsTalkBean[] mItems = (PtsTalkBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, mItems);
        }
        return items;
    }


    /**
     * The local mReq shadows the field. The email is sent as plain text and only when the account
     * preference is non-null, so logged-out users get the reply list without it.
     */
    private ArrayList<PtsTalkReplyBean> getTalkDetailItem() {
        Packet packet = null;
        try {
            TalkRequest mReq = new TalkRequest();
            mReq.getParams.put("req", "request_talk_reply_list");
            mReq.getParams.put("talk_idx", mBundle.getString("talk_idx"));
            if(Pref.load(mContext, "login_account") != null) {
                mReq.getParams.put("email", String.valueOf(Pref.load(mContext, "login_account")));
            }

            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mReq));
        }catch (NetworkUnstableException e) {
        e.printStackTrace();
        }

        ArrayList<PtsTalkReplyBean> items = null;

        if (packet != null) {
            PtsTalkReplyBean[] resultItems = (PtsTalkReplyBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, resultItems);
        }
        return items;
    }


    /**
     * With no account id, the public talk list is requested. Otherwise the individual list adds
     * the encrypted email and the FCM token. startRow pages through results: a bundle without that
     * key sends null, and no bundle sends 0.
     */
    private ArrayList<PtsTalkBean> getTalkMainList() {
        Packet packet = null;
        try {
            String useridx = AccountManager.getId(getContext());
            TalkRequest mRequest = new TalkRequest();

            if(useridx == null) {
                mRequest.getParams.put("req", "request_talk_list");
            } else {
                mRequest.getParams.put("req", "request_talk_individual_list");
                mRequest.getParams.put("encode", "1");
                mRequest.getParams.put("email", new AES256Util().aesEncode((String) Pref.load(getContext(),"login_account")));
                mRequest.getParams.put("gcmid",(String) Pref.load(getContext(),"pref_key_str_fcm_token"));
            }

            if(mBundle != null) {
                String startRow = mBundle.getString("startRow");
                mRequest.getParams.put("startRow", startRow);
            } else {
                mRequest.getParams.put("startRow", "0");
            }

            packet = PTSSession.sendPacket("http://service.example/etc/talk_server", new Packet<>(mRequest));
        } catch (NetworkUnstableException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<PtsTalkBean> items = null;
        if (packet != null) {
            PtsTalkBean[] resultItems = (PtsTalkBean[]) packet.getData();
            items = new ArrayList<>();
            Collections.addAll(items, resultItems);
        }
        return items;
    }

    /**
     * 컬렉션 테마 요청 (키보드, 배경화면 등등)
     * @param req 요청 이름
     */
    public CollectionItem[] getCollectionItems(String req) {
        // The server type is always main and the URL is fixed, so only the req name varies between
        // collection types.
        mReq = new Request("main");
        mReq.params.put("req", req);
        try {
            Packet packet = PTSSession.sendPacket("http://service.example:201/main/server", new Packet<>(mReq));
            return (packet != null) ? (CollectionItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 그룹 아이디로 테마 아이템 가져오기
     */
    public ThemeItem[] getThemeItemsFromGroupId() {
        // The normalized mServerType is sent as group_idx, so callers put the group id in the
        // server-type slot of the constructor.
        mReq = new Request("main");
        mReq.params.put("req", "req_theme_list_more");
        mReq.params.put("group_idx", mServerType);
        mReq.params.put("user_idx", AccountManager.getUserId(mContext));
        try {
            Packet packet = PTSSession.sendPacket("http://service.example:201/main/server", new Packet<>(mReq));
            return (packet != null) ? (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 카테고리 메뉴 요청 (배경화면, 키보드등)
     */
    @Nullable
    public CategoryItem[] onLoaderCategoryTheme(String serverType) {
        // The request is tagged with the argument but sent to the URL for mServerType. From
        // loadInBackground both are the same normalized value.
        mReq = new Request(serverType);
        mReq.params.put("req", "category_list");
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mCategoryItems = (CategoryItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 추천 메뉴 요청
     */
    @Nullable
    public com.telredex.packet.pts.Result.ThemeRecommendList onLoaderRecommendTheme(String serverType) {

        // Both the request tag and the URL come from mServerType. The result is stored in
        // mRecommendList before it is returned.
        mReq = new Request(mServerType);
        mReq.params.put("req", "recommend_list");
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mRecommendList = (com.telredex.packet.pts.Result.ThemeRecommendList) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 최신 순 테마 요청(최신순)
     */
    @Nullable
    public ThemeItem[] onLoaderRecentTheme(String serverType) {
        // Unlike the plain list requests in onLoaderThemeRequest, this one adds the user id.
        mReq = new Request(mServerType);
        mReq.params.put("req", "item_list_recent");
        mReq.params.put("user_id",AccountManager.getUserId(getContext()));
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 인기순 테마 요청(인기순)
     */
    @Nullable
    public ThemeItem[] onLoaderPopularityTheme(String serverType) {

        // Same as the recent-theme request except for the request name item_list_pop.
        mReq = new Request(mServerType);
        mReq.params.put("req", "item_list_pop");
        mReq.params.put("user_id", AccountManager.getUserId(getContext()));
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 테마 상세 요청
     */
    @Nullable
    public com.telredex.packet.pts.Result.ThemeDetailInfo onLoaderDetailTheme(String serverType, String id, String userID) {
        // The id is already text here, and the caller converts mThemeItem.id. The result is stored
        // in mThemeDetailInfo.
        mReq = new Request(serverType);
        mReq.params.put("req", "item_detail_info");
        mReq.params.put("id", id);
        mReq.params.put("user_id",userID);
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeDetailInfo = (com.telredex.packet.pts.Result.ThemeDetailInfo) packet.getData() : null;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The request is always tagged pack, while the URL comes from mServerType. The int constructor
     * also sets that to pack, so the two agree on that path.
     */
    public com.telredex.packet.pts.Result.ThemeDetailInfo onLoaderFullPackageDetailTheme(String serverType, String id) {
        mReq = new Request("pack");
        try {
            mReq.params.put("req", "item_pack_detail_info");
            mReq.params.put("id", id);
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeDetailInfo = (com.telredex.packet.pts.Result.ThemeDetailInfo) packet.getData() : null;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A single response combines the theme list and the category menu, cast to ThemeSimpleList.
     */
    public com.telredex.packet.pts.Result.ThemeSimpleList onLoaderThemeSimpleList(String serverType) {
        mReq = new Request(serverType);
        try {
            mReq.params.put("req", "item_list_and_category_menu");
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? (com.telredex.packet.pts.Result.ThemeSimpleList) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // 더 보기
    public ThemeItem[] onLoaderRecommendAddMoreList(RecommendItem mRecommendItem, String serverType) {
        // The parameter shadows the field, and categoryId comes from the argument. Both the
        // request tag and the URL use the serverType argument.
        mReq = new Request(serverType);
        mReq.params.put("req", "item_list_category");
        mReq.params.put("categoryId", String.valueOf(mRecommendItem.categoryId));
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<>(mReq));
            return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //  카테고리 서브 리스트 전체 리스트 보여주기
    public ThemeItem[] onLoaderCategoryDetail(String serverType, CategoryItem mCategoryItem, String mRequestType) {
        // The parameters shadow the fields of the same names. For REQ_ITEM_LIST_CATEGORY the
        // request name is fixed by the caller, and for codes 1150 to 1152 it is the constructor's
        // string.
        mReq = new Request(serverType);
        mReq.params.put("categoryId", String.valueOf(mCategoryItem.id));
        mReq.params.put("req", mRequestType);
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 테마 리스트 요청
     */
    public ThemeItem[] onLoaderThemeRequest(String mServerType, String req) {
        // The mServerType parameter hides the field, so this method uses only what it is given.
        // From loadInBackground that is the normalized field value.
        mReq = new Request(mServerType);
        mReq.params.put("req", req);
        try {
            Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<>(mReq));
            return (packet != null) ? mThemeItems = (ThemeItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 전화기 정보 요청
     */
    public PhoneItem[] onPhoneItemRequest(String RequestType) {
        // The request name is fixed and the call goes to the case endpoint shared with the case,
        // coupon and order requests. The reply is cast to a PhoneItem array.
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_phone_info_new");
        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (PhoneItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 케이스 아이템 요청
     */
    public CaseItem[] onCaseItemRequest() {
        // Takes no input from the loader's state and always asks for the full case list.
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_case_info_new");
        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (CaseItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 최근 주문한 배송지 정보 요청
     */
    public OrderItem onRecentAddressInfo() {
        // The latest delivery address is looked up by device id, so it needs a non-null mContext.
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_delivery_info");
        mReq.params.put("device_id",AdvertisingHelper.getDeviceID(mContext));
        try
        {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (OrderItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 배송 가능한 쿠폰 정보 요청
     */
    public CouponItem[] onCouponList() {
        // VIP status is checked at load time and sent as Y or N, so the same loader can get
        // different coupons on different runs.
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_coupon_info");
        if(VipHelper.isVipServiceTime(mContext)) {
            mReq.params.put("vipyn", "Y");
        } else {
            mReq.params.put("vipyn", "N");
        }
        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (CouponItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

/*SNS 주문 조회*/
    public OrderItem getNonMemberOrderCheck() {
        // The three values come from mHashMap. A missing key sends null instead of failing, and
        // memberyn N marks the lookup as non-member.
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_order_tracking");
        mReq.params.put("orduser_nm", mHashMap.get("orduser_nm"));
        mReq.params.put("orduser_hp", mHashMap.get("orduser_hp"));
        mReq.params.put("order_num", mHashMap.get("order_num"));
        mReq.params.put("memberyn", "N");

        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (OrderItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * YInfo asks for one member order by order_num. It returns a single OrderItem, unlike the
     * member list below.
     */
    public OrderItem getMemberOrderCheck() {
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_order_tracking");
        mReq.params.put("memberyn", "YInfo");
        mReq.params.put("order_num", mHashMap.get("order_num"));

        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (OrderItem) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With memberyn Y, the user_id from the map is used to list orders, and the reply is cast to
     * an OrderItem array.
     */
    public OrderItem[] getMemberOrderListCheck() {
        mReq = new Request("SERVER_TYPE");
        mReq.params.put("req", "req_order_tracking");
        mReq.params.put("user_id", mHashMap.get("user_id"));
        mReq.params.put("memberyn", "Y");

        try {
            Packet packet = PTSSession.sendPacket("http://service.example:705/case/server", new Packet<>(mReq));
            return (packet != null) ? (OrderItem[]) packet.getData() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
