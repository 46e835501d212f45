package com.telredex.app.pts.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.PhoneThemeShopApplication;
import com.telredex.app.pts.iconpack.EmoticonStorage;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.activity.Voucher_list_Activity;
import com.telredex.app.pts.main.fragment.CategoryDetaileFragment;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.EventDescriptionFragment;
import com.telredex.app.pts.main.fragment.MainFragmentManager;
import com.telredex.app.pts.main.fragment.ThemeSearchFragment;
import com.telredex.app.pts.main.fragment_new.CommonThemeMainFragment_new;
import com.telredex.app.pts.main.fragment_new.Home_fragment;
import com.telredex.app.pts.main.fragment_new.InfoFragment;
import com.telredex.app.pts.main.fragment_new.Make_fragment;
import com.telredex.app.pts.main.fragment_new.NotificationListFragment;
import com.telredex.app.pts.main.fragment_new.Play_fragment;
import com.telredex.app.pts.main.fragment_new.SearchResultFragment;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.talktalktalk.TalkDetailFragment;
import com.telredex.app.pts.talktalktalk.TalkFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.AdminTalkBean;
import com.telredex.packet.pts.ThemeItem;

import java.net.URLDecoder;
import java.util.Map;

public class PTSSchemeParser {
	
	public static final String HOST_THEME = "theme";

	public static final String HOST_BROWSE = "browse";
	public static final String HOST_TALK = "talk";
	public static final String HOST_SEARCH = "search";
	public static final String HOST_HOME_COLLECTION = "home_collection";

	public static final String HOST_TAG = "tag";
	public static final String HOST_MEMBERSHIP = "membership";
	public static final String HOST_TAB = "tab";
	public static final String HOST_LIST = "list";
	public static final String HOST_EVENT = "event";
	public static final String HOST_LIKE_STORAGE = "likeStorage";
	public static final String HOST_NOTIFICATION = "notification";

	public static final String HOST_IAD = "iad";
	public static final String HOST_ACTIVITY = "activity";
	public static final String HOST_FRAGMENT = "fragment";
	public static final String HOST_CATEGORY = "category";

	public static final String HOST_MENU = "menu";

	public static final String HOST_DETAIL = "detail";


	public static final String HOST_COLLECTION = "collection";
	public static final String HOST_NOTI_ALARM = "notialarm";
	public static final String HOST_GAME = "game";

	public static final String HOST_WEBTOON = "webtoon";
	public static final String HOST_THEME_PACKAGE = "package";
	public static final String HOST_ADDMORE = "addmore";

	/**
	 * Returns true for any pts link that has a host, including hosts no dispatcher handles. It
	 * runs no handler.
	 */
	public static boolean parseAndRunCheck(Context context, Uri uri) {
		if (!"pts".equalsIgnoreCase(uri.getScheme())) {
			return false;
		}
		return (uri.getHost() != null);
	}

	/**
	 * Returns true once the scheme is pts and a host exists, even when no branch matches the host.
	 * A false result only means "not a pts link" or "no host". Only eight hosts are handled here;
	 * category, talk, search and the other fragment-only hosts fall through silently.
	 */
	public static boolean parseAndRunFromActivity(BaseActivity activity, Uri uri) {
		if (!"pts".equalsIgnoreCase(uri.getScheme())) {
			return false;
		}else{
			String host = uri.getHost();
			if (host != null) {
				if (HOST_BROWSE.equals(host)) {
					handleBrowser(activity, uri);
				} else if (HOST_DETAIL.equals(host)) {
					handleThemeDetail(activity, uri);
				} else if (HOST_THEME.equals(host)) {
					handleTheme(activity, uri);
				} else if (HOST_ACTIVITY.equals(host)) {
					handleActivity(activity, uri);
				}  else if (HOST_IAD.equals(host)) {
					handleIAd(activity, uri);
				}  else if (HOST_FRAGMENT.equals(host)) {
					handleFragment(activity, uri);
				} else if (HOST_COLLECTION.equals(host)) {
					handleCollection(activity, uri);
				} else if (HOST_NOTI_ALARM.equals(host)) {
					handleNotiAlarm(activity, uri);
				}
			} else {
				return false;
			}
			// Reached for matched and unmatched hosts alike, so callers cannot tell whether
			// anything was started.
			return true;
		}
	}

	/**
	 * True only for a pts link whose host is exactly "addmore"; the query is ignored.
	 */
	public static boolean isAddMoreUrl(Uri uri) {
		if (!"pts".equalsIgnoreCase(uri.getScheme())) {
			return false;
		}else{
			return HOST_ADDMORE.equals(uri.getHost());
		}
	}

