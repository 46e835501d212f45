/*
 * Draws the battery widget as one bitmap, with the theme's level or charging image and the level
 * digits and a percent sign layered on top, and keeps it current. Battery-changed and screen-on
 * broadcasts, including those from the receiver that BatteryWidgetService registers, are turned
 * into an ACTION_UPDATE_THEME broadcast, whose handling redraws every placed instance through
 * widgetUpdate. widgetUpdate reads the sticky battery intent and builds a fresh
 * BatteryThemeManager. It then has percentStatus compose the bitmap into the shared remoteViews
 * field before the widgets are updated. Enabling and disabling the widget start and stop the
 * service and record the state in preferences.
 */
package com.telredex.app.pts.widget.battery;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.RemoteViews;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.widget.battery.data.SavePref;

public class BatteryWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_UPDATE_THEME = "com.telredex.app.pts.a.ACTION_UPDATE_THEME";
    public static final String URL_MOVE_BATTERY_THEME = "pts://theme?serverType=pts_clean&tabPosition=1";

	/**
	 * RemoteViews
	 */
	private RemoteViews remoteViews;
	/**
	 * 배터리 관리자
	 */
	private BatteryThemeManager batteryThemeManager;
	/**
	 * 위젯 클릭 인텐트
	 */
	private Intent batteryIntent;
	/**
	 * 배터리 이미지 비트맵
	 */
	private Bitmap nBitmap, status, first, second, third, percent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

        String action = intent.getAction();

        // After boot the service is started again so the battery receiver is registered; on
        // Android 8.0 and later this goes through startForegroundService.
        if(action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getApplicationContext().startForegroundService(new Intent(context, BatteryWidgetService.class));
            } else {
                context.getApplicationContext().startService(new Intent(context, BatteryWidgetService.class));
            }
        }
        else if (action.equals(Intent.ACTION_BATTERY_CHANGED) || action.equals(Intent.ACTION_SCREEN_ON)) {
            // Battery and screen changes do not redraw directly. They send ACTION_UPDATE_THEME,
            // whose handling below redraws every instance.
            requestUpdateTheme(context);
        }
        else if (action.equals(ACTION_UPDATE_THEME)) {
            // 테마 적용
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // All instance ids of this provider are looked up, because the broadcast carries none.
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, BatteryWidgetProvider.class));
            widgetUpdate(context, manager, appWidgetIds);
        }
	}
	/*
	 * 위젯 업데이트
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		widgetUpdate(context, appWidgetManager, appWidgetIds);
	}
	/**
	 * 위젯 업데이트
	 * @param context
	 * @param appWidgetManager
	 * @param appWidgetIds
	 */
	public void widgetUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
		// 배터리 정보
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns its last
		// intent without registering anything.
		Intent batteryStatus = context.getApplicationContext().registerReceiver(null, filter);
		int bkvalue = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		// Example: level 45 on a scale of 50 gives 90. A missing scale defaults to 100, so the
		// level is then used as is.
		int percentLevel = (level * 100) /bkvalue;
		int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        String packageName = (String) SavePref.load(context, "key_str_widget_path");

        // A new manager per update re-reads bc_info.xml, so a theme change shows up on the next
        // update.
        batteryThemeManager = new BatteryThemeManager(context, packageName);
		// 배터리 충전 or 방전  
		Bitmap pBitmap = null;
		// Only AC and USB power count as charging. Any other plugged value, including -1 when the
		// extra is absent, shows the level image for percentLevel.
		if(status==BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB){
			// 충전중
			pBitmap	= batteryThemeManager.getChargeStatus();
		}else{
			// 방전중
			pBitmap = batteryThemeManager.getBatteryStatus(percentLevel);
		}
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.battery_cleaner_layout);
        // Without a saved theme folder, the icon gets the bundled no-theme drawable and the click
        // intent carries data 3. With one, it gets the composed bitmap and data 1.
        if(packageName == null){
			batteryIntent = new Intent(context, BatteryCleanerAppWidget.class);
            Uri uri = Uri.parse("3");
            batteryIntent.setData(uri);
			remoteViews.setImageViewResource(R.id.battery_icon, R.drawable.battery_widget_notheme);
		}else {
			// The digits are picked from level as reported, while pBitmap was chosen from
			// percentLevel.
			percentStatus(context, level, pBitmap);
			batteryIntent = new Intent(context, BatteryCleanerAppWidget.class);
            Uri uri = Uri.parse("1");
            batteryIntent.setData(uri);
		}
		PendingIntent pendingIntent = null;
		// From Android 6.0 the pending intent is immutable; older versions use
		// FLAG_UPDATE_CURRENT.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			pendingIntent = PendingIntent.getActivity(context, 0, batteryIntent, PendingIntent.FLAG_IMMUTABLE);
		else
            pendingIntent = PendingIntent.getActivity(context, 0, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.battery_icon, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds,new RemoteViews(context.getPackageName(), R.layout.battery_cleaner_layout));
		// remoteViews must already hold the bitmap set in percentStatus when this update sends it.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		
		// Recycling runs only after both updates have been sent to the widget manager.
		try{
			if(this.nBitmap!=null)	this.nBitmap.recycle();
			if(this.status!=null) this.status.recycle();
			if(this.first!=null) this.first.recycle();
			if(this.second!=null) this.second.recycle();
			if(this.third!=null) this.third.recycle();
			if(this.percent!=null)	this.percent.recycle();
			System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 배터리 상태
	 * @param context
	 * @param level
	 * @param pBitmap
	 */
	public void percentStatus(Context context, int level, Bitmap pBitmap){
		Bitmap _first = null;
		Bitmap _second = null;
		Bitmap _third = null;
		Bitmap percentImages = null;
		// 퍼센트 계산
		_first = batteryThemeManager.get100Percent(level);
		_second = batteryThemeManager.get10Percent(level);
		_third = batteryThemeManager.get1Percent(level);
		percentImages = batteryThemeManager.getPercentImage();
		// Canvas size comes from the theme's first level image. The ones-digit x and the shared y
		// come from bc_info.xml's battery points.
		int imWidth = batteryThemeManager.getBackgroundWidthSize();
		int imHeight =  batteryThemeManager.getBackgroundHeightSize();	
		
		float imgWidth = batteryThemeManager.getImageWidthSize();
		float imgHeight = batteryThemeManager.getImageHeightSize();
        // 텍스트 처리
		int tenPosition = 0;
		int hundredPosition = 0;
		int percentPosition = 0;
        // For large backgrounds, text_point picks the digit step: at most 50 gives 45, at least 90
        // gives 80, and anything between gives 65.
        int text_point = (Integer)(SavePref.load(context, "key_int_text_point"));
        // Backgrounds wider than 260 pixels use the wider steps. Without a hundreds digit the
        // whole group shifts left by 20 here, or by 7 on smaller backgrounds.
        if(imWidth>260){
        	if(_first==null) imgWidth-=20;
        	if(text_point<=50){
				tenPosition = (int)imgWidth - 45;
				hundredPosition  = (int)imgWidth - 45*2; 
				percentPosition = (int)imgWidth +50;
			}else if(text_point>=90){
				tenPosition = (int)imgWidth - 80;
				hundredPosition = (int)imgWidth  - 80*2; 
				percentPosition = (int)imgWidth  + 80;
			}else{
				// Example: imWidth 300, text_point 60, battery x 200, level 87. With no hundreds
				// digit x shifts to 180, so the tens sit at 115, the ones at 180 and the percent
				// sign at 250.
				tenPosition = (int)imgWidth - 65;
				hundredPosition  = (int)imgWidth - 65*2; 
				percentPosition = (int)imgWidth  + 70;
			}

        }else{
        	if(_first==null) imgWidth-=7;
        	// Example: battery x 100, level 100. The hundreds digit exists, so there is no shift:
        	// hundreds at 50, tens at 75, ones at 100 and percent sign at 132.
        	tenPosition = (int)imgWidth - 25;
			hundredPosition  = (int)imgWidth - 25*2;
			percentPosition = (int)imgWidth  + 32;
        }
        // Failures such as a 0 background size from failed setup, or a missing digit image, throw
        // inside this block. The catch prints them, and the icon is not given a new bitmap.
        try{
        	// The previous composed bitmap is recycled before a new one is made.
        	if(nBitmap!=null){
        		nBitmap.recycle();
        		nBitmap = null;
        	}
			// 뼈대
    		nBitmap = Bitmap.createBitmap(imWidth, imHeight, Bitmap.Config.ARGB_8888);
    		Canvas canvas = new Canvas(nBitmap);
    		// 배터리 이미지
    		canvas.drawBitmap(pBitmap, 0, 0, new Paint());
    		// 백의 자리
    		if(_first!=null) canvas.drawBitmap(_first, hundredPosition, imgHeight, null);
    		// 십의 자리
    		canvas.drawBitmap(_second, tenPosition, imgHeight, null);
    		// 일의 자리
    		canvas.drawBitmap(_third, imgWidth, imgHeight, null);
    		// % 글자
    		canvas.drawBitmap(percentImages, percentPosition, imgHeight, null);
        	remoteViews.setImageViewBitmap(R.id.battery_icon, nBitmap);
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		// Start the background service

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getApplicationContext().startForegroundService(new Intent(context, BatteryWidgetService.class));
        } else {
            context.getApplicationContext().startService(new Intent(context, BatteryWidgetService.class));
        }

        // The saved flag records that a widget instance exists; onDisabled clears it when the last
        // one is removed.
        SavePref.save(context, "key_bool_battery_theme_view", true);
        requestUpdateTheme(context);
	}
	
	@Override
	public void onDisabled(Context context) {
        SavePref.save(context, "key_bool_battery_theme_view", false);
		context.stopService(new Intent(context, BatteryWidgetService.class));
		super.onDisabled(context);
	}

    public static void requestUpdateTheme(Context context) {
        // Sent through the application context as an implicit broadcast with no extras.
        context.getApplicationContext().sendBroadcast(new Intent(BatteryWidgetProvider.ACTION_UPDATE_THEME));
    }
}
