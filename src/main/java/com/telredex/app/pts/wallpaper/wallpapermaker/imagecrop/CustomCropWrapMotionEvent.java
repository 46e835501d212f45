package com.telredex.app.pts.wallpaper.wallpapermaker.imagecrop;

import android.view.MotionEvent;

/**
 * A MotionEvent seen as a single pointer; CustomCropEclairMotionEvent passes the pointer queries on
 * to the event for multi-touch.
 */
public class CustomCropWrapMotionEvent
{
	protected MotionEvent m_event;

	protected CustomCropWrapMotionEvent( MotionEvent event )
	{
		m_event = event;
	}

	/**
	 * pointerIndex is ignored; the single pointer's position is always returned.
	 */
	public float getX( int pointerIndex )
	{
		return m_event.getX();
	}

	public float getY( int pointerIndex )
	{
		return m_event.getY();
	}

	public int getPointerCount()
	{
		// Always one pointer, so callers see no multi-touch through this class.
		return 1;
	}

	public int getPointerId( int pointerIndex )
	{
		return 0;
	}
}