	/**
	 * Main fragment-side dispatcher. forceStartingCategory only affects the "theme" host, where it
	 * can redirect to the category screen. Exceptions thrown by handlers that do not catch them,
	 * such as a non-numeric filter or themeId, propagate out of this method.
	 */
	public static boolean parseAndRun(BaseFragment fragment, Uri uri, boolean forceStartingCategory) {
		if (!"pts".equalsIgnoreCase(uri.getScheme())) {
			return false;
		} else {
			String host = uri.getHost();
			if (host != null) {
				if (HOST_BROWSE.equals(host)) {
					handleBrowser(fragment, uri);
				} else if (HOST_DETAIL.equals(host)) {
					handleThemeDetail(fragment, uri);
				} else if (HOST_THEME.equals(host)) {
					handleTheme(fragment, uri, forceStartingCategory);
				}else if (HOST_ACTIVITY.equals(host)) {
					handleActivity(fragment, fragment.getActivity(), uri);
				} else if (HOST_IAD.equals(host)) {
					handleIAd(fragment, uri);
				} else if (HOST_CATEGORY.equals(host)) {
					handleThemeCategory(fragment, uri);
				} else if (HOST_FRAGMENT.equals(host)) {
					handleFragment(fragment, uri);
				} else if (HOST_COLLECTION.equals(host)) {
					handleCollection(fragment, uri);
				}else if (HOST_TALK.equals(host)) {
					handleTalk(fragment, uri);
				}else if (HOST_NOTI_ALARM.equals(host)) {
					handleNotiAlarm(fragment, uri);
				}else if (HOST_SEARCH.equals(host)) {
					handleThemeSearch(fragment, uri);
				}else if (HOST_HOME_COLLECTION.equals(host)) {
					handleHomeCollection(fragment, uri);
				}else if (HOST_TAG.equals(host)) {
					handleTag(fragment, uri);
				}else if (HOST_MEMBERSHIP.equals(host)) {
					handleMembership(fragment, uri);
				}else if (HOST_TAB.equals(host)) {
					handleTab(fragment, uri);
				}else if (HOST_LIST.equals(host)) {
					handleList(fragment, uri);
				}else if (HOST_EVENT.equals(host)) {
					handleEvent(fragment, uri);
				}else if (HOST_LIKE_STORAGE.equals(host)) {
					handleStorage(fragment, uri);
				}else if (HOST_NOTIFICATION.equals(host)) {
					handleNotification(fragment, uri);
				}
			} else {
				return false;
			}
			return true;
		}
	}
	
	
	/**
	 * Opens the notification list inside a new DefaultFragmentActivity. If the fragment is
	 * detached (getActivity is null), it falls back to opening the home fragment in place instead.
	 */
	private static void handleNotification(BaseFragment fragment, Uri uri){
		if(fragment.getActivity() != null) {
			Intent intent = new Intent(fragment.getActivity(), DefaultFragmentActivity.class);
			intent.putExtra("clsName", NotificationListFragment.class.getName());
			fragment.getActivity().startActivity(intent);
		}else {
			fragment.startFragment(Home_fragment.class, null);
		}
	}

