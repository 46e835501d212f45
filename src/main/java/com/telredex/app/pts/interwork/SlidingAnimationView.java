/*
 * A RelativeLayout that slides vertically by mHeight pixels over 700 ms and records whether it is
 * open. setHeight must be called before show or hide, because with 0 the animations do not move
 * it.
 */
package com.telredex.app.pts.interwork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class SlidingAnimationView extends RelativeLayout {
	
	/**
	 * Offset in pixels between the open (0) and hidden positions.
	 */
	public int mHeight = 0;
	private boolean mOpenedView = false;

	public SlidingAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SlidingAnimationView(Context context) {
        this(context, null);
    }

    public SlidingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public void setHeight(int height) {
    	mHeight = height;
    }
    
    public void show() {
    	// Slides from mHeight below its place up to its place. fillAfter keeps the end position
    	// drawn, and view animation moves only the drawing, not the layout bounds.
    	TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, mHeight, 0f);
    	animation.setDuration(700);
    	animation.setFillAfter( true );
    	this.startAnimation(animation);
    	// The flag changes as soon as the animation starts, not when it ends.
    	mOpenedView = true;
    }
    
    public void hide() {
    	// Reverse of show: moves down by mHeight and stays there because of fillAfter.
    	TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, mHeight);
    	animation.setDuration(700);
    	animation.setFillAfter( true );
    	this.startAnimation(animation);
    	mOpenedView = false;
    }
    
    public boolean isOpen() {
    	return mOpenedView;
    }

}
