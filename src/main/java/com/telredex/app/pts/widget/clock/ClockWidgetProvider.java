/*
 * Keeps a home-screen clock widget drawn from the installed clock theme, and keeps
 * ClockWidgetManagerService running while any widget exists. The lifecycle callbacks record each
 * widget id in WidgetToClockDB and start or stop the service. They also lead into updateWidget,
 * which renders the clock into one shared bitmap and pushes it, with a tap intent, to every given
 * id. onTimeChanged redraws that bitmap at most once per minute key and otherwise reuses it;
 * clearing mLastMakeBitmapTime forces the next redraw. The static theme manager, bitmap and size
 * fields are shared by all widget instances and by callers of refreshAllWidget.
 */
package com.telredex.app.pts.widget.clock;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.widget.clock.data.WidgetToClockDB;

import java.util.ArrayList;

public class ClockWidgetProvider extends AppWidgetProvider {
    /**
     * Value passed as the "uri" extra to IntroActivity when the clock image is tapped, and by the
     * setting activity's popup.
     */
    public static final String URL_MOVE_CLOCK_THEME = "pts://theme?serverType=pts_clock&tabPosition=1";
    public static final String URL_MOVE_CLEANER_THEME = "pts://theme?serverType=pts_cleaner&tabPosition=1";
    /**
     * Size of the current mBitmap; on each update it is compared with the theme size to decide
     * whether to reallocate the bitmap.
     */
    public static int PREVIEW_WIDGET_WIDTH = 0;
    public static int PREVIEW_WIDGET_HEIGHT = 0;
    /**
     * Minute key (yyMMddHHmm) of the last render; null means the next onTimeChanged must redraw.
     */
    private static String mLastMakeBitmapTime;
    private static ClockThemeManager mClockThemeManager;
    /**
     * One bitmap shared by every widget instance, created lazily in updateWidget.
     */
    private static Bitmap mBitmap = null;
    /**
     * Widget size read from the theme on each themed updateWidget call.
     */
    public static int DISPLAYWIDTH = 0;
    public static int DISPLAYHEIGHT = 0;
    public static boolean stopRefreshWidget = false;

