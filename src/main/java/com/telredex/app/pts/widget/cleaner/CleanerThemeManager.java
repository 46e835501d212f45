/*
 * Loads a cleaner widget theme from a folder under external storage and turns memory figures into
 * the bitmaps the widget shows. The constructor reads the chosen theme folder from SavePref,
 * creates the folder chain, parses that theme's bc_info.xml into SavePref values, then reads back
 * the background size and digit origin those values imply. getCleanerStatus and the three digit
 * getters map a used-memory percentage to PNG files in the theme's clean and widget subfolders.
 * The remaining methods read memory numbers from ActivityManager, MemoryHelper or /proc/meminfo.
 */
package com.telredex.app.pts.widget.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.MemoryHelper;
import com.telredex.app.pts.widget.battery.data.SavePref;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CleanerThemeManager {

	/**
	 * Each theme lives at BASE_PATH/.bc/<folder>, with state images in its clean subfolder and
	 * digit and percent images in its widget subfolder.
	 */
	public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/iconnect";
	public static final  String WIDGET_PATH = "widget";
	public static final String CLEANER_PATH = "clean";
	public static final String BC_PATH = ".bc";

	/**
	 * Pixel size of the theme's first state image, set by getImageSize; stays 0 if the constructor
	 * stops early.
	 */
	public int BACKGROUND_WIDTH_SIZE = 0;
	public int BACKGROUND_HEIGHT_SIZE = 0;

	/**
	 * Origin of the digit row, taken from the cleaner_point_x and cleaner_point_y values of
	 * bc_info.xml.
	 */
	public float IMAGE_WIDTH_SIZE = 0;
	public float IMAGE_HEIGHT_SIZE = 0;

	public boolean isType = false;

	private String mCurrentPath ;
	private String mFilePath;
	private ActivityManager mActivityManager;
	private Context context;

	/**
	 * Order matters: cleanerInfoData must store the XML values before getImageSize reads the type
	 * flag and point preferences back. If any folder cannot be created, neither step runs.
	 */
	public CleanerThemeManager(Context context) {
		this.context = context;
		mFilePath = (String) SavePref.load(context, "key_str_cleaner_path");
		mCurrentPath = BASE_PATH +"/.bc/"+mFilePath + "/clean";
		isType = (boolean) SavePref.load(context, "key_bool_widget_type");
		mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(!makeFolder()){
			return;
		}
		cleanerInfoData();
		getImageSize();
	}

	/**
	 * Creates each missing level, outermost first, and returns false at the first level that
	 * cannot be made; existing folders are left as they are.
	 */
	public boolean makeFolder() {
		File baseFolder = new File(BASE_PATH);
		File defFolder = new File(BASE_PATH + "/.bc");
		File cleanFolder = new File(BASE_PATH + "/.bc/" + mFilePath);
		File widgetFolder = new File(BASE_PATH + "/.bc/" + mFilePath + "/"+CLEANER_PATH);

		if (!baseFolder.exists()) {
			if (!baseFolder.mkdirs()) {
				return false;
			}
		}
		if (!defFolder.exists()) {
			if (!defFolder.mkdirs()) {
				return false;
			}
		}
		if (!cleanFolder.exists()) {
			if (!cleanFolder.mkdirs()) {
				return false;
			}
		}
		if (!widgetFolder.exists()) {
			if (!widgetFolder.mkdirs()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The background size comes from the first image of whichever set the type flag selects, and
	 * callers use it as the canvas size. Locals with the fields' names hold the values until the
	 * final assignments.
	 */
	public void getImageSize(){	
		int BACKGROUND_WIDTH_SIZE = 0;
		int BACKGROUND_HEIGHT_SIZE = 0;
		
		if((boolean) SavePref.load(context, "key_bool_widget_type")){		
			BACKGROUND_WIDTH_SIZE = BitmapHelper.getBitmapWidth(BASE_PATH +"/.bc/"+mFilePath + "/"+CLEANER_PATH+"/clean_char_type_01.png");
			BACKGROUND_HEIGHT_SIZE = BitmapHelper.getBitmapHeight(BASE_PATH +"/.bc/"+mFilePath + "/"+CLEANER_PATH+"/clean_char_type_01.png");
		}else{						
			BACKGROUND_WIDTH_SIZE = BitmapHelper.getBitmapWidth(BASE_PATH +"/.bc/"+mFilePath + "/"+CLEANER_PATH+"/clean_simple_type_01.png");	
			BACKGROUND_HEIGHT_SIZE = BitmapHelper.getBitmapHeight(BASE_PATH +"/.bc/"+mFilePath + "/"+CLEANER_PATH+"/clean_simple_type_01.png");
		}				

		// cleanerInfoData stores these two preferences as Float, which this cast unboxes.
		float IMAGE_WIDTH_SIZE = (float)SavePref.load(context, "key_int_clenaer_x_point");
		float IMAGE_HEIGHT_SIZE = (float)SavePref.load(context, "key_int_clenaer_y_point");
		
		this.BACKGROUND_WIDTH_SIZE = BACKGROUND_WIDTH_SIZE;
		this.BACKGROUND_HEIGHT_SIZE = BACKGROUND_HEIGHT_SIZE;
		
		this.IMAGE_WIDTH_SIZE = IMAGE_WIDTH_SIZE;
		this.IMAGE_HEIGHT_SIZE = IMAGE_HEIGHT_SIZE;
	}
	
	public float getImageWidthSize(){
		return IMAGE_WIDTH_SIZE;
	}
	
	public float getImageHeightSize(){
		return IMAGE_HEIGHT_SIZE;
	}
	
	public int getBackgroundWidthSize(){
		return BACKGROUND_WIDTH_SIZE;
	}
	
	public int getBackgroundHeightSize(){
		return BACKGROUND_HEIGHT_SIZE;
	}

	/**
	 * The character set (type flag true) uses four quarter bands and the simple set uses ten bands
	 * of ten. For 37%, character mode picks clean_char_type_02.png (25 to 49) and simple mode
	 * picks clean_simple_type_04.png (30 to 39). Negative values fall into the first band.
	 */
	public Bitmap getCleanerStatus(int percent){
		Bitmap bitmap;
		String status_file = null;
		if((boolean) SavePref.load(context, "key_bool_widget_type")){			
			if(percent <= 24){				
				status_file = "clean_char_type_01.png";							
			}else if(percent >= 25 && percent <= 49){				
				status_file = "clean_char_type_02.png";							
			}else if(percent >= 50 && percent <= 74){				
				status_file = "clean_char_type_03.png";							
			}else if(percent >= 75 && percent <= 99){				
				status_file = "clean_char_type_04.png";							
			}
		}else{
			if(percent <= 9){
				status_file = "clean_simple_type_01.png";	//0~9
			}else if(percent >= 10 && percent <= 19){				
				status_file = "clean_simple_type_02.png";	//10~19
			}else if(percent >= 20 && percent <= 29){
				status_file = "clean_simple_type_03.png";
			}else if(percent >= 30 && percent <= 39){
				status_file = "clean_simple_type_04.png";
			}else if(percent >= 40 && percent <= 49){
				status_file = "clean_simple_type_05.png";
			}else if(percent >= 50 && percent <= 59){
				status_file = "clean_simple_type_06.png";
			}else if(percent >= 60 && percent <= 69){
				status_file = "clean_simple_type_07.png";
			}else if(percent >= 70 && percent <= 79){
				status_file = "clean_simple_type_08.png";
			}else if(percent >= 80 && percent <= 89){
				status_file = "clean_simple_type_09.png";
			}else if(percent >= 90 && percent <= 99){
				status_file = "clean_simple_type_10.png";
			}
		}		
		bitmap = getBitmapFromFile(mCurrentPath + "/"+status_file);
		return bitmap;
	}

	/**
	 * Hundreds digit: the image is loaded only when percent / 100 is 1, otherwise null, so the
	 * caller skips drawing it. For 100 it loads bc_number_01.png.
	 */
	public Bitmap get100Percent(int percent){
		int bc_widget_number;
		bc_widget_number = percent / 100;
		if(bc_widget_number == 1){//100			
			return getBitmapFile(BASE_PATH +"/.bc/"+mFilePath + "/"+WIDGET_PATH+"/bc_number_0" + bc_widget_number + ".png");
		}else{//0
			return null;
		}		
	}
	
	/**
	 * For 100 the hundreds are stripped first, giving 0. For 87 the other branch gives 87 % 100 /
	 * 10 = 8.
	 */
	public Bitmap get10Percent(int percent){
		int bc_widget_number;
		if((percent / 100) == 1){
			percent = percent % 100;
			bc_widget_number = percent / 10;
		}else{
			bc_widget_number = percent % 100 / 10;
		}
		return getBitmapFile(BASE_PATH +"/.bc/"+mFilePath + "/"+WIDGET_PATH+"/bc_number_0" + bc_widget_number + ".png");
	}
	
	public Bitmap get1Percent(int percent){
		int bc_widget_number = percent % 10;
		return getBitmapFile(BASE_PATH +"/.bc/"+mFilePath + "/"+WIDGET_PATH+"/bc_number_0" + bc_widget_number + ".png");	
	}
	
	public Bitmap getPercentImage(){
		return getBitmapFromFile(BASE_PATH +"/.bc/"+mFilePath + "/"+WIDGET_PATH+"/bc_percent_icon.png");
	}	
	
	/**
	 * Memory Info
	 * 
	 */

	public String getTotalRAM() {
		// Reads the first line of /proc/meminfo (MemTotal, in kB) and keeps the last run of
		// digits. It then picks the largest 1024-step unit above 1, rounded to a whole number by
		// "###". For 3,900,000 kB, GB is about 3.72, so it returns "4 GB". On IOException it
		// returns the empty string.
		RandomAccessFile reader = null;
		String value_str = "";
		String last_str = "";
		String load = "";
		DecimalFormat twoDecimalForm = new DecimalFormat("###");
		double totRam = 0;
		double mb = 1024.0;

		try {
			reader = new RandomAccessFile("/proc/meminfo", "r");
			load = reader.readLine();

			Pattern p = Pattern.compile("(\\d+)");
			Matcher m = p.matcher(load);

			String value = "";

			while (m.find()) {
				value = m.group(1);
			}
			reader.close();

			totRam = Double.parseDouble(value);

			double mb_cal = (totRam / mb);
			double gb_cal = (totRam / (mb * mb));
			double tb_cal = (totRam / (mb * mb * mb));

			if (tb_cal > 1) {
				value_str = twoDecimalForm.format(tb_cal).concat(" TB");
			} else if (gb_cal > 1) {
				value_str = twoDecimalForm.format(gb_cal).concat(" GB");
			} else if (mb_cal > 1) {
				value_str = twoDecimalForm.format(mb_cal).concat(" MB");
			} else {
				value_str = twoDecimalForm.format(totRam).concat(" KB");
			}
			last_str = value_str;
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return last_str;
	}

	/**
	 * Available, not used, share: available divided by total, times 100, truncated. With 1 of 4
	 * units free it returns 25.
	 */
	public int getMemoryPercent() {
		double total = MemoryHelper.getTotalMemorySize();
		double ava = MemoryHelper.getAvailableMemorySize(context);

		return (int) ((ava / total) * 100);
	}

	/**
	 * PSS and private dirty are both reported in kB, so each is turned into whole MB before the
	 * two are added.
	 */
	public int getPSS() {

		android.os.Debug.MemoryInfo memoryInfo = new android.os.Debug.MemoryInfo();
		android.os.Debug.getMemoryInfo(memoryInfo);

		return memoryInfo.getTotalPss() / 1024 + memoryInfo.getTotalPrivateDirty() / 1024;
	}

	/**
	 * availMem is in bytes, so dividing by 1024 gives KB, cast to int; getTotalRam does the same
	 * with totalMem.
	 */
	public int getLowMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		return (int) (mi.availMem / 1024);
	}

	public int getTotalRam(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		return (int) (mi.totalMem / 1024);
	}

	/**
	 * Returns how far used memory (total minus available) dropped across clearMemery; it is
	 * negative if usage grew in between.
	 */
	public long clearMemory(Context context) {

		long cleaning = 0;
		long before = MemoryHelper.getTotalMemorySize() - MemoryHelper.getAvailableMemorySize(context);
		MemoryHelper.clearMemery(context);
		long after = MemoryHelper.getTotalMemorySize() - MemoryHelper.getAvailableMemorySize(context);
		cleaning = before - after;
		return cleaning;
	}

	/**
	 * 디렉토리로 부터 파일을 읽어옴
	 */

	public Drawable getDrawableFile(String path) {
		Bitmap bit = getBitmapFromFile(path);
		if (bit != null) {
			return BitmapHelper.bitmapTodrawable(context, bit);
		}
		return null;
	}

	public Bitmap getBitmapFile(String path) {
		return getBitmapFromFile(path);
	}

	public Bitmap getBitmapFromFile(String path) {
		Bitmap bit = BitmapHelper.bitmapFromAnim(context, path);
		if (bit != null) {
			return bit;
		} else {
			return null;
		}
	}
	
	/**
	 * Frames are named bc_widget_frame_1.png upward under themeBasePath, not the stored folder.
	 * The count comes from frame_count in bc_info.xml. A frame that fails to load leaves a null
	 * slot.
	 */
	public Drawable[] getFrameImages(String themeBasePath){
		Drawable[] anis=null;		
		int frameCount = (Integer) SavePref.load(context, "key_int_cleaner_frame_count");
		anis = new BitmapDrawable[frameCount];		
		for(int i=0; i < frameCount; i++){
			String pngPath = BASE_PATH +"/.bc/"+themeBasePath + "/widget/bc_widget_frame_"+(i+1)+".png";
			anis[i] = getDrawableFile(pngPath);
		}
		return anis;
	}
	/**
	 * 이외 정보 검출
	 * 
	 */

	public static boolean isThemeExist() {
		String path = BASE_PATH + "/.bc";
		File info = new File(path);
		if (info.exists()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies six values from the current theme's bc_info.xml into SavePref, taking the first
	 * element of each tag anywhere in the document. Does nothing when the file is missing.
	 */
	public void cleanerInfoData() {

		String folderName = (String) SavePref.load(context, "key_str_cleaner_path");

		String path = BASE_PATH + "/.bc/" + folderName + "/bc_info.xml";

		File file = new File(path);

		if (!file.exists()) {
			return;
		}

		/* PARSE XML */
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Keep the theme file from pulling in external entities
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
			}
			Document document = factory.newDocumentBuilder().parse(file);
			Element root = document.getDocumentElement();

			Node clock_animation = root.getElementsByTagName("animation").item(0);
			Node clock_widget_type = root.getElementsByTagName("type").item(0);
			Node clock_frame_count = root.getElementsByTagName("frame_count").item(0);
			Node clock_font_point = root.getElementsByTagName("text_point").item(0);
			Node clock_x = root.getElementsByTagName("cleaner_point_x").item(0);
			Node clock_y = root.getElementsByTagName("cleaner_point_y").item(0);

			// A missing tag makes item(0) null; the exception is caught below, so values saved
			// before it stay and the rest keep their old settings.
			SavePref.save(context, "key_bool_widget_animation", Boolean.parseBoolean(clock_animation.getTextContent()));
			SavePref.save(context, "key_bool_widget_type", Boolean.parseBoolean(clock_widget_type.getTextContent()));
			
			SavePref.save(context, "key_int_cleaner_frame_count", Integer.parseInt(clock_frame_count.getTextContent()));
			SavePref.save(context, "key_int_text_point", Integer.parseInt(clock_font_point.getTextContent()));
			SavePref.save(context, "key_int_clenaer_x_point", Float.parseFloat(clock_x.getTextContent()));
			SavePref.save(context, "key_int_clenaer_y_point", Float.parseFloat(clock_y.getTextContent()));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//현재 메모리를 퍼센트로 반환
	public int getCurrentUsedMemoryInPercentage() {
		// Both values end up in MB: availMem bytes are divided by 1024 twice and the kB total
		// once. totalSpace holds the available amount and usedSpace the total. For example,
		// 4,000,000 kB total (3906.25 MB) with 1024 MB free gives (3906.25 - 1024) / 3906.25 * 100
		// = 73.
		float totalSpace = getCurrentAvailMemory() / 1024f / 1024f;
		float usedSpace = getTotalMemory() / 1024f;
	
		return (int) (((usedSpace - totalSpace) / usedSpace) * 100f);
	}

	//현재 남은 메모리 반환
	public long getCurrentAvailMemory() {
		if(context == null){
			return 0;
		}

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mActivityManager.getMemoryInfo(mi);
		return mi.availMem;
	}
	
	public void requestMemoryInfo(Context context) {

	}


	/**
	 * Per-instance cache of MemTotal. A failed read returns 0 without caching, so the next call
	 * tries again.
	 */
	private Long sTotalMemory = null;
	public long getTotalMemory() {

		if (sTotalMemory != null) {
			return sTotalMemory;
		}

		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"), 4 * 1024);
			String memInfo = reader.readLine();

			if (memInfo == null) {
				return 0;
			}

			// The line reads "MemTotal:   <n> kB", so index 1 is the number in kB.
			String[] split = memInfo.split("\\s+");
			if (split == null || split.length < 1) {
				return 0;
			}

			long totalMemory = Long.parseLong(split[1]);
			sTotalMemory = totalMemory;
			return totalMemory;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (Exception ignored) {
			}
		}

		return 0;
	}



}
