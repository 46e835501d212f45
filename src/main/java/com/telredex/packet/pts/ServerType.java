/*
 * Defines string codes for content kinds, services, platforms and user types, plus two static
 * lookups over the content codes. getServerTypeName turns a code or one of its aliases into a
 * Korean display label. checkServerType folds aliases onto one canonical code. Both run an ordered
 * equals chain on the argument, return any unmatched code unchanged, and keep no state. The two
 * chains group the same aliases, except USER, which only the label lookup handles, so a new alias
 * normally has to be added to both.
 */
package com.telredex.packet.pts;

public class ServerType {
    /**
     * Each value is matched with case-sensitive String.equals, so spelling and case must match
     * exactly. Singular snake_case codes such as "kt30" sit beside camelCase collection codes such
     * as "kakaoThemes" for the same kind, as checkServerType shows.
     */
    public static final String MAIN = "main";
    public static final String BG = "bg";
    public static final String LBG = "lbg";
    public static final String DODOL = "dodol";
    public static final String GOLAUNCHER = "golauncher";

    public static final String DODOL_LAUNCHER = "dodol_launcher";
    public static final String KT30 = "kt30";
    public static final String KTP = "ktp";

    public static final String GIF_WALLPAPER = "gif_wallpaper";

    public static final String PTS_LOCKER_ICON = "pts_lockericon";
    public static final String ICONPACK = "iconpack";

    public static final String PTS_KEYBOARD = "ptskeyboard";
    public static final String NFONT = "nfont";

    public static final String GOWIDGET = "gowidget";
    public static final String BUZZ_LAUNCHER = "buzz_launcher";
    public static final String USER = "user";
    public static final String KTUSER = "ktuser";
    public static final String KONG = "kong";
    public static final String ALSONG = "alsong";
    public static final String ME2DAY = "me2day";
    public static final String TWITTER = "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String MUSICFLIP = "musicflip";
    public static final String TELEGRAM = "telegram";
    public static final String INSTAGRAM = "instagram";
    public static final String PTS_MIRROR = "ptsmirror";
    public static final String ALARM = "alarm";
    public static final String PTS_FLASH = "ptsflash";
    public static final String DAY_WEEK_BAR = "day_week_bar";
    public static final String PTS_BATTERY = "ptsbattery";
    public static final String PTS_DDAY = "ptsdday";
    public static final String UBAR = "ubar";
    public static final String FONTS = "fonts";
    public static final String COUPON_THEME = "coupon_theme";
    public static final String BG_COLLECTION = "bg_collection";
    public static final String WIDGET = "widget";
    public static final String DODOL_CALENDAR = "dodol_calendar";
    public static final String UTILL_COLLECTION = "util_collection";
    public static final String THEMEBOT_THEME = "themebot";
    public static final String GOCONTACT = "gocontact";
    public static final String KAKAO_THEMES = "kakaoThemes";
    public static final String PROFILES = "profiles";
    public static final String DODOL_LAUNCHERS = "dodolLaunchers";
    public static final String ICON_STYLES = "iconStyles";
    public static final String LOCKERS = "lockers";
    public static final String LAUNCHER_COLLECTION = "launcher_collection";
    public static final String PTS_SHOP = "pts_shop";
    public static final String LIVE_BACKGROUNDS = "liveBackgrounds";
    public static final String GIF_WALLPAPERS = "gifWallpapers";
    public static final String VIP = "vip";
    public static final String USER_KAKAO_THEMES = "userKakaoThemes";
    public static final String FLASH = "flash";
    public static final String VOLUME_CONTROL = "vcontol";
    public static final String DECO_ALRAM = " deco_alram";
    public static final String KEYBOARD_COLLECTION = "keyboard_collection";
    public static final String BGUSER = "bguser";
    public static final String KS = "ks";
    public static final String MAGAZINE = "magazine";
    public static final String KT30_PC = "kt30_pc";
    public static final String DODOL_LOCKER = "dodol_locker";
    public static final String GOLOCKER = "golocker";
    public static final String PTS_COLLECTION = "pts_collection";
    public static final String SORIMOA = "sorimoa";
    public static final String BACKGROUNDS = "backgrounds";
    public static final String USER_BACKGROUND_THEMES = "userBackgroundThemes";
    public static final String FACEBOOK_COVER = "fb_cover";
    public static final String PLUS_HOME = "plus_home";
    public static final String THEME_MP3 = "theme_mp3";
    public static final String HOLA_LAUNCHER = "hola_launcher";
    public static final String DIY_STICKER = "diy_sticker";
    public static final String MAPL = "mapl";
    public static final String SOMNOTE = "som_note";
    public static final String ICON_PACKS = "iconPacks";
    public static final String PACK = "pack";
    public static final String KTP_BG = "ktp_bg";
    public static final String MAKE_BELL = "make_bell";
    public static final String TAG = "tag";
    public static final String BAND = "band";

