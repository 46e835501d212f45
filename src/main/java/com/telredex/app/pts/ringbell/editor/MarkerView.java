/*
 * An ImageView that passes every touch of a drag to one listener, as raw screen x, and consumes
 * the gesture. When no listener is set, touches are handled as in a plain ImageView. When it has
 * no image, it gives itself a default size and draws a coloured vertical bar.
 */
package com.telredex.app.pts.ringbell.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A draggable handle for one end of the editor's selection. Drags are reported in screen x so
 * the editor can move the marker while the marker itself moves under the finger.
 */
public class MarkerView extends ImageView {

    public interface MarkerListener {
        void markerTouchStart(MarkerView marker, float x);

        void markerTouchMove(MarkerView marker, float x);

        void markerTouchEnd(MarkerView marker);
    }

    private MarkerListener mListener;
    private final Paint mPaint = new Paint();

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Used only for the bar drawn when there is no image.
        mPaint.setColor(Color.rgb(0xff, 0x55, 0x72));
    }

    public void setListener(MarkerListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an image a handle still needs a size to be seen and dragged.
        if (getDrawable() == null && (getMeasuredWidth() == 0 || getMeasuredHeight() == 0)) {
            float d = getResources().getDisplayMetrics().density;
            setMeasuredDimension(Math.max(getMeasuredWidth(), (int) (24 * d)), Math.max(getMeasuredHeight(), (int) (40 * d)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            // The bar fills the middle third of the width at full height; a width of 48 gives x
            // from 16 to 32.
            canvas.drawRect(getWidth() / 3f, 0, getWidth() * 2 / 3f, getHeight(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw x stays steady while the editor moves this view under the finger; a
                // view-relative x would shift as the view moves.
                mListener.markerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.markerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.markerTouchEnd(this);
                break;
        }
        // True for every action, unhandled ones too, so the view keeps getting the rest of the
        // gesture.
        return true;
    }
}
