/*
 * Fetches data for many screens on a loader's background thread. Each constructor stores only the
 * inputs one kind of request needs, plus a call type. loadInBackground switches on that call type,
 * builds the matching request, sends it and returns the decoded payload as a plain Object. Most
 * branches fill a Request, TalkRequest, LiveBgRequest or SnsRequest with a "req" name and
 * parameters, post it through PTSSession.sendPacket to an endpoint chosen by server type or fixed
 * per method, and cast getData to the type that branch yields. An exception caught by a request's
 * try block is printed and the result becomes null; null is also returned when no packet comes
 * back or no case matches.
 */
package com.telredex.app.pts.main.loader;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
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
import com.telredex.packet.iad.Packet.BACK_ITEM;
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
import com.telredex.packet.pts.Result.ThemeDetailInfo;
import com.telredex.packet.pts.Result.ThemeRecommendList;
import com.telredex.packet.pts.Result.ThemeSimpleList;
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
 * Only the chosen constructor fills fields; the rest stay null, 0 or the empty map. A call type
 * must therefore be paired with a constructor that sets every field its branch reads. The caller
 * casts the loaded Object back to the type produced by the branch it asked for.
 */
public class CommonDetailLoader extends AsyncTaskLoader<Object> {

	/**
	 * Selects the branch in loadInBackground; compared against RequestType constants and a few
	 * bare numeric labels.
	 */
	private int mCallType;
	/**
	 * Shared scratch request, replaced by every builder method before use, so its contents reflect
	 * only the latest request built in this loader.
	 */
	private Request mReq;
	private Context mContext;
	/**
	 * Set only by the int-id constructor and sent as the "id" of the full package detail request.
	 */
	private int mThemeId;
	private RecommendItem mRecommendItem;
	private ThemeTag mThemeTag;
	/**
	 * Set only by the maker constructor; in the maker branch a value of -1 leaves the matching
	 * parameter out, while the default 0 from other constructors would be sent as "0".
	 */
	private int mPtsUserIdx;
	private int mMakerId;

	private ThemeItem mThemeItem;
	/**
	 * Read by the category detail branches, which dereference it for its id, so those call types
	 * need the constructor that takes a CategoryItem.
	 */
	private CategoryItem mCategoryItem;
	private String mItemId;
	/**
	 * Rewritten through ServerType.checkServerType at the start of each load; for the group-id
	 * call type it carries the group index instead of a server name.
	 */
	private String mServerType;

	private ThemeRecommendList mRecommendList;
	private ThemeItem[] mThemeItems;
	private CategoryItem[] mCategoryItems;
	private String mKeyword;

	/**
	 * Starts as an empty map so the order-tracking methods get null values, not a
	 * NullPointerException, when the loader was built without one.
	 */
	private HashMap<String, String> mHashMap = new HashMap<String, String>();
	/**
	 * Source of string parameters for the talk and live-background requests; those methods read it
	 * directly, so those call types need the Bundle constructor.
	 */
	private Bundle mBundle;
	/**
	 * The "req" name for the category detail branches 1150 to 1152, passed through unchanged.
	 */
	private String mRequestType;
	/**
	 * User index sent as "user_idx" by the like and like-cancel branches; only the five-argument
	 * constructor sets it.
	 */
	private String mUserIDX;

	private ThemeDetailInfo mThemeDetailInfo;

	/**
	 * Used for item requests that also need a user index, such as liking a theme; itemId is sent
	 * as the theme or item id.
	 */
	public CommonDetailLoader(Context context, int callType, String itemId,
			String serverType, String userIDX) {
		super(context);
		mContext = context;
		mCallType = callType;
		mItemId = itemId;
		mServerType = serverType;
		mUserIDX = userIDX;
	}

	/**
	 * Calls forceLoad on every start, so each time the loader starts a fresh background request
	 * runs; nothing in this class keeps a delivered result to hand back instead.
	 */
	@Override
	protected void onStartLoading() {
		super.onStartLoading();

		forceLoad();

	}

	/**
	 * Same as the five-argument form but leaves mUserIDX null, so it suits detail and search-style
	 * call types that do not send "user_idx".
	 */
	public CommonDetailLoader(Context context, int callType, String itemId,
			String serverType) {
		super(context);
		mContext = context;
		mCallType = callType;
		mItemId = itemId;
		mServerType = serverType;
	}

	// 카테고리 세부 리스트를 위한 생성자
	public CommonDetailLoader(Context context, int callType, String requestType,
			String serverType, CategoryItem item) {
		// The requestType string is only used when callType is one of 1150, 1151 or 1152;
		// REQ_ITEM_LIST_CATEGORY overrides it with "item_list_category".
		super(context);
		mContext = context;
		mCallType = callType;
		mRequestType = requestType;
		mServerType = serverType;
		mCategoryItem = item;
	}