	/**
	 * Opens the "like storage" list for a server type. The bundle carries the server type, the
	 * optional numeric filter, the optional tab position, a display title from Get_ServerType_name
	 * and the bottom-bar flag. "stamp_storage" is routed to EmoticonStorage without any bundle.
	 */
	private static void handleStorage(BaseFragment fragment, Uri uri){
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String FILTER = uri.getQueryParameter("filter");
		String tabPosition = uri.getQueryParameter("tabPosition");
		String title = Get_ServerType_name(SERVER_TYPE);
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		if (FILTER != null) {
			// Integer.valueOf throws NumberFormatException for input such as "abc". That exception
			// is not caught here, so the whole dispatch fails.
			bundle.putInt("FILTER", Integer.valueOf(FILTER));
		}

		if(tabPosition != null){
			bundle.putString("tabPosition", tabPosition);
		}
		bundle.putString("TITLE", title);
		MainFragmentManager mFragmentManager = new MainFragmentManager();
		// A fresh MainFragmentManager is created only to ask whether this server type hides the
		// bottom bar.
		bundle.putBoolean("HIDE_BOTTOM_LAYOUT", mFragmentManager.isHideBottomBar(SERVER_TYPE));

		if ("stamp_storage".equals(SERVER_TYPE)) { // 스탬프 보관함
			fragment.moveFragment(EmoticonStorage.class, null);

		} else {
			// moveFragment is tried first. If it throws, the same bundle is handed to
			// startFragment, and a second failure is only printed.
			try {
				fragment.moveFragment(CommonThemeMainFragment_new.class, bundle);
			}catch (Exception e){
				e.printStackTrace();
				try {
					fragment.startFragment(CommonThemeMainFragment_new.class, bundle);
				}catch (Exception e1){
					e1.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Same routing as parseAndRun, with two differences: the likeStorage and notification hosts
	 * are absent, and the "activity" host goes to handleActivity_event. That handler adds gameUrl
	 * and gameTitle to the launched Intent as "contestUrl" and "eventType".
	 */
	public static boolean parseAndRun_Event(BaseFragment fragment, Uri uri, boolean forceStartingCategory, String gameUrl, String gameTitle) {
		if (!"pts".equalsIgnoreCase(uri.getScheme())) {
			return false;
		} else {
			String host = uri.getHost();
			if (host != null) {
				if (HOST_BROWSE.equals(host)) {
					handleBrowser(fragment, uri);
				} else if (HOST_DETAIL.equals(host)) {
					handleThemeDetail(fragment, uri);
				} else if (HOST_THEME.equals(host)) {
					handleTheme(fragment, uri, forceStartingCategory);
				}else if (HOST_ACTIVITY.equals(host)) {
					handleActivity_event(fragment, fragment.getActivity(), uri, gameUrl, gameTitle);
				} else if (HOST_IAD.equals(host)) {
					handleIAd(fragment, uri);
				} else if (HOST_CATEGORY.equals(host)) {
					handleThemeCategory(fragment, uri);
				} else if (HOST_FRAGMENT.equals(host)) {
					handleFragment(fragment, uri);
				} else if (HOST_COLLECTION.equals(host)) {
					handleCollection(fragment, uri);
				}else if (HOST_TALK.equals(host)) {
					handleTalk(fragment, uri);
				}else if (HOST_NOTI_ALARM.equals(host)) {
					handleNotiAlarm(fragment, uri);
				}else if (HOST_SEARCH.equals(host)) {
					handleThemeSearch(fragment, uri);
				}else if (HOST_HOME_COLLECTION.equals(host)) {
					handleHomeCollection(fragment, uri);
				}else if (HOST_TAG.equals(host)) {
					handleTag(fragment, uri);
				}else if (HOST_MEMBERSHIP.equals(host)) {
					handleMembership(fragment, uri);
				}else if (HOST_TAB.equals(host)) {
					handleTab(fragment, uri);
				}else if (HOST_LIST.equals(host)) {
					handleList(fragment, uri);
				}else if (HOST_EVENT.equals(host)) {
					handleEvent(fragment, uri);
				}
			} else {
				return false;
			}
			return true;
		}
	}

	/**
	 * Convenience overload that never forces the category screen for "theme" links.
	 */
	public static boolean parseAndRun(BaseFragment fragment, Uri uri) {
		return parseAndRun(fragment, uri, false);
	}
	
	public static boolean parseAndRun_Event(BaseFragment fragment, Uri uri, String gameUrl, String gameTitle) {
		return parseAndRun_Event(fragment, uri, false, gameUrl, gameTitle);
	}

	public static String createLink(String host, Map<String, String> params){
		StringBuilder sb = new StringBuilder();
		sb.append("pts://").append(host).append("?");
		for (String key : params.keySet()) {
			sb.append(key);
			sb.append("=");
			sb.append(params.get(key));
			sb.append("&");
		}
		// Removes the last "&", or the "?" when params is empty.
		sb.deleteCharAt(sb.length()-1);
		return sb.toString();
	}

	/**
	 * Shows an event notice built from the link's title and content parameters. The category name
	 * and icon are fixed values; the bean reaches EventDescriptionFragment as the
	 * "admin_talk_bean" parcelable.
	 */
	private static void handleEvent(BaseFragment fragment, Uri uri) {
		String event_title = uri.getQueryParameter("title");
		String event_content = uri.getQueryParameter("content");
		AdminTalkBean event_bean = new AdminTalkBean();
		event_bean.setcategoryName("이벤트");
		event_bean.seticonUrl("http://media.example:602/nbb_img/20160427_104621_event_notice_event.png");
		event_bean.setTitle(event_title);
		event_bean.setContent(event_content);
		Bundle event_bundle = new Bundle();
		event_bundle.putParcelable("admin_talk_bean", event_bean);
		fragment.startFragment(EventDescriptionFragment.class, event_bundle);
	}

	/**
	 * Opens the common theme list for a server type with a generated title. Unlike handleTheme, it
	 * sends no tracking and never sets HIDE_BOTTOM_LAYOUT.
	 */
	private static void handleList(BaseFragment fragment, Uri uri) {
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String FILTER = uri.getQueryParameter("filter");
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		bundle.putString("TITLE", Get_ServerType_name(SERVER_TYPE));
		if (FILTER != null) {
			// A non-numeric filter throws NumberFormatException out of the dispatcher.
			bundle.putInt("FILTER", Integer.valueOf(FILTER));
		}
		fragment.startFragment(CommonThemeMainFragment_new.class, bundle);
	}

	/**
	 * Chooses a main tab from the "screen" parameter. Any other value, including a missing one,
	 * opens the home fragment.
	 */
	private static void handleTab(BaseFragment fragment, Uri uri) {
		String tabPosition = uri.getQueryParameter("screen");
//		No use show value
		String show = uri.getQueryParameter("show");
		if("mypage".equals(tabPosition)) {
			fragment.startFragment(InfoFragment.class, null);
		}else if("playzone".equals(tabPosition)) {
			fragment.startFragment(Play_fragment.class, null);
		}else if("ptstalk".equals(tabPosition)) {
			fragment.startFragment(TalkFragment.class, null);
		}else if("make".equals(tabPosition)) {
			fragment.startFragment(Make_fragment.class, null);
		}else {
			fragment.startFragment(Home_fragment.class, null);
		}
		// The bottom bar is refreshed only when the host activity is the main activity, so that it
		// reflects the newly opened tab.
		if(fragment.getActivity() instanceof PhoneThemeShopMainActivity_new) {
			((PhoneThemeShopMainActivity_new) fragment.getActivity()).set_bottom();
		}
	}

	/**
	 * Only reports tracking; no screen changes for notialarm links.
	 */
	private static void handleNotiAlarm(BaseFragment fragment, Uri uri) {
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);
	}

	
	private static void handleTalk(BaseFragment fragment, Uri uri) {
		String Talk_idx = uri.toString().replace("pts://talk?talk_idx=", "");
		Bundle bundle = new Bundle();
		bundle.putString("talk_idx", Talk_idx);
		fragment.startFragment(TalkDetailFragment.class, bundle);
	}

	/**
	 * Opens a category detail for serverType and categoryId. It sends no tracking itself, so the
	 * theme redirect into this method does not report twice.
	 */
	private static void handleThemeCategory(BaseFragment fragment, Uri uri) {
		Bundle bundle = new Bundle();
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String CATEGORYID = uri.getQueryParameter("categoryId");
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		bundle.putString("categoryId", CATEGORYID);
		fragment.startFragment(CategoryDetaileFragment.class, bundle);
	}
	
	/**
	 * Reports tracking, then opens search results for the "keyword" parameter, which is passed as
	 * KEYWORD and may be null.
	 */
	private static void handleTag(BaseFragment fragment, Uri uri) {
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);
		String keyword = uri.getQueryParameter("keyword");
		Bundle bundle = new Bundle();
		bundle.putString("KEYWORD", keyword);
		fragment.startFragment(SearchResultFragment.class, bundle);
	}
	
	/**
	 * Tracking is reported before the login check, so it is sent even when the user is not logged
	 * in.
	 */
	private static void handleMembership(BaseFragment fragment, Uri uri){
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);

		// A null saved account means the user is not logged in. A toast asks them to log in and
		// tap the link again, and nothing else happens.
		String token = (String) Pref.load(fragment.getActivity(),
				"login_account");
		if (token == null){
			Toast.makeText(fragment.getActivity(), "로그인 하신뒤에 다시 url을 눌러주세요", Toast.LENGTH_SHORT).show();
			return;
		}
		// The invite code may be null; it is forwarded as INVITECODE to the voucher list screen.
		String INVITECODE = uri.getQueryParameter("inviteCode");
		Intent intent = new Intent(fragment.getActivity(), Voucher_list_Activity.class);
		intent.putExtra("INVITECODE", INVITECODE);
		fragment.getActivity().startActivity(intent);
	}


	/**
	 * Opens theme search for a home collection using serverType, groupIdx and keyword.
	 */
	private static void handleHomeCollection(BaseFragment fragment, Uri uri) {
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);
		Bundle bundle = new Bundle();
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String GROUP_IDEX = uri.getQueryParameter("groupIdx");
		String KEYWORD = uri.getQueryParameter("keyword");
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		bundle.putString("GROUP_IDEX", GROUP_IDEX);
		bundle.putString("KEYWORD", KEYWORD);
		// Fixed click type 102 is what this path passes to ThemeSearchFragment for every
		// home_collection link.
		bundle.putInt("COLLECTION_CLICK_TYPE", 102);
		fragment.startFragment(ThemeSearchFragment.class, bundle);
	}

