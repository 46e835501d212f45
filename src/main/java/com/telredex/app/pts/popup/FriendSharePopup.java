/*
 * Provides two share popups. showShareImagePopup shows a sheet through BottomPopup whose buttons
 * send the given image URI with ACTION_SEND, either aimed at one fixed app package or offered
 * through a system chooser. showPopup instead shows a BottomSheetDialog whose buttons are routed
 * to this class's onClick. onClick turns each button id into one of the public event codes for the
 * caller's IEventListener, then hides both BottomPopup and the dialog. closePopup hides
 * BottomPopup through a briefly delayed post.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.interfaces.IEventListener;
import com.telredex.app.pts.util.BrowserUtil;
import com.telredex.app.pts.util.ShareApps;

public class FriendSharePopup implements OnClickListener{
	/**
	 * Event codes that onClick passes to IEventListener.onIEvent, one per share target; they run
	 * consecutively from 900 to 907.
	 */
	public final static int FACEBOOK = 900;
	public final static int KAKAOTALK = 901;
	public final static int MESSAGE = 902;
	public final static int SMS = 903;
	public final static int KAKAOSTORY = 904;
	public final static int ETC = 905;
	public final static int CLIPBOARD = 906;
	public final static int INSTAGRAM = 907;
	private final int resource;

	/**
	 * Static, so it is shared by every instance and replaced on each showPopup or closePopup call.
	 */
	private static Handler mHandler;
    /**
     * Set by showPopup; onClick calls it, so showPopup must run before any click reaches this
     * instance.
     */
    private IEventListener iEventListener;

	/**
	 * Package names passed to Intent.setPackage so that shareImage sends the image straight to a
	 * single app.
	 */
	private static String PACKAGE_KAKAOTALK = "com.kakao.talk";
	private static String PACKAGE_FACEBOOK = "com.facebook.katana";
	private static String PACKAGE_KS = "com.kakao.story";

	private static String PACKAGE_INSTRAGRAM = "com.instagram.android";
	private static String PACKAGE_TWITTER = "com.twitter.android";
	private static String PACKAGE_LINE = "jp.naver.line.android";

	/**
	 * Dialog created by showPopup; onClick dismisses it and clears the field.
	 */
	BottomSheetDialog bottomSheetDialog;

	/**
	 * Fixes the layout that showPopup inflates.
	 */
	public FriendSharePopup() {
        resource = R.layout.popup_friend_share_layout;
	}
	
	public void showShareImagePopup(final BaseActivity activity, final Uri imagePath) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.popup_share_image_layout, null);
		TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
		txt_content.setText(Html.fromHtml(activity.getString(R.string.share_event_image)));
		// Tapping the description text copies a fixed tag string to the clipboard.
		txt_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShareApps.copyClipboard(activity, "#폰테마샵짤");
			}
		});
		
		// Opens a fixed web page in the browser and closes the popup.
		view.findViewById(R.id.img_event_manual).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BrowserUtil.openBrowser(activity, "http://goo.gl/fuqsIV");
				BottomPopup.hidePopup();
			}
		});
		
		// One listener is shared by all six share buttons and dispatches on the view id; the etc
		// button passes a null package, which makes shareImage use the chooser.
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.btn_share_kakaotalk:
					shareImage(activity, imagePath, PACKAGE_KAKAOTALK);
					break;
				case R.id.btn_share_line:
					shareImage(activity, imagePath, PACKAGE_LINE);
					break;
				case R.id.btn_share_instagram:
					shareImage(activity, imagePath, PACKAGE_INSTRAGRAM);
					break;
				case R.id.btn_share_facebook:
					shareImage(activity, imagePath, PACKAGE_FACEBOOK);
					break;
				case R.id.btn_share_ks:
					shareImage(activity, imagePath, PACKAGE_KS);
					break;
				case R.id.btn_share_etc:
					shareImage(activity, imagePath, null);
					break;

				default:
					break;
				}
				
			}
		};
		
		view.findViewById(R.id.btn_share_kakaotalk).setOnClickListener(listener);
		view.findViewById(R.id.btn_share_line).setOnClickListener(listener);
		view.findViewById(R.id.btn_share_instagram).setOnClickListener(listener);
		view.findViewById(R.id.btn_share_facebook).setOnClickListener(listener);
		view.findViewById(R.id.btn_share_ks).setOnClickListener(listener);
		view.findViewById(R.id.btn_share_etc).setOnClickListener(listener);
		BottomPopup.showPopup(view, activity.getAdHeight(), null, null);
	}
	
	private void shareImage(Activity activity, Uri imagePath, String appPackageName) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
			sendIntent.setType("image/*");
			if (appPackageName == null) {
				activity.startActivity(Intent.createChooser(sendIntent, ""));
			} else {
				sendIntent.setPackage(appPackageName);
				activity.startActivity(sendIntent);
			}
			BottomPopup.hidePopup();
		} catch (Exception e) {
			
		}
	}
	
    /**
     * Stores the listener before the dialog is built so that button clicks routed to onClick can
     * reach it.
     */
    public void showPopup(BaseActivity activity, String url, IEventListener iEventListener) {
        this.iEventListener = iEventListener;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(resource, null);

        mHandler = new Handler();

        view.findViewById(R.id.btn_share_fb).setOnClickListener(this);
        view.findViewById(R.id.btn_share_kakaotalk).setOnClickListener(this);
        view.findViewById(R.id.btn_share_message).setOnClickListener(this);
        view.findViewById(R.id.btn_share_etc).setOnClickListener(this);
        view.findViewById(R.id.btn_share_clipboard).setOnClickListener(this);
        view.findViewById(R.id.btn_share_instagram).setOnClickListener(this);
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
	}
	
	/**
	 * Posts hidePopup with a 1 ms delay on a new Handler bound to the calling thread's Looper, so
	 * the hide runs after the current message instead of at once.
	 */
	public static void closePopup(FragmentActivity activity) {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				BottomPopup.hidePopup();
			}
		}, 1);
	}

    /**
     * Maps the clicked id to an event code and notifies the listener; whether or not the id
     * matched a case, both BottomPopup and this instance's dialog are then closed.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_share_fb:
                iEventListener.onIEvent(FACEBOOK, null);
                break;
            case R.id.btn_share_kakaotalk:
                iEventListener.onIEvent(KAKAOTALK, null);
                break;
            case R.id.btn_share_instagram:
                iEventListener.onIEvent(INSTAGRAM, null);
                break;
            case R.id.btn_share_ks:
                iEventListener.onIEvent(KAKAOSTORY, null);
                break;
            case R.id.btn_share_clipboard : 
            	iEventListener.onIEvent(CLIPBOARD, null);
            	break;
            case R.id.btn_share_message:
                iEventListener.onIEvent(MESSAGE, null);
                break;
            case R.id.btn_share_sms:
                iEventListener.onIEvent(SMS, null);
                break;
            case R.id.btn_share_etc:
                iEventListener.onIEvent(ETC, null);
                break;
        }

        BottomPopup.hidePopup();
        
        // Dismisses only while the dialog is showing, but clears the field in either case, so a
        // later click will not try to dismiss it again.
        if (bottomSheetDialog != null) {
        	if (bottomSheetDialog.isShowing()) {
        		bottomSheetDialog.dismiss();
        		bottomSheetDialog = null;
        	}
        	bottomSheetDialog = null;
       	}
    }
}
