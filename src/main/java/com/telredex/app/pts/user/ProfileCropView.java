/*
 * Shows an image with a movable, resizable crop rectangle over it and cuts the chosen part out of
 * the bitmap. mDrawRect holds the rectangle in view coordinates, grown by a frame gap on each
 * side. getImageRect gives the image box, grown the same way, and every placement, drag and clamp
 * works against that box. onLayout or setEditMode places the first rectangle through initDrawRect.
 * onTouchEvent decides on a press whether a corner or the body was hit, then resizes or moves the
 * rectangle on each move, and onDraw dims the image outside it and draws a nine-patch frame on it.
 * getIntrinsicCropRect scales the rectangle back to bitmap pixels for getCropImage.
 */
package com.telredex.app.pts.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.telredex.app.pts.a.R;

import java.util.Locale;

public class ProfileCropView extends ImageView {

    /**
     * Edit modes choose the starting shape in initDrawRect and the ratio kept while resizing:
     * free, display ratio, square, 4:3, 6:5 and whole image. MODE_FULL only sets the start and
     * then becomes MODE_FREE.
     */
    public static final int MODE_FREE = 1;
    public static final int MODE_WIDE = 2;
    public static final int MODE_PROFILE = 3;
    public static final int MODE_4to3 = 4;
    public static final int MODE_PROFILE_BG = 5;
    public static final int MODE_FULL = 6;

    private static final float LINE_TOUCH_RANGE_BASE = 18;
    private static final float XXHDPI_DENSITY = 3;

    /**
     * Results of getTouchedLine: the body of the rectangle, one of four corners, or a press
     * outside the touch range, which leaves the rectangle unchanged.
     */
    private static final int LINE_TOUCH_INNER = 0;
    private static final int LINE_TOUCH_LEFT_TOP = 1;
    private static final int LINE_TOUCH_RIGHT_TOP = 2;
    private static final int LINE_TOUCH_LEFT_BOTTOM = 3;
    private static final int LINE_TOUCH_RIGHT_BOTTOM = 4;
    private static final int LINE_TOUCH_OUTTER = -1;

    /**
     * These are static but set in each constructor from that context's density, so every instance
     * uses the values of the most recently built view.
     */
    private static float LINE_TOUCH_RANGE;
    private static float MINIMUM_RECT_WIDTH = 50;
    private static float MINIMUM_RECT_HEIGHT = 50;
    /**
     * Part of the rectangle chosen on ACTION_DOWN; every later move and the release act on it.
     */
    private int mLastTouchLine = LINE_TOUCH_OUTTER;
    private static final int INVALID_POINTER_ID = -1;

    /**
     * Copy of the square placed by initDrawRect in MODE_PROFILE.
     */
    private RectF mInitRect = new RectF();
    /**
     * Crop rectangle in view coordinates. It includes the frame gap on each side, so the visible
     * crop area is this rectangle inset by LINE_ROUND_GAB.
     */
    private RectF mDrawRect = new RectF();

    /**
     * Set once the first layout has placed the rectangle, so later layouts keep the user's
     * rectangle.
     */
    private boolean mbLoaded = false;
    /**
     * Frame gap in pixels; starts as the xxhdpi value and is replaced by the density-scaled value
     * in the constructor.
     */
    public float LINE_ROUND_GAB = 25;
    public int mEditMode = MODE_PROFILE;
    /**
     * When true, touches go to ImageView and onDraw draws no overlay.
     */
    public boolean mWallPaperMode = false;
    private float mDeviceWidth;
    private float mDeviceHeight;
    /**
     * Ratio source for MODE_WIDE, taken from the display size.
     */
    private float mWallPaperModeWidth;
    private float mWallPaperModeHeight;


    public ProfileCropView(Context context) {
        this(context, null);
    }

    public ProfileCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // mRectPaint is initialised at its declaration, which runs before this body, so setting
        // its colour here is valid; the alpha of 0xC0 darkens the image outside the crop.
        mRectPaint.setColor(Color.argb(0xC0, 0, 0, 0));

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mDeviceWidth = metrics.widthPixels;
        mDeviceHeight = metrics.heightPixels;

        mWallPaperModeWidth = mDeviceWidth;
        mWallPaperModeHeight = mDeviceHeight;

        // Touch range and minimum size are in dp; for example, at density 3 the range is 54 px and
        // the minimum side is 150 px.
        LINE_TOUCH_RANGE = LINE_TOUCH_RANGE_BASE * metrics.density;
        MINIMUM_RECT_WIDTH = 50 * metrics.density;
        MINIMUM_RECT_HEIGHT = 50 * metrics.density;