	/**
	 * Despite the host name "search", this opens CollectionsFragment with COLLECTION_IDX and the
	 * SERACH flag set to true.
	 */
	private static void handleThemeSearch(BaseFragment fragment, Uri uri) {
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);
		Bundle bundle = new Bundle();
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String COLLECTION_IDX = uri.getQueryParameter("collection_idx");
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		bundle.putString("COLLECTION_IDX", COLLECTION_IDX);
		bundle.putBoolean("SERACH", true);
		fragment.startFragment(CollectionsFragment.class, bundle);
	}


	/**
	 * Activity-side detail opener. It builds a ThemeItem carrying only id and serverType, then
	 * picks the detail screen by server type. Wallpaper-like types (bg, bg_maker, ktp, fb_cover)
	 * open WallPaperDetailActivity_new, gif_wallpaper opens GIFDetailActivity, and everything else
	 * opens CommonDetailActivity_new.
	 */
	private static void handleThemeDetail(BaseActivity activity, Uri uri) {
		String serverType = uri.getQueryParameter("serverType");
		String themeIdStr = uri.getQueryParameter("themeId");
		ThemeItem item = new ThemeItem();
		// A missing or non-numeric themeId makes parseInt throw NumberFormatException before any
		// screen starts.
		item.id = Integer.parseInt(themeIdStr);
		item.serverType = serverType;

		// Here tracking is sent only after the id parsed successfully; the fragment variant sends
		// it first.
		checkTracking(activity, uri);
		if ("bg".equals(serverType) || "bg_maker".equals(serverType) || "ktp".equals(serverType)
				|| "fb_cover".equals(serverType)) {
			Intent intent = new Intent(activity, WallPaperDetailActivity_new.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			activity.startActivity(intent);
		} else if ("gif_wallpaper".equals(serverType)) {
			Intent intent = new Intent(activity, GIFDetailActivity.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, CommonDetailActivity_new.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			activity.startActivity(intent);
		}
	}
	/**
	 * Fragment-side detail opener. It has the same routing as the activity variant plus two
	 * user-content types, "ktuser" and "bguser". Those receive only the id as an "itemId" string
	 * rather than a ThemeItem.
	 */
	private static void handleThemeDetail(BaseFragment fragment, Uri uri) {
		String serverType = uri.getQueryParameter("serverType");
		String themeIdStr = uri.getQueryParameter("themeId");
		// Tracking is reported before parseInt, so even a link with a bad themeId is still
		// tracked.
		checkTracking(fragment.getContext(), uri);

		ThemeItem item = new ThemeItem();
		item.id = Integer.parseInt(themeIdStr);
		item.serverType = serverType;

		if ("bg".equals(serverType) || "bg_maker".equals(serverType) || "ktp".equals(serverType)
				|| "fb_cover".equals(serverType)) {
			Intent intent = new Intent(fragment.getActivity(), WallPaperDetailActivity_new.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			fragment.startActivity(intent);
		} else if ("gif_wallpaper".equals(serverType)) {
			Intent intent = new Intent(fragment.getActivity(), GIFDetailActivity.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			fragment.startActivity(intent);
			
		} else if ("ktuser".equals(serverType)) {
			// The id is turned back into text, so themeId "0042" arrives as "42".
			Intent intent = new Intent(fragment.getActivity(), ThemeDetailActivity.class);
			intent.putExtra("itemId", item.id+"");
			fragment.startActivity(intent);
		} else if ("bguser".equals(serverType)) {
			Intent intent = new Intent(fragment.getActivity(), BackgroundDetailActivity.class);
			intent.putExtra("itemId", item.id+"");
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.getActivity(), CommonDetailActivity_new.class);
			intent.putExtra("SERVER_TYPE", serverType);
			intent.putExtra("THEME_ITEM", item);
			fragment.startActivity(intent);
		}
	}

	
	
	/**
	 * Activity-side theme list. It always launches a new DefaultFragmentActivity hosting
	 * CommonThemeMainFragment_new, passing the bundle under "bundle" and the fragment class name
	 * under "clsName". A null categoryId is stored as null rather than left out.
	 */
	private static void handleTheme(BaseActivity activity, Uri uri) {
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String FILTER = uri.getQueryParameter("filter");
		String CATEGORYID = uri.getQueryParameter("categoryId");
		checkTracking(activity, uri);
		
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		if (FILTER != null) {
			bundle.putInt("FILTER", Integer.valueOf(FILTER));
		}
		bundle.putString("CATEGORYID", CATEGORYID);
		// Asks whether this server type should hide the bottom bar; the answer travels in the
		// bundle.
		MainFragmentManager mFragmentManager = new MainFragmentManager();
		bundle.putBoolean("HIDE_BOTTOM_LAYOUT", mFragmentManager.isHideBottomBar(SERVER_TYPE));

		Intent intent = new Intent(activity, DefaultFragmentActivity.class);
		intent.putExtra("clsName", CommonThemeMainFragment_new.class.getName());
		intent.putExtra("bundle", bundle);
		activity.startActivity(intent);
	}
	
	/**
	 * Fragment-side theme list. When forceStartingCategory is set and categoryId is present, it
	 * goes straight to the category detail. Otherwise it builds the list bundle and replaces the
	 * current fragment, with the same moveFragment-then-startFragment fallback as handleStorage.
	 */
	private static void handleTheme(BaseFragment fragment, Uri uri, boolean forceStartingCategory) {
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		String FILTER = uri.getQueryParameter("filter");
		String CATEGORYID = uri.getQueryParameter("categoryId");
		String getName = Get_ServerType_name(SERVER_TYPE);
		checkTracking(fragment.getActivity(), uri);
		// Both conditions are required: a forced call without categoryId still shows the normal
		// list.
		if (forceStartingCategory && CATEGORYID != null) {
			handleThemeCategory(fragment, uri);
			return;
		}
		
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		if (FILTER != null) {
			bundle.putInt("FILTER", Integer.valueOf(FILTER));
		}
		// CATEGORYID and TITLE are added only when a category is given. A link carrying just
		// serverType therefore shows the list without a generated title.
		if (CATEGORYID != null){
			bundle.putString("CATEGORYID", CATEGORYID);
		}
		if (CATEGORYID != null){
			bundle.putString("TITLE", getName);
		}
		MainFragmentManager mFragmentManager = new MainFragmentManager();
		bundle.putBoolean("HIDE_BOTTOM_LAYOUT", mFragmentManager.isHideBottomBar(SERVER_TYPE));

		// Stamp storage ignores the built bundle and opens EmoticonStorage with no arguments.
		if ("stamp_storage".equals(SERVER_TYPE)) { // 스탬프 보관함
			fragment.moveFragment(EmoticonStorage.class, null);

		} else {
			try {
				fragment.moveFragment(CommonThemeMainFragment_new.class, bundle);
			}catch (Exception e){
				e.printStackTrace();
				try {
					fragment.startFragment(CommonThemeMainFragment_new.class, bundle);
				}catch (Exception e1){
					e1.printStackTrace();
				}
			}
		}
	}

	 /**
	  * Maps a server type to its Korean display label, for example "bg" to "배경화면" and
	  * "ptskeyboard" to "키보드". Any unknown value gets "기타".
	  */
	 public static String Get_ServerType_name(String param){
		 String Name = "";
		 // Null is treated as the empty string, so it falls through to "기타" instead of throwing.
		 if (param == null) {
			 param = "";
		 }

		 if(param.equals("bg")||param.equals("gif_wallpaper")||param.equals("bguser")){
			 Name = "배경화면";
		 }else if (param.equals("kt30")||param.equals("ktuser")||param.equals("ktp")){
			 Name = "카카오톡";
		 }else if (param.equals("tag")){
			 Name = "태그";
		 }else if(param.equals("dodol_launcher")){
			 Name = "런처/아이콘";
		 }else if (param.equals("ptslocker")){
			 Name = "락커";
		 }else if(param.equals("ptskeyboard")||param.equals("fonts")){
			 Name = "키보드";
		 }else if (param.equals("sorimoa")){
			 Name = "벨소리";
		 }else if (param.equals("pts_shop")){
			 Name = "OGQ샵";
		 }else{
			 Name = "기타";
		 }
		 return Name;
	 }
	
	
	/**
	 * Resolves a class name taken from a link. The name must start with the app's package prefix
	 * and the class must be a subtype of kind. Either failure is reported as
	 * ClassNotFoundException. A null name throws NullPointerException at startsWith.
	 */
	private static Class<?> linkClass(String clsName, Class<?> kind) throws ClassNotFoundException {
		if (!clsName.startsWith("com.telredex.app.")) {
			throw new ClassNotFoundException(clsName);
		}
		// Passing false loads the class without running its static initializers, so they do not
		// run before the type check.
		Class<?> cls = Class.forName(clsName, false, PTSSchemeParser.class.getClassLoader());
		// For example, a BaseFragment name passed with kind Activity.class is rejected here.
		if (!kind.isAssignableFrom(cls)) {
			throw new ClassNotFoundException(clsName);
		}
		return cls;
	}
	
	/**
	 * Activity-side launcher for an app Activity named by "clsName". needLogin=true first requires
	 * a saved login type, and shows the login selector with request code 101 when there is none.
	 * Every failure, including a rejected class name, is caught and only logged.
	 */
	private static void handleActivity(BaseActivity activity, Uri uri) {
		String clsName = uri.getQueryParameter("clsName");
		String needLogin = uri.getQueryParameter("needLogin");
		String tabPosition = uri.getQueryParameter("tabPosition");
		String categoryID = uri.getQueryParameter("categoryId");

		checkTracking(activity, uri);
		
		// Boolean.valueOf accepts "true" in any letter case; any other value means false.
		boolean needLoginBool = needLogin != null ? Boolean.valueOf(needLogin) : false;
		
		try {
			if (needLoginBool) {
				String type = (String) Pref.load(activity,  "login_type");
				if (type == null) {
					new AccountManager().showLoginSelector(activity, 101);
				} else {
					// The login path starts the target bare, without the tabPosition and
					// categoryId extras that the other path adds.
					activity.startActivity(new Intent(activity, linkClass(clsName, Activity.class)));
				}
			} else {
				Log.d("tag", "clsName "+clsName);
				// The class is resolved before any extras are added, so a rejected name ends in
				// the catch block with nothing started.
				Intent intent = new Intent(activity, linkClass(clsName, Activity.class));

				if (tabPosition != null) {
					intent.putExtra("tabPosition", tabPosition);
				}

				if (categoryID != null){
					intent.putExtra("categoryId",categoryID);
				}
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			// Any exception in this method lands here and is logged.
			Log.d("tag", "error");
		}
	}
	
	/**
	 * Same flow as the activity variant, but the login check and the login selector use the
	 * fragment's activity, while the target is started from the passed context. Exceptions are
	 * printed rather than logged.
	 */
	@SuppressWarnings("unused")
	private static void handleActivity(BaseFragment fragment, Context context, Uri uri) {
		String clsName = uri.getQueryParameter("clsName");
		String needLogin = uri.getQueryParameter("needLogin");
		String tabPosition = uri.getQueryParameter("tabPosition");
		String categoryID = uri.getQueryParameter("categoryId");
		Context mContext = fragment.getContext();

		checkTracking(mContext, uri);

		boolean needLoginBool = needLogin != null ? Boolean.valueOf(needLogin) : false;

		try {
			if (needLoginBool) {
				String type = (String) Pref.load(fragment.getActivity(),  "login_type");
				if (type == null) {
					new AccountManager().showLoginSelector(fragment.getActivity(),
							101);
				} else {
					// Like the activity variant, the login path omits the tabPosition and
					// categoryId extras.
					context.startActivity(new Intent(context, linkClass(clsName, Activity.class)));

				}
			} else {
				Intent intent = new Intent(context, linkClass(clsName, Activity.class));

				if (tabPosition != null) {
					intent.putExtra("tabPosition", tabPosition);
				}
				if (categoryID != null){
					intent.putExtra("categoryId",categoryID);
				}
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Event version of the activity launcher. It always adds gameUrl and gameTitle as "contestUrl"
	 * and "eventType", on the login path as well as the normal one. Both values may be null.
	 */
	@SuppressWarnings("unused")
	private static void handleActivity_event(BaseFragment fragment, Context context, Uri uri, String gameUrl, String gameTitle) {
		String clsName = uri.getQueryParameter("clsName");
		String needLogin = uri.getQueryParameter("needLogin");
		String tabPosition = uri.getQueryParameter("tabPosition");
		String categoryID = uri.getQueryParameter("categoryId");

		checkTracking(fragment.getContext(), uri);

		boolean needLoginBool = needLogin != null ? Boolean.valueOf(needLogin) : false;

		try {
			if (needLoginBool) {
				String type = (String) Pref.load(fragment.getActivity(),  "login_type");
				if (type == null) {
					new AccountManager().showLoginSelector(fragment.getActivity(),
							101);
				} else {
					// Unlike the plain launcher, the login path here does carry the contest
					// extras, though still not tabPosition or categoryId.
					Intent intent = new Intent(context, linkClass(clsName, Activity.class));
					intent.putExtra("contestUrl", gameUrl);
					intent.putExtra("eventType", gameTitle);

					context.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(context, linkClass(clsName, Activity.class));

				if (tabPosition != null) {
					intent.putExtra("tabPosition", tabPosition);
				}
				if (categoryID != null){
					intent.putExtra("categoryId",categoryID);
				}

				// Added after the optional extras, on every successful non-login launch.
				intent.putExtra("contestUrl", gameUrl);
				intent.putExtra("eventType", gameTitle);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens a BaseFragment named by "clsName" with an optional tabPosition. Inside the main
	 * activity or a DefaultFragmentActivity, it starts the fragment in place. Any other activity
	 * gets a new DefaultFragmentActivity carrying the class name and bundle. Failures, such as a
	 * rejected name, are printed.
	 */
	private static void handleFragment(BaseActivity activity, Uri uri) {
		String clsName = uri.getQueryParameter("clsName");
		try {
			String tabPosition = uri.getQueryParameter("tabPosition");
			Bundle bundle = new Bundle();
			if (tabPosition != null) {
				bundle.putString("tabPosition", tabPosition);
			}
			checkTracking(activity, uri);

			// The class names are compared exactly, so a subclass of either host activity takes
			// the new-activity branch.
			if (PhoneThemeShopMainActivity_new.class.getName().equals(activity
					.getClass().getName())) {
				((PhoneThemeShopMainActivity_new) activity).startFragment(linkClass(clsName, BaseFragment.class), bundle);
			} else if (DefaultFragmentActivity.class.getName().equals(activity
					.getClass().getName())) {
				((DefaultFragmentActivity) activity).startFragment(linkClass(clsName, BaseFragment.class), bundle);
			} else {
				// Same extras shape ("clsName" plus "bundle") that handleTheme uses to open
				// DefaultFragmentActivity.
				Intent intent = new Intent(activity, DefaultFragmentActivity.class);
				intent.putExtra("clsName", linkClass(clsName, BaseFragment.class).getName());
				intent.putExtra("bundle", bundle);
				activity.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fragment-side version of the fragment launcher. It always starts the fragment from the
	 * current fragment, passing a bundle only when tabPosition is present.
	 */
	private static void handleFragment(BaseFragment fragment, Uri uri) {
		String clsName = uri.getQueryParameter("clsName");
		try {
			String tabPosition = uri.getQueryParameter("tabPosition");
			checkTracking(fragment.getContext(), uri);

			// Without tabPosition the target receives null arguments, not an empty bundle.
			if (tabPosition != null) {
				Bundle bundle = new Bundle();
				bundle.putString("tabPosition", tabPosition);
				fragment.startFragment(linkClass(clsName, BaseFragment.class), bundle);
			} else {
				fragment.startFragment(linkClass(clsName, BaseFragment.class), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	// 인터널브라우저..
	private static void handleBrowser(BaseActivity activity, Uri uri) {
		// Opens the in-app browser fragment for the "url" parameter. It uses the same
		// in-place-or-new-activity choice as handleFragment, but no TITLE is passed on this path.
		String url = uri.getQueryParameter("url");
		Bundle bundle = new Bundle();
		bundle.putString("URL", url);
		checkTracking(activity, uri);
		// Exact class-name match again: only these two activity classes can host the fragment
		// directly.
		if (PhoneThemeShopMainActivity_new.class.getName().equals(activity
				.getClass().getName())) {
			((PhoneThemeShopMainActivity_new) activity).startFragment(CommonBrowserFragment.class, bundle);
		} else if (DefaultFragmentActivity.class.getName().equals(activity
				.getClass().getName())) {
			((DefaultFragmentActivity) activity).startFragment(CommonBrowserFragment.class, bundle);
		} else {
			Intent intent = new Intent(activity, DefaultFragmentActivity.class);
			intent.putExtra("clsName", CommonBrowserFragment.class.getName());
			intent.putExtra("bundle", bundle);
			activity.startActivity(intent);
		}
	}

	/**
	 * Fragment-side browser: always starts CommonBrowserFragment from the current fragment, adding
	 * a TITLE when one can be read.
	 */
	private static void handleBrowser(BaseFragment fragment, Uri uri) {
		String url = uri.getQueryParameter("url");
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);

		Bundle bundle = new Bundle();
		bundle.putString("URL", url);
		// getQueryParameter has already decoded the title once, and URLDecoder decodes it a second
		// time. A missing title makes decode throw, the empty catch swallows it, and the bundle
		// simply has no TITLE.
		try {
			bundle.putString("TITLE", URLDecoder.decode(
					uri.getQueryParameter("title"), "utf-8"));
		} catch (Exception e) {
		}
		fragment.startFragment(CommonBrowserFragment.class, bundle);
	}
	
	/**
	 * Reports tracking and opens IadMainActivity_new; the tabPosition it reads is not passed on.
	 */
	private static void handleIAd(BaseActivity activity, Uri uri){
		String tabPosition = uri.getQueryParameter("tabPosition");
		checkTracking(activity, uri);
		Intent intent = new Intent(activity, IadMainActivity_new.class);
		activity.startActivity(intent);
	}

	/**
	 * On the fragment side, iad links only report tracking and show a "준비중입니다." toast.
	 */
	private static void handleIAd(BaseFragment fragment, Uri uri){
		String tabPosition = uri.getQueryParameter("tabPosition");
		Context mContext = fragment.getContext();
		checkTracking(mContext, uri);
		// The toast uses the application context, so it does not depend on the fragment still
		// being attached.
		Toast.makeText(PhoneThemeShopApplication.getContext(), "준비중입니다.", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The only place tracking is reported. It runs when the link has a "tracking" parameter,
	 * sending the same value to both Analytics and Analytics_new under their own event names.
	 */
	private static void checkTracking(Context activity, Uri uri) {
		String tracking = uri.getQueryParameter("tracking");
		// Links without a tracking parameter send nothing.
		if (tracking != null) {
			Analytics.send(activity, "tracking_url", tracking);
			Analytics_new.send(activity, "트레킹", tracking, "");
		}
	}
	
	/**
	 * Activity-side notialarm: tracking only, no navigation.
	 */
	private static void handleNotiAlarm(BaseActivity activity, Uri uri){
		checkTracking(activity, uri);
	}
	
	/**
	 * Activity-side collection: changes the fragment only when the activity is exactly
	 * PhoneThemeShopMainActivity_new. In any other activity it reports tracking and does nothing
	 * else.
	 */
	private static void handleCollection(BaseActivity activity, Uri uri) {
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		checkTracking(activity, uri);
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		// changeFragment is used here, whereas the fragment and browser paths call startFragment.
		if (PhoneThemeShopMainActivity_new.class.getName().equals(activity.getClass().getName())) {
			((PhoneThemeShopMainActivity_new) activity).changeFragment(CollectionsFragment.class, bundle);
		} 
	}
	/**
	 * Fragment-side collection: replaces the current fragment with CollectionsFragment for the
	 * server type. The same bundle is retried with startFragment if moveFragment throws.
	 */
	private static void handleCollection(BaseFragment fragment, Uri uri) {
		String SERVER_TYPE = uri.getQueryParameter("serverType");
		Bundle bundle = new Bundle();
		bundle.putString("SERVER_TYPE", SERVER_TYPE);
		checkTracking(fragment.getContext(), uri);
		// A failure of moveFragment is printed and then startFragment is tried. A second failure
		// is only printed, so the caller still sees the link as handled.
		try {
			fragment.moveFragment(CollectionsFragment.class, bundle);
		}catch (Exception e){
			e.printStackTrace();
			try {
				fragment.startFragment(CollectionsFragment.class, bundle);
			}catch (Exception e1){
				e1.printStackTrace();
			}
		}
	}
}
