/*
 * Builds the tab configuration for the theme pager screens. Each public getter returns an array of
 * FragmentItemInfo, one per tab, holding a server type id, the fragment class name to instantiate,
 * the tab title, a request type string and a category id or URL. The server type id passed in
 * picks the tab set, and for server-driven categories the list in the supplied ThemeSimpleList
 * adds tabs. The other methods give layout values tied to the same id: the first tab to open, the
 * grid column count, banner and header heights, and whether the bottom bar is hidden. The class
 * keeps no fields, so its methods can be called in any order.
 */
package com.telredex.app.pts.main.fragment;

import android.content.Context;
import android.os.Build;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.fragment_new.CommonThemeFragment_new;
import com.telredex.app.pts.main.fragment_new.MobonShoppingListFragment;
import com.telredex.app.pts.main.fragment_new.NaverShoppingListFragment;
import com.telredex.app.pts.main.fragment_new.UserThemeListFragment;
import com.telredex.app.pts.ringbell.AlramStorage;
import com.telredex.app.pts.ringbell.RingBellCategory;
import com.telredex.app.pts.ringbell.RingBellLoader;
import com.telredex.app.pts.ringbell.RingBellMakeFragment;
import com.telredex.app.pts.ringbell.RingBellPurchase;
import com.telredex.app.pts.ringbell.RingBellRecent;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.util.ServerRequestType;
import com.telredex.packet.pts.FragmentItemInfo;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ServerType;
import com.telredex.packet.pts.ThemeBannerItem;

import java.util.ArrayList;

public class MainFragmentManager {