	// 태그 검색을 위한 생성자
	public CommonDetailLoader(Context context, String serverType, int callType,
			ThemeTag themeTag) {
		// Argument order (String, int) distinguishes this from the keyword constructor, whose
		// order is (String, String, int); swapping them selects a different overload.
		super(context);
		mContext = context;
		mCallType = callType;
		mServerType = serverType;
		mThemeTag = themeTag;
	}

	// 리스트 더보기 만을 위한 생성자
	public CommonDetailLoader(Context context, RecommendItem recommendItem,
			String serverType, int callType) {
		// Supplies the RecommendItem whose categoryId drives the "more" list request.
		super(context);
		mContext = context;
		mRecommendItem = recommendItem;
		mServerType = serverType;
		mCallType = callType;
	}

	// 주문조회를 위한 생성자
	public CommonDetailLoader(Context context, int callType,
			HashMap<String, String> hashmap) {
		// The map must hold the keys read by the chosen order-tracking method: name, phone and
		// order number for non-members, order number or user id for members.
		super(context);
		mContext = context;
		mCallType = callType;
		mHashMap = hashmap;
	}

	// Bundle 파라미터를 사용하는 요청을 위한 생성자
	public CommonDetailLoader(Context context, int callType, Bundle bundle) {
		// Bundle-driven call types read keys such as "talk_idx", "stamp_gr_cd", "startRow",
		// "livebg_idx", "livebg_nm" and "del_livebg_idxs" from this bundle.
		super(context);
		mContext = context;
		mCallType = callType;
		mBundle = bundle;
	}

	// 키워드 검색을 위한 생성자
	public CommonDetailLoader(Context context, String serverType, String keyword,
			int callType) {
		// The keyword is sent unmodified as the "keyword" parameter of the search request.
		super(context);
		mContext = context;
		mCallType = callType;
		mServerType = serverType;
		mKeyword = keyword;
	}

	// 제작자 테마
	public CommonDetailLoader(Context context, int callType, String serverType,
			int ptsUserIdx, int makerId) {
		// Pass -1 for either id to omit it from the request; for example, ptsUserIdx -1 and
		// makerId 42 send only makerId "42".
		super(context);
		mContext = context;
		mCallType = callType;
		mServerType = serverType;
		mPtsUserIdx = ptsUserIdx;
		mMakerId = makerId;
	}

	// FullPackageDetail을 위한 생성자
	public CommonDetailLoader(Context context, int callType, int id) {
		// Fixes the server type to "pack" so the URL lookup in the full package detail request
		// resolves from that value after normalization.
		super(context);
		mContext = context;
		mCallType = callType;
		mServerType = "pack";
		mThemeId = id;
	}

