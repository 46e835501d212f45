/*
 * Lets the user pick a crop rectangle over the image an ImageView shows, then cuts that region out
 * of the image's bitmap. getImageRect works out where the drawable sits, grown by LINE_ROUND_GAB
 * on each side, and mDrawRect holds the selection in the same view coordinates. initDrawRect seeds
 * the selection for the edit mode. A touch picks a corner or the interior on down; each move then
 * resizes or translates the selection, clamps it to the image and restores the mode's aspect
 * ratio. onDraw dims everything outside the selection.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Locale;

import com.telredex.app.pts.a.R;

public class ProfileCropView extends ImageView {
    /**
     * Density at which the base gap of 25 is defined; the constructor scales the gap by density /
     * 3, so at density 2 it becomes (int)(25 * 2 / 3) = 16 px.
     */
    private static final float XXHDPI_DENSITY = 3;
    
    public ProfileCropView(Context c) {
        this(c, (AttributeSet) null);
    }
    public ProfileCropView(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }
    public ProfileCropView (Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        mRectPaint.setColor(0xC0000000);  // 75% black
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        mDeviceWidth = dm.widthPixels;
        mDeviceHeight = dm.heightPixels;
        // MODE_WIDE takes the screen's pixel size as its target ratio, so on a 1080 by 1920 screen
        // the wide selection keeps a 1080:1920 shape.
        mWallPaperModeWidth = mDeviceWidth;
        mWallPaperModeHeight = mDeviceHeight;
        Log.d("tag", "wwwwww~~~  "+mWallPaperModeWidth + "    "+ mWallPaperModeHeight);
        // These fields are static, so each newly built view rewrites them for every instance; at
        // density 3 the touch range is 54 px and the minimum selection 150 by 150 px.
        LINE_TOUCH_RANGE = LINE_TOUCH_RANGE_BASE * dm.density;
        MINIMUM_RECT_WIDTH = 50 * dm.density;
        MINIMUM_RECT_HEIGHT = 50 * dm.density;
        mFrame = (NinePatchDrawable) c.getResources().getDrawable(R.drawable.crop);
        // Field initializers have already run, so the gap is still 25 here and is scaled once per
        // view. Using it as padding on every side keeps the drawn image inset by the same amount
        // that getImageRect adds and onDraw removes.
        LINE_ROUND_GAB = (int)(LINE_ROUND_GAB * dm.density / XXHDPI_DENSITY);
        setPadding((int)LINE_ROUND_GAB, (int)LINE_ROUND_GAB, (int)LINE_ROUND_GAB, (int)LINE_ROUND_GAB);
    }

    private static final int INVALID_POINTER_ID = -1;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Id of the gesture's first pointer; moves look it up by id, so other fingers don't drive the
     * selection.
     */
    private int mActivePointerId;
    
    private static final int LINE_TOUCH_OUTTER = -1;
    private static final int LINE_TOUCH_INNER = 0;
    private static final int LINE_TOUCH_LEFT_TOP = 1;
    private static final int LINE_TOUCH_RIGHT_TOP = 2;
    private static final int LINE_TOUCH_LEFT_BOTTOM = 3;
    private static final int LINE_TOUCH_RIGHT_BOTTOM = 4;
    private static final float LINE_TOUCH_RANGE_BASE = 18;
    private static float LINE_TOUCH_RANGE;
    private static float MINIMUM_RECT_WIDTH = 50;
    private static float MINIMUM_RECT_HEIGHT = 50;
    /**
     * Part of the selection hit by the gesture's down event; every later move in that gesture acts
     * on it.
     */
    private int mLastTouchLine = LINE_TOUCH_OUTTER;
    
    private NinePatchDrawable mFrame;
    private RectF mInitRect = new RectF();
    private RectF mDrawRect = new RectF();
    public float LINE_ROUND_GAB = 25;
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mbLoaded = false;
    
    public static final int MODE_FREE = 1; 
    public static final int MODE_WIDE = 2; 
    public static final int MODE_PROFILE = 3;
    public static final int MODE_4to3 = 4;
    public static final int MODE_PROFILE_BG = 5;
    
    private float mDeviceWidth,mDeviceHeight;
    private float mWallPaperModeWidth,mWallPaperModeHeight;
    
    public int mEditMode = MODE_PROFILE;
    public boolean mWallPaperMode = false;
    
    public void setWallpaperMode(boolean enable) {
        mWallPaperMode = enable;
        this.invalidate();
    }
    
    /**
     * True while the crop selection is active, the opposite of mWallPaperMode; onTouchEvent uses
     * it to decide who handles touches.
     */
    public boolean getWallPaperEditMode() {
        return !mWallPaperMode;
    }
    
    public int getEditMode() {
        return mEditMode;
    }
    
    /**
     * Reseeds the selection for the new mode once the image rectangle has width; before that, the
     * first onLayout seeds it with whatever mode is set by then.
     */
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        RectF imageRc = getImageRect();
        if(imageRc == null) return;
        if(imageRc.width() != 0) {
            initDrawRect();
        }

    }
    
    public int getImageWidth() {
        Drawable d = getDrawable();
        if( d == null) return 0;
        return d.getIntrinsicWidth();
    }
    public int getImageHeight() {
        Drawable d = getDrawable();
        if( d == null) return 0;
        return d.getIntrinsicHeight();
    }
    
    /**
     * Returns null without a drawable. Otherwise it fits the drawable's aspect ratio into the view
     * minus the gap on each side, centers it on the spare axis, and grows the result by the gap
     * all round. For a 1000 by 800 view, gap 20 and a 400 by 400 image: vW = 960, vH = 760, height
     * fills, width 760, left = (960 - 760) / 2 = 100, right = 100 + 760 + 40 = 900.
     */
    public RectF getImageRect() {
        RectF rc = null;
        Drawable d = getDrawable();
        if( d == null) return rc;
        float iW = d.getIntrinsicWidth();
        float iH = d.getIntrinsicHeight();
        float vW = getWidth() - LINE_ROUND_GAB * 2;
        float vH = getHeight() - LINE_ROUND_GAB * 2;
        rc = new RectF();
        // A view relatively wider than the image fills the height and centers horizontally;
        // otherwise it fills the width and centers vertically.
        if((vW / vH) > (iW / iH)) {
            rc.top = 0;
            rc.bottom = vH + LINE_ROUND_GAB * 2;
            rc.right = vH * iW / iH;
            rc.left = (vW - rc.right) / 2;
            rc.right = rc.left + rc.right + LINE_ROUND_GAB * 2;
        } else {
            rc.left = 0;
            rc.right = vW + LINE_ROUND_GAB * 2;
            rc.bottom = vW * iH / iW;
            rc.top = (vH - rc.bottom) / 2;
            rc.bottom = rc.top + rc.bottom + LINE_ROUND_GAB * 2;
        }
        
        return rc;
    }

    /**
     * Seeds mDrawRect for mEditMode inside getImageRect and redraws; that rectangle is used
     * without a null check, so a drawable must be set.
     */
    public void initDrawRect() {
        RectF imageRc = getImageRect();
       float drawRectSize = (imageRc.width() > imageRc.height()) ? imageRc.height() : imageRc.width(); 
       drawRectSize = drawRectSize/2;
       if(mEditMode == MODE_FREE) {
           mDrawRect.left = imageRc.left + imageRc.width() / 4;
           mDrawRect.top = imageRc.top + imageRc.height() / 4;
           mDrawRect.bottom = mDrawRect.top + imageRc.height() / 2;
           mDrawRect.right = mDrawRect.left + imageRc.width() / 2;
           
       } else if(mEditMode == MODE_WIDE) {
           Log.d("tag", "mode wide");
           // First tries the screen ratio at full image width; if the needed height fits, the
           // selection spans the width, centered vertically.
           float rH = imageRc.width() * mWallPaperModeHeight/ mWallPaperModeWidth;
       
           if(rH <= imageRc.height() ) {   
               mDrawRect.left = imageRc.left;
               mDrawRect.right = imageRc.left + imageRc.width();
               
               // This offset is added to imageRc.top, as in every other mode.
               mDrawRect.top = imageRc.top + (imageRc.height()-rH)/2;
               mDrawRect.bottom = mDrawRect.top + rH;

           } 
          
           // Then tries full image height, which overrides the first result when it fits. For an
           // 800 by 800 image and a 1080 by 1920 screen, rH = 1422 does not fit but rW = 450 does,
           // so the selection is 450 wide, full height, 175 in from the left.
           float rW = imageRc.height() * mWallPaperModeWidth/ mWallPaperModeHeight;
           Log.d("tag", "image rH "+rH);
           Log.d("tag", "image rW "+rW);
           
           if( rW <= imageRc.width()) {
               mDrawRect.top = imageRc.top;
               mDrawRect.bottom = imageRc.top+imageRc.height();
               mDrawRect.left = imageRc.left+(imageRc.width()-rW)/2;
               mDrawRect.right = mDrawRect.left + rW;
           } 
           
       } else if(mEditMode == MODE_PROFILE) {
           // Centered square with half the shorter side: an 800 by 600 image rectangle gives 300
           // by 300.
           mDrawRect.left = imageRc.left + (imageRc.width() - drawRectSize)/2;
           mDrawRect.top = imageRc.top + (imageRc.height() - drawRectSize)/2;
           mDrawRect.bottom = mDrawRect.top + drawRectSize;
           mDrawRect.right = mDrawRect.left + drawRectSize;
           mInitRect = new RectF(mDrawRect);
       } else if(mEditMode == MODE_4to3) {
           // Half the image width, three quarters of that tall, centered: 800 wide gives 400 by
           // 300.
           float drawRectH = imageRc.width()/2;
           mDrawRect.left = imageRc.left + imageRc.width()/4;
           mDrawRect.right = mDrawRect.left + imageRc.width()/2;
           mDrawRect.top = imageRc.top + (imageRc.height() - ((drawRectH/4) * 3))/2;
           mDrawRect.bottom = mDrawRect.top + ((drawRectH/4) * 3);
           
       } else if(mEditMode == MODE_PROFILE_BG) {
           float drawRectH = imageRc.width()/2;
           // Half the image width, five sixths of that tall: 800 wide gives 400 by about 333.3.
           drawRectH = (drawRectH/6) * 5;
           mDrawRect.left = imageRc.left + imageRc.width()/4;
           mDrawRect.right = mDrawRect.left + imageRc.width()/2;
           mDrawRect.top = imageRc.top + (imageRc.height() - drawRectH)/2;
           mDrawRect.bottom = mDrawRect.top + drawRectH;
       }
       
       invalidate();
    }

    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        RectF rc = getImageRect();
        if(rc == null) return;
        if(mWallPaperMode) {
           return;
        }
       
        // Shrinks rc back to the image's drawn area so the dimming stays out of the padding.
        rc.left += LINE_ROUND_GAB;
        rc.right -= LINE_ROUND_GAB;
        rc.top += LINE_ROUND_GAB;
        rc.bottom -= LINE_ROUND_GAB;
        // The left and right strips span the full image height, while the top and bottom strips
        // only span between them, so no area is dimmed twice. Each strip reaches LINE_ROUND_GAB
        // into mDrawRect, inside the bounds the frame is drawn at next.
        RectF rcLeft = new RectF(rc.left, rc.top, mDrawRect.left + LINE_ROUND_GAB, rc.bottom);
        RectF rcRight = new RectF(mDrawRect.right - LINE_ROUND_GAB, rc.top, rc.right, rc.bottom);
        RectF rcTop = new RectF(rcLeft.right, rc.top, rcRight.left, mDrawRect.top + LINE_ROUND_GAB);
        RectF rcBottom = new RectF(rcLeft.right, mDrawRect.bottom - LINE_ROUND_GAB, rcRight.left, rc.bottom);
        canvas.save();
        canvas.drawRect(rcLeft, mRectPaint);
        canvas.drawRect(rcRight, mRectPaint);
        canvas.drawRect(rcTop, mRectPaint);
        canvas.drawRect(rcBottom, mRectPaint);
       
        canvas.restore();
        Rect rect = new Rect();
        mDrawRect.round(rect);
        mFrame.setBounds(rect);
        mFrame.draw(canvas);
        
    }
    
    
    private void drawRect(Canvas canvas) {
        if(canvas != null && mDrawRect != null) {
            
            canvas.drawRect(mDrawRect, mRectPaint);
        }
    }
    
    /**
     * A square of half-size LINE_TOUCH_RANGE around the touch must overlap rc, or the result is
     * OUTTER. The sign of the offset from rc's center picks which horizontal and vertical edge to
     * test. A touch within range of both returns that corner; any other hit, including one near a
     * single edge, returns INNER and so moves the selection.
     */
    private int getTouchedLine(RectF rc, float x, float y) {
        float l = x - LINE_TOUCH_RANGE;
        float t = y - LINE_TOUCH_RANGE;
        float r = x + LINE_TOUCH_RANGE;
        float b = y + LINE_TOUCH_RANGE;
        RectF touchRc = new RectF(l, t, r, b);
        boolean bRet = RectF.intersects(rc, touchRc);
        // With rc = (100, 100, 300, 300) and range 18, a touch at (290, 110) passes 290 >= 282 and
        // 110 <= 118, giving RIGHT_TOP; a touch at (200, 110) passes only the top test and is
        // INNER.
        if(bRet) {
            float w = rc.centerX() - x;
            float h = rc.centerY() - y;
            float reverseRatio = 1.0f;
            if(h != 0) reverseRatio = Math.abs(w / h);
            boolean bLeft = false;
            boolean bRight = false;
            boolean bTop = false;
            boolean bBottom = false;
            
            if(w < 0){
                if((rc.right - LINE_TOUCH_RANGE) <= x){
                    bRight = true;
                }
            }else{
                if((rc.left + LINE_TOUCH_RANGE) >= x){
                    bLeft = true;
                }
            }
            
            if(h < 0){
                if((rc.bottom - LINE_TOUCH_RANGE) <= y){
                    bBottom = true;
                }
            }else{
                if((rc.top + LINE_TOUCH_RANGE) >= y){
                    bTop = true;
                }
            }

            if(bLeft) {
                if(bTop) {
                    return LINE_TOUCH_LEFT_TOP;
                } else if(bBottom) {
                    return LINE_TOUCH_LEFT_BOTTOM;
                }
            }
            
            if(bRight) {
                if(bTop) {
                    return LINE_TOUCH_RIGHT_TOP;
                } else if(bBottom) {
                    return LINE_TOUCH_RIGHT_BOTTOM;
                }
            }
            
            return LINE_TOUCH_INNER;
        }
 
        return LINE_TOUCH_OUTTER;
    }
    
    
        
    /**
     * In wallpaper mode ImageView handles the touch; otherwise every event is consumed by
     * returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!getWallPaperEditMode())
            return super.onTouchEvent(event);
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();

                mLastTouchX = x;
                mLastTouchY = y;
                mActivePointerId = event.getPointerId(0);
                mLastTouchLine = getTouchedLine(mDrawRect, x, y);
                // Keeps parent views from intercepting the rest of the gesture, so a scrolling
                // container doesn't take over a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the down position is applied as a zero-length move
            }

            case MotionEvent.ACTION_MOVE: {
                // The zero deltas from ACTION_DOWN still clamp the selection and, outside free
                // mode, restore its ratio. Any exception, such as a failed pointer lookup, is
                // printed and the event is still consumed.
                try{
                    final int pointerIndex = event.findPointerIndex(mActivePointerId);
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;
                    mLastTouchX = x;
                    mLastTouchY = y;
                    // Free mode moves the dragged edges by the raw deltas; the other modes convert
                    // the drag into ratio-keeping amounts.
                    if(this.mEditMode == MODE_FREE) {
                        calcFreeDrawRect(mLastTouchLine, dx, dy);
                    } else{
                        calcDrawRect(mLastTouchLine, dx, dy);
                    }
                    invalidate();
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // On release the selection is clamped once more and, outside free mode, its ratio
                // restored.
                RectF rc = getImageRect();
                 if(this.mEditMode == MODE_FREE) {
                     checkDrawRect(rc, mLastTouchLine);
                 } else{
                     checkDrawRect(rc, mLastTouchLine);
                     resivseSize(mLastTouchLine);
                 }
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
     * INNER moves the selection, a corner adds dx and dy to its two edges, and OUTTER changes
     * nothing; checkDrawRect runs either way.
     */
    private void calcFreeDrawRect(int touchLine, float dx, float dy) {
        RectF rc = getImageRect();
        switch(touchLine) {
        case LINE_TOUCH_INNER :
            moveDrawRect(dx , dy, rc);
            break;
        case LINE_TOUCH_LEFT_TOP :
            mDrawRect.left += dx;
            mDrawRect.top += dy;
            break;
        case LINE_TOUCH_LEFT_BOTTOM :
            mDrawRect.left += dx;
            mDrawRect.bottom += dy;
            break;
        case LINE_TOUCH_RIGHT_TOP :
            mDrawRect.right += dx;
            mDrawRect.top += dy;
            break;
        case LINE_TOUCH_RIGHT_BOTTOM :
            mDrawRect.right += dx;
            mDrawRect.bottom += dy;
            break;
        }
        
        checkDrawRect(rc, touchLine);
        
    }
    
    /**
     * Turns the drag into per-mode resize amounts, applies them to the dragged corner, then clamps
     * and restores the ratio. A drag of dx = 3, dy = 4 has length 5, so MODE_PROFILE moves both
     * edges by 5.
     */
    private void calcDrawRect(int touchLine, float dx, float dy) {
        RectF rc = getImageRect();
        // horizontal and vertical resize amounts for a corner drag
        double dHorizontal;
        double dVertical;
        if(this.mEditMode == MODE_FREE) {
            dHorizontal = Math.abs(dx);
            dVertical = Math.abs(dy);
        } else if(this.mEditMode == MODE_PROFILE){
            dHorizontal = Math.sqrt(dx * dx + dy * dy);
            dVertical = dHorizontal;
        }else if(this.mEditMode == MODE_4to3){
            double d = Math.sqrt(dx * dx + dy * dy);
            // Splits the drag length along the 4:3 diagonal: d = 5 gives unit 1, so 4 by 3;
            // d = 10 gives unit 2, so 8 by 6.
            double unit = d/5;
            dHorizontal = 4 * unit;
            dVertical = unit * 3;
        }else if(this.mEditMode == MODE_WIDE) {
            double d = Math.sqrt(dx * dx + dy * dy);
            // For a 1080 by 1920 screen, sin is about 0.872 and cos about 0.490, so d = 10 gives
            // about 8.72 vertically and 4.90 horizontally.
            double angle = Math.atan2(mWallPaperModeHeight, mWallPaperModeWidth);
            dVertical = Math.sin(angle) * d;
            dHorizontal = d * Math.cos(angle);
        }else if(this.mEditMode ==MODE_PROFILE_BG) {
            double d = Math.sqrt(dx * dx + dy * dy);
            // The step is quadratic in d: d = 5 moves 6 by 5, d = 10 moves 24 by 20.
            double unit = d*d/25;
            dHorizontal = 6 * unit;
            dVertical = unit * 5;
        } else {
            dHorizontal = Math.sqrt(dx * dx + dy * dy);
            dVertical = dHorizontal;
        }
        switch(touchLine) {
        case LINE_TOUCH_INNER :
            moveDrawRect(dx , dy, rc);
            break;
        case LINE_TOUCH_LEFT_TOP :
            // The amounts are magnitudes, so the drag direction sets the sign: a drag pointing
            // into the selection from this corner shrinks it, and any other direction, mixed ones
            // included, grows it.
            if(dx >= 0 && dy >= 0) {
                mDrawRect.left += (dHorizontal);
                mDrawRect.top += (dVertical);
               
            } else {
                mDrawRect.left -= (dHorizontal);
                mDrawRect.top -= (dVertical);
            }
            
            break;
        case LINE_TOUCH_LEFT_BOTTOM :
            if(dx >= 0 && dy <=0) {
                mDrawRect.left += (dHorizontal);
                mDrawRect.bottom -= (dVertical);
            } else {
                mDrawRect.left -= (dHorizontal);
                mDrawRect.bottom += (dVertical);
            }
            break;
        case LINE_TOUCH_RIGHT_TOP :
            if(dx <= 0 && dy >=0) {
                mDrawRect.right -= (dHorizontal);
                mDrawRect.top += (dVertical);
            } else {
                mDrawRect.right += (dHorizontal);
                mDrawRect.top -= (dVertical);
            }
            break;
        case LINE_TOUCH_RIGHT_BOTTOM :
            if(dx <= 0 && dy <= 0) {
                mDrawRect.right -= (dHorizontal);
                mDrawRect.bottom -= (dVertical);
            } else {
                mDrawRect.right += (dHorizontal);
                mDrawRect.bottom += (dVertical);
            }
            break;
        }
        
        checkDrawRect(rc, touchLine);
        // Clamping can cut one side short at the image edge; resivseSize then rebuilds the other
        // side from the ratio.
        resivseSize(touchLine);
        
    }
    
    /**
     * Restores the ratio a:b after a corner drag; moves are left alone. MODE_PROFILE trims the
     * longer side to the shorter. The other ratio modes act only where the dragged corner's edge
     * sits exactly on the image edge, an exact float match because checkDrawRect copies rc's value
     * there, and recompute the other side from the ratio.
     */
    private void resivseSize(int touchLine){
        
        if(this.mEditMode == MODE_FREE) {
            return ;
        }
        
        float a = 1, b = 1;
        if(mEditMode == MODE_PROFILE) {
            a =1;
            b = 1;
        } else if(mEditMode == MODE_4to3){
            a = 4;
            b = 3;
        }  else if(mEditMode ==MODE_PROFILE_BG) {
            a = 6;
            b = 5;
        } else if(mEditMode == MODE_WIDE) {
            a = mWallPaperModeWidth;
            b = mWallPaperModeHeight;
        }
        RectF rc = getImageRect();
        
        switch(touchLine) {
        case LINE_TOUCH_INNER :
            break;
        case LINE_TOUCH_LEFT_TOP :
            if(this.mEditMode == MODE_PROFILE) {
                if(mDrawRect.width() > mDrawRect.height()){
                    mDrawRect.left =  mDrawRect.right - mDrawRect.height();
                } else if(mDrawRect.width() < mDrawRect.height()){
                    mDrawRect.top = mDrawRect.bottom - mDrawRect.width();
                }
           } else if(this.mEditMode == MODE_4to3 || this.mEditMode == MODE_WIDE||this.mEditMode ==MODE_PROFILE_BG){
            // In MODE_4to3 with left pinned and a 400 wide selection, height = 400 * 3 / 4 = 300
            // and top becomes bottom - 300; with top pinned, width comes from height * 4 / 3. Both
            // checks can apply in turn.
            if((rc.left - mDrawRect.left ) == 0){
                float height = parserRound(mDrawRect.width() * b / a);
                mDrawRect.top = mDrawRect.bottom - height;
            }
            if((rc.top - mDrawRect.top ) == 0) {
                float width = parserRound(mDrawRect.height() * a / b);
                mDrawRect.left = mDrawRect.right - width;
            }
        }
            break;
        case LINE_TOUCH_LEFT_BOTTOM :
            if(this.mEditMode == MODE_PROFILE) {
                if(mDrawRect.width() > mDrawRect.height()){
                    mDrawRect.left =  mDrawRect.right - mDrawRect.height();
                } else if(mDrawRect.width() < mDrawRect.height()){
                    mDrawRect.bottom = mDrawRect.top + mDrawRect.width();
                }
           } else if(this.mEditMode == MODE_4to3  || this.mEditMode == MODE_WIDE || this.mEditMode ==MODE_PROFILE_BG){ 
            if((rc.left - mDrawRect.left ) == 0){
                float height = parserRound(mDrawRect.width() * b / a);
                mDrawRect.bottom = mDrawRect.top + height;
                
            }
            if((rc.bottom - mDrawRect.bottom ) == 0){
                float width = parserRound(mDrawRect.height() * a / b);
                mDrawRect.left = mDrawRect.right - width;
            }
        }
            break;
        case LINE_TOUCH_RIGHT_TOP :
            if(this.mEditMode == MODE_PROFILE) {
                if(mDrawRect.width() > mDrawRect.height()){
                    mDrawRect.left =  mDrawRect.right - mDrawRect.height();
                } else if(mDrawRect.width() < mDrawRect.height()){
                    mDrawRect.top = mDrawRect.bottom - mDrawRect.width();
                }
           } else if(this.mEditMode == MODE_4to3  || this.mEditMode == MODE_WIDE || this.mEditMode ==MODE_PROFILE_BG){ 
            if(((rc.right - mDrawRect.right ) == 0)){
                float height = parserRound(mDrawRect.width() * b / a);
                mDrawRect.top = mDrawRect.bottom - height;
            }
            if(((rc.top - mDrawRect.top ) == 0)){
                float width = parserRound(mDrawRect.height() * a / b);
                mDrawRect.right = mDrawRect.left + width;
            }
        }
            break;
        case LINE_TOUCH_RIGHT_BOTTOM :
            if(this.mEditMode == MODE_PROFILE) {
                if(mDrawRect.width() > mDrawRect.height()){
                    mDrawRect.left =  mDrawRect.right - mDrawRect.height();
                } else if(mDrawRect.width() < mDrawRect.height()){
                    mDrawRect.bottom = mDrawRect.top + mDrawRect.width();
                }
           } else if(this.mEditMode == MODE_4to3  || this.mEditMode == MODE_WIDE || this.mEditMode ==MODE_PROFILE_BG){ 
            if((rc.right - mDrawRect.right == 0) ){
                float height = parserRound(mDrawRect.width() * b / a);
                mDrawRect.bottom = mDrawRect.top + height;
            }
            if((rc.bottom - mDrawRect.bottom ) == 0) {
                float width = parserRound(mDrawRect.height() * a / b);
                mDrawRect.right = mDrawRect.left + width;
            }
        }
            break;
        }
        
       
    }
    /**
     * Rounds to one decimal by formatting and parsing back: 333.333 becomes "333.3", then 333.3f.
     */
    private float parserRound(float ratio){
        // locales with a decimal comma must still parse as a decimal point
        return Float.parseFloat(String.format(Locale.US, "%.1f",ratio ).replace(",", "."));
        
    }
    /**
     * For left or top corners, the dragged edge is first pushed out to the minimum size, then
     * clamped to rc. After that, for any touch, the right and bottom edges are grown to the
     * minimum and clamped. A null rc does nothing.
     */
    private void checkDrawRect(RectF rc, int touchLine) {
        if(rc == null || mDrawRect == null) {
            return;
        }
     
 
        if(touchLine == LINE_TOUCH_LEFT_TOP || touchLine == LINE_TOUCH_LEFT_BOTTOM) {
            if( (mDrawRect.right - mDrawRect.left) < MINIMUM_RECT_WIDTH ) { 
                // With rc.left = 100, right = 140 and minimum 50, left becomes 90 and is clamped
                // to 100. The 40-wide result is then widened by moving right to 150, as far as
                // rc.right allows.
                mDrawRect.left = mDrawRect.right - MINIMUM_RECT_WIDTH; 
            }
            if( rc.left > mDrawRect.left) {
                mDrawRect.left = rc.left;
            } 
        }
        
        if(LINE_TOUCH_LEFT_TOP == touchLine || LINE_TOUCH_RIGHT_TOP == touchLine) {
            if( (mDrawRect.bottom - mDrawRect.top) < MINIMUM_RECT_HEIGHT ) { 
                mDrawRect.top = mDrawRect.bottom - MINIMUM_RECT_HEIGHT; 
            }
            if( rc.top > mDrawRect.top) {
                mDrawRect.top = rc.top;
            }  
        }
        
        if( (mDrawRect.right - mDrawRect.left) < MINIMUM_RECT_WIDTH ) { 
            mDrawRect.right = mDrawRect.left + MINIMUM_RECT_WIDTH; 
        }
        if( rc.right < mDrawRect.right) {
            mDrawRect.right = rc.right;
        }
        
        if( (mDrawRect.bottom - mDrawRect.top) < MINIMUM_RECT_HEIGHT ) { 
            mDrawRect.bottom = mDrawRect.top + MINIMUM_RECT_HEIGHT;
        }
        if( rc.bottom < mDrawRect.bottom) {
            mDrawRect.bottom = rc.bottom;
        }

    }
    
    /**
     * Translates the selection while keeping its size, sliding it back inside rc at each edge. The
     * width saved on a left clamp already counts the dx that right gets later: for 110..310,
     * rc.left 100 and dx = -20, left is clamped to 100 and right becomes 320, then 300 after its
     * own shift.
     */
    private void moveDrawRect(float dx, float dy, RectF rc) {
        mDrawRect.left = mDrawRect.left+dx;
        if(mDrawRect.left < rc.left) {
            float fWid = mDrawRect.right - mDrawRect.left;
            mDrawRect.left = rc.left;
            mDrawRect.right = rc.left + fWid;
        }
        mDrawRect.top +=dy;
        if(mDrawRect.top < rc.top) {
            float fHei = mDrawRect.bottom - mDrawRect.top;
            mDrawRect.top = rc.top;
            mDrawRect.bottom = rc.top + fHei;
        }
        mDrawRect.right+=dx;
        if(mDrawRect.right > rc.right) {
            float fWid = mDrawRect.right - mDrawRect.left;
            mDrawRect.right = rc.right;
            mDrawRect.left = rc.right - fWid;
        }
        mDrawRect.bottom+=dy;
        if(mDrawRect.bottom > rc.bottom) {
            float fHei = mDrawRect.bottom - mDrawRect.top;
            mDrawRect.bottom = rc.bottom;
            mDrawRect.top = rc.bottom - fHei;
        }
    }
    
    
    /**
     * Seeds the selection on the first layout whose image rectangle has width; later layouts keep
     * the user's selection.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
    		int bottom) {
    	RectF rc = getImageRect();
    	if(rc == null) return;
    	
        if( !mbLoaded && rc.width() != 0) {
            
            initDrawRect();
            mbLoaded = true;
        } 
        
    	super.onLayout(changed, left, top, right, bottom);
    }
    
    /**
     * Maps the selection to drawable pixels. Scale is intrinsic size over drawn size, rcImage
     * minus both gaps; the offset compares mDrawRect with rcImage, and the size uses mDrawRect
     * inset by the gap. A 2000 px image drawn 800 wide gives scaleW = 2.5: an offset of 100
     * becomes 250, and a 440 wide selection with gap 20 becomes 400 * 2.5 = 1000. Results are
     * truncated to int.
     */
    public Rect getIntrinsicCropRect() throws Exception{
    	RectF rcImage = getImageRect();
        float scaleW = getDrawable().getIntrinsicWidth() / (rcImage.width() - LINE_ROUND_GAB * 2);
        float scaleH = getDrawable().getIntrinsicHeight() / (rcImage.height() - LINE_ROUND_GAB * 2);
        RectF rcDraw = new RectF();
        rcDraw.left = mDrawRect.left + LINE_ROUND_GAB;
        rcDraw.top = mDrawRect.top + LINE_ROUND_GAB;
        rcDraw.bottom = mDrawRect.bottom - LINE_ROUND_GAB;
        rcDraw.right= mDrawRect.right - LINE_ROUND_GAB;
        Rect r = new Rect();
        r.left = (int)((mDrawRect.left - rcImage.left) * scaleW);
        r.top = (int)((mDrawRect.top - rcImage.top) * scaleH);
        r.right = (int)(r.left+rcDraw.width() * scaleW);
        r.bottom = (int)(r.top+rcDraw.height() * scaleH);

        return r;
    }
    
    /**
     * Returns null with no drawable, or when mapping or Bitmap.createBitmap throws, as it does
     * when the region reaches past the bitmap's edges.
     */
    public Bitmap getCropImage(){
        BitmapDrawable bmDraw = (BitmapDrawable)getDrawable();
        if(bmDraw == null) return null;
        Bitmap bmImage = null;
        try{
            Rect r = getIntrinsicCropRect();
            Log.d("tag","size "+getHeight());
            Log.d("tag","size "+getWidth());
            Log.d("tag","r.width() "+r.width());
            Log.d("tag","r.he "+r.height());
            bmImage = Bitmap.createBitmap(bmDraw.getBitmap(), r.left, r.top, r.width(),r.height());
        }catch(Exception e){
            e.printStackTrace();
        }
        return bmImage;
    }
}
