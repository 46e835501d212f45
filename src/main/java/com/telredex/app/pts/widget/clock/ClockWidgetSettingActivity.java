/*
 * Configuration step run when a clock widget is placed. It registers the new widget id in
 * WidgetToClockDB with an empty theme and reports RESULT_OK with that id. When no clock theme
 * exists, it first shows a popup offering to open the clock theme list, and the activity stays
 * until that popup is dismissed.
 */
package com.telredex.app.pts.widget.clock;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.widget.clock.data.WidgetToClockDB;

public class ClockWidgetSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = getIntent();

        if (intent != null) {
            appWidgetId = intent.getIntExtra( AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            // With no valid widget id, onCreate ends without setting a result or calling finish.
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
            // Deleting first leaves a single row for this id, even if one already existed.
            db.deleteWidget(appWidgetId);
            db.insert(row);
            db.close();

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);

            // With no theme installed the activity stays open under the popup, which finishes it;
            // the result is already set.
            if (installed) finish();
        }
    }

    /**
     * Any dismissal, by either button or by cancelling, finishes the activity through the dismiss
     * listener.
     */
    public void showDownloadThemePopup() {
        final Dialog dlg = new Dialog(this, R.style.dialog);
        dlg.setContentView(R.layout.popup_two_button_layout);
        ((TextView) dlg.findViewById(R.id.popup_msg)).setText(R.string.ask_move_to_clock_theme);
        // Confirm opens the clock theme list as the widget's own tap does.
        dlg.findViewById(R.id.right_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, IntroActivity.class).putExtra("uri", ClockWidgetProvider.URL_MOVE_CLOCK_THEME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            dlg.dismiss();
        });
        dlg.findViewById(R.id.left_btn).setOnClickListener(v -> dlg.dismiss());
        dlg.setOnDismissListener(d -> finish());
        dlg.show();
    }
}