    /**
     * Shared by all renders; setToNow is called before each draw.
     */
    protected static Time mCalendar = new Time();

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate, onDeleted, onEnabled or onDisabled before the
        // checks below run.
        super.onReceive(context, intent);
        String action = intent.getAction();
        // After the last widget is removed the service stays stopped.
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            return;
        }
        // On deletion only the cache key is cleared, so the next render redraws; no service start
        // or refresh follows.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            mLastMakeBitmapTime = null;
            return;
        } else {
            // Any other broadcast reaching this receiver starts the service, in foreground mode on
            // Android 8.0 and later, and redraws every widget.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, ClockWidgetManagerService.class));
            } else {
                context.startService(new Intent(context, ClockWidgetManagerService.class));
			}
            refreshAllWidget(context);
			if(!isMyServiceRunning(context,ClockWidgetManagerService.class))
				context.startService(new Intent(context, ClockWidgetManagerService.class));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Rows are read once up front, and the lookup below checks ids against this snapshot.
        WidgetToClockDB db = new WidgetToClockDB(context);
        db.open();
        ArrayList<WidgetToClockDB.WidgetToClockRow> list = db.getAll();
        db.close();

        mClockThemeManager = new ClockThemeManager(context);
        mClockThemeManager.loadIni();

        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            boolean fine = false;

            for (WidgetToClockDB.WidgetToClockRow row : list) {
                if (row.widget_id == appWidgetId) {
                    fine = true;
                    break;
                }
            }
            // A widget id with no row gets one with an empty theme; deleting before inserting
            // keeps a single row per id.
            if (!fine) {
                WidgetToClockDB.WidgetToClockRow row = db.new WidgetToClockRow();
                row.widget_id = appWidgetId;
                row.theme = "";
                db.open();
                db.delete(row);
                db.insert(row);
                db.close();
            }
        }
        // The service is started only if it is not already listed as running.
        updateWidget(context, appWidgetManager, appWidgetIds);
		if(!isMyServiceRunning(context,ClockWidgetManagerService.class)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(new Intent(context, ClockWidgetManagerService.class));
			} else {
				context.startService(new Intent(context, ClockWidgetManagerService.class));
			}
		}
    }

    @Override
    public void onEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, ClockWidgetManagerService.class));
        } else {
            context.startService(new Intent(context, ClockWidgetManagerService.class));
        }
        super.onEnabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        WidgetToClockDB db = new WidgetToClockDB(context);
        db.open();
        // Drops the stored row of each removed widget id.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            db.deleteWidget(appWidgetId);
        }
        db.close();
        mLastMakeBitmapTime = null;
    }

	/**
	 * Scans the running services for one whose class name equals cls's name, and returns true on
	 * the first match.
	 */
	private static boolean isMyServiceRunning(Context mContext,Class<?> cls) {
		ActivityManager manager = (ActivityManager)mContext.getSystemService (Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service :manager.getRunningServices(Integer.MAX_VALUE )) {
			if (cls.getName().equals(service.service .getClassName())) {
				return true;
			}
		}
		return false;
	}

    @Override
    public void onDisabled(Context context) {
        context.stopService(new Intent(context, ClockWidgetManagerService.class));
        super.onDisabled(context);
    }

    public static void resetMakeBitmapTime() {
        mLastMakeBitmapTime = null;
    }

    public static void setStopToRefreshWidget(boolean stop) {
        stopRefreshWidget = stop;
    }

    /**
     * Renders the clock once and pushes the same RemoteViews to all ids in appWidgetIds.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A caller may reach this before onUpdate or refreshAllWidget has created a theme manager.
        if (mClockThemeManager == null) {
            mClockThemeManager = new ClockThemeManager(context);
            mClockThemeManager.loadIni();
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.clock_widget_layout);

        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra("uri", URL_MOVE_CLOCK_THEME);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // On Android 6.0 and later the PendingIntent is immutable; before that,
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one. Request code 0 makes all
        // widgets share one PendingIntent.
        final PendingIntent clockPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.img_clock, clockPendingIntent);
        // Without a loaded theme, widgets get only the tap handler and no clock image.
        if (!mClockThemeManager.isThemeLoaded()) {
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            return;
        }
        DISPLAYWIDTH = mClockThemeManager.getDefaultWidgetWidthSize();
        DISPLAYHEIGHT = mClockThemeManager.getDefaultWidgetHeightSize();
        // On the first render the bitmap is sized to the theme, and the cache key is cleared so
        // onTimeChanged draws.
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(DISPLAYWIDTH, DISPLAYHEIGHT, Bitmap.Config.ARGB_8888);
            PREVIEW_WIDGET_WIDTH = DISPLAYWIDTH;
            PREVIEW_WIDGET_HEIGHT = DISPLAYHEIGHT;
            mLastMakeBitmapTime = null;
        }

        // If the theme size changed, say from a cached 400x200 to 300x150, a new 300x150 bitmap
        // replaces the old one and the cleared key forces a full redraw.
        if (DISPLAYWIDTH != PREVIEW_WIDGET_WIDTH || DISPLAYHEIGHT != PREVIEW_WIDGET_HEIGHT) {
            PREVIEW_WIDGET_WIDTH = DISPLAYWIDTH;
            PREVIEW_WIDGET_HEIGHT = DISPLAYHEIGHT;
            mBitmap = Bitmap.createBitmap(PREVIEW_WIDGET_WIDTH, PREVIEW_WIDGET_HEIGHT, Bitmap.Config.ARGB_8888);
            mLastMakeBitmapTime = null;
        }
        onTimeChanged(views);
        if (appWidgetManager != null) {
            try {
                appWidgetManager.updateAppWidget(appWidgetIds, views);
            } catch (Exception e) {
            }
            System.gc();
        }
    }

    /**
     * Draws the theme clock into mBitmap and attaches it to views; does nothing when no theme is
     * loaded.
     */
    private static void onTimeChanged(RemoteViews views) {
        if (!mClockThemeManager.isThemeLoaded()) return;

        mCalendar.setToNow();

        // Reuse the cached bitmap while the minute has not changed
        if (mBitmap != null && mLastMakeBitmapTime != null) {
            // The key has minute resolution: calls at 14:05:10 and 14:05:55 give the same key and
            // reuse the bitmap, while a call at 14:06:00 gives a new key and redraws.
            String time = DateFormat.format("yyMMddHHmm", System.currentTimeMillis()).toString();
            if (mLastMakeBitmapTime.equals(time) && views != null) {
                views.setImageViewBitmap(R.id.img_clock, mBitmap);
                return;
            }
        }

        // Clears the previous frame so that pixels from the old time don't show through
        // transparent parts of the theme.
        if (mBitmap != null) mBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBitmap);
        ClockWidgetDrawer.makeImage(mClockThemeManager, canvas, mCalendar);
        mLastMakeBitmapTime = DateFormat.format("yyMMddHHmm", System.currentTimeMillis()).toString();
        if (views != null && mBitmap != null) {
            views.setImageViewBitmap(R.id.img_clock, null);
            views.setImageViewBitmap(R.id.img_clock, mBitmap);
        }
    }

    /**
     * Builds a new theme manager and reloads its settings on each call, so a newly applied theme
     * is picked up. It then updates every widget id registered for this provider.
     */
    public static void refreshAllWidget(final Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        mClockThemeManager = new ClockThemeManager(context);
        mClockThemeManager.loadIni();
        ComponentName componentName = new ComponentName(context, ClockWidgetProvider.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(componentName);
        updateWidget(context, widgetManager, widgetIds);
    }
}