        // The frame resource has to be a nine-patch for this cast to succeed.
        mFrame = ((NinePatchDrawable) context.getResources().getDrawable(R.drawable.bgset_sizing));

        // Scale the frame gap from its xxhdpi size to the current density
        int densityRatio = (int) (LINE_ROUND_GAB * metrics.density / XXHDPI_DENSITY);
        // Truncated to int: density 3 keeps 25, and density 2 gives 16 from 16.67. The same value
        // pads the view, so the image sits inside the gap.
        LINE_ROUND_GAB = densityRatio;
        this.setPadding(densityRatio, densityRatio, densityRatio, densityRatio);
    }

    /**
     * Redraws so the overlay appears or disappears at once.
     */
    public void setWallpaperMode(boolean wallpaperMode) {
        mWallPaperMode = wallpaperMode;
        invalidate();
    }

    /**
     * Returns true when wallpaper mode is off, which is when onTouchEvent edits the crop.
     */
    public boolean getWallPaperEditMode() {
        return !mWallPaperMode;
    }

    public int getEditMode() {
        return mEditMode;
    }

    /**
     * Stores the mode and re-places the rectangle for it. With no drawable only the mode is kept,
     * and the first onLayout then places the rectangle using it.
     */
    public void setEditMode(int mode) {
        mEditMode = mode;

        RectF imageRect = getImageRect();
        if (imageRect == null) {
            return;
        }

        if (imageRect.width() != 0) {
            initDrawRect();
        }
    }

    public int getImageWidth() {
        Drawable d = this.getDrawable();
        if (d == null) {
            return 0;
        }
        return d.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable d = this.getDrawable();
        if (d == null) {
            return 0;
        }
        return d.getIntrinsicHeight();
    }

    /**
     * Fits the intrinsic size into the view minus the gap on both sides and centres it on the free
     * axis. It returns that box grown by the gap, or null with no drawable. Example: a 1000x800
     * view, gap 25 and a 400x600 image give an inner area of 950x750, a fitted width of 500, and a
     * box from 225 to 775 across and 0 to 800 down.
     */
    public RectF getImageRect() {
        Drawable d = this.getDrawable();
        if (d == null) {
            return null;
        }

        float drawableWidth = d.getIntrinsicWidth();
        float drawableHeight = d.getIntrinsicHeight();

        float viewWidth = getWidth() - LINE_ROUND_GAB * 2;
        float viewHeight = getHeight() - LINE_ROUND_GAB * 2;

        RectF imageRect = new RectF();

        float vr = viewWidth / viewHeight;
        float dr = drawableWidth / drawableHeight;

        // The view is relatively wider than the image, so the height fills and the width is
        // scaled; the else branch does the reverse.
        if (vr > dr) {
            //horizontal big
            imageRect.top = 0;
            imageRect.bottom = viewHeight + LINE_ROUND_GAB * 2;

            imageRect.right = (viewHeight * drawableWidth / drawableHeight);
            imageRect.left = (viewWidth - imageRect.right) / 2;

            // Adds the left offset and both gaps, so the width becomes the fitted width plus twice
            // the gap.
            imageRect.right += imageRect.left + LINE_ROUND_GAB * 2;
        } else {
            // vertical big
            imageRect.left = 0;
            imageRect.right = viewWidth + LINE_ROUND_GAB * 2;

            imageRect.bottom = (viewWidth * drawableHeight / drawableWidth);
            imageRect.top = (viewHeight - imageRect.bottom) / 2;

            imageRect.bottom += imageRect.top + LINE_ROUND_GAB * 2;
        }
        return imageRect;
    }

    /**
     * Places mDrawRect for the current mode, mostly centred in the image box, and redraws. It
     * needs a drawable, since getImageRect returns null without one; both callers check for it
     * first.
     */
    public void initDrawRect() {

        RectF imageRect = getImageRect();

        float centSqurt = imageRect.width() > imageRect.height() ? imageRect.height() : imageRect.width();
        // Half the shorter side of the box, used as the side of the starting square in
        // MODE_PROFILE.
        float onSquart = centSqurt / 2;

        // Half the width and half the height of the box, centred.
        if (mEditMode == MODE_FREE) {
            mDrawRect.left = imageRect.left + imageRect.width() / 4;
            mDrawRect.top = imageRect.top + imageRect.height() / 4;
            mDrawRect.bottom = mDrawRect.top + imageRect.height() / 2;
            mDrawRect.right = mDrawRect.left + imageRect.width() / 2;
        } else if (mEditMode == MODE_WIDE) {
            // Height that a full-width rectangle needs at the display ratio; if it fits, the
            // rectangle spans the width. Example: a box 600 wide on a 1080x1920 display needs
            // about 1067 high.
            float adjVal = imageRect.width() * mWallPaperModeHeight / mWallPaperModeWidth;
            if (adjVal <= imageRect.height()) {    // 세로모드
                mDrawRect.left = imageRect.left;
                mDrawRect.right = imageRect.left + imageRect.width();

                mDrawRect.top = (imageRect.height() - adjVal) / 2;
                mDrawRect.bottom = mDrawRect.top + adjVal;
            }

            // Width that a full-height rectangle needs; when it fits, it replaces the first
            // placement, so the rectangle spans the height and is centred across.
            adjVal = imageRect.height() * mWallPaperModeWidth / mWallPaperModeHeight;
            if (adjVal <= imageRect.width()) { // 가로모드
                mDrawRect.top = imageRect.top;
                mDrawRect.bottom = imageRect.top + imageRect.height();

                mDrawRect.left = imageRect.left + (imageRect.width() - adjVal) / 2;
                mDrawRect.right = mDrawRect.left + adjVal;
            }
        } else if (mEditMode == MODE_PROFILE) {
            mDrawRect.left = imageRect.left + (imageRect.width() - onSquart) / 2;
            mDrawRect.top = imageRect.top + (imageRect.height() - onSquart) / 2;
            mDrawRect.bottom = mDrawRect.top + onSquart;
            mDrawRect.right = mDrawRect.left + onSquart;

            // A separate copy, so later drags of mDrawRect leave it unchanged.
            mInitRect = new RectF(mDrawRect);

        } else if (mEditMode == MODE_4to3) {
            float ch = imageRect.height();
            float cw = imageRect.width() / 2;

            // Height for a 4:3 rectangle half the box wide; for example, a box 800 wide gives 400
            // by 300.
            float rectHeight = cw / 4 * 3;

            mDrawRect.left = imageRect.left + imageRect.width() / 4;
            mDrawRect.right = mDrawRect.left + imageRect.width() / 2;

            mDrawRect.top = imageRect.top + (imageRect.height() - rectHeight) / 2;
            mDrawRect.bottom = mDrawRect.top + rectHeight;
        } else if (mEditMode == MODE_PROFILE_BG) {
            float ch = imageRect.height();
            float cw = imageRect.width() / 2;

            // 6:5 from half the width; for example, a box 600 wide gives 300 by 250.
            float rectHeight = cw / 6 * 5;

            mDrawRect.left = imageRect.left + imageRect.width() / 4;
            mDrawRect.right = mDrawRect.left + imageRect.width() / 2;

            mDrawRect.top = imageRect.top + (imageRect.height() - rectHeight) / 2;
            mDrawRect.bottom = mDrawRect.top + rectHeight;

        } else if (mEditMode == MODE_FULL) {
            mDrawRect.left = imageRect.left;
            mDrawRect.top = imageRect.top;
            mDrawRect.bottom = imageRect.top + imageRect.height();
            mDrawRect.right = imageRect.left + imageRect.width();

            // Starts from the whole box but edits freely afterwards, so getEditMode reports
            // MODE_FREE from here on.
            mEditMode = MODE_FREE;
        }

        invalidate();
    }

    private NinePatchDrawable mFrame;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Null when no drawable is set, so nothing is overlaid.
        RectF imageRect = getImageRect();
        if (imageRect == null) {
            return;
        }

        if (mWallPaperMode) {
            // nothing is drawn over the image in wallpaper mode
        } else {

            // Removes the gap so the box matches the drawn image, and the dim strips stop at the
            // image edges.
            imageRect.left += LINE_ROUND_GAB;
            imageRect.right -= LINE_ROUND_GAB;
            imageRect.top += LINE_ROUND_GAB;
            imageRect.bottom -= LINE_ROUND_GAB;

            // Four strips cover the image outside mDrawRect inset by the gap: full-height left and
            // right strips, plus top and bottom pieces between them, so no area is dimmed twice.
            RectF rectLeft = new RectF(imageRect.left, imageRect.top,
                    mDrawRect.left + LINE_ROUND_GAB, imageRect.bottom);

            RectF rectRight = new RectF(mDrawRect.right - LINE_ROUND_GAB, imageRect.top,
                    imageRect.right, imageRect.bottom);

            RectF rectVMiddleTop = new RectF(rectLeft.right, imageRect.top, rectRight.left,
                    mDrawRect.top + LINE_ROUND_GAB);

            RectF rectVMiddleBottom = new RectF(rectLeft.right, mDrawRect.bottom
                    - LINE_ROUND_GAB, rectRight.left, imageRect.bottom);


            {
                canvas.save();

                canvas.drawRect(rectLeft, mRectPaint);
                canvas.drawRect(rectRight, mRectPaint);
                canvas.drawRect(rectVMiddleTop, mRectPaint);
                canvas.drawRect(rectVMiddleBottom, mRectPaint);

                canvas.restore();

                Rect r = new Rect();
                mDrawRect.round(r);
                // Rounded because Drawable bounds are whole pixels; the nine-patch stretches over
                // the full rectangle, gap included.
                mFrame.setBounds(r);
                mFrame.draw(canvas);
            }

        }

    }

    private void drawRect(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        if (mDrawRect == null) {
            return;
        }

        canvas.drawRect(mDrawRect, mRectPaint);
    }


    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Last pointer position, so each move applies only the change since the previous event.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Pointer id taken on ACTION_DOWN; moves are read from this pointer only.
     */
    private int mActivePointerId;

    /**
     * Returns OUTTER when the square of LINE_TOUCH_RANGE around the touch misses rect. Otherwise
     * it returns a corner when the touch is within range of both a vertical and a horizontal edge
     * on the side of the centre it falls on, else INNER, so a press near a single edge moves
     * rather than resizes. Example with range 54 and rect 100 to 300 on both axes: (290, 110)
     * gives RIGHT_TOP, and (290, 200) gives INNER.
     */
    private int getTouchedLine(RectF rect, float TouchX, float TouchY) {

        RectF touchZone = new RectF(TouchX - LINE_TOUCH_RANGE, TouchY
                - LINE_TOUCH_RANGE, TouchX + LINE_TOUCH_RANGE, TouchY + LINE_TOUCH_RANGE);

        if (RectF.intersects(rect, touchZone)) {

            float dx = rect.centerX() - TouchX;
            float dy = rect.centerY() - TouchY;

            // A touch on the centre line is then treated as above centre, so only the top edge is
            // tested; this also keeps the ratio below from dividing by zero.
            if (dy == 0) {
                dy = 1;
            }

            float dr = Math.abs(dx / dy);

            boolean bLeft = false;
            boolean bTop = false;
            boolean bRight = false;
            boolean bBottom = false;

            // A negative dx means the touch is right of centre, so only the right edge can match;
            // at or left of centre, only the left edge can.
            if (dx < 0) {
                if (rect.right - LINE_TOUCH_RANGE <= TouchX) {
                    bRight = true;
                }
            } else {
                if (rect.left + LINE_TOUCH_RANGE >= TouchX) {
                    bLeft = true;
                }
            }
            if (dy < 0) {
                if (rect.bottom - LINE_TOUCH_RANGE <= TouchY) {
                    bBottom = true;
                }
            } else {
                if (rect.top + LINE_TOUCH_RANGE >= TouchY) {
                    bTop = true;
                }
            }

            if (bLeft) {
                // LEFT / TOP
                if (bTop) {
                    return LINE_TOUCH_LEFT_TOP;
                } else if (bBottom) {
                    // LEFT / BOTTOM
                    return LINE_TOUCH_LEFT_BOTTOM;
                }
            }

            if (bRight) {
                // RIGHT / TOP
                if (bTop) {
                    return LINE_TOUCH_RIGHT_TOP;
                } else if (bBottom) {
                    // RIGHT / BOTTOM
                    return LINE_TOUCH_RIGHT_BOTTOM;
                }
            }

            return LINE_TOUCH_INNER;
        }
        return LINE_TOUCH_OUTTER;

    }

    /**
     * Consumes every event while editing. A press fixes which part of the rectangle the gesture
     * drives for its whole length, moves resize or shift it, and release clamps it and restores
     * the mode's ratio.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (!getWallPaperEditMode()) {
            return super.onTouchEvent(ev);
        }

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where we started (for dragging)
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();

                // Save the ID of this pointer (in case of dragging)
                mActivePointerId = ev.getPointerId(0);

                mLastTouchLine = getTouchedLine(mDrawRect, mLastTouchX, mLastTouchY);

                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through to apply the rect checks for the initial position
            }

            case MotionEvent.ACTION_MOVE: {
                // Any exception here, such as one from an invalid pointer index when the id is no
                // longer in the event, is printed and that move is dropped.
                try {
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);

                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // Calculate the distance moved
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;

                    // Remember this touch position for the next move event
                    mLastTouchX = x;
                    mLastTouchY = y;

                    // Check if size change
                    if (mEditMode == MODE_FREE) {
                        // Free mode changes each edge by the raw delta; the other modes size by
                        // drag length in calcDrawRect.
                        calcFreeDrawRect(mLastTouchLine, dx, dy);
                    } else {
                        calcDrawRect(mLastTouchLine, dx, dy);
                    }

                    invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // checkDrawRect runs again on release; outside free mode, resivseSize then re-fits
                // the ratio against any image edge the rectangle reached.
                RectF imageRect = getImageRect();

                if (mEditMode == MODE_FREE) {
                    checkDrawRect(imageRect, mLastTouchLine);
                } else {
                    checkDrawRect(imageRect, mLastTouchLine);
                    resivseSize(mLastTouchLine);
                }
                // Marks no active pointer; the next press sets a new one.
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
        }
        return true;
    }

    /**
     * Moves the two edges that meet at the pressed corner by the raw delta, or the whole rectangle
     * for INNER, then clamps; OUTTER changes nothing.
     */
    private void calcFreeDrawRect(int touchLine, float dx, float dy) {

        RectF imageRect = getImageRect();

        switch (touchLine) {
            case LINE_TOUCH_INNER:
                moveDrawRect(dx, dy, imageRect);
                break;
            case LINE_TOUCH_LEFT_TOP:
                mDrawRect.left += dx;
                mDrawRect.top += dy;
                break;
            case LINE_TOUCH_RIGHT_TOP:
                mDrawRect.right += dx;
                mDrawRect.top += dy;
                break;
            case LINE_TOUCH_LEFT_BOTTOM:
                mDrawRect.left += dx;
                mDrawRect.bottom += dy;
                break;
            case LINE_TOUCH_RIGHT_BOTTOM:
                mDrawRect.right += dx;
                mDrawRect.bottom += dy;
            default:
                break;
        }

        checkDrawRect(imageRect, touchLine);

    }

    /**
     * Turns the drag into a length and splits it along the mode's ratio, so each resize step keeps
     * that ratio. The rectangle shrinks when the drag points inward on both axes and grows
     * otherwise; it is then clamped and the ratio re-fitted.
     */
    private void calcDrawRect(int touchLine, float dx, float dy) {

        RectF imageRect = getImageRect();

        double dxValue = 0;
        double dyValue = 0;

        if (mEditMode == MODE_FREE) {
            dxValue = Math.abs(dx);
            dyValue = Math.abs(dy);
        } else if (mEditMode == MODE_PROFILE) {
            // Square: both sides change by the full drag length; for example, a drag of (3, 4)
            // changes each by 5.
            dxValue = dyValue = Math.sqrt(dx * dx + dy * dy);
        } else if (mEditMode == MODE_4to3) {
            double dec360To30 = Math.sqrt(dx * dx + dy * dy);
            // Splits the drag length along the 4:3 diagonal. Example: a 5 px drag gives 4 and 3,
            // a 10 px drag gives 8 and 6.
            dxValue = 4 * (dec360To30 / 5);
            dyValue = 3 * (dec360To30 / 5);
        } else if (mEditMode == MODE_WIDE) {

            double dec360To30 = Math.sqrt(dx * dx + dy * dy);
            // Angle of the display diagonal; splitting the length by its sine and cosine gives
            // steps in the display ratio. On 1080x1920, a 10 px drag gives about 4.9 across and
            // 8.7 down.
            double deg = Math.atan2(mWallPaperModeHeight, mWallPaperModeWidth);

            dyValue = dec360To30 * Math.sin(deg);
            dxValue = dec360To30 * Math.cos(deg);

        } else if (mEditMode == MODE_PROFILE_BG) {

            double dec360To30 = Math.sqrt(dx * dx + dy * dy);
            // hypot(6, 5) is about 7.81, so a 10 px drag gives about 7.68 across and 6.40 down.
            dxValue = 6 * (dec360To30 / Math.hypot(6, 5));
            dyValue = 5 * (dec360To30 / Math.hypot(6, 5));

        } else {
            dxValue = dyValue = Math.sqrt(dx * dx + dy * dy);
        }

        switch (touchLine) {
            case LINE_TOUCH_INNER:
                moveDrawRect(dx, dy, imageRect);
                break;
            case LINE_TOUCH_LEFT_TOP:
                // Both parts of the drag point into the rectangle, so the corner moves inward. Any
                // other direction grows it by the full step, even when only one axis moved
                // outward.
                if (dx >= 0 && dy >= 0) {
                    mDrawRect.left += dxValue;
                    mDrawRect.top += dyValue;
                } else {
                    mDrawRect.left -= dxValue;
                    mDrawRect.top -= dyValue;
                }
                break;
            case LINE_TOUCH_RIGHT_TOP:
                if (dx <= 0 && dy >= 0) {
                    mDrawRect.right -= dxValue;
                    mDrawRect.top += dyValue;
                } else {
                    mDrawRect.right += dxValue;
                    mDrawRect.top -= dyValue;
                }
                break;
            case LINE_TOUCH_LEFT_BOTTOM:
                if (dx >= 0 && dy <= 0) {
                    mDrawRect.left += dxValue;
                    mDrawRect.bottom -= dyValue;
                } else {
                    mDrawRect.left -= dxValue;
                    mDrawRect.bottom += dyValue;
                }
                break;
            case LINE_TOUCH_RIGHT_BOTTOM:
                if (dx <= 0 && dy <= 0) {
                    mDrawRect.right -= dxValue;
                    mDrawRect.bottom -= dyValue;
                } else {
                    mDrawRect.right += dxValue;
                    mDrawRect.bottom += dyValue;
                }
            default:
                break;
        }
        checkDrawRect(imageRect, touchLine);
        resivseSize(touchLine);
    }

    /**
     * Restores the mode's ratio after clamping. MODE_PROFILE squares the rectangle by cutting its
     * longer side. The ratio modes act only when one of the pressed corner's edges sits exactly on
     * the image edge, where checkDrawRect has cut one side, and they recompute the other side from
     * it.
     */
    private void resivseSize(int lineTouched) {

        if (mEditMode == MODE_FREE) {
            return;
        }

        // The ratio stays 0:0 in MODE_PROFILE, which uses the square branches instead.
        float x = 0;
        float y = 0;

        RectF imageRect = getImageRect();

        if (mEditMode == MODE_4to3) {
            x = 4;
            y = 3;
        } else if (mEditMode == MODE_WIDE) {
            x = mWallPaperModeWidth;
            y = mWallPaperModeHeight;
        } else if (mEditMode == MODE_PROFILE_BG) {
            x = 6;
            y = 5;
        }


        switch (lineTouched) {
            case LINE_TOUCH_RIGHT_BOTTOM:
                if (mEditMode == MODE_PROFILE) {
                    if (mDrawRect.width() > mDrawRect.height()) {
                        mDrawRect.left = mDrawRect.right - mDrawRect.height();
                    } else if (mDrawRect.width() < mDrawRect.height()) {
                        mDrawRect.bottom = mDrawRect.top + mDrawRect.width();
                    }
                } else if (mEditMode == MODE_4to3 || mEditMode == MODE_WIDE || mEditMode == MODE_PROFILE_BG) {

                    float boundRight = imageRect.right;
                    float drawRight = mDrawRect.right;

                    // Exact float equality works because checkDrawRect copies the image edge into
                    // the rectangle. Example at 4:3: a rectangle 400 wide held at the right edge
                    // gets a height of 300.
                    if ((imageRect.right - mDrawRect.right) == 0) {
                        float calcHeight = parserRound((mDrawRect.width() * y / x));
                        mDrawRect.bottom = mDrawRect.top + calcHeight;
                    }
                    if ((imageRect.bottom - mDrawRect.bottom) == 0) {
                        float calcWidth = parserRound((mDrawRect.height() * x / y));
                        mDrawRect.right = mDrawRect.left + calcWidth;
                    }
                }
                break;
            case LINE_TOUCH_LEFT_TOP:
                if (mEditMode == MODE_PROFILE) {
                    if (mDrawRect.width() > mDrawRect.height()) {
                        mDrawRect.left = mDrawRect.right - mDrawRect.height();
                    } else if (mDrawRect.width() < mDrawRect.height()) {
                        mDrawRect.top = mDrawRect.bottom - mDrawRect.width();
                    }
                } else if (mEditMode == MODE_4to3 || mEditMode == MODE_WIDE || mEditMode == MODE_PROFILE_BG) {

                    if ((imageRect.left - mDrawRect.left) == 0) {
                        float calcHeight = parserRound(mDrawRect.width() * y / x);
                        mDrawRect.top = mDrawRect.bottom - calcHeight;
                    }
                    if ((imageRect.top - mDrawRect.top) == 0) {
                        float calcWidth = parserRound(mDrawRect.height() * x / y);
                        mDrawRect.left = mDrawRect.right - calcWidth;
                    }
                }
                break;

            case LINE_TOUCH_LEFT_BOTTOM:
                if (mEditMode == MODE_PROFILE) {
                    if (mDrawRect.width() > mDrawRect.height()) {
                        mDrawRect.left = mDrawRect.right - mDrawRect.height();
                    } else if (mDrawRect.width() < mDrawRect.height()) {
                        mDrawRect.bottom = mDrawRect.top + mDrawRect.width();
                    }
                } else if (mEditMode == MODE_4to3 || mEditMode == MODE_WIDE || mEditMode == MODE_PROFILE_BG) {

                    if ((imageRect.left - mDrawRect.left) == 0) {
                        float calcHeight = parserRound(mDrawRect.width() * y / x);
                        mDrawRect.bottom = mDrawRect.top + calcHeight;
                    }
                    if ((imageRect.bottom - mDrawRect.bottom) == 0) {
                        float calcWidth = parserRound(mDrawRect.height() * x / y);
                        mDrawRect.left = mDrawRect.right - calcWidth;
                    }
                }
                break;

            case LINE_TOUCH_RIGHT_TOP:
                if (mEditMode == MODE_PROFILE) {
                    if (mDrawRect.width() > mDrawRect.height()) {
                        mDrawRect.left = mDrawRect.right - mDrawRect.height();
                    } else if (mDrawRect.width() < mDrawRect.height()) {
                        mDrawRect.top = mDrawRect.bottom - mDrawRect.width();
                    }
                } else if (mEditMode == MODE_4to3 || mEditMode == MODE_WIDE || mEditMode == MODE_PROFILE_BG) {

                    if ((imageRect.right - mDrawRect.right) == 0) {
                        float calcHeight = parserRound(mDrawRect.width() * y / x);
                        mDrawRect.top = mDrawRect.bottom - calcHeight;
                    }
                    if ((imageRect.top - mDrawRect.top) == 0) {
                        float calcWidth = parserRound(mDrawRect.height() * x / y);
                        mDrawRect.right = mDrawRect.left + calcWidth;
                    }
                }
                break;

            default:
                break;

        }

    }

    /**
     * Rounds to one decimal through text; for example, 123.456 becomes 123.5. Locale.ROOT keeps
     * the point as the separator, which Float.parseFloat needs.
     */
    private float parserRound(float rr) {
        return Float.parseFloat(String.format(Locale.ROOT, "%.1f", rr));
    }

    /**
     * Enforces the minimum size first and the image bounds second, so the bounds win. Left and top
     * are adjusted only when a corner on that side is pressed; right and bottom are adjusted on
     * every call. Example with a minimum of 150: right 200 and a left dragged to 180 give left 50,
     * which is clamped to an image left of 75, and then right is pushed to 225.
     */
    private void checkDrawRect(RectF imageRect, int touchedLine) {

        if (imageRect == null || mDrawRect == null) {
            return;
        }

        if (touchedLine == LINE_TOUCH_LEFT_TOP || touchedLine == LINE_TOUCH_LEFT_BOTTOM) {
            if (mDrawRect.right - mDrawRect.left < MINIMUM_RECT_WIDTH) {
                mDrawRect.left = mDrawRect.right - MINIMUM_RECT_WIDTH;
            }

            if (imageRect.left > mDrawRect.left) {
                mDrawRect.left = imageRect.left;
            }
        }

        if (LINE_TOUCH_LEFT_TOP == touchedLine || LINE_TOUCH_RIGHT_TOP == touchedLine) {
            if (mDrawRect.bottom - mDrawRect.top < MINIMUM_RECT_HEIGHT) {
                mDrawRect.top = mDrawRect.bottom - MINIMUM_RECT_HEIGHT;
            }

            if (imageRect.top > mDrawRect.top) {
                mDrawRect.top = imageRect.top;
            }
        }

        // Pushes the right edge out, so a rectangle still too narrow after the left clamp widens
        // to the right.
        if (mDrawRect.right - mDrawRect.left < MINIMUM_RECT_WIDTH) {
            mDrawRect.right = mDrawRect.left + MINIMUM_RECT_WIDTH;
        }

        if (imageRect.right < mDrawRect.right) {
            mDrawRect.right = imageRect.right;
        }

        if (mDrawRect.bottom - mDrawRect.top < MINIMUM_RECT_HEIGHT) {
            mDrawRect.bottom = mDrawRect.top + MINIMUM_RECT_HEIGHT;
        }

        if (imageRect.bottom < mDrawRect.bottom) {
            mDrawRect.bottom = imageRect.bottom;
        }
    }

    /**
     * Shifts the rectangle by the delta and keeps its size at the image edges. Left and top move
     * first; if one crosses the image edge, the far edge is set so that adding the delta
     * afterwards restores the old size. Example: left 100, right 300, image left 75, dx -40: left
     * becomes 75, right is set to 315 and then moves to 275, keeping width 200.
     */
    private void moveDrawRect(float dx, float dy, RectF imageRect) {
        mDrawRect.left += dx;
        if (mDrawRect.left < imageRect.left) {
            float size = mDrawRect.right - mDrawRect.left;
            mDrawRect.left = imageRect.left;
            mDrawRect.right = imageRect.left + size;
        }

        mDrawRect.top += dy;
        if (mDrawRect.top < imageRect.top) {
            float size = mDrawRect.bottom - mDrawRect.top;
            mDrawRect.top = imageRect.top;
            mDrawRect.bottom = imageRect.top + size;
        }

        mDrawRect.right += dx;
        if (mDrawRect.right > imageRect.right) {
            // Left is already final here, so the width is kept while snapping to the right edge.
            float size = mDrawRect.right - mDrawRect.left;
            mDrawRect.right = imageRect.right;
            mDrawRect.left = imageRect.right - size;
        }

        mDrawRect.bottom += dy;
        if (mDrawRect.bottom > imageRect.bottom) {
            float size = mDrawRect.bottom - mDrawRect.top;
            mDrawRect.bottom = imageRect.bottom;
            mDrawRect.top = imageRect.bottom - size;
        }
    }

    /**
     * Places the rectangle once, on the first layout whose image box has nonzero width; later
     * layouts leave the user's rectangle in place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        RectF imageRect = getImageRect();
        if (imageRect == null) {
            return;
        }
        if (mbLoaded == false) {
            if (imageRect.width() != 0) {
                initDrawRect();
                mbLoaded = true;
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Maps the visible crop area to bitmap pixels. The box minus both gaps is the displayed image
     * size, which gives the scale; the rectangle's offset from the box is the crop offset, since
     * both carry the same gap. Example: a 400 px wide image shown 500 wide gives a scale of 0.8,
     * so an offset of 100 and a visible width of 200 become 80 and 160. Throws when no drawable is
     * set.
     */
    public Rect getIntrinsicCropRect() throws Exception {

        RectF imageRect = getImageRect();

        float inWidth = getDrawable().getIntrinsicWidth();
        float inHeigth = getDrawable().getIntrinsicHeight();

        float dvWidth = imageRect.width() - LINE_ROUND_GAB * 2;
        float dvHeight = imageRect.height() - LINE_ROUND_GAB * 2;

        float xScale = inWidth / dvWidth;
        float yScale = inHeigth / dvHeight;

        RectF forDraw = new RectF();
        forDraw.left = mDrawRect.left + LINE_ROUND_GAB;
        forDraw.top = mDrawRect.top + LINE_ROUND_GAB;
        forDraw.bottom = mDrawRect.bottom - LINE_ROUND_GAB;
        forDraw.right = mDrawRect.right - LINE_ROUND_GAB;

        Rect crop = new Rect();
        // Casting to int drops the fraction of each scaled value.
        crop.left = (int) ((mDrawRect.left - imageRect.left) * xScale);
        crop.top = (int) ((mDrawRect.top - imageRect.top) * yScale);
        crop.right = (int) (crop.left + forDraw.width() * xScale);
        crop.bottom = (int) (crop.top + forDraw.height() * yScale);

        return crop;
    }

    /**
     * Returns the cropped bitmap, or null when no drawable is set or cropping fails. One such
     * failure is a crop rectangle that reaches past the bitmap, which Bitmap.createBitmap rejects.
     */
    public Bitmap getCropImage() {

        BitmapDrawable drawable = (BitmapDrawable) getDrawable();

        if (drawable == null) {
            return null;
        }

        try {
            Rect cropRect = getIntrinsicCropRect();
            return Bitmap.createBitmap(drawable.getBitmap(), cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        return null;
    }
}
