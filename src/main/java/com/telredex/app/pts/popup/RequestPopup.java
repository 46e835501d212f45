/*
 * Builds a chooser view with two rows, labels the rows from a request type, and hands the view to
 * BottomPopup for display at the given gravity. A tap reports TOP_REQ or BOTTOM_REQ to the
 * listener, which decides what each row means for the current request type. Taps do not hide the
 * popup; closePopup hides it through BottomPopup.
 */
package com.telredex.app.pts.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class RequestPopup {
	/**
	 * Row codes passed to OnRequested. They tell which row was tapped, not which action it stands
	 * for.
	 */
	public final static int TOP_REQ = 0;
	public final static int BOTTOM_REQ = 1;
	/**
	 * Request types; each one only chooses the two row labels.
	 */
	public final static int REQ_COMMON = 200;
	public final static int REQ_GIF_WALLPAPER = 300;
	public final static int REQ_WALLPAPER = 100;
	public final static int REQ_DOWNLOAD_SELECT = 400;
	public final static int REQ_DOWNLOAD_FREE_SELECT = 401;
	public final static int REQ_EMOTICON = 500;
	public final static int REQ_SELECT_PICTURE = 600;
	private static final int resource = R.layout.popup_image_save_layout;

	public interface OnRequestListener{
		public void OnRequested(int top_bottom);
	}
	
	public static void showPopup(Activity activity, int req_type, int gravity, final OnRequestListener listener) {
		// Inflated without a parent, so BottomPopup receives a detached view.
		View v = LayoutInflater.from(activity).inflate(resource, null);
		v.findViewById(R.id.req_top_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With a null listener, taps on either row do nothing instead of failing.
				if(listener != null)
					listener.OnRequested(TOP_REQ);
			}
		});
		
		v.findViewById(R.id.req_bottom_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null)
					listener.OnRequested(BOTTOM_REQ);
			}
		});
	
		TextView top_text = ((TextView)v.findViewById(R.id.req_top_text));
		TextView bottom_text = ((TextView)v.findViewById(R.id.req_bottom_text));
		// Each matched type sets both labels. An unmatched req_type keeps whatever text the layout
		// defines.
		if (req_type == REQ_WALLPAPER){
			bottom_text.setText(R.string.edit_image_save);
			top_text.setText(R.string.base_image_save);
		}
		else if (req_type == REQ_COMMON){
			bottom_text.setText(R.string.hd_theme_download);
			top_text.setText(R.string.general_theme_download);
		}
		else if (req_type == REQ_GIF_WALLPAPER) {
			top_text.setText(R.string.hd_theme_download);
			bottom_text.setText(R.string.galley_save);			
		}
		else if (req_type == REQ_DOWNLOAD_SELECT){
			bottom_text.setText(R.string.download_kongal_payment);
			top_text.setText(R.string.purchase_google_play);		
		} else if (req_type == REQ_DOWNLOAD_FREE_SELECT){
			bottom_text.setText(R.string.download_from_pts);
			top_text.setText(R.string.purchase_google_play);
		} else if (req_type == REQ_EMOTICON){
			top_text.setText(R.string.gallery_save);
			bottom_text.setText(R.string.send_different_app);
		} else if (req_type == REQ_SELECT_PICTURE){
			top_text.setText(R.string.edit_profile_from_camera);
			bottom_text.setText(R.string.edit_profile_from_gallery);
		}

		// The gravity is passed through unchanged, and the two trailing arguments are given as
		// null.
		BottomPopup.showPopup(v, gravity, null, null);
	}
	
	public static void closePopup() {
		BottomPopup.hidePopup();
	}
}
