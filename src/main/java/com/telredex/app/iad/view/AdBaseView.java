/*
 * Base FrameLayout for ad views that holds one ad data packet and one completion listener.
 * startAd, pause, resume and destroy do nothing here, and subclasses may override them. Subclasses
 * can reach the listener only through the protected getter.
 */
package com.telredex.app.iad.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telredex.packet.iad.Packet;

/**
 * 광고 기본 기능
 */
public class AdBaseView extends FrameLayout {

    public interface OnAdCompletedListener {
        void onAdCompleted(AdBaseView adView);
    }

    private Packet.Ad mAd;
    private OnAdCompletedListener mCompletedListener;


    public AdBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBaseView(Context context) {
        super(context);
    }

    /**
     * The context is cast to Activity, so it must be one. Building the view this way also locks
     * that activity to landscape before the ad data is stored.
     */
    public AdBaseView(Context context, Packet.Ad adData) {
        super(context);
        Activity activity = (Activity) context;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setAdData(adData);
    }

    public void setAdData(Packet.Ad ad) {
        mAd = ad;
    }

    public Packet.Ad getAdData() {
        return mAd;
    }

    public void setOnAdCompletedListener(OnAdCompletedListener listener) {
        mCompletedListener = listener;
    }

    protected OnAdCompletedListener getOnAdCompletedListener() {
        return mCompletedListener;
    }

    public void startAd() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void destroy() {

    }
}
