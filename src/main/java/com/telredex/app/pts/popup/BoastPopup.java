/*
 * Shows a dialog with a gift item's image and a row of share buttons. On any button tap it
 * captures the image layout's drawing cache as a bitmap and saves it, to external storage when
 * mounted and to the app's files directory otherwise. It then runs a media scan, shows a toast and
 * reports the tapped button's share code and the item to the listener. The item and listener
 * arrive only through the constructor, so onCreate dismisses an instance created without them.
 * showPopup dismisses a dialog found under its tag, then commits the new one after a 1 ms handler
 * delay.
 */
package com.telredex.app.pts.popup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.MediaScanner;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.GiftItem;

import java.io.File;

public class BoastPopup extends DialogFragment implements View.OnClickListener {

	private final int resource = R.layout.popup_boast_layout;
	
	private View view;
	private LinearLayout mLinearLayout;
	private ImageView mImageView;
	private GiftItem mItem;
	private String mImageUrl;
	private BoastListener boastListener;
	/**
	 * onClick sends exactly one of these codes to OnBoast as the type argument, one code per share
	 * button.
	 */
	public static final int BOAST_FACEBOOK = 900;
	public static final int BOAST_KAKAOTALK = 901;
	public static final int BOAST_KAKAOSTORY = 902;
	public static final int BOAST_SMS = 903;
	public static final int BOAST_ETC = 904;
	public static final int BOAST_CLIPBOARD = 905;
	
	/**
	 * Leaves mItem null, so onCreate dismisses any instance built this way.
	 */
	public BoastPopup() {
	}

	public BoastPopup(GiftItem item, BoastListener listener){
		mItem = item;
		boastListener = listener;
		
	}
	
	public static BoastPopup newInstance(GiftItem item, BoastListener listener) { 
		BoastPopup frag = new BoastPopup(item, listener); 
        return frag; 
    } 
	
	/**
	 * A fragment under "boast" is dismissed first; if it is not a DialogFragment, the cast failure
	 * is swallowed and the new popup is still added.
	 */
	public static void showPopup(final FragmentActivity activity, GiftItem item, BoastListener listener) {
		final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();  
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("boast");  
        if (f != null) {
            try {
				DialogFragment df = (DialogFragment)f;
				df.dismiss();
			} catch (Exception e) {
			}
        } 
		ft.addToBackStack(null);
        final DialogFragment newFragment = BoastPopup.newInstance(item, listener); 
        ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        // Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
		        ft.add(newFragment, "friendShare"); 
		        ft.commitAllowingStateLoss();
			}
		}, 1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
		// The item and listener are not saved, so a popup the system re-creates is closed.
		if (mItem == null) {
			dismiss();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	view = inflater.inflate(resource, container, false );
		
		mLinearLayout = (LinearLayout) view.findViewById(R.id.boast_image_layout);
			
		mImageView = (ImageView) view.findViewById(R.id.boast_image);
		
		// Relies on mItem being set through the constructor.
		ImageManager3.getInstance(this.getActivity()).displayImage(mItem.img, mImageView);
		
		view.findViewById(R.id.btn_share_fb).setOnClickListener(this);
		view.findViewById(R.id.btn_share_kakaotalk).setOnClickListener(this);
		view.findViewById(R.id.btn_share_sms).setOnClickListener(this);
		view.findViewById(R.id.btn_share_ks).setOnClickListener(this);
		view.findViewById(R.id.btn_share_clipboard).setOnClickListener(this);
		view.findViewById(R.id.btn_share_etc).setOnClickListener(this);
	
		return view;
		
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The bitmap is whatever the layout draws at the moment of the call, so it holds the gift
	 * image only once that image has been displayed.
	 */
	public Bitmap saveImageDrawer(LinearLayout layout) {
		layout.buildDrawingCache();
		return layout.getDrawingCache();
	}
	
	/**
	 * The worker thread only posts back to the UI thread, so saving, scanning and the toast all
	 * run on the main thread; the try covers just the posting.
	 */
	public void saveImageDraw(final Bitmap bitmap){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							File f ;
							if (isStorage()) {
								f = saveBitmapASFile(bitmap);
							} else {
								f = saveBitmapAsNotFile(bitmap);
							}
							MediaScanner.scan(getActivity(), f.getAbsolutePath(), null);
							Toast.makeText(getActivity(), R.string.boast_popup_toast, Toast.LENGTH_SHORT).show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Writes under the internal files directory in a folder named after the package plus "/Boast",
	 * creating it if missing; unlike the external branch, no path is stored in prefs.
	 */
	private File saveBitmapAsNotFile(Bitmap bitmap) {
		String path = getActivity().getFilesDir().toString();
		File f = new File(path, getActivity().getPackageName() + "/Boast");
		if (!f.exists()) {
			f.mkdirs();
		}
		
		return ImageManager3.getInstance(getActivity()).saveBitmapAsFile(bitmap, f.getAbsolutePath());
	}

	/**
	 * Writes to data/<package>/Boast on external storage and records the saved file's path under
	 * "pref_str_boat_img_path".
	 */
	private File saveBitmapASFile(Bitmap bitmap) {
		File sdcard = Environment.getExternalStorageDirectory();
		File f = new File(sdcard, "data/" + getActivity().getPackageName() + "/Boast");
		if (!f.exists()) {
			f.mkdirs();
		}
		
		File imgFile = ImageManager3.getInstance(getActivity()).saveBoastBitmapAsFile(bitmap, f.getAbsolutePath());
		Pref.save(getActivity(), "pref_str_boat_img_path", imgFile.getPath());
		return imgFile;
	}
	
	@Override
	public void onClick(View v) {
			// The save runs in a later UI-thread message, so OnBoast below is called before the
			// image file is written.
			saveImageDraw(saveImageDrawer(mLinearLayout));
			switch (v.getId()) {
			case R.id.btn_share_fb: 
				boastListener.OnBoast(BOAST_FACEBOOK, mItem);
				break;
			case R.id.btn_share_kakaotalk:
				boastListener.OnBoast(BOAST_KAKAOTALK, mItem);
				break;
			case R.id.btn_share_sms:
				boastListener.OnBoast(BOAST_SMS, mItem);
				break;
			case R.id.btn_share_ks:
				boastListener.OnBoast(BOAST_KAKAOSTORY, mItem);
				break;
			case R.id.btn_share_etc:
				boastListener.OnBoast(BOAST_ETC, mItem);
				break;
			case R.id.btn_share_clipboard:
				boastListener.OnBoast(BOAST_CLIPBOARD, mItem);
			default:
				break;
			}
		}
	
	/**
	 * True only for MEDIA_MOUNTED; a read-only or absent card gives false and selects internal
	 * storage.
	 */
	private boolean isStorage() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true; 
		}
		return false;
	}
	
	
	public interface BoastListener {
		
		void OnBoast(int type, GiftItem giftItem);
		
	}
}
