/*
 * DatePicker that, on each touch-down, asks its parent to stop intercepting the gesture, so a
 * scrolling container does not take the drag away from the picker's spinners.
 */
package com.telredex.app.pts.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class MyDatePicker extends DatePicker {
	public MyDatePicker(Context context) {
		this(context, null);
	}

	public MyDatePicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyDatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getActionMasked();
		// The request is made on the down event, so it applies to the whole gesture.
		if (action == MotionEvent.ACTION_DOWN) {
			// Disallow intercepting of the touch events for the parent view
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
