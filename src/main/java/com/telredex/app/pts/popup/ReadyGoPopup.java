/*
 * Shows a dialog fragment that cannot be cancelled, whose image switches from the ready drawable
 * to the go drawable two seconds after its view is created. show and close both post their
 * fragment work through a static Handler with a 1 ms delay, and both use the tag readyGo. close
 * dismisses whatever dialog the fragment manager holds under that tag when its runnable runs, and
 * does nothing if there is none.
 */
package com.telredex.app.pts.popup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;

public class ReadyGoPopup extends DialogFragment {
    public ReadyGoPopup() {        
    }

    public static ReadyGoPopup newInstance() {
        final ReadyGoPopup c = new ReadyGoPopup();
        return c;
    }
	/**
	 * Shared by all calls. Each show or close replaces it with a Handler for the calling thread,
	 * and close sets it to null after a dismissal.
	 */
	private static Handler handler;       

    /**
     * The class lock serializes callers of show only, since close is not synchronized.
     */
    public static synchronized void show(final FragmentActivity activity) {    	    	             
    	handler = new Handler();
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        final String tag = "readyGo";

        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        try {
	        if (f != null) {
	        	((DialogFragment) f).dismiss();
	        }
        } catch (Exception e) {
        	//예외처리.-_-
        }
        
		ft.addToBackStack(null);
        final DialogFragment fr = newInstance();

        // 페이드 인/아웃 팝업 애니메이션.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);        
        handler.postDelayed(new Runnable() {						
			@Override
			public void run() {
	            ft.add(fr, tag);
	            ft.commitAllowingStateLoss();
			}
		}, 1);
    }

	public static void close(final FragmentActivity activity) {    		
		handler = new Handler();
		handler.postDelayed(new Runnable() {						
			@Override
			public void run() {
				// dismissAllowingStateLoss lets the dismissal go ahead even after the activity
				// state has been saved.
				final Fragment frag = activity.getSupportFragmentManager().findFragmentByTag("readyGo");
			    try {
			    	if (frag != null) {
			    		((DialogFragment) frag).dismissAllowingStateLoss();
			    		handler = null;
			    	}
			    } catch (Exception e) {
			    	//예외처리.-_-
			    }				
			}
		}, 1);
	}
	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches do not close it, so it has to be dismissed from code
        // such as close.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        setCancelable(false);
    }

    private final int resource = R.layout.popup_ready_go_layout;
    private View view;
    private ImageView readyGoImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	final boolean bAttach = false;
        view = inflater.inflate(resource, container, bAttach);
        readyGoImage = (ImageView) view.findViewById(R.id.ready_go_image);
        readyGoImage.setImageResource(R.drawable.roulette_ready);
        // Swaps to the go image 2000 ms after the view is created. Nothing cancels this runnable
        // if the dialog closes earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                readyGoImage.setImageResource(R.drawable.roulette_go);
            }
        }, 2000);
        return view;
    }
}
