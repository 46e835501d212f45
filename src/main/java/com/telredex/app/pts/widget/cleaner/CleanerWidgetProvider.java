/*
 * Draws the cleaner home-screen widget and keeps it refreshed. Each widgetUpdate pass builds a new
 * CleanerThemeManager and computes the used-memory percentage. getImage then composes a bitmap
 * from the theme's state image, hundreds, tens, units and percent images, and the pass pushes it
 * to every id with a tap intent. Passes come from onUpdate, a five-minute Timer, the
 * CLEANER_UPDATE_THEME broadcast and onEnabled. The manager and bitmaps are static, shared by
 * every pass, and each pass recycles the bitmaps after pushing its view.
 */
package com.telredex.app.pts.widget.cleaner;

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
import android.os.Build;
import android.widget.RemoteViews;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.widget.battery.BatteryCleanerAppWidget;
import com.telredex.app.pts.widget.battery.data.SavePref;

import java.util.Timer;
import java.util.TimerTask;

public class CleanerWidgetProvider extends AppWidgetProvider {

	public static final String CLEANER_UPDATE_THEME = "com.telredex.app.pts.a.CLEANER_UPDATE_THEME";
	private Timer time;
	/**
	 * Static so a later provider instance can cancel the timer an earlier instance started.
	 */
	private static Timer activeTimer;
	private static Bitmap nBitmap;
	private static Bitmap first;
	private static Bitmap second;
	private static Bitmap third;
	private static Bitmap percent;
	private static Bitmap status;
	private Intent cleanerIntent;
	private static CleanerThemeManager manager;

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		// On boot only CleanerWidgetService is started; Android O and later need
		// startForegroundService for this.
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.getApplicationContext().startForegroundService(new Intent(context, CleanerWidgetService.class));
			} else {
				context.getApplicationContext().startService(new Intent(context, CleanerWidgetService.class));
			}
		} else if(action.equals(Intent.ACTION_DATE_CHANGED)){
			// nothing to do on a date change
		}else if (action.equals(CLEANER_UPDATE_THEME)) {
			// A theme change redraws every placed instance, not only ids carried in the intent.
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			int[] pIds = manager.getAppWidgetIds(new ComponentName(context, CleanerWidgetProvider.class));
			widgetUpdate(context, manager, pIds);
		}
	}


	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIDS) {
		widgetUpdate(context, manager, appWidgetIDS);
		// Cancelling the previous timer first keeps repeated onUpdate calls from stacking refresh
		// tasks.
		if (activeTimer != null) {
			activeTimer.cancel();
		}
		time = new Timer();
		activeTimer = time;
		// 300000 ms is a 5-minute refresh, restarted on every onUpdate call for all widget ids.
		time.scheduleAtFixedRate(new TimeClass(context, manager,
				manager.getAppWidgetIds(new ComponentName(context, CleanerWidgetProvider.class))), 0, 300000);
	}

	public static void widgetUpdate(Context context, AppWidgetManager manager, int[] pIds){
		IntentFilter UpdateFilter = new IntentFilter(CLEANER_UPDATE_THEME);
		context.getApplicationContext().registerReceiver(null, UpdateFilter);

		String folderPath = (String) SavePref.load(context, "key_str_cleaner_path");

		// A fresh manager each pass re-reads bc_info.xml and the image sizes, so a theme switch
		// shows on the next pass; getImage reads this static field.
		CleanerWidgetProvider.manager = new CleanerThemeManager(context);

		int usedPercent = CleanerWidgetProvider.manager.getCurrentUsedMemoryInPercentage();

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.cleaner_widget);

		Intent intent;

		// With no theme folder chosen, the built-in no-theme icon is shown and the tap intent
		// carries data "3"; otherwise the composed image is used with data "0".
		if (folderPath == null) {
			intent = new Intent(context, BatteryCleanerAppWidget.class);
			intent.setData(Uri.parse("3"));
			remoteViews.setImageViewResource(R.id.cleaner_icon, R.drawable.cleaner_widget_notheme);
		} else {
			getImage(context, usedPercent, remoteViews);
			intent = new Intent(context, BatteryCleanerAppWidget.class);
			intent.setData(Uri.parse("0"));
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.cleaner_icon, pendingIntent);
		} else {
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.cleaner_icon, pendingIntent);
		}
		RemoteViews remote1 = new RemoteViews(context.getPackageName(), R.layout.cleaner_widget);
		manager.updateAppWidget(pIds, remote1);
		manager.updateAppWidget(pIds, remoteViews);
		// Recycling happens only after both views have been handed to AppWidgetManager; the next
		// pass loads fresh bitmaps.
		try{
			if(nBitmap != null && !nBitmap.isRecycled()){
				nBitmap.recycle();
			}
			if(status != null && !status.isRecycled()){
				status.recycle();
			}
			if(first != null && !first.isRecycled()){
				first.recycle();
			}
			if(second != null && !second.isRecycled()){
				second.recycle();
			}
			if(third != null && !third.isRecycled()){
				third.recycle();
			}
			if(percent != null && !percent.isRecycled()){
				percent.recycle();
			}
			System.gc();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Draws the state image at 0,0, then the hundreds, tens and units digits and the percent icon
	 * left to right at y = top_area. Spacing depends on text_point and on whether the background
	 * is wider than 260 px. The units position shifts left when there is no hundreds digit.
	 * Example: width 300, text 40, x 150, 87%: units at 140, tens at 95, percent at 190.
	 */
	public static void getImage(Context context, int usedPercent, RemoteViews remoteViews) {

		int bitmapWidth =0;
		int bitmapHeight= 0;
		int first_area = 0;
		int second_area = 0;
		float third_area = 0;
		float top_area = 0;
		int percent_area  = 0;


		status = manager.getCleanerStatus(usedPercent);
		 first = manager.get100Percent(usedPercent);
		 second = manager.get10Percent(usedPercent);
		 third = manager.get1Percent(usedPercent);
		 percent = manager.getPercentImage();
		
		bitmapWidth = manager.BACKGROUND_WIDTH_SIZE;
		bitmapHeight = manager.BACKGROUND_HEIGHT_SIZE;
		third_area = manager.getImageWidthSize();
		top_area = manager.getImageHeightSize();

		int ClockTextSize = (int) SavePref.load(context, "key_int_text_point");
		if (bitmapWidth > 260) {
			if (ClockTextSize <= 50) {
				if(CleanerWidgetProvider.first == null){
					third_area=(third_area-10);
				}
				second_area=((int)third_area-45);
				first_area=(second_area-45);
				percent_area =((int)third_area+50);
			} else if (ClockTextSize >= 90) {
				if(CleanerWidgetProvider.first == null){
					third_area=(third_area-20);
				}
				second_area=((int)third_area-80);
				first_area=(second_area-80);
				percent_area =((int)third_area+80);
			} else {
				if(CleanerWidgetProvider.first == null){
					third_area=(third_area-15);
				}
				second_area=((int)third_area-65);
				first_area=(second_area-65);
				percent_area =((int)third_area+70);
			}
		} else {
			if(CleanerWidgetProvider.first == null){
				third_area=(third_area-7);
			}
			second_area=((int)third_area-25);
			first_area=(second_area-25);
			percent_area=((int)third_area+32);
		}
		// A null digit image or a zero background size rejected by createBitmap throws here; the
		// exception is caught and the view gets no composed image.
		try{
			if(nBitmap != null){
				nBitmap.recycle();
				nBitmap = null;
			}
			nBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(nBitmap);
			canvas.drawBitmap(status, 0f, 0f, new Paint());
			if(first != null){
				canvas.drawBitmap(first, first_area, top_area, null);
			}
			canvas.drawBitmap(second, second_area, top_area, null);
			canvas.drawBitmap(third, third_area, top_area, null);
			canvas.drawBitmap(percent, percent_area, top_area, null);	
			remoteViews.setImageViewBitmap(R.id.cleaner_icon, nBitmap);
		}catch (Exception e){
			e.printStackTrace();
		}		
	}


	
	@Override
	public void onEnabled(Context context) { 

		// Runs when the first instance is placed: it starts the service, draws at once and records
		// in SavePref that the cleaner widget is showing.
		super.onEnabled(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.getApplicationContext().startForegroundService(new Intent(context, CleanerWidgetService.class));
		} else {
			context.getApplicationContext().startService(new Intent(context, CleanerWidgetService.class));
		}
		requestUpdateTheme(context);
		SavePref.save(context, "key_bool_cleaner_theme_view", true);
	}

	@Override
	public void onDisabled(Context context) {
		// Runs when the last instance is removed: it stops the service and the timer and clears
		// that SavePref flag.
		context.stopService(new Intent(context, CleanerWidgetService.class));
		if (activeTimer != null) {
			activeTimer.cancel();
			activeTimer = null;
		}
		SavePref.save(context, "key_bool_cleaner_theme_view", false);
		super.onDisabled(context);
	}

	/**
	 * Runs widgetUpdate on the Timer thread with the ids captured at scheduling, so instances
	 * added later are left out until onUpdate schedules a new task.
	 */
	public class TimeClass extends TimerTask {

		private int[] appWidgetIDS;
		private AppWidgetManager widgetManager;
		private Context tContext;

		public TimeClass(Context context, AppWidgetManager manager, int[] appWidgetIDS) {
			tContext = context;
			widgetManager = manager;
			this.appWidgetIDS = appWidgetIDS;

		}

		@Override
		public void run() {
			widgetUpdate(tContext, widgetManager, appWidgetIDS);
		}
	}

	/**
	 * Redraws every instance at once; onEnabled calls it.
	 */
	public static void requestUpdateTheme(Context context) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] pIds = manager.getAppWidgetIds(new ComponentName(context, CleanerWidgetProvider.class));
		widgetUpdate(context, manager, pIds);
	}

}
