/*
 * Names image files for two battery icon sets as string constants: a "char" set with five numbered
 * images and a "simple" set with eleven. Each set also has its own charge image. BATTERY_CHAR_TYPE
 * is the only value with no ".png" suffix.
 */
package com.telredex.app.pts.widget.battery.data;

public class BatteryFileType {
	
	/**
	 * Ends in "_0" with no extension. Appending one digit and ".png" forms the numbered char
	 * names: "battery_char_type_0" + "3" + ".png" gives "battery_char_type_03.png", the value of
	 * BATTERY_CHAR_TYPE_03.
	 */
	public static final String BATTERY_CHAR_TYPE = "battery_char_type_0";
	public static final String BATTERY_CHAR_TYPE_CHARGE = "battery_char_charge.png";
	
	/**
	 * Numbered 01 to 05 with zero padding. Only single digits 1 to 5 fit the BATTERY_CHAR_TYPE
	 * prefix pattern.
	 */
	public static final String BATTERY_CHAR_TYPE_01 = "battery_char_type_01.png";
	public static final String BATTERY_CHAR_TYPE_02 = "battery_char_type_02.png";
	public static final String BATTERY_CHAR_TYPE_03 = "battery_char_type_03.png";
	public static final String BATTERY_CHAR_TYPE_04 = "battery_char_type_04.png";
	public static final String BATTERY_CHAR_TYPE_05 = "battery_char_type_05.png";
	
	/**
	 * Eleven images, 01 to 11. Names 10 and 11 cannot be built from a "_0"-ending prefix the way
	 * the char set can.
	 */
	public static final String BATTERY_SIMPLE_TYPE_01 = "battery_simple_type_01.png";
	public static final String BATTERY_SIMPLE_TYPE_02 = "battery_simple_type_02.png";
	public static final String BATTERY_SIMPLE_TYPE_03 = "battery_simple_type_03.png";
	public static final String BATTERY_SIMPLE_TYPE_04 = "battery_simple_type_04.png";
	public static final String BATTERY_SIMPLE_TYPE_05 = "battery_simple_type_05.png";
	public static final String BATTERY_SIMPLE_TYPE_06 = "battery_simple_type_06.png";
	public static final String BATTERY_SIMPLE_TYPE_07 = "battery_simple_type_07.png";
	public static final String BATTERY_SIMPLE_TYPE_08 = "battery_simple_type_08.png";
	public static final String BATTERY_SIMPLE_TYPE_09 = "battery_simple_type_09.png";
	public static final String BATTERY_SIMPLE_TYPE_10 = "battery_simple_type_10.png";
	public static final String BATTERY_SIMPLE_TYPE_11 = "battery_simple_type_11.png";
	public static final String BATTERY_SIMPLE_TYPE_CHARGE = "battery_simple_charge.png";
}
