/*
 * Maps the group constants to localized titles and to lists of item-type keys. getGroupTitle
 * returns eight titles in constant order, so index i of its array is the title for group i.
 * getGroupSubList returns the keys for one group. THEME_PACKAGE has neither a title nor a case.
 */
package com.telredex.packet.pts;

import android.content.Context;

import com.telredex.app.pts.a.R;

import java.util.ArrayList;

public class FavoriteThemeItems {

	public static final int WALLPAPER = 0;
	public static final int KT_KS = 1;
	public static final int LAUNCHER_ICON = 2;
	public static final int LOCKER_SNS = 3;
	public static final int KEYPAD_UTIL = 4;
	public static final int UTIL_WIDGET = 5;
	public static final int EMOTICON = 6;
	public static final int ETC = 7;
	public static final int THEME_PACKAGE = 8;
	
	
	/**
	 * Reads each title from the app's string resources through the given context, so the text
	 * follows the current configuration; the add order must stay WALLPAPER through ETC, so that
	 * for example entry 3 is the LOCKER_SNS title.
	 */
	public static String[] getGroupTitle(Context context){
		ArrayList<String> list = new ArrayList<String>();
		list.add(context.getResources().getText(R.string.wallpaper).toString());
		list.add(context.getResources().getText(R.string.katalk_kas).toString());
		list.add(context.getResources().getText(R.string.launcher_icon).toString());
		list.add(context.getResources().getText(R.string.locker_sns).toString());
		
		list.add(context.getResources().getText(R.string.keypad_font).toString());
		list.add(context.getResources().getText(R.string.util_widget).toString());
		list.add(context.getResources().getText(R.string.sns_emoticon).toString());
		list.add(context.getResources().getText(R.string.etc).toString());
		
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Returns the fixed keys for the group in type: KEYPAD_UTIL (4) yields a one-element array and
	 * ETC (7) yields eighteen keys. Any type without a case, such as THEME_PACKAGE (8) or a
	 * negative number, falls through the switch and returns an empty array, never null.
	 */
	public static String[] getGroupSubList(Context context, int type){
		ArrayList<String> list = new ArrayList<String>();
		switch(type){
		case WALLPAPER:
			list.add("bg");
			list.add("bg_maker");
			list.add("lbg");
			list.add("gif_wallpaper");
			break;
		case KT_KS:
			list.add("kt30");
			list.add("ks");
			list.add("ktp");
			list.add("ktp_bg");
			list.add("themebot");
			break;
		case LAUNCHER_ICON:
			list.add("dodol_launcher");
			list.add("buzz_launcher");
			list.add("hola_launcher");
			list.add("pts_iconstyle");
			break;
		case LOCKER_SNS:
			list.add("charge_lock");
			list.add("ptslocker");
			list.add("dodol_locker");
			list.add("instagram");
			list.add("fb_cover");
			break;
		case KEYPAD_UTIL:
			list.add("ptskeyboard");
			break;
		case UTIL_WIDGET:
			list.add("pts_clock");
			list.add("pts_cleaner");
			list.add("ptsflash");
			list.add("day_week_bar");
			list.add("ptsdday");
			list.add("theme_mp3");
			break;
		case EMOTICON:
			list.add("pts_stamp");
			break;
		case ETC:
			list.add("golauncher");
			list.add("telegram");
			list.add("golocker");
			list.add("ptsbattery");
			list.add("alsong");
			list.add("som_note");
			list.add("wizmemo");
			list.add("ptsdirectcontact");
			list.add("ptsmirror");
			list.add("ptsrealtimesearch");
			list.add("ubar");
			list.add("widget");
			list.add("dodol");
			list.add("dodol_calendar");
			list.add("musicflip");
			list.add("vcontol");
			list.add("gosms");
			list.add("gocontact");
			break;
		}
		
		
		// Each case adds any number of keys to the ArrayList, and sizing the array with
		// list.size() copies exactly those keys.
		return list.toArray(new String[list.size()]);
	}

}
