/*
 * Holds file names for battery and cleaner widget graphics as string constants. These include
 * per-digit number images, percent signs, level images, cleaner fill images, numbered frame images
 * and two rotation images. Two values, CLEANER_NUMBER_ICON and BATTERY_NUMBER_ICON, are bare
 * prefixes rather than full names. Some constant names here match constants in WidgetFileName but
 * hold different strings, so which class is imported decides the file name.
 */
package com.telredex.app.pts.widget.battery.data;

public class BatteryThemeType {
	
	/**
	 * One image per decimal digit. The two-digit suffix equals the digit, so digit 7 maps to
	 * "battery_number_07.png".
	 */
	public static final String BATTERY_NUMBER_ICON_00 = "battery_number_00.png";
	public static final String BATTERY_NUMBER_ICON_01 = "battery_number_01.png";
	public static final String BATTERY_NUMBER_ICON_02 = "battery_number_02.png";
	public static final String BATTERY_NUMBER_ICON_03 = "battery_number_03.png";
	public static final String BATTERY_NUMBER_ICON_04 = "battery_number_04.png";
	public static final String BATTERY_NUMBER_ICON_05 = "battery_number_05.png";
	public static final String BATTERY_NUMBER_ICON_06 = "battery_number_06.png";
	public static final String BATTERY_NUMBER_ICON_07 = "battery_number_07.png";
	public static final String BATTERY_NUMBER_ICON_08 = "battery_number_08.png";
	public static final String BATTERY_NUMBER_ICON_09 = "battery_number_09.png";
	
	public static final String BATTERY_PERCENT_ICON = "battery_percent_icon.png";
	
	/**
	 * Seven entries. The seventh constant, BATTERY_ICON_07, names the charge image rather than a
	 * file numbered 07.
	 */
	public static final String BATTERY_ICON_01 = "battery_icon_01.png";
	public static final String BATTERY_ICON_02 = "battery_icon_02.png";
	public static final String BATTERY_ICON_03 = "battery_icon_03.png";
	public static final String BATTERY_ICON_04 = "battery_icon_04.png";
	public static final String BATTERY_ICON_05 = "battery_icon_05.png";
	public static final String BATTERY_ICON_06 = "battery_icon_06.png";
	public static final String BATTERY_ICON_07 = "battery_icon_charge.png";
	
	/**
	 * Digit images for the cleaner, laid out like the battery digits: suffix 00 to 09 equals the
	 * digit.
	 */
	public static final String CLEANER_NUMBER_ICON_00 = "clean_number_icon_00.png";
	public static final String CLEANER_NUMBER_ICON_01 = "clean_number_icon_01.png";
	public static final String CLEANER_NUMBER_ICON_02 = "clean_number_icon_02.png";
	public static final String CLEANER_NUMBER_ICON_03 = "clean_number_icon_03.png";
	public static final String CLEANER_NUMBER_ICON_04 = "clean_number_icon_04.png";
	public static final String CLEANER_NUMBER_ICON_05 = "clean_number_icon_05.png";
	public static final String CLEANER_NUMBER_ICON_06 = "clean_number_icon_06.png";
	public static final String CLEANER_NUMBER_ICON_07 = "clean_number_icon_07.png";
	public static final String CLEANER_NUMBER_ICON_08 = "clean_number_icon_08.png";
	public static final String CLEANER_NUMBER_ICON_09 = "clean_number_icon_09.png";
	
	public static final String CLEANER_PERCENT_ICON = "clean_percent_icon.png";
	
	/**
	 * Single image with no numbered variants, unlike the full-icon series below it.
	 */
	public static final String CLEANER_BASE_ICON = "clean_base_icon.png";
	
	/**
	 * Eleven images, 00 to 10. With eleven steps, a 0 to 100 value divided by 10 would land on one
	 * of these indices, e.g. 47 / 10 = 4 gives "clean_full_icon_04.png".
	 */
	public static final String CLEANER_FULL_ICON_00 = "clean_full_icon_00.png";
	public static final String CLEANER_FULL_ICON_01 = "clean_full_icon_01.png";
	public static final String CLEANER_FULL_ICON_02 = "clean_full_icon_02.png";
	public static final String CLEANER_FULL_ICON_03 = "clean_full_icon_03.png";
	public static final String CLEANER_FULL_ICON_04 = "clean_full_icon_04.png";
	public static final String CLEANER_FULL_ICON_05 = "clean_full_icon_05.png";
	public static final String CLEANER_FULL_ICON_06 = "clean_full_icon_06.png";
	public static final String CLEANER_FULL_ICON_07 = "clean_full_icon_07.png";
	public static final String CLEANER_FULL_ICON_08 = "clean_full_icon_08.png";
	public static final String CLEANER_FULL_ICON_09 = "clean_full_icon_09.png";
	public static final String CLEANER_FULL_ICON_10 = "clean_full_icon_10.png";
	
	/**
	 * Prefix without extension. Adding one digit and ".png" gives a cleaner digit name:
	 * "clean_number_icon_0" + "5" + ".png" equals CLEANER_NUMBER_ICON_05.
	 */
	public static final String CLEANER_NUMBER_ICON = "clean_number_icon_0";
	
	/**
	 * Same pattern for battery digits: "battery_number_0" + "9" + ".png" gives
	 * "battery_number_09.png".
	 */
	public static final String BATTERY_NUMBER_ICON = "battery_number_0";
	
	/**
	 * Eighteen frame images spelled "bc_wiget_frame_" with zero-padded numbers. WidgetFileName
	 * declares constants with the same names whose values are unpadded ("bc_wiget_frame_1.png"),
	 * so the two classes give different files.
	 */
	public static final String BC_FRAME_WIDGET_01 = "bc_wiget_frame_01.png";
	public static final String BC_FRAME_WIDGET_02 = "bc_wiget_frame_02.png";
	public static final String BC_FRAME_WIDGET_03 = "bc_wiget_frame_03.png";
	public static final String BC_FRAME_WIDGET_04 = "bc_wiget_frame_04.png";
	public static final String BC_FRAME_WIDGET_05 = "bc_wiget_frame_05.png";
	public static final String BC_FRAME_WIDGET_06 = "bc_wiget_frame_06.png";
	public static final String BC_FRAME_WIDGET_07 = "bc_wiget_frame_07.png";
	public static final String BC_FRAME_WIDGET_08 = "bc_wiget_frame_08.png";
	public static final String BC_FRAME_WIDGET_09 = "bc_wiget_frame_09.png";
	public static final String BC_FRAME_WIDGET_10 = "bc_wiget_frame_10.png";
	public static final String BC_FRAME_WIDGET_11 = "bc_wiget_frame_11.png";
	public static final String BC_FRAME_WIDGET_12 = "bc_wiget_frame_12.png";
	public static final String BC_FRAME_WIDGET_13= "bc_wiget_frame_13.png";
	public static final String BC_FRAME_WIDGET_14 = "bc_wiget_frame_14.png";
	public static final String BC_FRAME_WIDGET_15 = "bc_wiget_frame_15.png";
	public static final String BC_FRAME_WIDGET_16 = "bc_wiget_frame_16.png";
	public static final String BC_FRAME_WIDGET_17 = "bc_wiget_frame_17.png";
	public static final String BC_FRAME_WIDGET_18 = "bc_wiget_frame_18.png";
	
	/**
	 * Same strings as WidgetFileName's BC_ROTATION_WIDGET_01 and _02.
	 */
	public static final String BC_ROTATION_WIDGET_01= "bc_widget_rotation_01.png";
	public static final String BC_ROTATION_WIDGET_02 = "bc_widget_rotation_02.png";
}