    public static final String PTS_TAG_BANNER = "tag_banner";
    public static final String GOSMS = "gosms";
    public static final String EVENT_WALLPAPER_MAKE = "event_wallpaper_make";
    public static final String COVERING_PACK = "covering_pack";
    public static final String DIY_BG = "diy_wallpaper";
    public static final String BLACK_KONG_EVENT = "black_kong_event";
    /**
     * Platform and user-type values are upper case, unlike the content codes, and neither lookup
     * method consults them.
     */
    public static final String PLATFORM_AOS = "AOS";
    public static final String PLATFORM_IOS = "IOS";
    public static final String PLATFORM_COMMON = "COMMON";

    public static final String USER_TYPE_USER = "USER";
    public static final String USER_TYPE_CREATOR = "CREATOR";
    public static final String THEMEBOT_SHOP = "themebot_shop";
    public static final String LOCKER_COLLECTION = "locker_collection";
    public static final String CHARGE_LOCK = "charge_lock";
    public static final String KTM_SHOP = "ktm_shop";
    public static final String DIY_CASE = "diy_case";
    public static final String WIZMEMO = "wizmemo";
    public static final String FALL_EFFECT = "fall_effect";
    public static final String PTS_KEYBOARD_PC = "pts_keyboard_pc";
    public static final String PTS_REALTIME_SEARCH = "ptsrealtimesearch";
    public static final String PTS_DIRECT_CONTACT = "ptsdirectcontact";
    public static final String SNS_COLLECTION = " sns_collection";
    public static final String BG_MAKER = "bg_maker";
    public static final String DODOL_LAUNCHER_PC = "dodol_launcher_pc";

    public static final String BG_MAKER_FONT = "bg_maker_font";
    public static final String PTS_ICONSTYLE = "pts_iconstyle";
    public static final String PTS_STAMP = "pts_stamp";
    public static final String PTS_CLEANER = "pts_cleaner";
    public static final String PTS_CLOCK = "pts_clock";
    public static final String PTS_STAMP_STORAGE = "stamp_storage";
    public static final String PTS_LOCKER = "ptslocker";
    public static final String KEYBOARDS = "keyboards";
    public static final String TT = "tt";



