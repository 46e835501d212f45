/*
 * Shared constants for the clock theme format: widget type codes, image file names or name stems
 * inside a theme, and the keys of a theme's setting entries. Most KEY_P_ keys come in families for
 * each clock element: SHOW_, _POINT, COLOR_ and CHANGE_..._COLOR for hour, minute, day, week,
 * month, year, comma and others. These families line up with the showItem, point, colorCode and
 * changeColor fields of ClockThemeItem.ClockItemInfo. The class holds only constants.
 */
package com.telredex.app.pts.widget.clock.data;

public class ClockThemeType {
	/**
	 * Codes for ClockThemeItem.widgetType, whose three kinds are image, digital, and digital with
	 * font; the analog code goes with the ANALOG file names below.
	 */
	public final static int TYPE_ANALOG = 0;
	public final static int TYPE_DIGITAL = 1;
	public final static int TYPE_DIGITAL_FONT = 2;

	/**
	 * These seven values have no extension and act as stems. ClockThemeItem describes names built
	 * on them, such as cover_time.a.b.c.png, widget_bg_time.a.b.c.png and wallpaper.a.b.png.
	 */
	public final static String KEY_FILE_COVER_FROM_TIME = "cover_time";
	public final static String KEY_FILE_WIDGET_BG_TIME = "widget_bg_time";
	public final static String KEY_FILE_WALLPAPER = "wallpaper";
	public final static String KEY_FILE_NUMBER_OF_TIME = "number";
	public final static String KEY_FILE_MONTH_OF_DAY = "month_of_day";
	public final static String KEY_FILE_NUMBER_OF_MONTH = "month";
	public final static String KEY_FILE_NUMBER_OF_DAY = "day";
	/**
	 * From here on the values are complete file names with the .png extension.
	 */
	public final static String KEY_FILE_AM = "am.png";
	public final static String KEY_FILE_PM = "pm.png";
	/**
	 * Images for the day ordinal ending, which ClockThemeItem.useDateEnd turns on.
	 */
	public final static String KEY_FILE_DAY_END_ST = "st.png";
	public final static String KEY_FILE_DAY_END_ND = "nd.png";
	public final static String KEY_FILE_DAY_END_RD = "rd.png";
	public final static String KEY_FILE_DAY_END_TH = "th.png";
	/**
	 * Overlay image, paired with the USE_OVERLAY key and ClockThemeItem.useOverlayImage.
	 */
	public final static String KEY_FILE_OVERLAY = "overlay.png";
	public final static String KEY_FILE_COLON = "colon.png";
	public final static String KEY_FILE_COMMA = "comma.png";
	/**
	 * One image per weekday, Monday through Sunday.
	 */
	public final static String KEY_FILE_MONDAY = "monday.png";
	public final static String KEY_FILE_TUESDAY = "tuesday.png";
	public final static String KEY_FILE_WEDNESDAY = "wednesday.png";
	public final static String KEY_FILE_THURSDAY = "thursday.png";
	public final static String KEY_FILE_FRIDAY = "friday.png";
	public final static String KEY_FILE_SATURDAY = "saturday.png";
	public final static String KEY_FILE_SUNDAY = "sunday.png";
	/**
	 * Dial and hand images for the analog type.
	 */
	public final static String KEY_FILE_ANALOG_DIAL = "clock_dial.png";
	public final static String KEY_FILE_ANALOG_HOUR = "clock_hand_hour.png";
	public final static String KEY_FILE_ANALOG_MINUTE = "clock_hand_minute.png";
	/**
	 * Fixed widget background; the time-based variants use the widget_bg_time stem instead.
	 */
	public final static String KEY_FILE_WIDGET_BG = "widget_bg.png";

