/*
 * Shows a full-screen translucent loading overlay with a frame animation in a separate window
 * above other windows, and later removes it. The view and animation live in static fields, so only
 * one overlay exists at a time, a second show call does nothing, and a hide call is needed before
 * it can be shown again.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;

public class WindowLoading {

    private static View mDlgView;
    private static WindowManager.LayoutParams mDlgLayoutParam;
    private static AnimationDrawable frameAnimation;
    /*로딩창 표시 함수*/
    public static void showLoadingPopup(Context context) {
        if(mDlgView==null)
        {
            int layout_type;

            // Android O and later use the application overlay window type, and older releases use
            // the system alert type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                layout_type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else
                layout_type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // Not focusable, so key input stays with the window underneath; it can also appear
            // over the lock screen.
            mDlgLayoutParam = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    layout_type,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );

            mDlgLayoutParam.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // Zero disables window enter and exit animations, so the overlay appears and
            // disappears at once.
            mDlgLayoutParam.windowAnimations = 0;

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mDlgView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.window_loading, null);

            ImageView imageview = (ImageView) mDlgView.findViewById(R.id.img_loading);
            imageview.setBackgroundResource(R.drawable.loding_animation);
            // The cast needs the loading drawable to be a frame animation, and the animation
            // starts before the view is added.
            frameAnimation = (AnimationDrawable) imageview.getBackground();
            frameAnimation.start();
            wm.addView(mDlgView, mDlgLayoutParam);
        }
    }
    /*로딩창 숨기기 함수*/
    public static void hoideLoadingPopup(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mDlgView != null) {
            // The reference is cleared only after a successful removal; a view with no parent
            // stays referenced, which keeps the next show call from adding another.
            if (mDlgView.getParent() != null) {
                wm.removeView(mDlgView);
                mDlgView = null;
            }
        }
        if (frameAnimation!=null){
            frameAnimation.stop();
            // Rewinds to the first frame before the reference is dropped.
            frameAnimation.selectDrawable(0);
            frameAnimation = null;
        }
        System.gc();
    }

}
