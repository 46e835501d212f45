/*
 * Builds a fixed table from server type keys to Android string resource IDs once, when the class
 * loads, and resolves a key to its localized display name through a Context. The table has an
 * entry for each of the nine keys that ServerRequestType.requestType maps into. A type that
 * requestType passes through unchanged may have no entry, and its lookup gives null.
 */
package com.telredex.app.pts.util;

import android.content.Context;

import com.telredex.app.pts.a.R;

import java.util.HashMap;

public class ServerTypeNameMatcher {
    /**
     * Filled only in the static initializer and only read after that, so every lookup sees the
     * same entries.
     */
    private static HashMap<String, Integer> map;

    static {
        map = new HashMap<>();
        map.put("bg", R.string.wallpaper);
        map.put("lbg", R.string.live_wallpaper);
        map.put("kt30", R.string.kakaotalk30_theme);
        map.put("ks", R.string.kakaostory_theme);
        map.put("pack", R.string.packset_theme);
        map.put("golauncher", R.string.golauncher);
        map.put("golocker", R.string.golocker);
        map.put("gocontact", R.string.contact_theme);
        map.put("gosms", R.string.sms_theme);
        // Several keys share one resource, for example "gowidget" and "widget", or "kt30_pc" and
        // "pts_keyboard_pc", so a display name cannot be turned back into a single key.
        map.put("gowidget", R.string.widget);
        map.put("ptskeyboard", R.string.pts_keypad);
        map.put("wizmemo", R.string.wizmemo);
        map.put("flash", R.string.onetouch_flash);
        map.put("dodol", R.string.dodol);
        map.put("musicflip", R.string.music_flip);
        map.put("vcontol", R.string.volume_control);
        map.put("iconpack", R.string.icon_pack);
        map.put("twitter", R.string.twitter);
        map.put("facebook", R.string.facebook);
        map.put("me2day", R.string.me2day);
        map.put("mapl", R.string.mapl_theme);
        map.put("tt", R.string.tictoc_theme);
        map.put("ubar", R.string.ubar_deco);
        map.put("ptsdday", R.string.pts_dday_theme);
        map.put("ptsmirror", R.string.pts_mirror_theme);
        map.put("band", R.string.band_theme);
        map.put("ptsdirectcontact", R.string.pts_direct_contact);
        map.put("alsong", R.string.alsong);
        map.put("ptsflash", R.string.pts_flash);
        map.put("ptsbattery", R.string.pts_battery);
        map.put("ptsrealtimesearch", R.string.pts_realtime_search);
        map.put("dodol_launcher", R.string.dodol_launcher_theme);
        map.put("dodol_launcher_pc", R.string.dodol_launcher_theme_pc);
        map.put("ptslocker", R.string.pts_locker);
        map.put("pts_iconstyle", R.string.iconstyle);
        map.put("dodol_calendar", R.string.dodol_calendar);
        map.put("dodol_locker", R.string.dodol_locker);
        map.put("gif_wallpaper", R.string.gif_wallpaper);
        map.put("plus_home", R.string.plus_home);
        map.put("fb_cover", R.string.facebook_cover);
        map.put("som_note", R.string.somnote);
        map.put("day_week_bar", R.string.day_work);
        map.put("widget", R.string.widget);
        map.put("pts_stamp", R.string.emoticon);
        map.put("telegram", R.string.telegram_theme);
        map.put("bg_maker", R.string.title_for_one_line_wallpaper);
        map.put("themebot", R.string.make_ktalk_from_themebot);
        map.put("pts_clock", R.string.pts_clock);
        map.put("pts_cleaner", R.string.pts_cleaner);
        map.put("theme_mp3", R.string.theme_mp3);
        map.put("instagram", R.string.instagram);
        map.put("ktp", R.string.deco_profile);
        map.put("stamp_storage", R.string.emoticon_storage);
        map.put("sorimoa", R.string.bell);
        map.put("alarm", R.string.alarm);
        map.put("nfont", R.string.font);
        map.put("kt30_pc", R.string.theme_bot);
        map.put("pts_keyboard_pc", R.string.theme_bot);
        // A HashMap keeps one value per key, so this put replaces the earlier "dodol_launcher_pc"
        // entry, and that key resolves to dodol_launcher_pc_themebot.
        map.put("dodol_launcher_pc", R.string.dodol_launcher_pc_themebot);
        map.put("diy_case", R.string.diy_case_bg);
        map.put("buzz_launcher", R.string.buzz_launcher);
        map.put("charge_lock", R.string.pts_charge_lock);
        map.put("ktp_bg", R.string.ktp_bg);
        map.put("hola_launcher", R.string.hola_launcher);
    }

    /**
     * Returns null for any key without an entry, a null key included, because HashMap.get(null)
     * finds nothing here. Otherwise it unboxes the stored ID and passes it to Context.getString,
     * which returns the text for the current locale.
     */
    public static String getThemeName(Context context, String key) {
        if (map.get(key) != null)
        	return context.getString(map.get(key));
        else return null;
    }
}