	/**
	 * Runs on the loader's worker thread, which is why blocking calls such as the Firebase token
	 * wait inside the talk list are allowed here.
	 */
	@Override
	public Object loadInBackground() {

		// Normalization happens before dispatch, so every branch that reads mServerType sees the
		// checked value; a null server type skips it and stays null.
		if (null != mServerType) {
			mServerType = ServerType.checkServerType(mServerType);
		}

		// Branches that return directly delegate to a helper; inline branches that catch an
		// exception break out and reach the final return of null.
		switch (mCallType) {
        case RequestType.REQ_CATEGORY_THEME:
            return onLoaderCategoryTheme(mServerType);

        case RequestType.REQ_RECOMMEND_THEME:
            return onLoaderRecommendTheme(mServerType);
            
        case RequestType.REQ_RECENT_THEME:

            return onLoaderRecentTheme(mServerType);
            
        case RequestType.REQ_POP_THEME:
            return onLoaderPopularityTheme(mServerType);
        // These three numeric labels share one handler and use the caller-supplied mRequestType as
        // the "req" name.
        case 1150:
        case 1151:
        case 1152:
			return onLoaderCategoryDetail(mServerType, mCategoryItem, mRequestType);
        case RequestType.REQ_ITEM_LIST_CATEGORY:
            return onLoaderCategoryDetail(mServerType, mCategoryItem, "item_list_category");
        // Both labels request the same item detail, using the current account's user id read at
        // load time.
        case RequestType.REQ_COMMON_DETAIL:
        case 1200:
            return onLoaderDetailTheme(mServerType, mItemId, AccountManager.getUserId(getContext()));
        case RequestType.REQ_FULL_PACKAGE_DETAIL:
            return onLoaderFullPackageDetailTheme(mServerType, String.valueOf(mThemeId));
        case RequestType.REQ_ADDMORE:
            return onLoaderRecommendAddMoreList(mRecommendItem, mServerType);

        // Each pair of call types here maps to one fixed "req" name; only the name differs between
        // these branches, and all return a ThemeItem array.
        case RequestType.REQ_KAKAO_THEMEBOT_RECENT:
        case RequestType.REQ_RECENT_THEMEBOT:
            return onLoaderThemeRequest(mServerType, "item_list_themebot_recent");
        case RequestType.REQ_KAKAO_THEMEBOT_POP:
        case RequestType.REQ_POP_THEMEBOT:
            return onLoaderThemeRequest(mServerType, "item_list_themebot_pop");
        case RequestType.REQ_ONELINE:
            return onLoaderThemeRequest(mServerType, "item_list_recent");
        case RequestType.REQ_ONELINE_POP:
            return onLoaderThemeRequest(mServerType, "item_list_pop");
        case RequestType.REQ_ITEM_LIST_RECENT_VIP:
            return onLoaderThemeRequest(mServerType, "item_list_recent_vip");
        case RequestType.REQ_ITEM_LIST_RECENT_KONG:
            return onLoaderThemeRequest(mServerType, "item_list_recent_pay");
        case RequestType.REQ_SEARCH:

            // Requires a non-null mServerType, because equals is called on it outside the try
            // block.
            mReq = new Request(mServerType);
            // Picks the request name by server: "kt30" sends "search_multi_item", any other server
            // sends "search_item".
            if (mServerType.equals("kt30")) {
				mReq.params.put("req", "search_multi_item");
			} else {
				mReq.params.put("req", "search_item");
			}
            mReq.params.put("keyword", mKeyword);

            Packet packet = null;
            try {

                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                // A null packet returns null at once; an exception instead breaks out and reaches
                // the final null, so both cases look the same to the caller.
                if (null != packet) {
                    return mThemeItems = (ThemeItem[]) packet.getData();
                } else {
                    return null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        case RequestType.REQ_MAKER_THEME_LIST:
            mReq = new Request(mServerType);
            mReq.params.put("req", "maker_search_theme_list");
            // Each id is sent only when it differs from -1, letting a caller search by user index,
            // maker id or both.
            if (mPtsUserIdx != -1) {
                mReq.params.put("pts_user_idx", String.valueOf(mPtsUserIdx));
            }
            if (mMakerId != -1) {
                mReq.params.put("makerId", String.valueOf(mMakerId));
            }

            try {
                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                if (null != packet) {
                    return mThemeItems = (ThemeItem[]) packet.getData();
                } else {
                    return null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        // Same request as the common detail helper, but returns the raw payload without casting it
        // to ThemeDetailInfo.
        case 712:
            mReq = new Request(mServerType);
            mReq.params.put("req", "item_detail_info");
            mReq.params.put("id", mItemId);
            mReq.params.put("user_id", AccountManager.getUserId(getContext()));
            try {
                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                if (null != packet) {
                    return packet.getData();
                } else {
                    return null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        // Sends the like and returns the server's reply as a String; a null packet falls out of
        // the if and breaks to the final null.
        case RequestType.REQ_THEME_JJIM:
            mReq = new Request(mServerType);
            mReq.params.put("req", "theme_like");
            mReq.params.put("theme_idx", mItemId);
            mReq.params.put("user_idx", mUserIDX);
            try {
                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                if (null != packet) {
                    return (String) packet.getData();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        // Mirror of the like branch with "theme_like_cancel"; the same theme and user fields must
        // be set.
        case RequestType.REQ_THEME_JJIM_CANCEL:
            mReq = new Request(mServerType);
            mReq.params.put("req", "theme_like_cancel");
            mReq.params.put("theme_idx", mItemId);
            mReq.params.put("user_idx", mUserIDX);
            try {
                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                if (null != packet) {
                    return (String) packet.getData();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        case RequestType.REQ_THEME_TAG:
            mReq = new Request(mServerType);
            mReq.params.put("req", "search_tag_item");
            // Reads both tag fields outside the try block, so mThemeTag must be set by the tag
            // constructor.
            mReq.params.put("tag_kind", mThemeTag.tag_kind);
            mReq.params.put("tag_name", mThemeTag.tag_name);
            try {
                packet = PTSSession.sendPacket(
                        ServerList.getUrlByServerType(mServerType),
                        new Packet(mReq));

                if (null != packet) {
                    return mThemeItems = (ThemeItem[]) packet.getData();
                } else {
                    return null;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;

        case RequestType.REQ_ITEM_LIST_AND_CAGEGORY_MENU:
            return onLoaderThemeSimpleList(mServerType);
        case RequestType.REQ_COUPONE_LIST:
            return onCouponList();
        case 611:
            return onPhoneItemRequest("req_phone_info");
        case RequestType.REQ_CASE_LIST:
            return onCaseItemRequest();
        case RequestType.REQ_RECENT_ADDRESS:
            return onRecentAddressInfo();

        case RequestType.REQ_NON_MEMBER_ORDER_CHECK:
            // The analytics event is sent before the lookup runs, so it is recorded even when the
            // order request fails.
            Analytics_new.send(mContext, "PTS Shop", "주문 및 배송 조회", "바회원 주문조회");
            return getNonMemberOrderCheck();
        case RequestType.REQ_MEMBER_ORDER_CHECK:
            Analytics_new.send(mContext, "PTS Shop", "주문 및 배송 조회", "회원 주문조회");
            return getMemberOrderCheck();
        case RequestType.REQ_MEMBER_ORDER_LIST_CHECK:
            return getMemberOrderListCheck();

        case RequestType.REQ_RECOMMEND_KEYWORD:
            return Recommend_keyword();
        case RequestType.REQ_HOME:
            // Posts to a fixed path on ServerList.SERVER_IP rather than a server-type URL; a null
            // packet falls through the empty else to break and the final null.
            HomeRequest request = new HomeRequest();
            request.getParams.put("req", "request_home_dummy");
            try {

                Packet packet2 = PTSSession.sendPacket("http://" + ServerList.SERVER_IP + ":15590/home_dummy_android", new Packet<HomeRequest>(request));
                if (null != packet2) {
                    HomeItem item = (HomeItem) packet2.getData();
                    return item;
                } else {

                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }

            break;


        case RequestType.REQ_GIF_WALLPAPER_DETAIL:{

            // Uses the "gif_wallpaper" server for both the request and the URL, ignoring
            // mServerType.
            mReq = new Request("gif_wallpaper");
            mReq.params.put("req","item_detail_info");
            mReq.params.put("id",mItemId);
            mReq.params.put("user_id",AccountManager.getUserId(getContext()));
            try {
                Packet packet2 = PTSSession.sendPacket(ServerList.getUrlByServerType("gif_wallpaper"), new Packet<Request>(mReq));
                if (null != packet2) {
                    ThemeDetailInfo data = (ThemeDetailInfo)packet2.getData();
                    return data;
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        }


        // Each collection call type differs only by the "req" name passed to getCollectionItems.
        case RequestType.REQ_COLLECTION_LIST_BG:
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

        case RequestType.REQ_THEME_LIST_FOR_GROUP_ID:
            return getThemeItemsFromGroupId();

        case RequestType.REQ_TALK_LIST:
            return getTalkMainList();
        case RequestType.REQ_TALK_COMMENT_LIST:
            return getTalkDetailItem();
        case RequestType.REQ_TALK_MY_WRITE_LIST:
            return getTalkMyWriteList();
        case RequestType.REQ_TALK_INTEREST_LIST:
            return getTalkInterestList();
        // The talk and live-background branches below all build their parameters from login
        // preferences, advertising ids or mBundle inside their own helper.
        case RequestType.REQ_TALK_NOTICE_LIST://알림내역
            return getNoticeHistory();
        case RequestType.REQ_TALK_STICKER_GROUP://스티커 그룹
            return getStickerGroup();
        case RequestType.REQ_TALK_STICKER_LIST://스티커 목록
            return getStikerList();
        case RequestType.REQ_TALK_DETAIL_INFO://톡 디테일 인포
            return getDetailInfo();
        case RequestType.REQ_TALK_REPORT://톡 신고
            return getWriteReport();
        case RequestType.REQ_FRIEND_LIVE_START://라이브배경 시작
            return getFlb_start();
        case RequestType.REQ_FRIEND_LIVE_CREATEBG://라이브배경 생성
            return getFlb_createbg();
        case RequestType.REQ_FRIEND_BUYGIFTBOX://기프트박스 구매
            return getFlb_buygiftbox();
        case RequestType.REQ_ENDING_LIST://라이브배경 목록
            return getFlb_ending();
        case RequestType.REQ_ENDING_LIST_DELETE://라이브배경 삭제
            return getFlb_delete();
        case RequestType.REQ_FRIEND_SETNAME://라이브배경 이름 변경
            return SetFlb_name();
        case RequestType.REQ_FRIEND_GIVEJELLY://라이브배경 젤리 지급
            return getFlb_jelly();
        case RequestType.REQ_ENDING_DETAIL://라이브배경 엔딩 디테일
            return Ending_detail();
        case RequestType.REQ_USER_INFO://마이페이지
            // Uses the current account id as "user_idx"; when the packet is null or sending
            // throws, there is no break, so execution continues into the next case.
            SnsRequest snsRequest = new SnsRequest();
            snsRequest.getParams.put("req", "request_mypage");
            snsRequest.getParams.put("user_idx", AccountManager.getUserId(mContext));
            try {
                packet = PTSSession.sendPacket("http://app.example:201/pts_sns/sns", new Packet<SnsRequest>(snsRequest));
                if (null != packet) {
                    return packet.getData();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // 결과가 없으면 아래 백 URL 목록 요청으로 넘어감
        case 1302://백 URL 목록
            // Uses a different Packet class and SessionHolder instead of PTSSession; the request
            // is named only by its constructor argument.
            com.telredex.packet.iad.Packet backPacket = new com.telredex.packet.iad.Packet<>("back_url_list");
            try {

                com.telredex.packet.iad.Packet result = SessionHolder.sendPacket("https://app.example:8443/connect", backPacket);
                // If sendPacket returns null, calling getData throws; the exception is caught
                // below and the branch ends with null.
                BACK_ITEM backItem = (BACK_ITEM) result.getData();
                if (null != backItem) {
                    return backItem;
                } else {

                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }

            break;


    }
		// Reached by every branch that breaks, including caught exceptions, null replies in some
		// branches and unmatched call types.
		return null;
	}


	/**
	 * Builds the start request from the advertising id and, when it can be read and encoded, the
	 * stored login account passed through aesEncode. A failure while reading or encoding the
	 * account is swallowed, so the request is still sent without "email".
	 */
	private FlbItem getFlb_start() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_start");
			request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
			try {
				String email = (String) Pref.load(getContext(), "login_account");
				// Only sendEmail is encoded and sent; the inner catch keeps a missing or
				// unencodable account from aborting the request.
				AES256Util a = new AES256Util();
				String sendEmail = (String) Pref.load(getContext(), "login_account");
				String checkSendEmail = a.aesEncode(sendEmail);
				request.getParams.put("email", checkSendEmail);
			} catch (Exception e) {

			}


			// All FlbItem helpers post to this same fixed endpoint and cast the reply to FlbItem;
			// any exception, including a failed cast, becomes null.
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the device advertising id and the "pref_lb_user_idx" preference cast to String; a
	 * non-String stored value throws and yields null.
	 */
	private FlbItem getFlb_createbg() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_createbg");
			request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
			request.getParams.put("lb_user_idx", (String) Pref.load(getContext(), "pref_lb_user_idx"));
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same shape as the start request: advertising id plus an optional encoded email, with
	 * encoding failures ignored.
	 */
	private FlbItem getFlb_buygiftbox() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_buygiftbox");
			request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
			try {
				AES256Util a = new AES256Util();
				String sendEmail = (String) Pref.load(getContext(), "login_account");
				String checkSendEmail = a.aesEncode(sendEmail);
				request.getParams.put("email", checkSendEmail);
			} catch (Exception e) {
			}
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists entries for the user index stored in "pref_lb_user_idx"; no advertising id is sent.
	 */
	private FlbItem getFlb_ending() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_endinglist");
			request.getParams.put("lb_user_idx", (String) Pref.load(getContext(), "pref_lb_user_idx"));
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes a single string from mBundle under "del_livebg_idxs" and sends it unchanged, so the
	 * caller must format any list of indexes itself.
	 */
	private FlbItem getFlb_delete() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_delete");
			request.getParams.put("del_livebg_idxs",mBundle.getString("del_livebg_idxs"));

			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends advertising id, device id and account user id with a fixed jelly amount.
	 */
	private FlbItem getFlb_jelly() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_givejelly");

			request.getParams.put("device_ad_id", AdvertisingHelper.getAdId(getContext(), false));
			request.getParams.put("device_id", AdvertisingHelper.getDeviceID(mContext));
			request.getParams.put("user_idx", AccountManager.getUserId(getContext()));
			// The amount is always the constant "100"; the caller cannot change it.
			request.getParams.put("jelly","100");

			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Needs "livebg_idx" in mBundle; a missing bundle throws inside the try and the method returns
	 * null.
	 */
	private FlbItem Ending_detail() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_endinginfo");
			request.getParams.put("livebg_idx",mBundle.getString("livebg_idx"));
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Sends both the index and the new name from mBundle; missing keys give null values, which are
	 * passed to the request as is.
	 */
	private FlbItem SetFlb_name() {

		try {
			LiveBgRequest request = new LiveBgRequest();
			request.getParams.put("req", "request_flb_setname");
			request.getParams.put("livebg_idx",mBundle.getString("livebg_idx"));
			request.getParams.put("livebg_nm",mBundle.getString("livebg_nm"));

			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts_sns/livebg", new Packet<LiveBgRequest>(request));
			if (null != packetMain) {
				return (FlbItem) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Ignores mServerType and always asks the "kt30" request type on a fixed server path for
	 * recommended keywords.
	 */
	private RecommendItem[] Recommend_keyword() {

		try {
			mReq = new Request("kt30");
			mReq.params.put("req", "recommend_keyword");
			Packet packetMain = PTSSession.sendPacket("http://app.example:201/pts/server", new Packet<Request>(mReq));
			if (null != packetMain) {
				return (RecommendItem[]) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The encode flag is set before the email is read, so it is still sent if encoding fails and
	 * "email" is left out.
	 */
	private String getWriteReport() {

		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_talk_report");


			try {
				request.getParams.put("encode", "1");

				AES256Util a = new AES256Util();
				String sendEmail = (String) Pref.load(getContext(), "login_account");
				String checkSendEmail = a.aesEncode(sendEmail);
				request.getParams.put("email", checkSendEmail);

			} catch (Exception e) {


			}
			// "talk_idx" comes from mBundle; the bundle constructor is required.
			request.getParams.put("talk_idx",mBundle.getString("talk_idx"));

			Packet packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
			if (null != packetMain) {
				return (String) packetMain.getData();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}



	/**
	 * Any exception while encoding the email or sending leaves packetMain null, so the method
	 * returns null; the cast happens after the try, so a wrong payload type throws to the caller.
	 */
	private PtsTalkBean2 getDetailInfo() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_talk_info");

			request.getParams.put("encode", "1");
			AES256Util a = new AES256Util();
			String pref_email = (String) Pref.load(getContext(), "login_account");
			String email = a.aesEncode(pref_email);
			request.getParams.put("email", email);

			request.getParams.put("talk_idx", mBundle.getString("talk_idx"));
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			return (PtsTalkBean2) packetMain.getData();
		}
		return null;
	}


	/**
	 * Fetches the stamps of the group named by "stamp_gr_cd" and copies the returned array into a
	 * new ArrayList.
	 */
	private ArrayList<PtsTalkStampBean> getStikerList() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_stamp_list");
			request.getParams.put("stamp_gr_cd", mBundle.getString("stamp_gr_cd"));
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (NetworkUnstableException e) {
			e.printStackTrace();
		}

		// The cast and copy run outside the try, so a packet whose data is null makes
		// Collections.addAll throw from this method.
		if (null != packetMain) {
			ArrayList<PtsTalkStampBean> itemList = new ArrayList<PtsTalkStampBean>();
			PtsTalkStampBean[] item = (PtsTalkStampBean[]) packetMain.getData();

			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}


	/**
	 * Same flow as the stamp list, without parameters; the array order from the server is kept in
	 * the list.
	 */
	private ArrayList<PtsTalkStampGroupBean> getStickerGroup() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_stamp_gr_list");

			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (NetworkUnstableException e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			PtsTalkStampGroupBean[] item = (PtsTalkStampGroupBean[]) packetMain.getData();
			ArrayList<PtsTalkStampGroupBean> itemList = new ArrayList<PtsTalkStampGroupBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}


	/**
	 * Identifies the user by the aesEncode output of the stored login account, with "encode" set
	 * to "1".
	 */
	private ArrayList<PtsTalkUserNoticeBean> getNoticeHistory() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_mynotice_info");
			request.getParams.put("encode", "1");
			AES256Util a = new AES256Util();
			String pref_email = (String) Pref.load(getContext(), "login_account");
			String email = a.aesEncode(pref_email);
			request.getParams.put("email", email);
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			PtsTalkUserNoticeBean[] item = (PtsTalkUserNoticeBean[]) packetMain.getData();
			ArrayList<PtsTalkUserNoticeBean> itemList = new ArrayList<PtsTalkUserNoticeBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}

	/**
	 * Same encoded-email flow as the notice history, returning liked talks as a list.
	 */
	private ArrayList<PtsTalkBean> getTalkInterestList() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_mylike_list");
			request.getParams.put("encode", "1");
			AES256Util a = new AES256Util();
			String pref_email = (String) Pref.load(getContext(), "login_account");
			String email = a.aesEncode(pref_email);
			request.getParams.put("email", email);
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			PtsTalkBean[] item = (PtsTalkBean[]) packetMain.getData();
			ArrayList<PtsTalkBean> itemList = new ArrayList<PtsTalkBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}

	/**
	 * Same encoded-email flow, returning the user's own talks as a list.
	 */
	private ArrayList<PtsTalkBean> getTalkMyWriteList() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_mytalk_list");
			request.getParams.put("encode", "1");
			AES256Util a = new AES256Util();
			String pref_email = (String) Pref.load(getContext(), "login_account");
			String email = a.aesEncode(pref_email);
			request.getParams.put("email", email);
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			PtsTalkBean[] item = (PtsTalkBean[]) packetMain.getData();
			ArrayList<PtsTalkBean> itemList = new ArrayList<PtsTalkBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}

	/**
	 * Unlike the other talk requests, the email sent here is the raw preference value, added only
	 * when it exists, and no encode flag is set.
	 */
	private ArrayList<PtsTalkReplyBean> getTalkDetailItem() {
		Packet packetMain = null;
		try {
			TalkRequest request = new TalkRequest();
			request.getParams.put("req", "request_talk_reply_list");
			request.getParams.put("talk_idx", mBundle.getString("talk_idx"));

			// The preference is loaded twice: once for the null check and again for the value
			// sent.
			Object pref_account = Pref.load(mContext, "login_account");
			if (pref_account != null) {
				request.getParams.put("email", String.valueOf(Pref.load(mContext, "login_account")));
			}
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (NetworkUnstableException e) {
			e.printStackTrace();
		}

		if (null != packetMain) {
			PtsTalkReplyBean[] item = (PtsTalkReplyBean[]) packetMain.getData();
			ArrayList<PtsTalkReplyBean> itemList = new ArrayList<PtsTalkReplyBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;
	}


	/**
	 * Chooses the request by login state. With no account id it asks for the public list; with one
	 * it sends the encoded email and the Firebase messaging token. Paging starts at the bundle's
	 * "startRow", for example "20", or at "0" when no bundle was given.
	 */
	private ArrayList<PtsTalkBean> getTalkMainList() {

		Packet packetMain = null;
		try {
			String idx = AccountManager.getId(getContext());

			TalkRequest request = new TalkRequest();
			if (idx == null) {
				request.getParams.put("req", "request_talk_list");
			} else {
				request.getParams.put("req", "request_talk_individual_list");

				request.getParams.put("encode", "1");
				AES256Util a = new AES256Util();
				String pref_email = (String)Pref.load(getContext(),"login_account");
				String email = a.aesEncode(pref_email);
				request.getParams.put("email", email);
				// Tasks.await blocks this worker thread until the token task finishes; a failed
				// task throws, which leaves packetMain null and the method returns null.
				request.getParams.put("gcmid", Tasks.await(FirebaseMessaging.getInstance().getToken()));
			}

			String startRow = "0";
			// With a bundle present its "startRow" is sent even when absent, giving a null value
			// instead of "0".
			if (null != mBundle) {
				startRow = mBundle.getString("startRow");
				request.getParams.put("startRow", startRow);
			} else {
				request.getParams.put("startRow", "0");
			}
			packetMain = PTSSession.sendPacket("http://app.example/pts_etc/talk_server", new Packet<TalkRequest>(request));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != packetMain) {
			PtsTalkBean[] item = (PtsTalkBean[]) packetMain.getData();
			ArrayList<PtsTalkBean> itemList = new ArrayList<PtsTalkBean>();
			Collections.addAll(itemList, item);
			return itemList;
		}
		return null;

	}

	/**
	 * Posts to a fixed path with the "main" request type; type selects which collection list is
	 * returned.
	 */
	public CollectionItem[] getCollectionItems(String type) {
		mReq = new Request("main");
		mReq.params.put("req", type);
		try {
			Packet packet = PTSSession.sendPacket(
					"http://app.example:201/pts/server",
					new Packet(mReq));

			if (null != packet) {
				return (CollectionItem[]) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses mServerType as the group index, so the value passed as server type must be the group
	 * id; it has already been through checkServerType.
	 */
	public ThemeItem[] getThemeItemsFromGroupId() {

		mReq = new Request("main");
		mReq.params.put("req", "req_theme_list_more");
		mReq.params.put("group_idx", mServerType);

		String idx = AccountManager.getUserId(mContext);
		mReq.params.put("user_idx", idx);



		try {
			Packet packet = PTSSession.sendPacket("http://app.example:201/pts/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (ThemeItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}


	/**
	 * Builds the request from the serverType argument but resolves the URL from mServerType;
	 * loadInBackground passes the same value for both.
	 */
	public CategoryItem[] onLoaderCategoryTheme(String serverType) {
		mReq = new Request(serverType);
		mReq.params.put("req", "category_list");
		Packet packet;
		try {
			packet = PTSSession.sendPacket(
					ServerList.getUrlByServerType(mServerType),
					new Packet<Request>(mReq));
			if (null != packet) {
				return mCategoryItems = (CategoryItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the recommend list as a ThemeRecommendList rather than an array; a reply of another
	 * type throws inside the try and yields null.
	 */
	public ThemeRecommendList onLoaderRecommendTheme(String serverType) {
		mReq = new Request(mServerType);
		mReq.params.put("req", "recommend_list");
		Packet packet;
		try {
			packet = PTSSession.sendPacket(
					ServerList.getUrlByServerType(mServerType),
					new Packet<Request>(mReq));
			if (null != packet) {
				return mRecommendList = (ThemeRecommendList) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the current user id with the recent list request; the popularity method differs only
	 * in the "req" name.
	 */
	public ThemeItem[] onLoaderRecentTheme(String serverType) {
		mReq = new Request(mServerType);
		mReq.params.put("req", "item_list_recent");
		mReq.params.put("user_id", AccountManager.getUserId(getContext()));
		Packet packet;
		try {
			packet = PTSSession.sendPacket(
					ServerList.getUrlByServerType(mServerType),
					new Packet<Request>(mReq));

			if (null != packet) {
				return mThemeItems = (ThemeItem[]) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}


	public ThemeItem[] onLoaderPopularityTheme(String serverType) {
		mReq = new Request(mServerType);
		mReq.params.put("req", "item_list_pop");
		mReq.params.put("user_id", AccountManager.getUserId(getContext()));
		try {
			Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeItems = (ThemeItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}


	/**
	 * Both detail call types use this method with the loader's item id and the current account id
	 * as pt_userId.
	 */
	public ThemeDetailInfo onLoaderDetailTheme(String serverType, String id, String pt_userId) {
		mReq = new Request(serverType);
		mReq.params.put("req", "item_detail_info");
		mReq.params.put("id", id);
		mReq.params.put("user_id", pt_userId);
		Packet packet;
		try {
			// The URL comes from mServerType, not the serverType parameter; both hold the same
			// value when called from loadInBackground.
			packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeDetailInfo = (ThemeDetailInfo) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * The request is always built for "pack" with the package id as "id"; the URL lookup uses
	 * mServerType, which the int-id constructor sets to "pack".
	 */
	public ThemeDetailInfo onLoaderFullPackageDetailTheme(String serverType, String id) {

		mReq = new Request("pack");
		try {
			mReq.params.put("req", "item_pack_detail_info");
			mReq.params.put("id", id);
			Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeDetailInfo = (ThemeDetailInfo) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a ThemeSimpleList holding both items and the category menu from one
	 * "item_list_and_category_menu" request.
	 */
	public ThemeSimpleList onLoaderThemeSimpleList(String serverType) {
		mReq = new Request(serverType);
		try {

			mReq.params.put("req", "item_list_and_category_menu");
			Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<Request>(mReq));
			if (null != packet) {
				return (ThemeSimpleList) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads recommendItem.categoryId before the try, so a null item throws to the caller instead
	 * of returning null.
	 */
	public ThemeItem[] onLoaderRecommendAddMoreList(RecommendItem recommendItem, String serverType) {
		mReq = new Request(serverType);
		mReq.params.put("req", "item_list_category");
		mReq.params.put("categoryId", String.valueOf(recommendItem.categoryId));
		try {

			Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeItems = (ThemeItem[]) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * item.id is read before the try, so a null CategoryItem throws from loadInBackground.
	 */
	public ThemeItem[] onLoaderCategoryDetail(String serverType, CategoryItem item, String reqType) {
		mReq = new Request(serverType);
		mReq.params.put("categoryId", String.valueOf(item.id));
		mReq.params.put("req", reqType);
		try {
			Packet packet = PTSSession.sendPacket(ServerList.getUrlByServerType(mServerType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeItems = (ThemeItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Shared by the fixed-name list branches: only requestType varies, and the URL comes from the
	 * serverType argument.
	 */
	public ThemeItem[] onLoaderThemeRequest(String serverType, String requestType) {
		mReq = new Request(serverType);
		mReq.params.put("req", requestType);

		Packet packet;
		try {

			packet = PTSSession.sendPacket(ServerList.getUrlByServerType(serverType), new Packet<Request>(mReq));
			if (null != packet) {
				return mThemeItems = (ThemeItem[]) packet.getData();
			} else {
				return null;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}


	/**
	 * Sends a fixed "req_phone_info_new" request to the fixed case server path; the serverType
	 * argument is not used in building it.
	 */
	public PhoneItem[] onPhoneItemRequest(String serverType) {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_phone_info_new");
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (PhoneItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Same fixed server path and request type as the phone request, asking for case items.
	 */
	public CaseItem[] onCaseItemRequest() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_case_info_new");
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (CaseItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Looks up delivery info by the device id from AdvertisingHelper, so it depends on the device,
	 * not on a logged-in account.
	 */
	public OrderItem onRecentAddressInfo() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_delivery_info");
		mReq.params.put("device_id", AdvertisingHelper.getDeviceID(mContext));
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (OrderItem) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends "vipyn" "Y" when VipHelper reports the VIP service time for this context, and "N"
	 * otherwise.
	 */
	public CouponItem[] onCouponList() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_coupon_info");

		if (VipHelper.isVipServiceTime(mContext)) {
			mReq.params.put("vipyn", "Y");
		} else {
			mReq.params.put("vipyn", "N");
		}
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (CouponItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Non-member tracking needs name, phone and order number from mHashMap, with "memberyn" "N"; a
	 * missing key sends null for that field.
	 */
	public OrderItem getNonMemberOrderCheck() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_order_tracking");
		mReq.params.put("orduser_nm", mHashMap.get("orduser_nm"));
		mReq.params.put("orduser_hp", mHashMap.get("orduser_hp"));
		mReq.params.put("order_num", mHashMap.get("order_num"));
		mReq.params.put("memberyn", "N");
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (OrderItem) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Member single-order check sends "memberyn" "YInfo" and only the order number, returning one
	 * OrderItem.
	 */
	public OrderItem getMemberOrderCheck() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_order_tracking");
		mReq.params.put("memberyn", "YInfo");
		mReq.params.put("order_num", mHashMap.get("order_num"));
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (OrderItem) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Member order list sends the user id from mHashMap with "memberyn" "Y" and returns an
	 * OrderItem array; the three tracking methods differ only in these flags and keys.
	 */
	public OrderItem[] getMemberOrderListCheck() {
		mReq = new Request("SERVER_TYPE");
		mReq.params.put("req", "req_order_tracking");
		mReq.params.put("user_id", mHashMap.get("user_id"));
		mReq.params.put("memberyn", "Y");
		try {
			Packet packet = PTSSession.sendPacket("http://app.example:705/Pts_Case/server", new Packet<Request>(mReq));
			if (null != packet) {
				return (OrderItem[]) packet.getData();
			} else {
				return null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
