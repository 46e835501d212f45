/*
 * Forwards multi-touch pointer queries directly to the MotionEvent kept as m_event by
 * CustomCropWrapMotionEvent.
 */
package com.telredex.app.pts.wallpaper.wallpapermaker.imagecrop;

import android.view.MotionEvent;

public class CustomCropEclairMotionEvent extends CustomCropWrapMotionEvent
{
	/**
	 * Protected, so only this package or subclasses can create it.
	 */
	protected CustomCropEclairMotionEvent( MotionEvent event )
	{
		super( event );
	}
	
	@Override
	public float getX( int pointerIndex )
	{
		return m_event.getX( pointerIndex );
	}
	
	@Override
	public float getY( int pointerIndex )
	{
		return m_event.getY( pointerIndex );
	}
	
	@Override
	public int getPointerCount()
	{
		return m_event.getPointerCount();
	}
	
	@Override
	public int getPointerId( int pointerIndex )
	{
		return m_event.getPointerId( pointerIndex );
	}
	
}
