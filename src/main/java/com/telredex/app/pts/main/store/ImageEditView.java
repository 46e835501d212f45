/*
 * Draws an editable phone-case design on a SurfaceView and exports it as PNG files. The layers are
 * a background photo or solid color, stickers and fixed overlay bitmaps (inner phone, edge line,
 * outline, camera module). A SurfaceThread redraws the whole scene about every 50 ms while the
 * surface exists. Public setters, touch handling and drawing all lock mHolder, so startSurface
 * must run before any setter, reset or scale call; before it mHolder is null and entering the lock
 * throws. Touches select, move, rotate, resize, flip or delete stickers, or drag the background.
 * saveImages renders the same layers into off-screen bitmaps sized from mImageSizeScale.
 */
package com.telredex.app.pts.main.store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telredex.app.pts.a.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps the background and sticker state in view-pixel rectangles and lets a render thread repaint
 * it continuously from those rectangles.
 */
public class ImageEditView extends SurfaceView implements SurfaceHolder.Callback {

    // 이미지 위치와 , 크기와 스케일이 필요하다.
    // 스티커( 회전 변환은 회전시킬 각도와) 배경사진(회전변환없음으로)

    public interface OnImageEditViewListener {
        /**
         * Called on ACTION_DOWN when a background image exists and the touch hit no sticker.
         */
        public void onBackGroundSelected();

        /**
         * Called on ACTION_DOWN when the touch lands inside a sticker's rectangle, after that
         * sticker has been swapped to the top of the draw order.
         */
        public void onStickerSelected();
    }

    /**
     * One drawable layer: a bitmap that is stretched into mRect, rotated by mDegrees around the
     * rectangle's center. It serves both the background and each sticker.
     */
    public static class EditImageInfo {
        public Bitmap mBitmap;
        /**
         * Destination in view pixels. Drawing stretches the whole bitmap into it, so this
         * rectangle, not the bitmap size, decides what appears on screen.
         */
        public RectF mRect;
        /**
         * For stickers, scaleSticker keeps this between 0.5 and 4.5 times the bitmap width; for
         * the background it is the zoom set by setBackGroundScale.
         */
        public float mScaleFactor;
        /**
         * Rotation in degrees that the draw methods apply around mRect's center.
         */
        public float mDegrees;
        /**
         * For the background, the bitmap-to-view ratio chosen so the image covers 10/7 of the
         * view. setBackGroundScale multiplies the zoom against it.
         */
        public float mScaleBase;

        public EditImageInfo() {

        }

        /**
         * Releases the pixels and drops the reference, so a second call does nothing.
         */
        public void recycle() {
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }

        /**
         * Keeps the caller's RectF object itself, so later edits to mRect change that same object.
         * Only right and bottom are multiplied, as coordinates rather than sizes: (10,10,110,60)
         * with factor 2 becomes (10,10,220,120). Callers in this class pass 1, which leaves the
         * rectangle unchanged.
         */
        public EditImageInfo(Bitmap bitmap, RectF rect, float scaleFactor, float scaleBase) {
            mBitmap = bitmap;
            mRect = rect;
            mScaleFactor = scaleFactor;
            mRect.right *= scaleFactor;
            mRect.bottom *= scaleFactor;
            mDegrees = 0.0f;
            mScaleBase = scaleBase;
        }

        /**
         * Replaces mBitmap with a mirrored copy made by a -1 x-scale matrix. mRect is untouched,
         * so the sticker keeps its place and size on screen.
         */
        public void flipHorizontal() {
            if (mBitmap == null)
                return;

            Matrix m = new Matrix();
            m.preScale(-1, 1);
            mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);

        }

        /**
         * Resizes from a fixed left/top corner to the bitmap size times the scale: a 200x100
         * bitmap at 1.5 gives a 300x150 rectangle.
         */
        public void setScale(float newScale) {
            mScaleFactor = newScale;

            mRect.right = mRect.left + mBitmap.getWidth() * newScale;
            mRect.bottom = mRect.top + mBitmap.getHeight() * newScale;
        }