    /**
     * Four tabs, all CommonThemeFragment with request type REQ_ITEM_LIST_RECENT_KONG and no
     * category, differing only in server type id and title; the "kong" branch of getFragmentInfo
     * returns this array directly.
     */
    public FragmentItemInfo[] getPaidThemeFragmentInfo(Context context) {
        FragmentItemInfo itemInfo[] = {
                getFragmentInfo("kt30", CommonThemeFragment.class.getName(), context.getString(R.string.kakaotalk), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_KONG), null),
                getFragmentInfo("dodol_launcher", CommonThemeFragment.class.getName(), context.getString(R.string.dodol_launcher), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_KONG), null),
                getFragmentInfo("ptskeyboard", CommonThemeFragment.class.getName(), context.getString(R.string.pts_keypad), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_KONG), null),
                getFragmentInfo("ptslocker", CommonThemeFragment.class.getName(), context.getString(R.string.pts_locker), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_KONG), null)
        };
        return itemInfo;
    }

    /**
     * Same shape as the paid list, but with REQ_ITEM_LIST_RECENT_VIP and a "bg" tab in place of
     * "ptslocker"; the "vip" branch of getFragmentInfo returns this array directly.
     */
    public FragmentItemInfo[] getVipFragmentInfo(Context context) {
        FragmentItemInfo itemInfo[] = {
                getFragmentInfo("kt30", CommonThemeFragment.class.getName(), context.getString(R.string.kakaotalk), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_VIP), null),
                getFragmentInfo("bg", CommonThemeFragment.class.getName(), context.getString(R.string.wallpaper), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_VIP), null),
                getFragmentInfo("dodol_launcher", CommonThemeFragment.class.getName(), context.getString(R.string.dodol_launcher), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_VIP), null),
                getFragmentInfo("ptskeyboard", CommonThemeFragment.class.getName(), context.getString(R.string.pts_keypad), String.valueOf(RequestType.REQ_ITEM_LIST_RECENT_VIP), null)
        };
        return itemInfo;
    }

    /**
     * Two tabs under the "sorimoa" id, one RingBellMakeFragment and one AlramStorage, both with
     * request type "707" and no category.
     */
    public FragmentItemInfo[] getAlarmStorageFragmentInfo(Context context) {
        FragmentItemInfo itemInfo[] = {
                getFragmentInfo("sorimoa", RingBellMakeFragment.class.getName(), context.getString(R.string.alarm_storage_device), String.valueOf(707), null),
                getFragmentInfo("sorimoa", AlramStorage.class.getName(), context.getString(R.string.alarm_storage_pts), String.valueOf(707), null)
        };
        return itemInfo;
    }

    /**
     * Maps a server type id to the whole group of related tabs it belongs to, so any member of a
     * group yields the same array; for example "ktuser" returns the three tabs "kt30", "ktuser"
     * and "ktp". Every item carries categoryURL and filter, and titles are fixed strings rather
     * than resources. Returns null for an id that is in no group, so callers must check the result
     * before using it.
     */
    public FragmentItemInfo[] getFragmentInfo_new(Context context, String serverTID, Result.ThemeSimpleList totalTabJson, String categoryURL, int filter) {
        if ("bg".equals(serverTID) || "gif_wallpaper".equals(serverTID) || "bguser".equals(serverTID)) {
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo("bg", CommonThemeFragment_new.class.getName(), "배경화면", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                    getFragmentInfo("gif_wallpaper", CommonThemeFragment_new.class.getName(), "GIF배경", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                    getFragmentInfo("bguser", UserThemeListFragment.class.getName(), "사용자배경", String.valueOf(902), categoryURL, filter)
            };
            return itemInfo;
        } else if ("kt30".equals(serverTID) || "ktuser".equals(serverTID) || "ktp".equals(serverTID)) {
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo("kt30", CommonThemeFragment_new.class.getName(), "카카오톡", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                    getFragmentInfo("ktuser", UserThemeListFragment.class.getName(), "사용자테마", String.valueOf(902), categoryURL, filter),
                    getFragmentInfo("ktp", CommonThemeFragment_new.class.getName(), "프로필이미지", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter)

            };
            return itemInfo;
        } else if ("dodol_launcher".equals(serverTID) || "iconpack".equals(serverTID)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // SDK 26(오레오)이상일 경우에는 아이콘테마를 보여주지 않는다.
                FragmentItemInfo itemInfo[] = {
                        getFragmentInfo("dodol_launcher", CommonThemeFragment_new.class.getName(), "도돌런처", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                };
                return itemInfo;
            } else {
                FragmentItemInfo itemInfo[] = {
                        getFragmentInfo("dodol_launcher", CommonThemeFragment_new.class.getName(), "도돌런처", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                        getFragmentInfo("pts_iconstyle", CommonThemeFragment_new.class.getName(), "아이콘 테마", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter)
                };
                return itemInfo;
            }
        } else if ("ptslocker".equals(serverTID) || "charge_lock".equals(serverTID)) {
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo("ptslocker", CommonThemeFragment_new.class.getName(), "스타일 락커", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
            };
            return itemInfo;
        } else if ("ptskeyboard".equals(serverTID) || "nfont".equals(serverTID)) {
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo("ptskeyboard", CommonThemeFragment_new.class.getName(), "키보드", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                    getFragmentInfo("nfont", CommonThemeFragment_new.class.getName(), "폰트", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter)
            };
            return itemInfo;
        } else if ("pts_clock".equals(serverTID) || "pts_cleaner".equals(serverTID)) {
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo("pts_clock", CommonThemeFragment_new.class.getName(), "시계", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter),
                    getFragmentInfo("pts_cleaner", CommonThemeFragment_new.class.getName(), "배터리/클리너", String.valueOf(RequestType.REQ_RECENT_THEME), categoryURL, filter)
            };
            return itemInfo;
        } else if ("sorimoa".equals(serverTID)) {
            // The single tab uses the literal request type "3" rather than a RequestType constant.
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo(serverTID, RingBellMakeFragment.class.getName(), "벨소리 만들기", String.valueOf(3), categoryURL, filter)
            };
            return itemInfo;
        } else if ("pts_shop".equals(serverTID)) {
            // Both shopping tabs keep the "pts_shop" id and request type "902", the same value the
            // user-theme tabs above use.
            FragmentItemInfo itemInfo[] = {
                    getFragmentInfo(serverTID, NaverShoppingListFragment.class.getName(), "OGQ샵", String.valueOf(902), categoryURL, filter),
                    getFragmentInfo(serverTID, MobonShoppingListFragment.class.getName(), "쇼핑", String.valueOf(902), categoryURL, filter)
            };
            return itemInfo;
        } else {
            return null;
        }
    }

    /**
     * Fixed search tabs, each an AddMoreFragment with no request type and no category.
     */
    public FragmentItemInfo[] getSearchFragmenInfo(Context context) {
        FragmentItemInfo itemInfo[] = {
                getFragmentInfo("bg", AddMoreFragment.class.getName(), "배경화면", null, null),
                getFragmentInfo("kt30", AddMoreFragment.class.getName(), "카카오톡", null, null),
                getFragmentInfo("dodol_launcher", AddMoreFragment.class.getName(), "도돌런처", null, null)
        };
        return itemInfo;
    }

    /**
     * Builds one AddMoreFragment tab per id in simpleList, titled by ServerType.getServerTypeName.
     * The list passed in is changed in place, so the removed ids are also gone from the caller's
     * list afterward.
     */
    public FragmentItemInfo[] getSearchFragmenInfo_ver2(Context context, ArrayList<String> simpleList) {
        // SDK 26(오레오)이상에서는 아이콘테마가 보이지 않는다.
        for (int i = 0; i < simpleList.size(); i++) {
            if (simpleList.get(i).equals("pts_iconstyle") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                simpleList.remove(i);
        }

        // charge_lock 탭은 목록에서 제외한다.
        for (int i = 0; i < simpleList.size(); i++) {
            if (simpleList.get(i).equals("charge_lock"))
                simpleList.remove(i);
        }

        // The array is sized after the removals, so each array index matches the same list index
        // one to one.
        FragmentItemInfo itemInfo[] = new FragmentItemInfo[simpleList.size()];

        for (int i = 0; i < simpleList.size(); i++) {
            if (simpleList.get(i).equals("user")) {
                itemInfo[i] = getFragmentInfo(simpleList.get(i), AddMoreFragment.class.getName(), ServerType.getServerTypeName(simpleList.get(i)), null, null);
            } else {
                itemInfo[i] = getFragmentInfo(simpleList.get(i), AddMoreFragment.class.getName(), ServerType.getServerTypeName(simpleList.get(i)), null, null);
            }
        }

        return itemInfo;
    }


    /**
     * Two fixed AddMoreFragment tabs, "bg" and "kt30", with no request type and no category.
     */
    public FragmentItemInfo[] getFriendFragmenInfo(Context context) {
        FragmentItemInfo itemInfo[] = {
                getFragmentInfo("bg", AddMoreFragment.class.getName(), "배경화면", null, null),
                getFragmentInfo("kt30", AddMoreFragment.class.getName(), "카카오톡", null, null),
        };
        return itemInfo;
    }

    /**
     * Older tab builder keyed by server type id. Most branches start with a CategoryThemeFragment
     * tab at index 0 that receives categoryURL, followed by new and popular tabs. Branches are
     * tested in order, so "bg" and "kt30" are handled before the server-category check, and ids
     * such as "ptskeyboard" or "pts_clock" take the server-category branch. Unknown ids fall to
     * the last branch, which gives the three standard tabs, while "vip" and "kong" return the
     * arrays from their dedicated getters.
     */
    public FragmentItemInfo[] getFragmentInfo(Context context, String serverTID, Result.ThemeSimpleList totalTabJson, String categoryURL) {

        FragmentItemInfo itemInfo[];

        if ("bg".equals(serverTID)) {
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null),
                    getFragmentInfo("bg_maker", CommonThemeFragment.class.getName(), context.getString(R.string.user_text), String.valueOf(RequestType.REQ_ONELINE), null)
            };
            itemInfo = itemInfo_new;
        } else if ("kt30".equals(serverTID)) {
            // Besides the standard three tabs, this adds a tab with server type "themebot"
            // requesting REQ_KAKAO_THEMEBOT_RECENT and a "kt30" tab requesting
            // REQ_RECENT_THEMEBOT.
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null),
                    getFragmentInfo("themebot", CommonThemeFragment.class.getName(), context.getString(R.string.user_theme), String.valueOf(RequestType.REQ_KAKAO_THEMEBOT_RECENT), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.theme_bot), String.valueOf(RequestType.REQ_RECENT_THEMEBOT), null)
            };
            itemInfo = itemInfo_new;
        } else if (isGetCategoryTabFromServer(serverTID)) {
            // A null totalTabJson or a null category list leaves the count at zero. That gives
            // only the three fixed tabs and skips the loop below, so categoryList is never read
            // when it is absent.
            int categoryCnt = 0;
            if (totalTabJson != null && totalTabJson.categoryList != null)
                categoryCnt = totalTabJson.categoryList.length;

            // Three fixed tabs plus one per server category; with two categories pageCount is 5,
            // and indexes 3 and 4 take categoryList[0] and categoryList[1].
            int pageCount = 3 + categoryCnt;

            FragmentItemInfo itemInfo_new[] = new FragmentItemInfo[pageCount];

            itemInfo_new[0] = getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL);
            itemInfo_new[1] = getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null);
            itemInfo_new[2] = getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null);

            // 서버에서 받은 카테고리마다 탭을 하나씩 추가한다.
            for (int i = 3; i < pageCount; i++) {
                // Each category tab is titled with the category name and stores the category's
                // numeric id as a string in categoryId, with request type REQ_ITEM_LIST_CATEGORY.
                itemInfo_new[i] = getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), totalTabJson.categoryList[i - 3].name, String.valueOf(RequestType.REQ_ITEM_LIST_CATEGORY), String.valueOf(totalTabJson.categoryList[i - 3].id));
            }

            itemInfo = itemInfo_new;
        } else if ("dodol_launcher".equals(serverTID)) {
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.text_for_app_name_themebot), String.valueOf(RequestType.REQ_RECENT_THEMEBOT), null)
            };
            itemInfo = itemInfo_new;
        } else if ("kt30_pc".equals(serverTID) || "pts_keyboard_pc".equals(serverTID) || "dodol_launcher_pc".equals(serverTID)) {
            // Each _pc id maps to its base id. The two tabs, new and popular, use the THEMEBOT
            // request types and have no category tab before them, which matches
            // getDefaultStartPosition returning 0 for these ids.
            FragmentItemInfo itemInfo_new[] = new FragmentItemInfo[2];

            String serverTID_pc = null;
            if ("kt30_pc".equals(serverTID)) {
                serverTID_pc = "kt30";
            } else if ("pts_keyboard_pc".equals(serverTID)) {
                serverTID_pc = "ptskeyboard";
            } else if ("dodol_launcher_pc".equals(serverTID)) {
                serverTID_pc = "dodol_launcher";
            }

            itemInfo_new[0] = getFragmentInfo(serverTID_pc, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEMEBOT), null);
            itemInfo_new[1] = getFragmentInfo(serverTID_pc, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEMEBOT), null);
            itemInfo = itemInfo_new;
        } else if ("sorimoa".equals(serverTID)) {
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, RingBellCategory.class.getName(), context.getString(R.string.category), String.valueOf(RingBellLoader.REQ_BELL_CATEGORY), categoryURL),
                    getFragmentInfo(serverTID, RingBellRecent.class.getName(), context.getString(R.string.recent_bell), String.valueOf(RingBellLoader.REQ_BELL_RECENT), null),
                    getFragmentInfo(serverTID, RingBellRecent.class.getName(), context.getString(R.string.pop_bell), String.valueOf(RingBellLoader.REQ_BELL_POP), null),
                    getFragmentInfo(serverTID, RingBellPurchase.class.getName(), context.getString(R.string.purchase_bell), String.valueOf(RingBellLoader.REQ_BELL_PURCHASE), null)
            };
            itemInfo = itemInfo_new;
        } else if ("alarm".equals(serverTID)) {
            // The category tab is built under "sorimoa", while the recent and popular tabs keep
            // the "alarm" id.
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo("sorimoa", CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, RingBellRecent.class.getName(), context.getString(R.string.recent_alram), String.valueOf(RingBellLoader.REQ_ALRAM_RECENT), null),
                    getFragmentInfo(serverTID, RingBellRecent.class.getName(), context.getString(R.string.pop_alram), String.valueOf(RingBellLoader.REQ_ALRAM_POP), null)
            };
            itemInfo = itemInfo_new;
        } else if ("vip".equals(serverTID)) {
            // Returns straight away with the VIP array instead of going through the shared return
            // at the end.
            return getVipFragmentInfo(context);
        } else if ("kong".equals(serverTID)) {
            return getPaidThemeFragmentInfo(context);
        } else if ("nfont".equals(serverTID)) {
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null)
            };
            itemInfo = itemInfo_new;
        } else {
            FragmentItemInfo itemInfo_new[] = {
                    getFragmentInfo(serverTID, CategoryThemeFragment.class.getName(), context.getString(R.string.category), null, categoryURL),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.new_theme), String.valueOf(RequestType.REQ_RECENT_THEME), null),
                    getFragmentInfo(serverTID, CommonThemeFragment.class.getName(), context.getString(R.string.hot_theme), String.valueOf(RequestType.REQ_POP_THEME), null),
            };
            itemInfo = itemInfo_new;
        }
        return itemInfo;
    }

    /**
     * Five-argument builder that copies the arguments onto a new FragmentItemInfo. categoryURL
     * goes into categoryId, which holds a URL, a category id string or null depending on the
     * caller, and filter is left at whatever FragmentItemInfo sets by default.
     */
    private FragmentItemInfo getFragmentInfo(String serverTID, String className, String pageTitle, String requestType, String categoryURL) {
        FragmentItemInfo itemInfo = new FragmentItemInfo();
        itemInfo.serverType = serverTID;
        itemInfo.clsName = className;
        itemInfo.pagerTitle = pageTitle;
        itemInfo.reqType = requestType;
        itemInfo.categoryId = categoryURL;
        return itemInfo;
    }

    /**
     * Same as the five-argument builder but also sets filter; only getFragmentInfo_new calls this
     * overload.
     */
    private FragmentItemInfo getFragmentInfo(String serverTID, String className, String pageTitle, String requestType, String categoryURL, int filter) {
        FragmentItemInfo itemInfo = new FragmentItemInfo();
        itemInfo.serverType = serverTID;
        itemInfo.clsName = className;
        itemInfo.pagerTitle = pageTitle;
        itemInfo.reqType = requestType;
        itemInfo.categoryId = categoryURL;
        itemInfo.filter = filter;
        return itemInfo;
    }

    /**
     * Index of the tab to show first for a server type id. Tab sets that open with a category tab
     * at index 0 start at 1, the new-theme tab. The _pc, "vip" and "kong" sets have no category
     * tab and start at 0, and any id not listed returns 1.
     */
    public int getDefaultStartPosition(String serverTID) {
        if ("bg".equals(serverTID)) {
            return 1;
        } else if ("kt30".equals(serverTID)) {
            return 1;
        } else if (isGetCategoryTabFromServer(serverTID)) {
            return 1;
        } else if ("dodol_launcher".equals(serverTID)) {
            return 1;
        } else if ("pts_iconstyle".equals(serverTID)) {
            return 1;
        } else if ("kt30_pc".equals(serverTID) || "pts_keyboard_pc".equals(serverTID) || "dodol_launcher_pc".equals(serverTID)) {
            return 0;
        } else if ("ptslocker".equals(serverTID)) {
            return 1;
        } else if ("sorimoa".equals(serverTID)) {
            return 1;
        } else if ("alarm".equals(serverTID)) {
            return 1;
        } else if ("vip".equals(serverTID)) {
            return 0;
        } else if ("kong".equals(serverTID)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * True for the ids whose extra category tabs come from the server list in getFragmentInfo; it
     * also gives them start position 1. Null returns false, since each test calls equals on a
     * literal.
     */
    public boolean isGetCategoryTabFromServer(String serverTID) {
        return "lbg".equals(serverTID)
                || "gif_wallpaper".equals(serverTID) // GIF 배경화면
                || "ks".equals(serverTID)
                || "ktp".equals(serverTID) //카카오톡 프로필 이미지
                || "dodol_locker".equals(serverTID)
                || "golocker".equals(serverTID)
                || "golauncher".equals(serverTID)
                || "ptskeyboard".equals(serverTID) // pts keyboard
                || "pts_clock".equals(serverTID) // pts clock
                || "ptsbattery".equals(serverTID) // pts battery
                || "dodol".equals(serverTID)
                || "day_week_bar".equals(serverTID)
                || "instagram".equals(serverTID)
                || "fb_cover".equals(serverTID)
                || "pack".equals(serverTID)
                || "buzz_launcher".equals(serverTID); // buzz launcher

    }

    /**
     * Banner height scales with device width at a 650:1080 ratio. Multiplying before dividing
     * keeps precision, so a device 720 px wide gets 720 * 650 / 1080 = 433 after integer
     * truncation. The height becomes 0 when Pref holds no banner items for this server's request
     * type.
     */
    public int getCategoryBannerHeight(Context context, String serverTID) {
        int bannerHeight = ((DisplayHelper.getDeviceWidth(context) * 650) / 1080);

        ThemeBannerItem[] item = Pref.getThemeBanner(context, ServerRequestType.requestType(serverTID));

        if (item == null || item.length == 0) {
            bannerHeight = 0;
        }

        return bannerHeight;
    }

    /**
     * Header space is the tab height plus the banner height, or plus the toolbar height when there
     * is no banner, so it is always more than the tab alone.
     */
    public int getHeaderViewSpaceSize(Context context, String serverTID) {
        int bannerHeight = getCategoryBannerHeight(context, serverTID);
        int tabHeight = context.getResources().getDimensionPixelSize(R.dimen.tab_height);

        if (bannerHeight == 0) {
            tabHeight += context.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        } else {
            tabHeight += bannerHeight;
        }

        return tabHeight;
    }


    /**
     * Grid column count: 1 for "pack", "fb_cover" and "user", 2 for the seven ids in the second
     * group, and 3 for everything else. A switch on a String throws NullPointerException when
     * serverTID is null.
     */
    public int getNumberColumns(String serverTID) {
        switch (serverTID) {

            case "pack":
            case "fb_cover":
            case "user":
                return 1;

            case "pts_iconstyle":
            case "pts_cleaner":
            case "dodol":
            case "theme_mp3":
            case "pts_shop":
            case "pts_clock":
            case "day_week_bar":
                return 2;

            default:
                return 3;
        }
    }

    /**
     * Linear scan of a fixed id table; any id not in the table, including null, returns false.
     */
    public boolean isHideBottomBar(String serverTID) {
        String targetServerId[] = {
                "golauncher",
                "telegram",
                "ptsdday",
                "ptsflash",
                "dodol_launcher_pc",
                "som_note",
                "alsong",
                "wizmemo",
                "ptsdirectcontact",
                "ptsmirror",
                "ubar",
                "widget",
                "dodol_calendar",
                "musicflip",
                "vcontol",
                "gosms",
                "gocontact",
                "ptsbattery",
                "kong",
                "vip",
                "golocker",
        };
        for (int i = 0; i < targetServerId.length; i++) {
            if (targetServerId[i].equals(serverTID))
                return true;
        }

        return false;
    }
}
