/*
 * Shows a title-less confirmation dialog with a cancel control and a confirm control. showPopup
 * dismisses any dialog under the ResetPopup tag, creates a new one with the caller's listener, and
 * adds it, with a back stack entry, in a transaction committed from a runnable posted 1 ms later.
 * Cancel only dismisses, while confirm calls the listener's OnIClick first and then dismisses.
 */
package com.telredex.app.pts.popup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.interfaces.IClickEventListener;

public class ResetPopup extends DialogFragment {
	private IClickEventListener iClickEventListener;

	public void setIClickEventListener(IClickEventListener iClickEventListener) {
		this.iClickEventListener = iClickEventListener;
    }

	public static ResetPopup newInstance(IClickEventListener listener) {
        final ResetPopup c = new ResetPopup();
		c.setIClickEventListener(listener);
        return c;
    }

    /**
     * A failure while dismissing an existing fragment under the tag, such as one that is not a
     * DialogFragment, is ignored.
     */
    public static void showPopup(final BaseActivity activity, IClickEventListener listener) {
    	final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    	final String tag = "ResetPopup";

    	final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
    	try {
    		if (f != null) {
    			((DialogFragment) f).dismiss();
    		}
    	} catch (Exception e) {
    		// 예외처리.-_-
    	}

    	ft.addToBackStack(null);
        final DialogFragment fr = newInstance(listener);

        // The delay lets the caller's current message finish before the add is committed, and
        // commitAllowingStateLoss lets it go through even after the state is saved.
        new Handler().postDelayed(new Runnable() {
    		@Override
			public void run() {
    			ft.add(fr, tag);

                ft.commitAllowingStateLoss();
			}
		}, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    private final int resource = R.layout.popup_reset_layout;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean bAttach = false;
        view = inflater.inflate(resource, container, bAttach);

        // Cancel closes the dialog without ever calling the listener.
        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel_layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The casts follow the layout: cancel is a LinearLayout and confirm is a Button, and a
        // mismatch fails with ClassCastException when the view is created.
        Button confirm = (Button) view.findViewById(R.id.confirm_layout);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The listener is set only through newInstance or the setter, so it may be absent
            	// when the dialog has been recreated by the system.
            	if (iClickEventListener != null) {
            		iClickEventListener.OnIClick();
            	}
                dismiss();
            }
        });

        return view;
    }
}
