/*
 * Stores and reads widget settings in one private SharedPreferences file through a single save and
 * a single load method. Both methods pick the stored type from the key: strings for the two widget
 * paths, floats for the four X/Y positions, booleans for four flags, and ints for the text point
 * and two frame counts. Callers must pass values of the matching boxed type to save and cast what
 * load returns.
 */
package com.telredex.app.pts.widget.battery.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePref {
	
	/**
	 * Name of the preferences file that both save and load open, so both methods see the same
	 * data.
	 */
	public static final  String PREF_NAME = "pref_name";
	public static final  String KEY_STR_BATTERY_WIDGET_PATH = "key_str_widget_path";
	public static final  String KEY_STR_CLEANER_WIDGET_PATH = "key_str_cleaner_path";
	public static final  String KEY_INT_TEXT_POINT = "key_int_text_point";
	/**
	 * Despite the "INT" in their names, these four position keys are written with putFloat and
	 * read with getFloat.
	 */
	public static final String KEY_INT_BATTERY_X_POINT = "key_int_battery_x_point";
	public static final String KEY_INT_BATTERY_Y_POINT = "key_int_battery_y_point";
	public static final String KEY_INT_CLEANER_X_POINT = "key_int_clenaer_x_point";
	public static final String KEY_INT_CLEANER_Y_POINT = "key_int_clenaer_y_point";
	public static final String KEY_BOOL_WIDGET_ANIMATION = "key_bool_widget_animation";
	public static final String KEY_BOOL_WIDGET_TYPE = "key_bool_widget_type";
	public static final String KEY_BOOL_BATTERY_THEME_VIEW = "key_bool_battery_theme_view";
	public static final String KEY_BOOL_CLEANER_THEME_VIEW = "key_bool_cleaner_theme_view";
	public static final String KEY_INT_BATTERY_FRAME_COUNT = "key_int_theme_count";
	public static final String KEY_INT_CLEANER_FRAME_COUNT = "key_int_cleaner_frame_count";


	
	/**
	 * Casts value to the type tied to key and puts it into an editor. A wrongly typed value throws
	 * ClassCastException, and a null for a float, int or boolean key throws NullPointerException
	 * when unboxed. An unknown key puts nothing, but commit still runs. A null key throws on
	 * key.equals.
	 */
	public static void save(Context ctx, String key, Object value ) {
		SharedPreferences pref = ctx.getSharedPreferences(SavePref.PREF_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		
		if( key.equals(SavePref.KEY_STR_BATTERY_WIDGET_PATH)){
			edit.putString(key, (String)value);
		} else if( key.equals(SavePref.KEY_STR_CLEANER_WIDGET_PATH)){
			edit.putString(key, (String)value);
		} else if( key.equals(SavePref.KEY_INT_BATTERY_X_POINT)){
			edit.putFloat(key, (Float)value);
		} else if( key.equals(SavePref.KEY_INT_BATTERY_Y_POINT ) ){
			edit.putFloat(key,(Float)value);
		} else if( key.equals(SavePref.KEY_INT_CLEANER_X_POINT ) ){
			edit.putFloat(key, (Float)value);
		} else if( key.equals(SavePref.KEY_INT_CLEANER_Y_POINT )){
			edit.putFloat(key, (Float)value);
		} else if( key.equals( SavePref.KEY_BOOL_WIDGET_ANIMATION)){
			edit.putBoolean(key,  (Boolean)value);
		} else if( key.equals( SavePref.KEY_BOOL_WIDGET_TYPE) ){
			edit.putBoolean(key,  (Boolean)value);
		} else if( key.equals( SavePref.KEY_INT_TEXT_POINT)){
			edit.putInt(key , (Integer)value);
		} else if( key.equals(SavePref.KEY_BOOL_BATTERY_THEME_VIEW)){
			edit.putBoolean(key,  (Boolean)value);
		} else if( key.equals(SavePref.KEY_BOOL_CLEANER_THEME_VIEW)){
			edit.putBoolean(key,  (Boolean)value);
		} else if( key.equals(SavePref.KEY_INT_BATTERY_FRAME_COUNT)){
			edit.putInt(key,  (Integer)value);
		} else if( key.equals(SavePref.KEY_INT_CLEANER_FRAME_COUNT)){
			edit.putInt(key, (Integer)value);
		}
		
		// commit writes to storage synchronously before save returns, so a load that follows sees
		// the new value.
		edit.commit();
	}
	
	/**
	 * Returns a boxed value whose type depends on the key. Before any save, defaults apply: null
	 * for the paths, 0.0f for positions, false for flags and 0 for ints. For example, loading
	 * KEY_INT_BATTERY_X_POINT on a fresh install returns Float 0.0. An unknown key returns null.
	 * If a key was stored with another type, SharedPreferences throws ClassCastException.
	 */
	public static Object load( Context ctx, String key ) {
		SharedPreferences pref = ctx.getSharedPreferences(SavePref.PREF_NAME, Activity.MODE_PRIVATE);
		Object returnObject = null;
		if( key.equals(SavePref.KEY_STR_BATTERY_WIDGET_PATH)){
			returnObject = pref.getString(key, null);
		} else if( key.equals(SavePref.KEY_STR_CLEANER_WIDGET_PATH)){
			returnObject  = pref.getString(key, null);
		} else if( key.equals(SavePref.KEY_INT_BATTERY_X_POINT)){
			// The int literal 0 widens to 0.0f as getFloat's default.
			returnObject  = pref.getFloat(key, 0);
		} else if( key.equals(SavePref.KEY_INT_BATTERY_Y_POINT ) ){
			returnObject  = pref.getFloat(key, 0);
		} else if( key.equals(SavePref.KEY_INT_CLEANER_X_POINT ) ){
			returnObject  = pref.getFloat(key, 0);
		} else if( key.equals(SavePref.KEY_INT_CLEANER_Y_POINT )){
			returnObject =  pref.getFloat(key, 0);
		} else if( key.equals( SavePref.KEY_BOOL_WIDGET_ANIMATION)){
			returnObject =  pref.getBoolean(key,  false);
		} else if( key.equals( SavePref.KEY_BOOL_WIDGET_TYPE) ){
			returnObject =  pref.getBoolean(key,  false);
		} else if( key.equals( SavePref.KEY_INT_TEXT_POINT)){
			returnObject =  pref.getInt(key , 0);
		}else if( key.equals( SavePref.KEY_INT_BATTERY_FRAME_COUNT)){
			returnObject =  pref.getInt(key , 0);
		}else if( key.equals( SavePref.KEY_INT_CLEANER_FRAME_COUNT)){
			returnObject =  pref.getInt(key , 0);
		}else if( key.equals(SavePref.KEY_BOOL_BATTERY_THEME_VIEW)){
			returnObject =  pref.getBoolean(key,  false);
		}else if( key.equals(SavePref.KEY_BOOL_CLEANER_THEME_VIEW)){
			returnObject =  pref.getBoolean(key,  false);
		}
		return returnObject;
	}
}
