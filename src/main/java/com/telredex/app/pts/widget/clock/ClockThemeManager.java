/*
 * Manages clock widget themes kept as folders of images plus a theme.ini file under one root
 * directory on external storage, where an applied theme lives in one of two buffer folders, "temp"
 * or "temp1". The constructor picks the buffer named by a saved preference, and setThemeFolder can
 * point the manager at any other folder under the root. loadIni reads theme.ini into a Properties
 * table and then builds a ClockThemeItem from it, which the color, background and cover methods
 * read, so loadIni must succeed before those are called. Image getters build file names from
 * calendar values and load them from the current folder. applyTheme moves the current folder into
 * the spare buffer and records that buffer in the preference.
 */
package com.telredex.app.pts.widget.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.widget.clock.data.ClockThemeItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Properties;

public class ClockThemeManager {
	/**
	 * Raw key/value pairs from theme.ini; values pass through get(), which strips spaces and
	 * treats empty values as absent, and set() writes the whole table back to disk.
	 */
	private Properties mThemeConfiguration;
	private Context mContext = null;
	
	/**
	 * Root under external storage; every theme folder, including the two buffers, is a direct
	 * child of it.
	 */
	public static final String DEFAULT_THEME_PATH = Environment.getExternalStorageDirectory() + "/iconnect/clock/.theme";
	public static final String DEFAULT_FOLDER_PATH = "temp";
	public static final String DEFAULT_FOLDER_PATH2 = "temp1";
	/**
	 * Folder that every image and ini path resolves against.
	 */
	private String mFolderName = DEFAULT_FOLDER_PATH;

	/**
	 * Used when widget_bg.png cannot be measured; load() replaces each value with the image's size
	 * when that size is positive.
	 */
	private int DEFAULT_WIDGET_WIDTH = 480;
	private int DEFAULT_WIDGET_HEIGHT = 480;
	
	public boolean mbLoadedTheme = false;
	private ClockThemeItem mClockThemeItem;
	
	public ClockThemeManager(Context context) {
		mContext = context;
		mThemeConfiguration = new Properties();
		
		// Only a missing value or exactly "temp" selects "temp"; any other stored value, such as
		// "temp1" or an unknown string, selects "temp1".
		String folderName = (String)Pref.load(mContext, "pref_str_clock_widget_theme_Folder");
		if( folderName == null || DEFAULT_FOLDER_PATH.equals(folderName))
			mFolderName = DEFAULT_FOLDER_PATH;
		else 
			mFolderName = DEFAULT_FOLDER_PATH2;
	}
	
	public void setThemeFolder(String folderPath) {
		mFolderName = folderPath;
	}

	public boolean isPossibleChangeColor() {
		return mClockThemeItem.changeColorFromUser;
	}
	
