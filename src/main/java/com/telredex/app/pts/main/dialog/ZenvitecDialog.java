/*
 * Shows a dimmed popup with a gender choice, a calendar field and a close view. The male and
 * female views act as a two-way toggle through their selected state, and female starts out
 * selected. Tapping the calendar view opens a date picker, and the chosen date is stored in the
 * public y, m and d fields for callers to read.
 */
package com.telredex.app.pts.main.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class ZenvitecDialog extends Dialog {
    public TextView         close_btn;
    public TextView         male;
    public TextView         female;
    public TextView         calendar;
    /**
     * These fields hold the date parts filled by the picker callback; y, m and d stay 0 until a
     * date is set.
     */
    public int y    = 0;
    public int m    = 0;
    public int d    = 0;
    public int h    = 0;
    public int mi   = 0;

 	public ZenvitecDialog(Context context) {
 		super(context);
 	}

 	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

 		WindowManager.LayoutParams windowLp = new WindowManager.LayoutParams();
 		windowLp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
     	windowLp.dimAmount = 0.8f;
     	getWindow().setAttributes(windowLp);
 		setContentView(R.layout.buzzvill_dialog);
 		getWindow().setBackgroundDrawableResource(android.R.color.transparent);

 		close_btn   = (TextView) findViewById(com.ogq.phonethemeshop.R.id.close_btn);
        female      = (TextView) findViewById(R.id.female);
        male        = (TextView) findViewById(R.id.male);
        calendar    = (TextView) findViewById(R.id.calendar);
        female.setSelected(true);
        male.setSelected(false);
        // Each handler sets both views, so exactly one of them is selected after any tap, whatever
        // the previous state.
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                female.setSelected(true);

                    male.setSelected(false);

            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                female.setSelected(false);
                    male.setSelected(true);
            }
        });
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate(getContext());
            }
        });
    }

    void showDate(Context context){
        // The picker's month is zero-based, so onDateSet adds one: choosing the first month gives
        // m = 1. The initial month passed at the end of this call is zero-based as well.
        DatePickerDialog dialog = new DatePickerDialog(context,  DatePickerDialog.THEME_DEVICE_DEFAULT_DARK,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                y = year;
                m = (month+1);
                d = dayOfMonth;
                // Only the year is written into the calendar view; the month and day are kept in
                // fields only.
                calendar.setText(""+y);
            }
        },2019, 01, 11);
        dialog.setMessage("메시지");
        dialog.show();
    }
}
