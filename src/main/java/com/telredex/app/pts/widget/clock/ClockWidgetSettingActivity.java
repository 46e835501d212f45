package com.telredex.app.pts.widget.clock;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.widget.clock.data.WidgetToClockDB;

/**
 * Configuration screen shown when a clock widget is placed; it stores a row for the new widget id
 * and reports the id back to the host.
 */
public class ClockWidgetSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = getIntent();

        if (intent != null) {
            appWidgetId = intent.getIntExtra( AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            // Without a valid widget id the activity returns with no result and does not finish.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                return;
            }
            boolean installed = false;
            if (ClockThemeManager.isThemeExist()) {
                installed = true;
            } else {
                showDownloadThemePopup();
            }

            WidgetToClockDB db = new WidgetToClockDB(this);
            WidgetToClockDB.WidgetToClockRow row = db.new WidgetToClockRow();
            row.widget_id = appWidgetId;
            row.theme = "";
            db.open();
            // Deleting before inserting keeps a single row per widget id when the screen opens
            // again.
            db.deleteWidget(appWidgetId);
            db.insert(row);
            db.close();

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The host keeps the widget only when RESULT_OK carries the same EXTRA_APPWIDGET_ID.
            setResult(RESULT_OK, resultValue);

            // With no theme installed the activity stays open; the result is already set for when
            // it finishes.
            if (installed) finish();
        }
    }

    public void showDownloadThemePopup() {
    }
}
