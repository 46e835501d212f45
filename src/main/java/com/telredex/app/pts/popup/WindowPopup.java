/*
 * Shows a two-button dimmed dialog as an overlay window added directly through WindowManager, so
 * no activity is needed to host it. showPopup fills in whichever of the title, message and button
 * labels are non-null. It then attaches handlers that remove the window before calling the given
 * listener, and finally adds the view. The static dlgView follows the latest popup and is cleared
 * only when that same popup is removed.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class WindowPopup {
    /**
     * Held statically and points at the most recent popup. Each popup's button handlers keep
     * their own view, so every popup is removed by its own buttons.
     */
    private static View dlgView;

    public static void showPopup (final Context context, final String title, final String msg, final String btn1, final String btn2, View.OnClickListener onClickBtn1, View.OnClickListener onClickBtn2) {
        // FLAG_NOT_FOCUSABLE keeps key input away from this window, so the back key does not close
        // it and only the two buttons do.
        int windowFlag = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams paramsWindow;
        int windowType;
        // API 26 and later use TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        paramsWindow = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType, windowFlag, PixelFormat.TRANSLUCENT);

        // The window is locked to portrait and shows no enter or exit animation.
        paramsWindow.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        paramsWindow.windowAnimations = 0;

        final WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        LayoutInflater li = LayoutInflater.from(context);
        dlgView = li.inflate(R.layout.popup_two_button_dim_layout, null);
        // The handlers capture this final reference because dlgView can be replaced by a later
        // call before they run.
        final View popupView = dlgView;

        if (title != null)
            ((TextView)dlgView.findViewById(R.id.popupTitle)).setText(title);
        if (msg != null)
            ((TextView)dlgView.findViewById(R.id.popup_msg)).setText(msg);
        if (btn1 != null)
            ((Button)dlgView.findViewById(R.id.left_btn)).setText(btn1);
        if (btn2 != null)
            ((Button)dlgView.findViewById(R.id.right_btn)).setText(btn2);

        dlgView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent check prevents a second removal if a button is tapped again after the
                // window has already been taken off.
                if (popupView.getParent() != null) {
                    wm.removeView(popupView);
                    if (dlgView == popupView) dlgView = null;
                }
                if (onClickBtn1 != null) {
                    // The caller's listener receives null rather than the clicked button.
                    onClickBtn1.onClick(null);
                }
            }
        });

        dlgView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupView.getParent() != null) {
                    wm.removeView(popupView);
                    if (dlgView == popupView) dlgView = null;
                }
                if (onClickBtn2 != null) {
                    onClickBtn2.onClick(null);
                }
            }
        });


        // Without overlay permission, the platform rejects this addView with an exception, which
        // is not caught here and reaches the caller.
        wm.addView(popupView, paramsWindow);
    }
}
