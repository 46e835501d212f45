package com.telredex.app.pts.user;

import android.view.MotionEvent;

/**
 * A MotionEvent seen through the calls the pan/zoom handlers make (ProfileCropActivity,
 * FrameEditView): the action, the first pointer's position and, for pinch, each pointer's.
 */
public class WrapMotionEvent {

	protected MotionEvent event;

	/**
	 * Instances come from wrap(). Each call makes a new wrapper around the same event.
	 */
	protected WrapMotionEvent(MotionEvent event) {
		this.event = event;
	}

	public static WrapMotionEvent wrap(MotionEvent event) {
		return new WrapMotionEvent(event);
	}

	public int getAction() {
		return event.getAction();
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}

	/**
	 * pointerIndex is an index from 0 to getPointerCount() - 1, not a pointer id.
	 */
	public float getX(int pointerIndex) {
		return event.getX(pointerIndex);
	}

	public float getY(int pointerIndex) {
		return event.getY(pointerIndex);
	}

	public int getPointerCount() {
		return event.getPointerCount();
	}
}