	/**
	 * Widget type 1 recolors the image files on disk in place, so the change persists across
	 * loads. Type 2 writes the date format colors into theme.ini, and type 0 recolors the clock
	 * hands without checking changeColorFromUser.
	 */
	public void changeImageColor(int colorCode) {
		// Recoloring rewrites the image files under the current folder, so it changes whichever
		// folder mFolderName points to at the moment of the call.
		if( mClockThemeItem.widgetType == 1 ) {
			
			if( mClockThemeItem.changeColorFromUser == false)
				return;
			
			if( mClockThemeItem.hourItemInfo.changeColor==true ) {
				// number0.png through number9.png are the files getDrawbleNumberOfTime serves;
				// only the hour item's flag decides whether they are recolored.
				for( int i=0; i<10; i++ ) {
					BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( getNumberOftimeFileName(i)), colorCode );
				}
			}
			
			if( mClockThemeItem.dateEndItemInfo.changeColor==true ) {
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "st.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "nd.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "rd.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "th.png"), colorCode );
			}
			
			if( mClockThemeItem.weekItemInfo.changeColor==true ) {
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "monday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "tuesday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "wednesday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "thursday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "friday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "saturday.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "sunday.png"), colorCode );
			}
			
			if( mClockThemeItem.monthItemInfo.changeColor==true ) {
				// month1.png to month12.png, the one-based names that getDrawableMonth builds from
				// a zero-based month.
				for( int i=1; i<13; i++ ) {
					String filename = "month" + i + ".png" ;
					BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( filename), colorCode );
				}
			}
			
			if( mClockThemeItem.dayItemInfo.changeColor==true ) {
				// With use31date the theme has one image per day of the month, month_of_day1 to
				// month_of_day31, instead of the ten digit images day0 to day9.
				if( mClockThemeItem.use31date ) {
					for (int i=1; i<32; i++) {
						String filename = "month_of_day" + i + ".png";
						BitmapHelper.changeBitmapColor(mContext, getThemeImageFullPath(filename), colorCode);
					}
				}
				else {
					for( int i=0; i<10; i++ ) {
						String filename = "day" + i + ".png" ;
						BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( filename), colorCode );
					}
				}
			}
			
			if( mClockThemeItem.colonItemInfo.changeColor==true ) {
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "colon.png"), colorCode );
			}
			
			if( mClockThemeItem.ampmItemInfo.changeColor==true ) {
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "am.png"), colorCode );
				BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "pm.png"), colorCode );
			}
			
		}
		else if( mClockThemeItem.widgetType == 2 ) {	 
			// colorCodeToString drops alpha, and set() rewrites theme.ini at once; the loaded
			// ClockThemeItem keeps its old colorCode until loadIni runs again.
			if( mClockThemeItem.dateFormatItemInfo1.showItem == true ) {
				if( mClockThemeItem.dateFormatItemInfo1.changeColor==true ) {
					set( "COLOR_DATE_FORMAT1", colorCodeToString(colorCode) );
				}
			}
			if( mClockThemeItem.dateFormatItemInfo2.showItem == true ) {
				if( mClockThemeItem.dateFormatItemInfo2.changeColor==true ) {
					set( "COLOR_DATE_FORMAT2", colorCodeToString(colorCode) );
				}
			}
		}else if( mClockThemeItem.widgetType == 0 ) {
			BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "clock_hand_hour.png"), colorCode );
			BitmapHelper.changeBitmapColor( mContext, getThemeImageFullPath( "clock_hand_minute.png"), colorCode );
		}
	}
	
	public boolean isThemeLoaded() {
		return mbLoadedTheme;
	}
	
	/**
	 * An applied theme sits in either buffer, "temp" or "temp1".
	 */
	public static boolean isThemeExist() {
		// Static, so it works before any manager is built; either buffer folder existing counts as
		// an applied theme.
		String oldThemePath = DEFAULT_THEME_PATH + "/" + DEFAULT_FOLDER_PATH;
		File checkFile = new File( oldThemePath );
		if( checkFile.exists() || new File( DEFAULT_THEME_PATH + "/" + DEFAULT_FOLDER_PATH2 ).exists() ) {
			return true;
		}
		return false;
	}
	
	public void applyTheme() {
		String backupPath;
		String backupName;
		
		// The preference names the buffer holding the applied theme, and the other buffer becomes
		// the target; for example, a stored "temp" or no value targets "temp1", and the new name
		// saved at the end is "temp1".
		String _folderName = (String)Pref.load(mContext, "pref_str_clock_widget_theme_Folder");
		if( _folderName == null || DEFAULT_FOLDER_PATH.equals(_folderName)) {
			backupPath = DEFAULT_THEME_PATH + "/" + DEFAULT_FOLDER_PATH2;
			backupName = DEFAULT_FOLDER_PATH2;
		} else {
			backupPath = DEFAULT_THEME_PATH + "/" + DEFAULT_FOLDER_PATH;
			backupName = DEFAULT_FOLDER_PATH;
		}
		
		// The target is emptied first so files from an older theme do not mix with the copied
		// ones; mFolderName must therefore not name the target, or the source would be deleted
		// here and the copy would return false.
		removeThemeFolder( backupPath );
		
		String sourcePath = DEFAULT_THEME_PATH + "/" + mFolderName;
		// On a failed copy the method returns before the source is removed or the preference
		// changes.
		if( copyFolder(sourcePath, backupPath) == false )
			return;
		// The copy and this delete together move the folder; mFolderName still points at the
		// removed path afterwards, so reading the applied theme needs the saved buffer name.
		removeThemeFolder( sourcePath );
		
		String path = DEFAULT_THEME_PATH;
		File file = new File(path);
		if (file.exists()) {
			// Every other entry under the root, such as stale preview folders or loose files, is
			// deleted, leaving only the two buffer folders.
			File[] childFileList = file.listFiles();
			for (File childFile : childFileList) {
				if( childFile.isDirectory()==true && 
						( childFile.getName().equals(DEFAULT_FOLDER_PATH) || childFile.getName().equals(DEFAULT_FOLDER_PATH2) ) ) {
					// keep the two theme folders
				} else {
					deleteRecursive(childFile);
				}
			}
		}
		
		// Records the new buffer, so a manager constructed later reads the applied theme from it.
		Pref.save(mContext, "pref_str_clock_widget_theme_Folder", backupName );
	}
	
	/**
	 * Only a folder named exactly "temp" is kept; any other current folder, "temp1" included, is
	 * deleted from disk.
	 */
	public void removeTheme() {
		String path = DEFAULT_THEME_PATH + "/" + mFolderName;
		if (DEFAULT_FOLDER_PATH.equals(mFolderName) == false) {
			removeThemeFolder(path);
		}
	}
	
	public Bitmap getBitmapFromFile(String filename) {
		// Whatever bitmapFromOriginalFile returns for the file under the current folder is passed
		// back, null included.
		String filePath = DEFAULT_THEME_PATH + "/" + mFolderName + "/" + filename;
		Bitmap bm = BitmapHelper.bitmapFromOriginalFile(mContext, filePath);
		if( bm != null ) {
			return bm; 		
		}
		return null;
	}
	
	/**
	 * Returns null when the bitmap could not be loaded; otherwise the bitmap is wrapped through
	 * BitmapHelper.
	 */
	public Drawable getDrawableFromFile(String filename) {
		Bitmap bm = getBitmapFromFile(filename);
		if( bm != null )
			return BitmapHelper.bitmaoTodrawable( mContext, bm);
		return null;
	}
	
	private String getThemeImageFullPath(String filename) {
		String filePath = DEFAULT_THEME_PATH + "/" + mFolderName  + "/" + filename;
		return filePath;
	}
	
	private String getNumberOftimeFileName(int num) {
		return "number" + num + ".png" ;
	}
	
	public Drawable getDrawbleNumberOfTime( int num ) {
		return getDrawableFromFile( getNumberOftimeFileName(num));
	}
	/**
	 * num is compared with the Calendar day-of-week constants; any other value returns null
	 * without touching the disk.
	 */
	public Drawable getDrawableWeekOfDay( int num ) {
		String filename = null;
		if( num == Calendar.MONDAY )
			filename = "monday.png";
		else if( num == Calendar.TUESDAY )
			filename = "tuesday.png";
		else if( num == Calendar.WEDNESDAY )
			filename = "wednesday.png";
		else if( num == Calendar.THURSDAY )
			filename = "thursday.png";
		else if( num == Calendar.FRIDAY )
			filename = "friday.png";
		else if( num == Calendar.SATURDAY )
			filename = "saturday.png";
		else if( num == Calendar.SUNDAY )
			filename = "sunday.png";
		else return null;
		
		return getDrawableFromFile(filename);
	}
	/**
	 * Each WIDGET_BG_TIMEn entry lists hours 0 to 23; the first list containing the current hour
	 * picks widget_bg_timeN.png, where N is the list's one-based position. For example, lists
	 * [6,7] and [18,19] at 19:00 give widget_bg_time2.png, and no match falls back to
	 * widget_bg.png.
	 */
	public Drawable getDrawableWidgetBG() {
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		
		if( mClockThemeItem.chanageWidgetBG ) {
			int idx = 1;
			// idx counts stored lists, not ini key numbers, so a skipped WIDGET_BG_TIME2 shifts
			// the images of later entries down by one; an hour that is not a number makes
			// Integer.valueOf throw.
			for( String[] comp : mClockThemeItem.arrayWidgetBgList ) {
				boolean findHour = false;
				for( String h : comp ) {
					if( hour == Integer.valueOf(h) ) {
						findHour = true;
						break;
					}
				}
				if( findHour == true ) {
					return getDrawableFromFile( "widget_bg_time" + idx + ".png" );
				}
				idx++;
			}
			return getDrawableFromFile( "widget_bg.png" );	
		} else {
			return getDrawableFromFile( "widget_bg.png" );
		}
	}
	/**
	 * Same hour lookup as getDrawableWidgetBG over the COVER_TIMEn lists, choosing cover_timeN.png
	 * and falling back to overlay.png.
	 */
	public Drawable getDrawableCover() {
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		
		if( mClockThemeItem.changeCoverImage ) {
			int idx = 1;
			for( String[] comp : mClockThemeItem.arrayCoverList ) {
				boolean findHour = false;
				for( String h : comp ) {
					if( hour == Integer.valueOf(h) ) {
						findHour = true;
						break;
					}
				}
				if( findHour == true ) {
					return getDrawableFromFile( "cover_time" + idx + ".png" );
				}
				idx++;
			}
			return getDrawableFromFile( "overlay.png" );	
		} else {
			return getDrawableFromFile( "overlay.png" );
		}	
	}
	/**
	 * num is zero-based as in Calendar.MONTH: 0 loads month1.png and 11 loads month12.png.
	 */
	public Drawable getDrawableMonth( int num ) {
		String filename = "month"+(num+1)+".png";
		return getDrawableFromFile(filename);
	}
	/**
	 * num is a single digit; a two-digit day is built by the caller from two of these images.
	 */
	public Drawable getDrawableNumberOfDay( int num ) {
		String filename = "day"+num+".png";
		return getDrawableFromFile(filename);
	}
	/**
	 * num is the day of the month itself, 1 to 31, matching the month_of_day files recolored when
	 * use31date is set.
	 */
	public Drawable getDrawableDayOfMonth( int num ) {
		String filename = "month_of_day" + num + ".png";
		return getDrawableFromFile(filename);
	}
	/**
	 * num is compared exactly, so only 1, 2 and 3 get their own suffix and 21, 22 or 23 load
	 * th.png unless the caller passes the last digit.
	 */
	public Drawable getDrawableDateEnd( int num ) {
		String filename ;
		if( num == 1 )
			filename = "st.png";
		else if( num==2 )
			filename = "nd.png";
		else if( num==3 )
			filename = "rd.png";
		else 
			filename = "th.png";
		
		return getDrawableFromFile(filename);
	}
	public Drawable getDrawableFromString( String string, int sizeDp , String fontPathName, int style, int colorCode )
	{
	    // The string is rendered as a bitmap of the given font, style, size and color rather than
	    // loaded from the theme folder; a null bitmap gives null.
	    Bitmap bm = BitmapHelper.textAsBitmap(string, style, sizeDp, fontPathName, colorCode);
		if( bm != null ) {
			return BitmapHelper.bitmaoTodrawable( mContext, bm);
		}
		return null;
	}
	
	/**
	 * Any exception while opening or parsing the file, or while load() converts values, returns
	 * false and clears mbLoadedTheme. Properties.load adds to the existing table, so keys from a
	 * previously loaded file stay unless the new file overrides them.
	 */
	public boolean loadIni() {
		boolean bReturn = true;
		File configFile = null;
		try {
			configFile = new File(DEFAULT_THEME_PATH + "/" + mFolderName  + "/" + "theme.ini");
			mThemeConfiguration.load(new FileInputStream(configFile));
			
			load();
			mbLoadedTheme = true;
			
		} catch (Exception ex) {
			bReturn = false;
			mbLoadedTheme = false;
		}
		return bReturn;
	}
	
	public String getThemeTitle() {
		return mClockThemeItem.themeTitle;
	}
	
	private void load() {
		// A fresh item is built on every load, so no value from an earlier theme survives in it.
		mClockThemeItem = new ClockThemeItem();
		
		mClockThemeItem.themeTitle = getTitle("TITLE");
		mClockThemeItem.backGroundCount = getInt("WALLPAPERCOUNT");
		mClockThemeItem.widgetType = getInt("WIDGETTYPE");
		mClockThemeItem.useOverlayImage = getBoolean("USE_OVERLAY");
		
		mClockThemeItem.use24hour = getBoolean("USE_24_HOUR");
		mClockThemeItem.useTwoDigitHour = getBoolean("USE_TWO_DIGIT_HOUR");

		mClockThemeItem.use31date = getBoolean("USE_31_DATE");
		mClockThemeItem.useTwoDigitYear = getBoolean("USE_TWO_DIGIT_YEAR");
		
		mClockThemeItem.chanageWidgetBG = getBoolean("CHANGE_WIDGET_FROM_TIME");
		mClockThemeItem.widgetBgImageCount = getInt("WIDGET_BG_COUNT");
		mClockThemeItem.useTwoDigitDay = getBoolean("USE_TWO_DIGIT_DAY");
		
		mClockThemeItem.alignCenterTime = getBoolean("ALIGN_CENTER_TIME");
		mClockThemeItem.alignCenterDate = getBoolean("ALIGN_CENTER_DATE");
		mClockThemeItem.alignRightAMPM = getBoolean("ALIGN_RIGHT_AM_PM");
		
		mClockThemeItem.changeColorFromUser = getBoolean("CHANGE_COLOR_FROM_USER");
		
		if( mClockThemeItem.chanageWidgetBG == true ) {
			mClockThemeItem.arrayWidgetBgList.clear();
			// A missing count reads as -1, which skips the loop; a missing WIDGET_BG_TIMEn key is
			// skipped, so list positions can shift.
			for( int i=1; i<=mClockThemeItem.widgetBgImageCount; i++ ) {
				String strRange = getString("WIDGET_BG_TIME" + i );
				if( strRange != null ) {
					String[] comp = strRange.split(",");
					if( comp != null ) {
						mClockThemeItem.arrayWidgetBgList.add(comp);
					}	
				}
			}
		}
		
		mClockThemeItem.changeCoverImage = getBoolean("CHANGE_COVER_FROM_TIME");
		mClockThemeItem.coverImageCount = getInt("COVER_COUNT");
		if( mClockThemeItem.changeCoverImage == true ) {
			mClockThemeItem.arrayCoverList.clear();
			// Same parsing as the background lists: each COVER_TIMEn value becomes one array of
			// hour strings.
			for( int i=1; i<=mClockThemeItem.coverImageCount; i++ ) {
				String strRange = getString("COVER_TIME" + i );
				if( strRange != null ) {
					String[] comp = strRange.split(",");
					if( comp != null ) {
						mClockThemeItem.arrayCoverList.add(comp);
					}	
				}
			}
		}
		
		// Null keys give the defaults false, transparent color and point (0,0), because get(null)
		// returns null.
		mClockThemeItem.analogClockItemInfo = getClockThemeItemInfo( null, null, null, "ANALOG_DIAL_POINT");
		mClockThemeItem.analogCustomPositionItemInfo = getClockThemeItemInfo( "USE_CUSTOM_DIAL_POSITION", null,null, "CUSTOM_DIAL_POSITION");

		mClockThemeItem.yearItemInfo = getClockThemeItemInfo( "SHOW_YEAR", "CHANGE_YEAR_COLOR","COLOR_YEAR", "YEAR_POINT");
		mClockThemeItem.monthItemInfo = getClockThemeItemInfo( "SHOW_MONTH", "CHANGE_MONTH_COLOR","COLOR_MONTH", "MONTH_POINT");
		mClockThemeItem.dayItemInfo = getClockThemeItemInfo( "SHOW_DAY", "CHANGE_DAY_COLOR","COLOR_DAY", "DAY_POINT");
		mClockThemeItem.weekItemInfo = getClockThemeItemInfo( "SHOW_WEEK", "CHANGE_WEEK_COLOR","COLOR_WEEK", "WEEK_POINT");
		mClockThemeItem.hourItemInfo = getClockThemeItemInfo( "SHOW_HOUR", "CHANGE_HOUR_COLOR","COLOR_HOUR", "HOUR_POINT");
		mClockThemeItem.minuteItemInfo = getClockThemeItemInfo( "SHOW_MINUTE", "CHANGE_MINUTE_COLOR","COLOR_MINUTE", 	"MINUTE_POINT");
		mClockThemeItem.colonItemInfo = getClockThemeItemInfo( "SHOW_COLON", "CHANGE_COLON_COLOR","COLOR_COLON", 	"COLON_POINT");
		mClockThemeItem.commaItemInfo = getClockThemeItemInfo( "SHOW_COMMA", "CHANGE_COMMA_COLOR","COLOR_COMMA", 	"COMMA_POINT");
		mClockThemeItem.ampmItemInfo = getClockThemeItemInfo( "SHOW_AM_PM", "CHANGE_AM_PM_COLOR","COLOR_AM_PM", 	"AM_PM_POINT");
		mClockThemeItem.dateEndItemInfo = getClockThemeItemInfo( "SHOW_DATE_END", "CHANGE_DATE_END_COLOR","COLOR_DATE_END", 	"DATE_END_POINT");
		
		// font settings
		mClockThemeItem.useFont = getBoolean("USE_FONT");
		
		mClockThemeItem.dateFormatItemInfo1 = getFontThemeItemInfo( 1 );
		mClockThemeItem.dateFormatItemInfo2 = getFontThemeItemInfo( 2 );
		mClockThemeItem.dateFontName = getString("DATE_FONT_NAME");
		
		mClockThemeItem.hourNextPoint = getPoint( "HOUR_NEXT_POINT" );
		mClockThemeItem.minuteNextPoint = getPoint("MINUTE_NEXT_POINT");
		mClockThemeItem.dayNextPoint = getPoint("DAY_NEXT_POINT");
		
		// default width,height
		String filePath = DEFAULT_THEME_PATH + "/" + mFolderName  + "/" + "widget_bg.png";
		// The widget's default size follows the background image's pixel size.
		int bmWidth = BitmapHelper.getBitmapWidth(filePath);
		int bmHeight = BitmapHelper.getBitmapHeight(filePath);
		
		if( bmWidth > 0 )
			DEFAULT_WIDGET_WIDTH  = bmWidth;
		if( bmHeight > 0 )
			DEFAULT_WIDGET_HEIGHT = bmHeight;
	}
	
	public int getDefaultWidgetWidthSize() { return DEFAULT_WIDGET_WIDTH; }
	public int getDefaultWidgetHeightSize() { return DEFAULT_WIDGET_HEIGHT; }
	
	public ClockThemeItem getClockThemeItem() { return mClockThemeItem; }
	
	public int getWallPagerCount() {
		return mClockThemeItem.backGroundCount;
	}
	
	public Drawable getWallpaperDrawable( int nIndex ) {
		return getDrawableFromFile( "wallpaper" + nIndex + ".png");
	}
	
	public Bitmap getWallpaperBitmap( int nIndex ) {
		return getBitmapFromFile( "wallpaper" + nIndex + ".png");
	}
	
	private ClockThemeItem.ClockItemInfo getClockThemeItemInfo( String strShow, String strChange, String strColor, String strPoint) {
		// Built as an inner-class instance of the new mClockThemeItem, so load() must create the
		// item first.
		ClockThemeItem.ClockItemInfo info = mClockThemeItem.new ClockItemInfo();
		
		info.showItem = getBoolean(strShow);
		info.changeColor = getBoolean(strChange);
		info.colorCode = getColor(strColor);
		info.point = getPoint(strPoint);
		
		return info;
	}
	
	/**
	 * The value must be "x,y": "120,45" gives (120,45); any other number of parts leaves (0,0),
	 * and a non-numeric part makes Integer.valueOf throw.
	 */
	public Point getPoint( String key ) {
		Point point = new Point();
		if( key == null ) return point;
		
		String value = get(key);
		if( value == null ) return point;
		
		String components[] = value.split(",");
		if( components != null && components.length == 2 ) {
			point.x = Integer.valueOf(components[0]);
			point.y = Integer.valueOf(components[1]);
		}
		
		return point;
	}
	
	private ClockThemeItem.ClockItemInfo getFontThemeItemInfo( int index ) {
		// Every key gets the index as suffix, so index 1 reads SHOW_DATE_FORMAT1,
		// COLOR_DATE_FORMAT1 and so on.
		String strShow = "SHOW_DATE_FORMAT" + index;
		String strString = "STRING_DATE_FORMAT" + index;
		String strColor = "COLOR_DATE_FORMAT" + index;
		String strPoint = "POINT_DATE_FORMAT" + index;
		String strSize = "SIZE_DATE_FORMAT" + index;
		String strFontStyle = "STYLE_DATE_FORMAT" + index;
		String strChange = "CHANGE_COLOR_DATE_FORMAT" + index;
		
		ClockThemeItem.ClockItemInfo info = mClockThemeItem.new ClockItemInfo();
		info.showItem = getBoolean(strShow);
		info.changeColor = getBoolean(strChange);
		info.fontDateFormat = getString(strString);
		info.colorCode = getColor(strColor);
		info.point = getPoint(strPoint);
		info.fontSize = getInt(strSize);
		info.fontStyle = getInt(strFontStyle);
		
		return info;
	}
	
	public boolean getBoolean(String key) {
		String value = get(key);
		if ( value == null) 
			return false;
		// Boolean.valueOf is true only for "true" in any letter case; any other text is false.
		return Boolean.valueOf(value);
	}
	
	public int getInt(String key) {
		String value = get(key);
		// -1 marks a missing key; a non-numeric value makes Integer.valueOf throw, which loadIni
		// turns into a failed load.
		if ( value == null) 
			return -1;
		return Integer.valueOf(value);
	}
	
	public int getColor(String key) {
		return stringToColorCode( get( key ) );
	}

	public String getString( String key ) {
		return get(key);
	}
	
	/**
	 * Properties.load(InputStream) decodes the file as ISO-8859-1, so turning the characters back
	 * into those bytes and decoding them as UTF-8 recovers a title written in UTF-8. A missing key
	 * throws inside the try and yields null, and spaces are removed as in get().
	 */
	public String getTitle(String key) {
		if ( key == null) 
			return null;
		try {
			String retStr = new String(mThemeConfiguration.getProperty(key).getBytes("ISO-8859-1"),"UTF-8");
			if(retStr.equals("")) return null;
			return retStr.replace(" ", "");
		}
		catch(Exception Ex) {
			return null;
		}
	}
	
	/**
	 * "#80FF0000" gives alpha 0x80 with pure red, "#00FF00" gives opaque green 0xFF00FF00, null
	 * gives fully transparent 0, and any other length gives opaque white. Non-hex digits make
	 * parseInt throw.
	 */
	private int stringToColorCode(String hexCode) {
		if (hexCode == null)
			return Color.argb(0, 0, 0, 0);
		
		String tmpColor = hexCode.replace("#", "");
		
		if (tmpColor.length() == 8) {
			String a = tmpColor.substring(0, 2);
			String r = tmpColor.substring(2, 4);
			String g = tmpColor.substring(4, 6);
			String b = tmpColor.substring(6, 8);
			
			return Color.argb(Integer.parseInt(a, 16), Integer.parseInt(r, 16),
					Integer.parseInt(g, 16), Integer.parseInt(b, 16));
		} else if (tmpColor.length() == 6) {
			String r = tmpColor.substring(0, 2);
			String g = tmpColor.substring(2, 4);
			String b = tmpColor.substring(4, 6);
			
			return Color.argb(0xFF, Integer.parseInt(r, 16), Integer.parseInt(g, 16), Integer.parseInt(b, 16));
		}
		
		return 0xFFFFFFFF;
	}
	
	/**
	 * Writes two lower-case hex digits per channel without alpha, so 0xFF0A0B0C becomes "0a0b0c",
	 * which stringToColorCode reads back as opaque.
	 */
	private String colorCodeToString( int color ) {
		String rStr = Integer.toHexString(Color.red( color ));
		if( rStr.length()==1 ) rStr="0"+rStr;
		String gStr = Integer.toHexString(Color.green( color ));
		if( gStr.length()==1 ) gStr="0"+gStr;
		String bStr = Integer.toHexString(Color.blue( color ));
		if( bStr.length()==1 ) bStr="0"+bStr; 
		return rStr+gStr+bStr;
	}
	
	private void set(String key, String value) {
		// The in-memory value is set even if the write below fails; failures are only printed.
		mThemeConfiguration.setProperty(key, value);
		// Saved to theme.ini, which loadIni reads again for the preview and the applied copy.
		try {
			// The whole table is stored into theme.ini under the current folder, replacing the
			// file.
			FileOutputStream out = new FileOutputStream(getThemeImageFullPath("theme.ini"));
			mThemeConfiguration.store(out, null);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing key makes equals throw inside the try, which returns null, and an empty value also
	 * returns null. All spaces are removed, so "10, 20" becomes "10,20".
	 */
	private String get(String key) {
		if (key == null )
			return null;
		try {
			String retStr = mThemeConfiguration.getProperty(key);
			if(retStr.equals("")) return null;
			return retStr.replace(" ", "");
		}
		catch(Exception Ex) {
			return null;
		}
	}
	
	/**
	 * A path that does not exist is ignored.
	 */
	public void removeThemeFolder(String path) {
		File file = new File(path);
		if (file.exists()) {
			deleteRecursive(file);
		}
	}
	
	private void deleteRecursive(File fileOrDirectory) {
		// Children are deleted before their directory because File.delete removes only empty
		// directories.
		if (fileOrDirectory.isDirectory()) {
			// recursive delete
			File[] childFileList = fileOrDirectory.listFiles();
			for (File file : childFileList) {
				deleteRecursive(file);
			}
		}

		fileOrDirectory.delete();
	}
	
	/**
	 * Missing destination directories are created before copying; the result is false when src
	 * cannot be listed or any file fails to copy.
	 */
	public boolean copyFolder(String src, String dest) {
		File srcF = new File(src);
		File destF = new File(dest);
		if( destF.exists() == false ) destF.mkdirs();
		return copyFolder(srcF, destF);
	}
	
    /**
     * Copies depth-first and stops at the first failure, leaving the files copied so far in place;
     * a source that cannot be listed returns false.
     */
    public boolean copyFolder(File srcF, File dest) {
    	
    	File[] list = srcF.listFiles();
    	
    	if( list == null)
    		return false;
    	for( File f : list ) 
    	{
    		File newDest = new File( dest.getAbsolutePath() + File.separator + f.getName());
    		
    		if( f.isDirectory() )
    		{
    			newDest.mkdir();
    			if( copyFolder( f, newDest) == false )
    				return false;
    		}
    		else 
    		{
    			if( copyFile(f.getAbsolutePath(), newDest.getAbsolutePath()) == false )
    				return false;
    		}
    	}
    	return true;
    }
    
    /**
     * A missing input returns false without creating the output; an existing output is deleted
     * first so the copy fully replaces it, and the data moves in 1 KB chunks.
     */
    private boolean copyFile(String inputPath, String outputPath) {
    	boolean bResult = false;
    	File inputFile = new File(inputPath);
    	FileInputStream in;
    	FileOutputStream out;
    	if( inputFile.exists() ) {
    		try {
    			
    			File outputFile = new File(outputPath);
    			if( outputFile.exists() ) {
    				outputFile.delete();
    			}
    			
    			in = new FileInputStream(inputFile);
				out = new FileOutputStream(outputPath);
				byte[] buffer = new byte[1024];
				int read;
				
				while( (read = in.read(buffer, 0, buffer.length)) != -1 ) {
					out.write(buffer, 0, read);
				}
				
				out.close();
				in.close();
				// The result is true only when the whole copy completed.
				bResult = true;
        		
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	return bResult;
    }
}
