/*
 * Shows a banner popup over a dimmed background and exposes its image and two close views as
 * public fields. Callers wire these fields up after the dialog is created; they stay null until
 * onCreate runs.
 */
package com.telredex.app.pts.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class MainBannerDialog extends Dialog {
    public ImageView                banner_img;
    public TextView                 day_close_btn;
    public TextView                 close_btn;

 	public MainBannerDialog(Context context) {
 		super(context);
 	}

 	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

 		// A fresh LayoutParams replaces the window's attributes and dims what is behind at 0.8 of
 		// full strength. The transparent window background set after the layout lets the layout's
 		// own shape show.
 		WindowManager.LayoutParams windowLp = new WindowManager.LayoutParams();
 		windowLp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
     	windowLp.dimAmount = 0.8f;
     	getWindow().setAttributes(windowLp);
 		setContentView(R.layout.bannerdialog);
 		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
 		banner_img      = (ImageView) findViewById(R.id.banner_img);
 		day_close_btn   = (TextView) findViewById(R.id.day_close_btn);
 		close_btn       = (TextView) findViewById(com.ogq.phonethemeshop.R.id.close_btn);
    }
}