	/**
	 * The setting keys from here on are upper-case and so never equal the lower-case file names
	 * above.
	 */
	public final static String KEY_P_WIDGET_TYPE = "WIDGETTYPE";
	public final static String KEY_P_COVER_COUNT = "COVER_COUNT";
	/**
	 * COVER_TIME and WIDGET_BG_TIME pair with their CHANGE_..._FROM_TIME switches; ClockThemeItem
	 * keeps the time-based data as lists of string arrays.
	 */
	public final static String KEY_P_COVER_TIME = "COVER_TIME";
	public final static String KEY_P_CHANGE_COVER_FROM_TIME = "CHANGE_COVER_FROM_TIME";
	public final static String KEY_P_WIDGET_BG_TIME = "WIDGET_BG_TIME";
	public final static String KEY_P_CHANGE_WIDGET_FROM_TIME = "CHANGE_WIDGET_FROM_TIME";
	public final static String KEY_P_THEME_TITLE = "TITLE";
	/**
	 * Image counts, matching backGroundCount and widgetBgImageCount in ClockThemeItem.
	 */
	public final static String KEY_P_WALLPAPER_COUNT = "WALLPAPERCOUNT";
	public final static String KEY_P_WIDGET_BG_COUNT = "WIDGET_BG_COUNT";
	public final static String KEY_P_USE_OVERLAY = "USE_OVERLAY";
	/**
	 * Boolean layout switches, matching ClockThemeItem flags such as use24hour, use31date and
	 * alignCenterTime.
	 */
	public final static String KEY_P_USE_24_HOUR = "USE_24_HOUR";
	public final static String KEY_P_USE_31_DATE = "USE_31_DATE";
	public final static String KEY_P_ALIGN_CENTER_TIME = "ALIGN_CENTER_TIME";
	public final static String KEY_P_ALIGN_CENTER_DATE = "ALIGN_CENTER_DATE";
	public final static String KEY_P_ALIGN_RIGHT_AM_PM = "ALIGN_RIGHT_AM_PM";
	public final static String KEY_P_USE_TWO_DIGIT_YEAR = "USE_TWO_DIGIT_YEAR";
	public final static String KEY_P_USE_TWO_DIGIT_HOUR = "USE_TWO_DIGIT_HOUR";
	public final static String KEY_P_USE_TWO_DIGIT_DAY = "USE_TWO_DIGIT_DAY";
	public final static String KEY_P_SHOW_AM_PM = "SHOW_AM_PM";
	public final static String KEY_P_SHOW_COLON = "SHOW_COLON";
	public final static String KEY_P_CHANGE_COLON_COLOR = "CHANGE_COLON_COLOR";
	public final static String KEY_P_COLOR_COLON = "COLOR_COLON";
	public final static String KEY_P_SHOW_DATE_END = "SHOW_DATE_END";
	public final static String KEY_P_USE_FONT = "USE_FONT";
	public final static String KEY_P_DATE_FONT_NAME = "DATE_FONT_NAME";
	/**
	 * The DATE_FORMAT family sets the style, color, visibility, size, position and format string
	 * of a formatted date item, matching fontStyle and fontDateFormat in ClockItemInfo.
	 */
	public final static String KEY_P_STYLE_DATE_FORMAT = "STYLE_DATE_FORMAT";
	public final static String KEY_P_COLOR_DATE_FORMAT = "COLOR_DATE_FORMAT";
	public final static String KEY_P_CHANGE_COLOR_DATE_FORMAT = "CHANGE_COLOR_DATE_FORMAT";
	public final static String KEY_P_SHOW_DATE_FORMAT = "SHOW_DATE_FORMAT";
	public final static String KEY_P_SIZE_DATE_FORMAT = "SIZE_DATE_FORMAT";
	public final static String KEY_P_POINT_DATE_FORMAT = "POINT_DATE_FORMAT";
	public final static String KEY_P_STRING_DATE_FORMAT = "STRING_DATE_FORMAT";
	/**
	 * Per-element colour pairs: COLOR_x gives the colour, and CHANGE_x_COLOR whether the user may
	 * set that element's colour.
	 */
	public final static String KEY_P_COLOR_HOUR = "COLOR_HOUR";
	public final static String KEY_P_CHANGE_HOUR_COLOR = "CHANGE_HOUR_COLOR";
	public final static String KEY_P_COLOR_MINUTE = "COLOR_MINUTE";
	public final static String KEY_P_CHANGE_MINUTE_COLOR = "CHANGE_MINUTE_COLOR";
	public final static String KEY_P_COLOR_AM_PM = "COLOR_AM_PM";
	public final static String KEY_P_CHANGE_AM_PM_COLOR = "CHANGE_AM_PM_COLOR";
	public final static String KEY_P_COLOR_DAY = "COLOR_DAY";
	public final static String KEY_P_CHANGE_DAY_COLOR = "CHANGE_DAY_COLOR";
	public final static String KEY_P_COLOR_DATE_END = "COLOR_DATE_END";
	public final static String KEY_P_CHANGE_DATE_END_COLOR = "CHANGE_DATE_END_COLOR";
	public final static String KEY_P_COLOR_WEEK = "COLOR_WEEK";
	public final static String KEY_P_CHANGE_WEEK_COLOR = "CHANGE_WEEK_COLOR";
	public final static String KEY_P_COLOR_MONTH = "COLOR_MONTH";
	public final static String KEY_P_CHANGE_MONTH_COLOR = "CHANGE_MONTH_COLOR";
	public final static String KEY_P_COLOR_YEAR = "COLOR_YEAR";
	public final static String KEY_P_CHANGE_YEAR_COLOR = "CHANGE_YEAR_COLOR";
	public final static String KEY_P_COLOR_COMMA = "COLOR_COMMA";
	public final static String KEY_P_CHANGE_COMMA_COLOR = "CHANGE_COMMA_COLOR";
	public final static String KEY_P_CHANGE_IMAGE_COLOR = "CHANGE_IMAGE_COLOR";
	/**
	 * Theme-wide counterpart of the per-element CHANGE keys, matching
	 * ClockThemeItem.changeColorFromUser.
	 */
	public final static String KEY_P_CHANGE_COLOR_FROM_USER = "CHANGE_COLOR_FROM_USER";
	public final static String KEY_P_SHOW_HOUR = "SHOW_HOUR";
	public final static String KEY_P_HOUR_POINT = "HOUR_POINT";
	/**
	 * NEXT_POINT keys give a second position beside the start point, matching hourNextPoint,
	 * minuteNextPoint and dayNextPoint.
	 */
	public final static String KEY_P_HOUR_NEXT_POINT = "HOUR_NEXT_POINT";
	public final static String KEY_P_SHOW_MINUTE = "SHOW_MINUTE";
	public final static String KEY_P_MINUTE_POINT = "MINUTE_POINT";
	public final static String KEY_P_MINUTE_NEXT_POINT = "MINUTE_NEXT_POINT";
	public final static String KEY_P_COLON_POINT = "COLON_POINT";
	public final static String KEY_P_AM_PM_POINT = "AM_PM_POINT";
	/**
	 * Analog dial placement: the ANALOG_DIAL_POINT position, or a custom position when
	 * USE_CUSTOM_DIAL_POSITION is set.
	 */
	public final static String KEY_P_USE_CUSTOM_DIAL_POSITION = "USE_CUSTOM_DIAL_POSITION";
	public final static String KEY_P_ANALOG_DIAL_POINT = "ANALOG_DIAL_POINT";
	public final static String KEY_P_CUSTOM_DIAL_POSITION = "CUSTOM_DIAL_POSITION";
	public final static String KEY_P_SHOW_MONTH = "SHOW_MONTH";
	public final static String KEY_P_MONTH_POINT = "MONTH_POINT";
	public final static String KEY_P_SHOW_YEAR = "SHOW_YEAR";
	public final static String KEY_P_YEAR_POINT = "YEAR_POINT";
	public final static String KEY_P_SHOW_DAY = "SHOW_DAY";
	public final static String KEY_P_DAY_POINT = "DAY_POINT";
	public final static String KEY_P_DAY_NEXT_POINT = "DAY_NEXT_POINT";
	public final static String KEY_P_SHOW_WEEK = "SHOW_WEEK";
	public final static String KEY_P_WEEK_POINT = "WEEK_POINT";
	public final static String KEY_P_SHOW_COMMA = "SHOW_COMMA";
	public final static String KEY_P_COMMA_POINT = "COMMA_POINT";
	public final static String KEY_P_DATE_END_POINT = "DATE_END_POINT";
}