    /**
     * Walks an if-else chain in order and reassigns the parameter to the label of the first
     * matching branch. For example, "backgrounds" and "bg" both yield the same label, while a code
     * with no branch, such as "widget", comes back unchanged, so the result may be either a label
     * or a raw code. A null argument throws NullPointerException on the first equals call.
     */
    public static String getServerTypeName(String serverType) {
        // Only the first matching branch runs, so if a code were ever listed in two branches, the
        // later one would be unreachable for it.
        if (serverType.equals(BG) || serverType.equals(BACKGROUNDS) ) {
            serverType = "배경화면";
        } else if ( serverType.equals(GIF_WALLPAPER) || serverType.equals(GIF_WALLPAPERS)) {
            serverType = "GIF배경";
        } else if (serverType.equals(KT30) || serverType.equals(KAKAO_THEMES) ) {
            serverType = "카카오톡";
        } else if (serverType.equals(KTP) || serverType.equals(PROFILES)) {
            serverType = "프로필이미지";
        } else if (serverType.equals(DODOL_LAUNCHER) || serverType.equals(DODOL_LAUNCHERS)) {
            serverType = "도돌런처";
        } else if (serverType.equals(PTS_ICONSTYLE) || serverType.equals(ICON_STYLES)) {
            serverType = "아이콘 테마";
        } else if (serverType.equals(PTS_LOCKER) || serverType.equals(LOCKERS) || serverType.equals(DODOL_LOCKER)) {
            serverType = "스타일 락커";
        } else if (serverType.equals(CHARGE_LOCK)) {
            serverType = "충전 잠금";
        } else if (serverType.equals(PTS_KEYBOARD) || serverType.equals(KEYBOARDS)) {
            serverType = "키보드";
        } else if (serverType.equals(FONTS) || serverType.equals("nfont") ) {
            serverType = "폰트";
        } else if (serverType.equals(USER_BACKGROUND_THEMES) ) {
            serverType = "사용자배경";
        } else if (serverType.equals(USER_KAKAO_THEMES) ) {
            serverType = "사용자테마";
        } else if (serverType.equals(LIVE_BACKGROUNDS) || serverType.equals(LBG) ) {
            serverType = "라이브배경";
        } else if (serverType.equals(ICON_PACKS) || serverType.equals(ICONPACK) ) {
            serverType = "아이콘팩";
        } else if (serverType.equals(USER) ) {
            serverType = "사용자";
        }
        return serverType;
    }

    /**
     * Folds alias codes onto one canonical code, mostly the short form: "backgrounds" gives "bg",
     * "liveBackgrounds" gives "lbg", "fonts" gives "nfont" and "iconPacks" gives "iconpack". Every
     * canonical result maps to itself, so calling the method twice gives the same answer as
     * calling it once. Unknown codes such as "widget" are returned as given, and null input throws
     * on the first equals.
     */
    public static String checkServerType(String serverType) {
        if (serverType.equals(BG) || serverType.equals(BACKGROUNDS) ) {
            serverType = BG;
        } else if (serverType.equals(GIF_WALLPAPER) || serverType.equals(GIF_WALLPAPERS)) {
            serverType = GIF_WALLPAPER;
        } else if (serverType.equals(KT30) || serverType.equals(KAKAO_THEMES) ) {
            serverType = KT30;
        } else if (serverType.equals(KTP) || serverType.equals(PROFILES)) {
            serverType = KTP;
        } else if (serverType.equals(DODOL_LAUNCHER) || serverType.equals(DODOL_LAUNCHERS)) {
            serverType = DODOL_LAUNCHER;
        } else if (serverType.equals(PTS_ICONSTYLE) || serverType.equals(ICON_STYLES)) {
            serverType = PTS_ICONSTYLE;
        } else if (serverType.equals(PTS_LOCKER) || serverType.equals(LOCKERS) || serverType.equals(DODOL_LOCKER)) {
            serverType = PTS_LOCKER;
        } else if (serverType.equals(LIVE_BACKGROUNDS) || serverType.equals(LBG) ) {
            serverType = LBG;
        } else if (serverType.equals(ICON_PACKS) || serverType.equals(ICONPACK) ) {
            serverType = ICONPACK;
        } else if (serverType.equals(PTS_KEYBOARD) || serverType.equals(KEYBOARDS) ) {
            serverType = PTS_KEYBOARD;
        } else if (serverType.equals(NFONT) || serverType.equals(FONTS) ) {
            serverType = NFONT;
        } else if (serverType.equals(USER_BACKGROUND_THEMES) ) {
            // These early returns give the same value as falling through, because each of these
            // codes is already its own canonical form.
            return USER_BACKGROUND_THEMES;
        } else if (serverType.equals(USER_KAKAO_THEMES) ) {
            return USER_KAKAO_THEMES;
        } else if (serverType.equals(CHARGE_LOCK) ) {
            return CHARGE_LOCK;
        }

        return serverType;
    }




}
