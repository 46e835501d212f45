/*
 * Resolves and loads the image assets of the selected battery widget theme, stored on external
 * storage under BASE_PATH/.bc/<theme folder>, where the theme folder name comes from the saved
 * "key_str_widget_path" preference. Construction makes sure the folders exist, copies the theme's
 * bc_info.xml settings into preferences, and then reads the background size and digit offsets that
 * those settings define. The size getters only hold meaningful values after a constructor run that
 * gets that far. Image lookups pick a file name from the battery level and the saved
 * character/simple flag. Every load goes through getBitmapFromFile, which yields null when a file
 * cannot be read.
 */
package com.telredex.app.pts.widget.battery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.widget.battery.data.SavePref;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BatteryThemeManager {
	
	/**
	 * 배터리 경로(.bc)
	 */
	public static final String BC_PATH = ".bc";
	/**
	 * 위젯 폴더
	 */
	public static final String WIDGET_PATH = "widget";
	/**
	 * 배터리 폴더
	 */
	public static final String BATTERY_PATH = "battery";
	/**
	 * 기본 경로
	 */
	public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/iconnect";
	/**
	 * Context
	 */
	private Context context;
	/**
	 * 배경 넓이 크기
	 */
	public int BACKGROUND_WIDTH_SIZE = 0;
	/**
	 * 배경 높이 크기
	 */
	public int BACKGROUND_HEIGHT_SIZE = 0;
	/**
	 * 그림 넓이 크기
	 */
	public float IMAGE_WIDTH_SIZE = 0;
	/**
	 * 그림 높이 크기
	 */
	public float IMAGE_HEIGHT_SIZE = 0;
	/**
	 * 위젯 테마 경로
	 */
	private String mFilePath;
	/**
	 * 배터리 이미지 폴더 경로
	 */
	private String mCurrentPath;
	/**
	 * 배터리 테마 관리자 생성
	 * @param context
	 */
	public BatteryThemeManager(Context context, String filePath) {
       // Setup order matters. makeFolder must succeed before batteryInfoData copies bc_info.xml
       // into preferences, and batteryInfoData must run before getImageSize, which reads the type
       // flag and battery point values that batteryInfoData saves. A failed folder creation
       // returns early and leaves all four size fields at 0.
       this.context = context;
       
       // The theme folder name always comes from the saved preference, and every later path built
       // in this class uses it.
       mFilePath = (String)(SavePref.load(context, "key_str_widget_path"));
       // Example: with a saved folder name of mytheme, mCurrentPath becomes
       // BASE_PATH/.bc/mytheme/battery, the folder that holds the level images and the charge
       // image.
       mCurrentPath = BASE_PATH + "/" + 
                      BC_PATH + "/"+ 
                      mFilePath + "/" + 
                      BATTERY_PATH;
       
       // 폴더생성
       if(!makeFolder()) return;
       // 배터리 설정정보 처리
       batteryInfoData();
       // 이미지 크기
       getImageSize();
	}
	/**
	 * 배터리 폴더(SD카드에 다음의 폴더를 생성한다.)
	 * @return
	 */
	public boolean makeFolder(){
		// Builds the four nested levels of the theme path: base, .bc, the theme folder and its
		// battery subfolder.
		File _base   = new File(BASE_PATH);
		File _bc     = new File(BASE_PATH + "/" +BC_PATH);
		File _widget = new File(BASE_PATH + "/" + 
                                BC_PATH + "/" + 
                                mFilePath);
		File _battery = new File(BASE_PATH + "/" + 
								 BC_PATH + "/" + 
                                 mFilePath + "/" +
                                 BATTERY_PATH);

		// Levels are checked from the outside in, and the method returns false at the first folder
		// that is missing and cannot be created. True means all four exist.
		if (!_base.exists()) {
            if (!_base.mkdirs()) {
                return false;
            }
        }
		if (!_bc.exists()) {
            if (!_bc.mkdirs()) {
                return false;
            }
        }
		if (!_widget.exists()) {
			if (!_widget.mkdirs()) {
                return false;
            }
		}
		if(!_battery.exists()){
			if(!_battery.mkdirs()){
                return false;
            }
		}
		return true;
	}
	/**
	 * 배터리 잔량별 이미지 처리
	 * @param level
	 * @return
	 */
	public Bitmap getBatteryStatus(int level){
		String _filePath = null;
		// A true flag selects the character set of five level images; otherwise the simple set of
		// eleven is used.
		boolean isCharacter = (Boolean)SavePref.load(context, "key_bool_widget_type");
		if(isCharacter){
			// 캐릭터 타입
			if(level<= 24){
				// Levels up to 24, including negative values, use the first image. A level of
				// exactly 24 is caught here before the next range is tested.
				_filePath = "battery_char_type_01.png";
			}else if((level>=24) && (level<=49)){
				_filePath = "battery_char_type_02.png";
			}else if((level>=50) && (level<=74)){
				// Example: level 62 falls in 50..74 and loads battery_char_type_03.png.
				_filePath = "battery_char_type_03.png";
			}else if((level>=75) && (level<=99)){
				_filePath = "battery_char_type_04.png";
			}else if(level==100){
				_filePath = "battery_char_type_05.png";
			}
		}else{
			// 심플 타입
			if(level<= 9){
				// Simple images step every ten percent. Level 45 matches 40..49 and loads
				// battery_simple_type_05.png, and only exactly 100 reaches type_11.
				_filePath = "battery_simple_type_01.png";
			}else if((level>=10) && (level<=19)){
				_filePath = "battery_simple_type_02.png";
			}else if((level>=20) && (level<=29)){
				_filePath = "battery_simple_type_03.png";
			}else if((level>=30) && (level<=39)){
				_filePath = "battery_simple_type_04.png";
			}else if((level>=40) && (level<=49)){
				_filePath = "battery_simple_type_05.png";
			}else if((level>=50) && (level<=59)){
				_filePath = "battery_simple_type_06.png";
			}else if((level>=60) && (level<=69)){
				_filePath = "battery_simple_type_07.png";
			}else if((level>=70) && (level<=79)){
				_filePath = "battery_simple_type_08.png";
			}else if((level>=80) && (level<=89)){
				_filePath = "battery_simple_type_09.png";
			}else if((level>=90) && (level<=99)){
				_filePath = "battery_simple_type_10.png";
			}else if(level==100){
				_filePath = "battery_simple_type_11.png";
			}
		}
		// The name is resolved inside mCurrentPath, the theme's battery folder; a missing file
		// yields null.
		return getBitmapFromFile(mCurrentPath + "/"+ _filePath);
	}
	/**
	 * 배터리 충전중 비트맵
	 * @return
	 */
	public Bitmap getChargeStatus(){
		// The charging image follows the same character/simple flag as getBatteryStatus, so a
		// theme needs the charge image of whichever set its type flag selects.
		boolean isCharacter = (Boolean)SavePref.load(context, "key_bool_widget_type");
		if(isCharacter){
			return getBitmapFromFile(mCurrentPath + "/battery_char_charge.png");
		}
		return getBitmapFromFile(mCurrentPath + "/"+ "battery_simple_charge.png");
	}
	/**
	 * 현재 패스
	 * @return
	 */
	public String getCurrentPath(){
		return mCurrentPath;
	}
	/**
	 * 100% 정비트맵
	 * @param level
	 * @return
	 */
	public Bitmap get100Percent(int level){
		// Integer division gives 1 only for levels 100 to 199. Example: level 100 loads
		// bc_number_01.png from the widget folder, while level 87 returns null, so no hundreds
		// digit is drawn.
		int _100_per = level /100;
		if(_100_per==1){
			return getBitmapFile(BASE_PATH + "/" + 
                                 BC_PATH + "/"+ 
                                 mFilePath + "/" + 	
                                 WIDGET_PATH +"/" + 
                                 "bc_number_0" + _100_per + ".png");
		}else{
			return null;
		}
	}
	/**
	 * 10%정비트맵
	 * @param level
	 * @return
	 */
	public Bitmap get10Percent(int level){
		int _10_per = 0;
		if(level / 100 == 1){
			// Either way the tens digit is (level % 100) / 10. Level 87 gives 8 and loads
			// bc_number_08.png; level 100 gives 0.
			_10_per = (level % 100) / 10;
		}else{
			_10_per = (level % 100) / 10;
		}
		return getBitmapFile(BASE_PATH + "/" + 
                             BC_PATH + "/" +	
                             mFilePath + "/" + 
                             WIDGET_PATH + "/" +
                             "bc_number_0" + _10_per + ".png");
	}
	/**
	 * 1%정비트맵
	 * @param level
	 * @return
	 */
	public Bitmap get1Percent(int level){
		// Takes the ones digit: level 87 gives 7 and loads bc_number_07.png. These digit images
		// come from the widget folder, not the battery folder.
		int _1_per = level % 10;
		return getBitmapFile(BASE_PATH + "/" +
                             BC_PATH + "/" + 
			                 mFilePath + "/" + 
                             WIDGET_PATH + "/" +
                             "bc_number_0" + _1_per + ".png");
	}
	/**
	 * 퍼센트 이미지
	 * @return
	 */
	public Bitmap getPercentImage(){
		// The percent sign image also lives in the theme's widget folder.
		return getBitmapFromFile(BASE_PATH + "/" + 
                                 BC_PATH + "/" + 
			                     mFilePath + "/"+
                                 WIDGET_PATH + "/" + 
                                 "bc_percent_icon.png");
	}
	/**
	 * 배터리 퍼센트
	 * @param level
	 * @return
	 */
	public Bitmap[] getPercentStatus(int level){
		// Slot 0 holds the hundreds digit or null, slot 1 the tens and slot 2 the ones. All three
		// come from the battery folder's battery_number_0N.png files, not from the widget folder
		// that get10Percent and get1Percent use.
		Bitmap[] _arrPercent = new Bitmap[3];
		// 100% 자리
		int _100_per = level /100;
		// 10%, 1% 자리
		int _10_per = 0;
		if(_100_per==1){
			_10_per  = ((level % 100) / 10);
		}else{
			_10_per = ((level % 100) / 10);
		}
		// Example: level 100 fills all three slots with digits 1, 0 and 0. Level 7 leaves slot 0
		// null and uses digits 0 and 7.
		int _1_per = (level % 100) % 10;
		
		// 백의 자리
		if(_100_per==1)
			_arrPercent[0] = getBitmapFile(BASE_PATH + "/" + 
										   BC_PATH + "/" + 	
			                               mFilePath + "/" +
			                               BATTERY_PATH + "/" +
			                               "battery_number_0" + _100_per + ".png");
		else
			_arrPercent[0] = null;
		// 십자리
		_arrPercent[1] = getBitmapFile(BASE_PATH + "/" +	  
									   BC_PATH + "/" +
		                               mFilePath + "/" + 
		                               BATTERY_PATH + "/" + 
		                               "battery_number_0" + _10_per + ".png");
		// 일자리
		_arrPercent[2] = getBitmapFile(BASE_PATH + "/" + 	
									   BC_PATH + "/" +
		                               mFilePath + "/" + 
		                               BATTERY_PATH + "/" + 
		                               "battery_number_0" + _1_per + ".png");
		return _arrPercent;
	}
	/**
	 * 프레임 이미지
	 * @return
	 */
	public Drawable[] getFrameImages(String filePath){
		// 프레임 수
		int _frameSize = (Integer)SavePref.load(context, "key_int_theme_count");
		// The frame count comes from key_int_theme_count, which batteryInfoData saves from
		// frame_count. Here filePath names the theme folder directly instead of mFilePath.
		BitmapDrawable[] _frame = new BitmapDrawable[_frameSize];
		for (int i = 0; i < _frame.length; i++) {					
                // Frames are numbered from 1, so a count of 3 loads bc_widget_frame_1.png through
                // bc_widget_frame_3.png. An unreadable frame leaves null in its slot.
                _frame[i] = (BitmapDrawable) getDrawableFile(BASE_PATH + "/" +
                                                             BC_PATH + "/" +			                              
                                                             filePath + "/" +
                                                             WIDGET_PATH + "/" +
	                                                         "bc_widget_frame_" + (i+1) + ".png");
        }
		return _frame;
	}
	
	/**
	 * 드로어블 변경
	 * @param path
	 * @return
	 */
	public Drawable getDrawableFile(String path){
		// Returns null when the file cannot be decoded; otherwise it wraps the bitmap through
		// BitmapHelper.
		Bitmap bitmap = getBitmapFromFile(path);
		if(bitmap!=null){
			return BitmapHelper.bitmapTodrawable(context, bitmap);
		}
		return null;
	}
	/**
	 * 이미지 크기(배경 이미지 크기, 배터리 위젯 그림 크기)
	 */
	public void getImageSize(){
		int _bkWidthSize = 0;
		int _bkHeightSize = 0;
		// Boolean.TRUE.equals treats a missing or non-true preference as the simple type instead
		// of unboxing it.
		boolean isCharacter = Boolean.TRUE.equals(SavePref.load(context, "key_bool_widget_type"));
		if(isCharacter){
			// The background size is taken from the first level image of the active set, so the
			// composed widget canvas matches that image's pixel size.
			_bkWidthSize = BitmapHelper.getBitmapWidth(BASE_PATH + "/" +		
					                                   BC_PATH + "/" + 	
                                                       mFilePath + "/" +
                                                       BATTERY_PATH + "/" + 
				                                       "battery_char_type_01.png");
			_bkHeightSize = BitmapHelper.getBitmapHeight(BASE_PATH + "/" + 	
	                                                     BC_PATH + "/" +
                                                         mFilePath + "/" +
                                                         BATTERY_PATH + "/" + 
	                                                     "battery_char_type_01.png");
		}else{
			_bkWidthSize = BitmapHelper.getBitmapWidth(BASE_PATH + "/" +		
                                                       BC_PATH + "/" +	
                                                       mFilePath + "/" +			
						                               BATTERY_PATH + "/" + 
						                               "battery_simple_type_01.png");
			_bkHeightSize = BitmapHelper.getBitmapHeight(BASE_PATH + "/" + 	
                                                         BC_PATH + "/" +	
                                                         mFilePath + "/" +
                                                         BATTERY_PATH + "/" + 
                                                         "battery_simple_type_01.png");
		}		
		// These are the battery_point_x and battery_point_y values saved by batteryInfoData. The
		// widget uses them as the x position of the ones digit and the y position of every digit.
		float _imImageWidthSIze = (Float)SavePref.load(context, "key_int_battery_x_point");
		float _imImageHeightSIze = (Float)SavePref.load(context, "key_int_battery_y_point");
		BACKGROUND_WIDTH_SIZE = _bkWidthSize;
		BACKGROUND_HEIGHT_SIZE = _bkHeightSize;
		IMAGE_WIDTH_SIZE = _imImageWidthSIze;
		IMAGE_HEIGHT_SIZE = _imImageHeightSIze;
	}

	/**
	 * 그림 위치 넓이
	 * @return
	 */
	public float getImageWidthSize(){
		// Returns the saved battery x point, not an image width. It is only set once getImageSize
		// has run.
		return IMAGE_WIDTH_SIZE;
	}
	/**
	 * 그림 위치 높이
	 * @return
	 */
	public float getImageHeightSize(){
		return IMAGE_HEIGHT_SIZE;
	}
	/**
	 * 이미지 넓이
	 * @return
	 */
	public int getBackgroundWidthSize(){
		// Pixel width of the first level image; it stays 0 if construction stopped early.
		return BACKGROUND_WIDTH_SIZE;
	}
	/**
	 * 이미지 높이
	 * @return
	 */
	public int getBackgroundHeightSize(){
		return BACKGROUND_HEIGHT_SIZE;
	}
	/**
	 * 파일을 비트맵으로
	 * @param path
	 * @return
	 */
	public Bitmap getBitmapFile(String path){
		// Alias for getBitmapFromFile.
		return getBitmapFromFile(path);
	}
	/**
	 * 파일을 비트맵으로(읽지 못하면 null)
	 * @return
	 */
	public Bitmap getBitmapFromFile(String filePath){
		// Decoding is delegated to BitmapHelper.bitmapFromAnim with the Context. A null result is
		// returned as is, so every caller must handle null.
		Bitmap nbitmap = BitmapHelper.bitmapFromAnim(context, filePath);
		if(nbitmap!=null)
			return nbitmap;

		return null;
	}
	/**
	 * 배터리 테마 존재 여부
	 * @return
	 */
	public static boolean isThemeExist(){
		// Only tests whether BASE_PATH/.bc exists. It says nothing about whether the selected
		// theme folder or its images are present.
		StringBuilder path = new StringBuilder();
		path.append(BASE_PATH + "/" + BC_PATH);
		File file = new File(path.toString());
		if(file.exists())
			return true;
		return false;
	}
	/**
	 * 배터리 정보 데이터를 읽어서 SharedPreference에 넣기
	 */
	public void batteryInfoData(){
		NodeList _animation = null, _type = null;
		NodeList _frameCount = null;
		NodeList _textXPoint = null;
		NodeList _batteryX = null, _batteryY = null;
		
		boolean _bAnimation = false;
		boolean _bType = false; 
		int _animationFrameCount = 0;
		int _textPoint = 0;
		float _BatteryX = 0f, _BatteryY = 0f;
		
		// Reads the theme folder name from preferences again rather than using mFilePath; both
		// come from the same key.
		String _filePath = (String)SavePref.load(context, "key_str_widget_path");
		StringBuilder path = new StringBuilder();
		path.append(BASE_PATH+"/"+BC_PATH+"/"+_filePath+"/"+ "bc_info.xml");
		
		File file = new File(path.toString());
		
		// Without bc_info.xml nothing is saved, and the earlier preference values stay in place.
		if(!file.exists()) return;
		
		try{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 외부 엔티티 차단
			try{
				// External general and parameter entities are turned off so entity references are
				// not resolved against outside files. A parser that rejects these features keeps
				// its defaults.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}catch(ParserConfigurationException e){
				// 지원하지 않는 파서는 기본 설정 사용
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);
			Element root = doc.getDocumentElement();
			// Only the first element of each tag is used below.
			_animation = root.getElementsByTagName("animation");
			_type =	root.getElementsByTagName("type");
			_frameCount = root.getElementsByTagName("frame_count");
			_textXPoint = root.getElementsByTagName("text_point");
			_batteryX = root.getElementsByTagName("battery_point_x");
			_batteryY = root.getElementsByTagName("battery_point_y");

			// 데이터저장
			_bAnimation = Boolean.parseBoolean(_animation.item(0).getTextContent());
			// Values are saved one by one. A missing tag (item(0) is null) or an unparsable number
			// stops at that field and leaves the earlier fields saved. Example: <type>true</type>
			// stores true and selects the character image set.
			SavePref.save(context, "key_bool_widget_animation", _bAnimation);
			_bType = Boolean.parseBoolean(_type.item(0).getTextContent());
			SavePref.save(context, "key_bool_widget_type", _bType);
			_animationFrameCount = Integer.parseInt(_frameCount.item(0).getTextContent());
			SavePref.save(context, "key_int_theme_count", _animationFrameCount);
			_textPoint = Integer.parseInt(_textXPoint.item(0).getTextContent());
			SavePref.save(context, "key_int_text_point", _textPoint);
			// Both battery points are parsed as floats and stored under key_int_ keys;
			// getImageSize reads them back as Float.
			_BatteryX = Float.parseFloat(_batteryX.item(0).getTextContent());
			SavePref.save(context, "key_int_battery_x_point", _BatteryX);
			_BatteryY = Float.parseFloat(_batteryY.item(0).getTextContent());
			SavePref.save(context, "key_int_battery_y_point", _BatteryY);
		}catch(Exception e){
			// Any parse or conversion failure is only printed, and the constructor goes on to
			// getImageSize with whatever was saved.
			e.printStackTrace();
		}
	}
}