        /**
         * Which edges move depends on the dragged corner handle. The top-corner cases store the
         * factor but leave mRect as it is.
         */
        public void setScale(float newScale, int stickerfrmaeDirection) {

            mScaleFactor = newScale;

            //클릭한 위치에따라 preview의 사이즈를 조절해폰데
            switch (stickerfrmaeDirection) {
                case STICKER_FRAME_CLICK_POSITION_LEFT_TOP:
                    break;
                case STICKER_FRAME_CLICK_POSITION_RIGHT_TOP:
                    break;
                case STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM:
                    // Dragging the left-bottom handle keeps the right and top edges fixed, so the
                    // box grows leftward and downward.
                    mRect.left = mRect.right - mBitmap.getWidth() * newScale;
                    mRect.bottom = mRect.top + mBitmap.getHeight() * newScale;
                    break;
                case STICKER_FRAME_CLICK_POSITION_RIGHT_BOTTOM:
                    // Dragging the right-bottom handle keeps the left/top corner fixed, the same
                    // as the one-argument setScale.
                    mRect.right = mRect.left + mBitmap.getWidth() * newScale;
                    mRect.bottom = mRect.top + mBitmap.getHeight() * newScale;
                    break;
            }
        }
    }

    /**
     * Render loop: sleeps, locks the surface canvas, tracks size changes, draws with doDraw and
     * posts the frame. It repeats until mIsRunning is cleared.
     */
    public class SurfaceThread extends Thread {
        /**
         * Set just before doDraw and cleared on any exception, so the finally block posts the
         * canvas only when drawing began without an error.
         */
        private boolean misLocked = false;

        public void setRunning(boolean isRunning) {
            mIsRunning = isRunning;
        }

        /**
         * Loop condition; stopThread clears it and then joins the thread.
         */
        public boolean mIsRunning = false;

        @Override
        public void run() {
            while (mIsRunning) {
                Canvas canvas = null;
                try {
                    // The 50 ms pause caps redraws at about 20 frames per second.
                    SurfaceThread.sleep(50);

                    // lockCanvas returns null while the surface is not available; the frame is
                    // then skipped and the loop sleeps again.
                    canvas = mHolder.lockCanvas();

                    if (canvas != null) {
                        // Same lock the setters use, so a frame never sees a bitmap that is half
                        // replaced or already recycled.
                        synchronized (mHolder) {

                            // The first frame only records the canvas size and does not re-fit the
                            // background.
                            if (mPreviewWidth == 0) {
                                mPreviewWidth = canvas.getWidth();
                                mPreviewHeight = canvas.getHeight();
                            }

                            // A later change of canvas size re-fits the background rectangle to
                            // the new size.
                            if (mPreviewWidth != canvas.getWidth() || mPreviewHeight != canvas.getHeight()) {
                                mPreviewWidth = canvas.getWidth();
                                mPreviewHeight = canvas.getHeight();
                                reSizeBackGroudPosition();
                            }

                            misLocked = true;

                            doDraw(canvas);
                        }
                    }
                } catch (Exception e) {
                    misLocked = false;
                } finally {
                    if (canvas != null && misLocked) {
                        if (mHolder != null) {
                            mHolder.unlockCanvasAndPost(canvas);
                            misLocked = false;
                        }
                    }
                }
            }
        }

    }

    private OnImageEditViewListener mListener;
    /**
     * Corner handle hit by the last ACTION_DOWN on the selected sticker. UNKNOWN (-1) means
     * ACTION_MOVE drags the whole sticker.
     */
    private int mLastTouchStickerFrame = -1;
    /**
     * Limit checked by addStickerImage before it adds a sticker.
     */
    public static final int MAX_STICKER_COUNT = 5;
    /**
     * Value getBackGroundScale reports when there is no background image.
     */
    public static final float DEFAULT_SCALE = 1.8f;
    /**
     * Codes returned by checkStickerFrameClickPosition. In onTouchEvent, left-top deletes,
     * right-top flips, left-bottom rotates and right-bottom resizes the selected sticker.
     */
    private static final int STICKER_FRAME_CLICK_POSITION_UNKNOWN = -1;
    private static final int STICKER_FRAME_CLICK_POSITION_LEFT_TOP = 0;
    private static final int STICKER_FRAME_CLICK_POSITION_RIGHT_TOP = 1;
    private static final int STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM = 2;
    private static final int STICKER_FRAME_CLICK_POSITION_RIGHT_BOTTOM = 3;

    private Float mScale = 1.0f;
    /**
     * Canvas size last seen by the render thread; 0 until the first frame is drawn.
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    /**
     * Raw position of the previous touch event; ACTION_MOVE measures its deltas from here.
     */
    private float mLastTouchX;
    private float mLastTouchY;

    private float mLastAdjTouchX;
    private float mLastAdjTouchY;

    /**
     * Angle offset subtracted from the finger's angle while rotating. Each left-bottom ACTION_DOWN
     * resets it to the sticker's degrees plus 225.
     */
    private float mSavedDegree = 135.0f; // just init value.
    /**
     * Touch tolerance around each corner: 25 dp in pixels, such as 75 px at density 3.
     */
    private final float STICKER_FRAME_CLICK_GAP;

    private DisplayMetrics mDisplayMetrics;

    private SurfaceHolder mHolder;
    private SurfaceThread mThread;

    private NinePatchDrawable mStickerFrame; // 스티커 경계면을 그리기 위한 프레임입니다.

    /**
     * Stickers in draw order. The last entry is drawn on top and hit-tested first, and a touched
     * sticker is swapped to the end.
     */
    private ArrayList<EditImageInfo> mStickers;

    /**
     * Sticker that gets the frame and the corner-handle gestures; null when none is selected.
     */
    private EditImageInfo mSelectedImage;
    private int mRotateDegree = 0;

    private Paint mPaint;
    private Paint mPaintCaseColor;
    private Paint mPaintBackground;
    private Paint mPaintTransParent;

    /**
     * True after a touch or addStickerImage selected a sticker; onTouchEvent uses it to choose
     * between sticker and background handling.
     */
    private boolean mbSelectSticker = false;
    /**
     * True while the background is the touch target. doDraw also hides the phone outline while it
     * is set.
     */
    private boolean mbSelectBackGround = false;
    /**
     * Until this is true, doDraw paints only the plain fill color.
     */
    private boolean mLoadedPhoneImage = false;


    private Bitmap mBitmapStickerLine = null;    // 스티커라인  하나의 비트맵입니다.

    private Bitmap mBitmapCameraModule = null; // 폰의 카메라  모듈이  있는 그리는 비트맵입니다.

    private Bitmap mBitmapPhoneOutLine = null;    // 폰테두리  선을  그리는  비트맵입니다.
    private Bitmap mBitmapInnerPhone = null;    //  폰의내부 즉  배경을그교  폰의아랫판입니다 . 가장 먼저 그리게됩니다.

    private Bitmap mBitmapEdgeLine = null;    // 가장자리 선을 그리는 비트맵입니다.

    private boolean mPossibleEditBackGround = false;    // 배경을 다루기가 가능한지입니다.

    private EditImageInfo mBackGroundImage; // 배경으로 지정시킬 이미지입니다.

    /**
     * Solid case color painted over the whole canvas; -1 means no color is set.
     */
    private int mBackGroudColorRef = -1;

    /**
     * On-screen rectangles are divided by this value to get export coordinates, and export bitmaps
     * are the view size divided by it.
     */
    private float mImageSizeScale = 1.0f;  // 이 이미지를 보여주베되는 수단의 비율을 지정합니다.

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Loads the selection frame and builds the paints. The surface callback is registered later by
     * startSurface, not here.
     */
    public ImageEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mDisplayMetrics = context.getResources().getDisplayMetrics();

        // Converts 25 dp to pixels for the corner hit tolerance.
        STICKER_FRAME_CLICK_GAP = 25 * mDisplayMetrics.density;

        Resources res = context.getResources();
        mStickerFrame = (NinePatchDrawable) res.getDrawable(R.drawable.sticker_frame);
        mStickers = new ArrayList<ImageEditView.EditImageInfo>();


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);

        mPaintCaseColor = new Paint();

        mPaintBackground = new Paint();
        // Light fill painted first on every screen frame.
        mPaintBackground.setColor(Color.rgb(240, 243, 250));

        mPaintTransParent = new Paint();
        // Fully transparent paint; the render methods fill their canvas with it first.
        mPaintTransParent.setColor(Color.argb(0, 0, 0, 0));
    }

    /**
     * Must run before any method that locks mHolder. Registering the callback makes surfaceCreated
     * start the render thread. The transparent format lets content behind the view show through
     * pixels left transparent.
     */
    public void startSurface() {
        mHolder = getHolder();
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        mHolder.addCallback(this);
        setFocusable(true);
    }

    /**
     * Sets the divisor that maps view coordinates to export coordinates; it is read only by the
     * export path.
     */
    public void setImageSizeScale(float f) {
        mImageSizeScale = f;

        Log.d("tag", "이미지 스케일 " + mImageSizeScale);
    }

    public void setOnImageEditViewListener(OnImageEditViewListener listener) {
        mListener = listener;
    }

    /**
     * Reports only whether the background is selected, not whether a sticker is.
     */
    public boolean isSelectImage() {
        return mbSelectBackGround;
    }

    /**
     * True while any of a background image, a case color or a sticker is present.
     */
    public boolean isEditingImage() {
        if (mBackGroundImage != null || mBackGroudColorRef != -1 || mStickers.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Recycles every overlay bitmap and the background, clears the color and stops overlay drawing
     * until setReadyToPhoneImage(true). Stickers are kept.
     */
    public void resetAllImage() {

        synchronized (mHolder) {
            mLoadedPhoneImage = false;

            if (mBitmapStickerLine != null) {
                mBitmapStickerLine.recycle();
                mBitmapStickerLine = null;
            }
            if (mBitmapCameraModule != null) {
                mBitmapCameraModule.recycle();
                mBitmapCameraModule = null;
            }

            if (mBitmapPhoneOutLine != null) {
                mBitmapPhoneOutLine.recycle();
                mBitmapPhoneOutLine = null;
            }

            if (mBitmapInnerPhone != null) {
                mBitmapInnerPhone.recycle();
                mBitmapInnerPhone = null;
            }

            if (mBitmapEdgeLine != null) {
                mBitmapEdgeLine.recycle();
                mBitmapEdgeLine = null;
            }

            if (mBackGroundImage != null) {
                mBackGroundImage.recycle();
                mBackGroundImage = null;
            }

            mBackGroudColorRef = -1;
            System.gc();
            System.gc();
        }
    }

    /**
     * Zooms the background about its center. With a 1000x500 bitmap, base 1.5 and a 1500x750
     * rectangle, f = 1.2 targets 1800x900, so each side moves out by 150 and each of top and
     * bottom by 75. Returns false and restores the rectangle when the result would no longer cover
     * the view.
     */
    public boolean setBackGroundScale(float f) {
        synchronized (mHolder) {
            if (mBackGroundImage != null) {

                // The same zoom again changes nothing.
                if (mBackGroundImage.mScaleFactor == f) {
                    return true;
                }

                // 이미지의 스케일 비율은 다르게 생각해야한다!!
                float drawWidth = mBackGroundImage.mBitmap.getWidth() * mBackGroundImage.mScaleBase;
                float drawHeight = mBackGroundImage.mBitmap.getHeight() * mBackGroundImage.mScaleBase;

                float orgRectWidth = mBackGroundImage.mRect.width();
                float orgRectHeight = mBackGroundImage.mRect.height();

                float increaseWidth = (drawWidth * f) - orgRectWidth;
                float increaseHeight = (drawHeight * f) - orgRectHeight;

                float minusLeft = increaseWidth / 2.f;
                float plusRight = increaseWidth / 2.f;
                float minusTop = increaseHeight / 2.f;
                float plusBottom = increaseHeight / 2.f;

                mBackGroundImage.mRect.left -= minusLeft;
                mBackGroundImage.mRect.right += plusRight;
                mBackGroundImage.mRect.top -= minusTop;
                mBackGroundImage.mRect.bottom += plusBottom;

                // An edge inside the view would expose the area behind the background, so the zoom
                // is undone.
                if (mBackGroundImage.mRect.left > 0 ||
                        mBackGroundImage.mRect.right < getWidth() ||
                        mBackGroundImage.mRect.top > 0 ||
                        mBackGroundImage.mRect.bottom < getHeight()) {

                    mBackGroundImage.mRect.left += minusLeft;
                    mBackGroundImage.mRect.right -= plusRight;
                    mBackGroundImage.mRect.top += minusTop;
                    mBackGroundImage.mRect.bottom -= plusBottom;
                    return false;
                }

                // Shifts the rectangle back over the view before the new zoom is stored.
                checkBackGroundInRect();
                mBackGroundImage.mScaleFactor = f;
            }
        }
        return true;
    }

    /**
     * Drops the background image, the color and every sticker, recycling each bitmap.
     */
    public void resetBackGroundAndStickers() {
        synchronized (mHolder) {
            if (mBackGroundImage != null) {
                mBackGroundImage.recycle();
                mBackGroundImage = null;
            }

            mBackGroudColorRef = -1;

            // iterate over a copy because removeSticker removes from mStickers
            for (EditImageInfo info : new ArrayList<EditImageInfo>(mStickers)) {
                removeSticker(info);
            }
        }

        System.gc();
        System.gc();

    }

    /**
     * Returns the fitting ratio, not the zoom set by setBackGroundScale.
     */
    public float getBackGroundScale() {
        if (mBackGroundImage == null)
            return ImageEditView.DEFAULT_SCALE;

        return mBackGroundImage.mScaleBase;
    }

    /**
     * Re-fits from scratch after the canvas size changes, which discards any earlier drag or zoom
     * of the rectangle. It runs on the render thread inside the mHolder lock.
     */
    private void reSizeBackGroudPosition() {
        if (mBackGroundImage != null) {
            addBackGroundInfo(mBackGroundImage.mBitmap);
        }
    }

    /**
     * Same fitting as setBackGroundBitmap, applied to the existing info; it needs mBackGroundImage
     * to be non-null. For a 700x1400 view and a 2000x1000 bitmap, the targets are 1000x2000, the
     * ratios 0.5 and 2.0, and 2.0 wins. That gives 4000x2000 and the rectangle
     * (-1650,-300,2350,1700).
     */
    private void addBackGroundInfo(Bitmap bitmap) {
        RectF destRect = new RectF();

        float reDrawWidth = (getWidth() / 7.f) * 10;
        float reDrawHeight = (getHeight() / 7.f) * 10;

        float rateScale = 0f;

        float rateScaleW = reDrawWidth / bitmap.getWidth();
        float rateScaleH = reDrawHeight / bitmap.getHeight();

        Log.d("tag", "scale W" + rateScaleW);
        Log.d("tag", "scale H" + rateScaleH);

        //크기가 큰쪽을 베이스로 처리한다 . 작은 쪽은 이따 어차피 넓어지게 될것이다.!!!
        if (rateScaleW > rateScaleH) {

            rateScale = rateScaleW;
        } else {
            rateScale = rateScaleH;
        }

        float drawWidth = bitmap.getWidth() * rateScale;
        float drawHeight = bitmap.getHeight() * rateScale;

        // Half of the overflow goes past each edge, which centers the image on the view.
        float plusWidth = (drawWidth - getWidth()) / 2.f;
        float plusHeight = (drawHeight - getHeight()) / 2.f;

        destRect.left = -plusWidth;
        destRect.top = -plusHeight;
        destRect.right = getWidth() + plusWidth;
        destRect.bottom = getHeight() + plusHeight;

        mBackGroundImage.mRect = destRect;
        mBackGroundImage.mScaleBase = rateScale;
    }

    /**
     * Takes ownership of bm: it is recycled when it is replaced or reset. A photo clears the solid
     * color, since the color would be painted over it. With a view not yet measured, both ratios
     * are 0 and the rectangle collapses to an empty one at the origin.
     */
    public void setBackGroundBitmap(Bitmap bm) {
        // 기존의 배경이었던 녀석은 bitmap 을 리싸이클링해준다!!
        synchronized (mHolder) {
            if (mBackGroundImage != null) {
                mBackGroundImage.recycle();
                mBackGroundImage = null;
            }

            mBackGroudColorRef = -1;

            RectF destRect = new RectF();

            float reDrawWidth = (getWidth() / 7.f) * 10;
            float reDrawHeight = (getHeight() / 7.f) * 10;

            float rateScale = 0f;

            float rateScaleW = reDrawWidth / bm.getWidth();
            float rateScaleH = reDrawHeight / bm.getHeight();

            if (rateScaleW > rateScaleH) {
                rateScale = rateScaleW;
            } else {
                rateScale = rateScaleH;
            }

            float drawWidth = bm.getWidth() * rateScale;
            float drawHeight = bm.getHeight() * rateScale;

            float plusWidth = (drawWidth - getWidth()) / 2.f;
            float plusHeight = (drawHeight - getHeight()) / 2.f;

            destRect.left = -plusWidth;
            destRect.top = -plusHeight;
            destRect.right = getWidth() + plusWidth;
            destRect.bottom = getHeight() + plusHeight;

            // A factor of 1 keeps the fitted rectangle, and the ratio is stored for later zoom
            // calculations.
            mBackGroundImage = new EditImageInfo(bm, destRect, 1, rateScale);

            // Hides the phone outline until a touch changes the selection.
            mbSelectBackGround = true;

            System.gc();

        }

    }

    /**
     * Recycles any background photo, because the color's drawPaint would cover it anyway.
     */
    public void setBackGroudColor(int color) {

        // 배경이 컬러일때는 기존의 배경을 리싸이클링해준다!!
        synchronized (mHolder) {

            if (mBackGroundImage != null) {
                mBackGroundImage.recycle();
                mBackGroundImage = null;
            }

            mBackGroudColorRef = color;
            mPaintCaseColor.setColor(mBackGroudColorRef);

            System.gc();
        }
    }

    /**
     * Like the other overlay setters, takes ownership of the new bitmap and recycles the one it
     * replaces under the lock, so a frame never draws a recycled bitmap.
     */
    public void setStickerLineBitmap(Bitmap stickerline) {

        synchronized (mHolder) {

            if (mBitmapStickerLine != null) {
                mBitmapStickerLine.recycle();
                mBitmapStickerLine = null;
            }

            mBitmapStickerLine = stickerline;

            System.gc();
        }

    }

    /**
     * Camera-module overlay, drawn above the stickers on screen and in the preview export.
     */
    public void setmBitmapCameraModule(Bitmap mBitmapCameraModule) {

        synchronized (mHolder) {

            if (this.mBitmapCameraModule != null) {
                this.mBitmapCameraModule.recycle();
                this.mBitmapCameraModule = null;
            }

            this.mBitmapCameraModule = mBitmapCameraModule;

            System.gc();
        }
    }

    /**
     * Phone outline, drawn on screen only while nothing is selected.
     */
    public void setmBitmapPhoneOutLine(Bitmap mBitmapPhoneOutLine) {

        synchronized (mHolder) {
            if (this.mBitmapPhoneOutLine != null) {
                this.mBitmapPhoneOutLine.recycle();
                this.mBitmapPhoneOutLine = null;
            }

            this.mBitmapPhoneOutLine = mBitmapPhoneOutLine;

            System.gc();
        }
    }

    /**
     * Bottom layer, drawn right after the plain fill on screen.
     */
    public void setmBitmapInnerPhone(Bitmap mBitmapInnerPhone) {

        synchronized (mHolder) {
            if (this.mBitmapInnerPhone != null) {
                this.mBitmapInnerPhone.recycle();
                this.mBitmapInnerPhone = null;
            }
            this.mBitmapInnerPhone = mBitmapInnerPhone;

            System.gc();
        }
    }

    /**
     * Edge line, drawn only while setPossibleEditBackGround(true) is in effect.
     */
    public void setmBitmapEdgeLine(Bitmap mBitmapEdgeLine) {

        synchronized (mHolder) {
            if (this.mBitmapEdgeLine != null) {
                this.mBitmapEdgeLine.recycle();
                this.mBitmapEdgeLine = null;
            }
            this.mBitmapEdgeLine = mBitmapEdgeLine;
        }

    }

    /**
     * Adds a sticker at half the view width, centered, with its aspect ratio kept, and selects it.
     * For a 1000x1600 view and a 400x200 image, the rectangle is (250,675,750,925). Returns false
     * once the list already holds more than MAX_STICKER_COUNT.
     */
    public boolean addStickerImage(Bitmap image) {

        // Checked before the lock is taken.
        if (mStickers.size() > MAX_STICKER_COUNT) {
            return false;
        }

        synchronized (mHolder) {
            RectF destRect = new RectF();
            Log.d("tag", "스티커 " + image.getWidth() + "  " + image.getHeight());

            // getWidth() / 2 is integer division, so a 1001-pixel view gives 500.
            float lowerWidth = getWidth() / 2;
            float lowerHeight = (lowerWidth * image.getHeight()) / image.getWidth();

            float startLeft = (getWidth() - lowerWidth) / 2.f;
            float startTop = (getHeight() - lowerHeight) / 2.f;

            destRect.left = startLeft;
            destRect.right = destRect.left + lowerWidth;

            destRect.top = startTop;
            destRect.bottom = destRect.top + lowerHeight;

            // 스케일의 값은 1로 지정한다.
            EditImageInfo info = new EditImageInfo(image, destRect, 1, 1);

            mStickers.add(info);
            mbSelectSticker = true;

            mSelectedImage = info;
        }

        return true;
    }

    /**
     * Controls whether doDraw draws the edge-line overlay.
     */
    public void setPossibleEditBackGround(boolean possible) {
        mPossibleEditBackGround = possible;
    }

    /**
     * Overlays and the background are drawn only once this is true; resetAllImage clears it.
     */
    public void setReadyToPhoneImage(boolean loaded) {
        mLoadedPhoneImage = loaded;
    }


    /**
     * Stretches the whole bitmap to the view bounds regardless of its aspect ratio.
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        canvas.save();

        Rect srcRect = new Rect();
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = bitmap.getWidth();
        srcRect.bottom = bitmap.getHeight();

        RectF destRect = new RectF();
        destRect.left = 0;
        destRect.top = 0;
        destRect.right = getWidth();
        destRect.bottom = getHeight();

        canvas.drawBitmap(bitmap, srcRect, destRect, mPaint);
        canvas.restore();
    }

    /**
     * Fills an export canvas whose size is the view size divided by scale.
     */
    private void drawBitmap(Canvas canvas, Bitmap bitmap, float scale) {
        canvas.save();

        Rect srcRect = new Rect();
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = bitmap.getWidth();
        srcRect.bottom = bitmap.getHeight();

        RectF destRect = new RectF();
        destRect.left = 0;
        destRect.top = 0;
        destRect.right = getWidth() / scale;
        destRect.bottom = getHeight() / scale;

        canvas.drawBitmap(bitmap, srcRect, destRect, mPaint);
        canvas.restore();
    }

    /**
     * Export render for the bare case: background, color and stickers, with every rectangle and
     * rotation center divided by mImageSizeScale. It has no overlays and no selection frame.
     */
    private void doPhoneCase(Canvas canvas) {

        synchronized (mHolder) {
            canvas.drawPaint(mPaintTransParent);

            if (mBackGroundImage != null) {
                drawImage(canvas, mBackGroundImage, mImageSizeScale);
            }

            if (mBackGroudColorRef != -1) {
                canvas.drawPaint(mPaintCaseColor);
            }

            for (EditImageInfo info : mStickers) {
                canvas.save();
                canvas.rotate(info.mDegrees, info.mRect.centerX() / mImageSizeScale, info.mRect.centerY() / mImageSizeScale);
                canvas.drawBitmap(info.mBitmap, null, getScaleRectF(info.mRect, mImageSizeScale), mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Same as doPhoneCase plus the outline and camera module on top, for the preview image.
     */
    private void doPreview(Canvas canvas) {

        synchronized (mHolder) {
            canvas.drawPaint(mPaintTransParent);

            if (mBackGroundImage != null) {
                drawImage(canvas, mBackGroundImage, mImageSizeScale);
            }

            if (mBackGroudColorRef != -1) {
                canvas.drawPaint(mPaintCaseColor);
            }

            for (EditImageInfo info : mStickers) {
                canvas.save();
                canvas.rotate(info.mDegrees, info.mRect.centerX() / mImageSizeScale, info.mRect.centerY() / mImageSizeScale);
                canvas.drawBitmap(info.mBitmap, null, getScaleRectF(info.mRect, mImageSizeScale), mPaint);
                canvas.restore();
            }

            if (mBitmapPhoneOutLine != null) {
                drawBitmap(canvas, mBitmapPhoneOutLine, mImageSizeScale);
            }

            if (mBitmapCameraModule != null) {
                drawBitmap(canvas, mBitmapCameraModule, mImageSizeScale);
            }
        }

    }

    /**
     * Screen render order: fill, inner phone, background, color, edge line, stickers, outline,
     * camera module, then the selection frame on top.
     */
    private void doDraw(Canvas canvas) {
        synchronized (mHolder) {

            canvas.drawPaint(mPaintBackground);

            if (!mLoadedPhoneImage) {
                return;
            }

            if (mBitmapInnerPhone != null) {
                drawBitmap(canvas, mBitmapInnerPhone);
            }

            if (mBackGroundImage != null) {
                drawImage(canvas, mBackGroundImage);
            }

            if (mBackGroudColorRef != -1) {
                canvas.drawPaint(mPaintCaseColor);
            }

            if (mPossibleEditBackGround && mBitmapEdgeLine != null) {
                drawBitmap(canvas, mBitmapEdgeLine);
            }

            for (EditImageInfo info : mStickers) {
                canvas.save();
                canvas.rotate(info.mDegrees, info.mRect.centerX(), info.mRect.centerY());
                canvas.drawBitmap(info.mBitmap, null, info.mRect, mPaint);
                canvas.restore();
            }

            // The outline is hidden while a sticker or the background is selected.
            if (mSelectedImage == null && !mbSelectBackGround && mBitmapPhoneOutLine != null) {
                drawBitmap(canvas, mBitmapPhoneOutLine);
            }

            if (mBitmapCameraModule != null) {
                drawBitmap(canvas, mBitmapCameraModule);
            }

            if (mSelectedImage != null) {
                canvas.save();
                // The frame bounds are truncated to int and drawn without the sticker's rotation.
                mStickerFrame.setBounds(
                        (int) mSelectedImage.mRect.left,
                        (int) mSelectedImage.mRect.top,
                        (int) mSelectedImage.mRect.right,
                        (int) mSelectedImage.mRect.bottom);

                mStickerFrame.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * ACTION_DOWN first checks the selected sticker's corner handles, then hit-tests stickers from
     * the top, then falls back to the background. ACTION_MOVE moves, rotates or resizes the
     * selected sticker, or drags the background. Other actions are ignored. Returning true keeps
     * the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        float dx = 0.0f;
        float dy = 0.0f;

        if (action == MotionEvent.ACTION_DOWN) {

            mLastTouchX = x;
            mLastTouchY = y;

            // Corner handles only work on the sticker that is already selected.
            if (mSelectedImage != null) {
                mLastAdjTouchX = getAdjTouchPositionX(mSelectedImage, x, y);
                mLastAdjTouchY = getAdjTouchPositionX(mSelectedImage, x, y);
                mLastTouchStickerFrame = checkStickerFrameClickPosition(mSelectedImage, x, y);

                if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_LEFT_TOP) {
                    // After deletion the code is UNKNOWN and the selection is null, so this same
                    // touch falls through to normal hit testing.
                    removeSticker(mSelectedImage);
                    mLastTouchStickerFrame = STICKER_FRAME_CLICK_POSITION_UNKNOWN;
                } else if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_RIGHT_TOP) {
                    // The code stays RIGHT_TOP, so the later moves of this gesture only update the
                    // last touch point.
                    flipSticker(mSelectedImage);
                    mLastTouchStickerFrame = STICKER_FRAME_CLICK_POSITION_RIGHT_TOP;
                } else if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM)        // 각도수정
                {
                    // Offset chosen so the current angle is kept at the grab point. For a square
                    // at 0 degrees, the left-bottom corner lies at -135 degrees from the center,
                    // and (-135 - 225) * -1 = 360, which is the same orientation.
                    mSavedDegree = mSelectedImage.mDegrees + 225;
                }

                if (mLastTouchStickerFrame != STICKER_FRAME_CLICK_POSITION_UNKNOWN) {
                    return true;
                }
            }

            int nLastIndex = mStickers.size() - 1;

            // Both selections are cleared and then rebuilt from what this touch hits.
            mbSelectSticker = false;
            mbSelectBackGround = false;

            //일반적인 클릭 처리시
            for (int i = nLastIndex; i >= 0; --i) {
                EditImageInfo info = mStickers.get(i);

                float adjX = getAdjTouchPositionX(info, x, y);
                float adjY = getAdjTouchPositionY(info, x, y);

                if (info.mRect.contains(adjX, adjY)) {
                    isTransparentTouchPoint(info, adjX, adjY);
                    mSelectedImage = info;
                    mbSelectSticker = true;
                    if (i != nLastIndex) {
                        // A swap, not a move: the previous top sticker takes the hit sticker's old
                        // slot in the draw order.
                        Collections.swap(mStickers, i, nLastIndex);
                    }
                    break;
                }
            }

            // 스티커를 클릭하지 않았고 배경이 선택중이라면 드래그 가능하도록하자
            if (!mbSelectSticker) {
                if (mBackGroundImage == null) {
                    for (int i = nLastIndex; i >= 0; --i) {
                        EditImageInfo info = mStickers.get(i);

                        float adjX = getAdjTouchPositionX(info, x, y);
                        float adjY = getAdjTouchPositionY(info, x, y);

                        if (info.mRect.contains(adjX, adjY)) {
                            mSelectedImage = info;
                            mbSelectSticker = true;
                            if (i != nLastIndex) {
                                Collections.swap(mStickers, i, nLastIndex);
                            }
                            break;
                        }
                    }
                } else {
                    // With a background present, any touch that misses the stickers selects the
                    // background for dragging.
                    mbSelectBackGround = true;
                    if (mListener != null) {
                        mListener.onBackGroundSelected();
                    }

                }
            } else {
                mbSelectBackGround = false;

                if (mListener != null) {
                    mListener.onStickerSelected();
                }
            }

            // A touch that hit no sticker also clears the frame.
            if (!mbSelectSticker) {
                mSelectedImage = null;
            }

        } else if (action == MotionEvent.ACTION_MOVE) {

            if (mSelectedImage != null) {

                float adjTouchX = getAdjTouchPositionX(mSelectedImage, x, y);
                float adjTouchY = getAdjTouchPositionY(mSelectedImage, x, y);

                // Deltas are measured from the previous event, not from the ACTION_DOWN point.
                dx = x - mLastTouchX;
                dy = y - mLastTouchY;

                // No handle was grabbed, so the whole rectangle follows the finger.
                if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_UNKNOWN) {
                    mSelectedImage.mRect.left += dx;
                    mSelectedImage.mRect.top += dy;
                    mSelectedImage.mRect.right += dx;
                    mSelectedImage.mRect.bottom += dy;

                    mLastTouchX = x;
                    mLastTouchY = y;

                } else {

                    if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM)        // 각도수정
                    {
                        // The y axis is flipped so atan2 gives a counter-clockwise angle from the
                        // center, which is then offset by mSavedDegree and negated into mDegrees.
                        float x2 = adjTouchX - mSelectedImage.mRect.centerX();
                        float y2 = -(adjTouchY - mSelectedImage.mRect.centerY());

                        double degrees = Math.toDegrees(Math.atan2(y2, x2));
                        mSelectedImage.mDegrees = (float) ((degrees - mSavedDegree) * -1);
                    }

                    if (mLastTouchStickerFrame == STICKER_FRAME_CLICK_POSITION_RIGHT_BOTTOM)       // 사이즈 수정
                    {
                        // Resizing anchors at the left/top corner and follows the diagonal drag.
                        scaleSticker(mSelectedImage, mLastTouchStickerFrame, dx, dy);
                    }

                    mLastAdjTouchX = adjTouchX;
                    mLastAdjTouchY = adjTouchY;

                    mLastTouchX = x;
                    mLastTouchY = y;
                }
            } else if (mbSelectBackGround) {
                // The background is moved by the same delta and then clamped so it keeps covering
                // the view.
                if (mBackGroundImage != null) {
                    dx = x - mLastTouchX;
                    dy = y - mLastTouchY;

                    mBackGroundImage.mRect.left += dx;
                    mBackGroundImage.mRect.right += dx;
                    mBackGroundImage.mRect.top += dy;
                    mBackGroundImage.mRect.bottom += dy;

                    checkBackGroundInRect();

                    mLastTouchX = x;
                    mLastTouchY = y;
                }
            }

        }

        return true;
    }

    /**
     * Shifts the rectangle without resizing it until no edge lies inside the view. With a
     * 700-pixel view and left 50, right 1050, the result is left 0, right 1000.
     */
    private void checkBackGroundInRect() {
        synchronized (mHolder) {

            if (mBackGroundImage.mRect.left > 0) {
                float plusWidth = mBackGroundImage.mRect.left;

                mBackGroundImage.mRect.left = 0;
                mBackGroundImage.mRect.right -= plusWidth;
            }

            if (mBackGroundImage.mRect.right < (float) getWidth()) {

                float plusWidth = (float) getWidth() - mBackGroundImage.mRect.right;

                mBackGroundImage.mRect.right = (float) getWidth();
                mBackGroundImage.mRect.left += plusWidth;
            }

            if (mBackGroundImage.mRect.top > 0) {
                float plusHeight = mBackGroundImage.mRect.top;

                mBackGroundImage.mRect.top = 0;
                mBackGroundImage.mRect.bottom -= plusHeight;

            }

            if (mBackGroundImage.mRect.bottom < (float) getHeight()) {
                float plusHeight = (float) getHeight() - mBackGroundImage.mRect.bottom;

                mBackGroundImage.mRect.bottom = (float) getHeight();
                mBackGroundImage.mRect.top += plusHeight;
            }
        }
    }

    /**
     * Removes and recycles the sticker and clears the selection, even when a different sticker was
     * selected.
     */
    public void removeSticker(EditImageInfo info) {
        synchronized (mHolder) {
            mStickers.remove(info);
            if (info.mBitmap != null) {
                info.mBitmap.recycle();
                info.mBitmap = null;
            }
            mSelectedImage = null;
        }
        System.gc();
    }

    /**
     * The flipped copy takes the place of the sticker's bitmap.
     */
    private void flipSticker(final EditImageInfo info) {
        info.flipHorizontal();
    }

    /**
     * The step is the larger of |dx| and |dy|, signed by the drag direction for the corner. For
     * right-bottom, down-right grows, up-left shrinks and anti-diagonal motion gives 0.
     */
    private void scaleSticker(EditImageInfo info, int lastTouchStickerFrame, float dx, float dy) {
        float newDx = Math.max(Math.abs(dx), Math.abs(dy));
        switch (lastTouchStickerFrame) {
            case STICKER_FRAME_CLICK_POSITION_LEFT_TOP:
                if (dx > 0 && dy < 0 || dx < 0 && dy > 0) {
                    newDx = 0;
                } else if (dx > 0 && dy > 0) {
                    newDx = -newDx;
                }
                break;
            case STICKER_FRAME_CLICK_POSITION_RIGHT_TOP:
                break;
            case STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM:
                if (dx > 0 && dy > 0 || dx < 0 && dy < 0) {
                    newDx = 0;
                } else if (dx > 0 && dy < 0) {
                    newDx = -newDx;
                }
                break;
            case STICKER_FRAME_CLICK_POSITION_RIGHT_BOTTOM:
                if (dx > 0 && dy < 0 || dx < 0 && dy > 0) {
                    newDx = 0;
                } else if (dx < 0 && dy < 0) {
                    newDx = -newDx;
                }
                break;
        }
        // The new scale is the new width over the bitmap width, limited to 0.5 to 4.5. A width of
        // 300, a step of 30 and a 200-pixel bitmap give 1.65.
        float newScale = Math.max(0.5f, Math.min(4.5f, (info.mRect.width() + newDx) / info.mBitmap.getWidth()));
        info.setScale(newScale, lastTouchStickerFrame);
    }

    /**
     * Clears every selection; the next frame shows the outline again and no frame.
     */
    public void setNoSelectImages() {
        mbSelectSticker = false;
        mbSelectBackGround = false;
        mSelectedImage = null;
    }

    /**
     * Stops any running thread first so only one render loop draws at a time.
     */
    private void startThread() {
        stopThread();
        synchronized (this) {
            mThread = new SurfaceThread();
            mThread.setRunning(true);
            mThread.start();
        }
    }

    /**
     * Keeps retrying join after an interrupt until the render thread has finished its current
     * frame and exited.
     */
    private void stopThread() {
        synchronized (this) {
            if (mThread != null) {
                mThread.setRunning(false);
                boolean retry = true;
                while (retry) {
                    try {
                        mThread.join();
                        retry = false;
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Draws the layer at its on-screen rectangle with the smoothing paint.
     */
    private void drawImage(Canvas canvas, EditImageInfo image) {
        // render to canvas
        canvas.save();
        canvas.drawBitmap(image.mBitmap, null, image.mRect, mPaint);
        canvas.restore();
    }

    /**
     * Draws the layer at its rectangle mapped into export coordinates.
     */
    private void drawImage(Canvas canvas, EditImageInfo image, float scale) {
        // render to canvas
        canvas.save();
        canvas.drawBitmap(image.mBitmap, null, getScaleRectF(image.mRect, scale), mPaint);
        canvas.restore();
    }

    /**
     * Divides every edge by scale: with scale 2, (100,200,300,400) becomes (50,100,150,200).
     */
    private RectF getScaleRectF(RectF img, float scale) {
        RectF ret = new RectF();
        ret.left = img.left / scale;
        ret.top = img.top / scale;
        ret.right = img.right / scale;
        ret.bottom = img.bottom / scale;

        Log.d("tag", "scale사이즈 " + ret.width() + "  " + ret.height());
        Log.d("tag", "기본 사이즈 " + img.width() + "   " + img.height());

        return ret;

    }

    /**
     * Returns the raw coordinate, so hit tests use the sticker's unrotated rectangle.
     */
    private float getAdjTouchPositionX(EditImageInfo info, float x, float y) {
        return x;
    }

    /**
     * Returns the raw y, matching the x helper.
     */
    private float getAdjTouchPositionY(EditImageInfo info, float x, float y) {
        return y;
    }

    /**
     * Each flag is true when the touch is strictly within the gap of that edge. The corners are
     * checked left-top, left-bottom, right-top, right-bottom, which decides ties on stickers
     * smaller than twice the gap. With a gap of 75, a touch at (105,95) on a rectangle with left
     * 100 and top 100 is LEFT_TOP.
     */
    private int checkStickerFrameClickPosition(EditImageInfo image, float x, float y) {
        boolean bInLeft = image.mRect.left < x + STICKER_FRAME_CLICK_GAP &&
                image.mRect.left > x - STICKER_FRAME_CLICK_GAP;
        boolean bInTop = image.mRect.top < y + STICKER_FRAME_CLICK_GAP &&
                image.mRect.top > y - STICKER_FRAME_CLICK_GAP;
        boolean bInRight = image.mRect.right < x + STICKER_FRAME_CLICK_GAP &&
                image.mRect.right > x - STICKER_FRAME_CLICK_GAP;
        boolean bInBottom = image.mRect.bottom < y + STICKER_FRAME_CLICK_GAP &&
                image.mRect.bottom > y - STICKER_FRAME_CLICK_GAP;

        if (bInLeft && bInTop) {
            return STICKER_FRAME_CLICK_POSITION_LEFT_TOP;
        } else if (bInLeft && bInBottom) {
            return STICKER_FRAME_CLICK_POSITION_LEFT_BOTTOM;
        } else if (bInRight && bInTop) {
            return STICKER_FRAME_CLICK_POSITION_RIGHT_TOP;
        } else if (bInRight && bInBottom) {
            return STICKER_FRAME_CLICK_POSITION_RIGHT_BOTTOM;
        } else {
            return STICKER_FRAME_CLICK_POSITION_UNKNOWN;
        }
    }

    /**
     * Maps the touch into bitmap pixels: it subtracts the center, divides by mScaleFactor, applies
     * the rotation, re-adds half the size and clamps to the bitmap bounds. The point counts as
     * transparent only when that pixel equals Color.TRANSPARENT exactly.
     */
    private boolean isTransparentTouchPoint(EditImageInfo image, float x, float y) {

        boolean transparentPoint = false;

        x = (float) ((x - (double) image.mRect.centerX()) / (double) image.mScaleFactor);
        y = (float) ((-y + (double) image.mRect.centerY()) / (double) image.mScaleFactor);

        double destAngleDegree = image.mDegrees + Math.toDegrees(Math.atan2(y, x));

        double destAngleRadian = destAngleDegree * (Math.PI / 180);
        double destR = Math.hypot(x, y);

        double degreeX = destR * Math.cos(destAngleRadian);
        double degreeY = destR * Math.sin(destAngleRadian) * -1;

        degreeX = degreeX + ((double) image.mRect.width() / image.mScaleFactor / 2.0f);
        degreeY = degreeY + ((double) image.mRect.height() / image.mScaleFactor / 2.0f);

        if (degreeX < 0) degreeX = 0;
        if (degreeY < 0) degreeY = 0;
        if (degreeX > image.mBitmap.getWidth()) degreeX = image.mBitmap.getWidth() - 1;
        if (degreeY > image.mBitmap.getHeight()) degreeY = image.mBitmap.getHeight() - 1;

        int pixel = image.mBitmap.getPixel((int) degreeX, (int) degreeY);
        if (pixel == Color.TRANSPARENT) {
            transparentPoint = true;
        }

        return transparentPoint;
    }

    /**
     * Starts the render loop once the surface exists to draw into.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        startThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Waits for the render thread to exit, so no frame is drawn after the surface is destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopThread();
    }

    /**
     * Writes two PNGs. The first is doPhoneCase at the view size divided by mImageSizeScale,
     * rounded; the second is doPreview at the truncated size, halved when saved. With a 1080x1920
     * view and scale 1.5, that is 720x1280 and 360x640. The two count arguments are only logged.
     */
    public void saveImages(String strOriginImage, String strResizedImage, int withMaxCount, int heightMaxCount) {
        int nWidth = Math.round((float) getWidth() / mImageSizeScale);
        int nHeight = Math.round((float) getHeight() / mImageSizeScale);

        Bitmap bmpOrigin = Bitmap.createBitmap(
                nWidth,
                nHeight,
                Bitmap.Config.ARGB_8888);

        Log.d("tag", "사이즈는?? " + (int) ((float) getWidth() / mImageSizeScale) + "  " + (int) ((float) getHeight() / mImageSizeScale));
        Log.d("tag", "저장전 사이즈 " + getWidth() + "  " + getHeight());
        Log.d("tag", "모듈 사이즈 " + withMaxCount + "  " + heightMaxCount);
        Log.d("tag", "반올림 bmp 사이즈 " + bmpOrigin.getWidth() + "  " + bmpOrigin.getHeight());

        Canvas canvasOrigin = new Canvas(bmpOrigin);

        doPhoneCase(canvasOrigin);
        saveImage(bmpOrigin, strOriginImage, 1.0f);
        bmpOrigin.recycle();

        /*Preview는 원본의 1/2 사이즈로 저장한다.*/
        Bitmap bmpPreview = Bitmap.createBitmap(
                (int) ((float) getWidth() / mImageSizeScale),
                (int) ((float) getHeight() / mImageSizeScale),
                Bitmap.Config.ARGB_8888);

        Canvas canvasPreview = new Canvas(bmpPreview);

        doPreview(canvasPreview);
        saveImage(bmpPreview, strResizedImage, 0.5f);
        bmpPreview.recycle();
    }

    /**
     * Creates the file and writes the bitmap as PNG, scaling first when the factor is not 1 (each
     * side is truncated). A null bitmap with a factor other than 1 returns true without writing. A
     * failed compress returns false, and any exception is logged and returns false.
     */
    public boolean saveImage(Bitmap toSave, String image_path, float fScaleFactor) {
        FileOutputStream fos = null;
        File f = new File(image_path);
        boolean isSuccess = true;
        try {
            f.createNewFile();

            fos = new FileOutputStream(f);

            if (fScaleFactor != 1.0f) {

                if (toSave == null) {
                    return true;
                }

                Bitmap bmpScaled = Bitmap.createScaledBitmap(toSave, (int) (toSave.getWidth() * fScaleFactor), (int) (toSave.getHeight() * fScaleFactor), true);

                if (bmpScaled != null) {
                    if (bmpScaled.compress(Bitmap.CompressFormat.PNG, 100, fos) == false) {
                        return false;
                    }

                    bmpScaled.recycle();
                }
            } else {
                // 해상도 감소시켜서 저장할 필요가 없으면 저장
                if (toSave != null) {
                    if (toSave.compress(Bitmap.CompressFormat.PNG, 100, fos) == false) {
                        return false;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally {
            try {
                fos.close();
            } catch (Exception e) {

            }
        }

        return isSuccess;
    }
}
