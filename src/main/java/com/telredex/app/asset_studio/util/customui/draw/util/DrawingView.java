package com.telredex.app.asset_studio.util.customui.draw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telredex.app.asset_studio.util.customui.draw.brushes.BrushSettings;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The studio's canvas. One finger draws with the selected brush onto a transparent layer; two
 * fingers enter zoom mode (pinch and pan) until exitZoomMode. A faded background (a guide or the
 * previous frame) is shown under the layer but never exported. Each finished stroke can be undone
 * and redone.
 */
public class DrawingView extends View {

    public interface OnDrawListener {
        void onDrawing();

        void onDrawed();

        void onZoom();

        void onChangeZoomFactor(float factor);
    }

    // Undo keeps this many earlier states; older ones are dropped.
    private static final int MAX_HISTORY = 20;
    // Alpha of a background handed over as it is (an onion-skin frame).
    private static final int BACKGROUND_ALPHA = 100;

    private final BrushSettings mBrushSettings = new BrushSettings();
    private OnDrawListener mListener;

    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private Bitmap mBackground;
    private boolean mBackgroundScaled;
    private int mBackgroundAlpha = 255;

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float mLastX, mLastY;
    private boolean mStroking;

    private boolean mUndoRedoEnable;
    private final Deque<Bitmap> mUndo = new ArrayDeque<>();
    private final Deque<Bitmap> mRedo = new ArrayDeque<>();
    private boolean mCleared = true;

    private final Matrix mZoom = new Matrix();
    private final Matrix mInverse = new Matrix();
    private boolean mZoomMode;
    private float mPinchDist, mPinchX, mPinchY;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrushSettings getBrushSettings() {
        return mBrushSettings;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mListener = listener;
    }

    public void setUndoAndRedoEnable(boolean enable) {
        mUndoRedoEnable = enable;
        if (!enable) {
            mUndo.clear();
            mRedo.clear();
        }
    }

    /** True while nothing has been drawn since the canvas was last emptied. */
    public boolean isCleared() {
        return mCleared;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap old = mLayer;
        mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mLayerCanvas = new Canvas(mLayer);
        if (old != null) mLayerCanvas.drawBitmap(old, null, new Rect(0, 0, w, h), mBitmapPaint);
    }

    // Before the first layout the layer is a 1x1 stand-in, so exports never fail.
    private void ensureLayer() {
        if (mLayer != null) return;
        mLayer = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        mLayerCanvas = new Canvas(mLayer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureLayer();
        canvas.save();
        canvas.concat(mZoom);
        if (mBackground != null) {
            mBitmapPaint.setAlpha(mBackgroundAlpha);
            canvas.drawBitmap(mBackground, null, backgroundRect(), mBitmapPaint);
            mBitmapPaint.setAlpha(255);
        }
        canvas.drawBitmap(mLayer, 0, 0, mBitmapPaint);
        // The eraser works on the layer directly; other strokes show here until they are finished.
        if (mStroking && mBrushSettings.getSelectedBrush() != BrushSettings.ERASER) {
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
    }

    // A scaled background keeps its shape, centred; an unscaled one fills the view.
    private RectF backgroundRect() {
        float w = getWidth(), h = getHeight();
        if (!mBackgroundScaled) return new RectF(0, 0, w, h);
        float scale = Math.min(w / mBackground.getWidth(), h / mBackground.getHeight());
        float bw = mBackground.getWidth() * scale, bh = mBackground.getHeight() * scale;
        return new RectF((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
    }

    private void setupPaint() {
        int brush = mBrushSettings.getSelectedBrush();
        float max = 60 * getResources().getDisplayMetrics().density;
        float width = Math.max(1f, mBrushSettings.getBrushSize(brush) * max);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(width);
        mPaint.setColor(mBrushSettings.getColor());
        switch (brush) {
            case BrushSettings.MARKER:
                mPaint.setStrokeCap(Paint.Cap.SQUARE);
                mPaint.setAlpha(Color.alpha(mBrushSettings.getColor()) / 2);
                break;
            case BrushSettings.AIRBRUSH:
                mPaint.setMaskFilter(new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.NORMAL));
                break;
            case BrushSettings.PENCIL:
                mPaint.setStrokeWidth(Math.max(1f, width / 3));
                break;
            case BrushSettings.ERASER:
                mPaint.setColor(Color.TRANSPARENT);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureLayer();
        if (event.getPointerCount() >= 2) {
            handleZoom(event);
            return true;
        }
        float[] p = {event.getX(), event.getY()};
        mZoom.invert(mInverse);
        mInverse.mapPoints(p);
        float x = p[0], y = p[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pushUndo();
                setupPaint();
                mPath.reset();
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                mStroking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mStroking) break;
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                if (mBrushSettings.getSelectedBrush() == BrushSettings.ERASER) mLayerCanvas.drawPath(mPath, mPaint);
                if (mListener != null) mListener.onDrawing();
                break;
            case MotionEvent.ACTION_UP:
                if (!mStroking) break;
                mPath.lineTo(x, y);
                // A tap without movement still leaves a dot.
                if (mLastX == x && mLastY == y) mPath.addCircle(x, y, 0.1f, Path.Direction.CW);
                mLayerCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                mStroking = false;
                mCleared = false;
                mRedo.clear();
                if (mListener != null) mListener.onDrawed();
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                mStroking = false;
                break;
        }
        invalidate();
        return true;
    }

    private void handleZoom(MotionEvent event) {
        // A stroke begun by the first finger is dropped once a second finger lands.
        if (mStroking) {
            mStroking = false;
            mPath.reset();
            if (!mUndo.isEmpty()) restoreLayer(mUndo.pop());
        }
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        float dist = (float) Math.hypot(dx, dy);
        float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mZoomMode) {
                    mZoomMode = true;
                    if (mListener != null) mListener.onZoom();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPinchDist > 0 && dist > 0) {
                    float factor = dist / mPinchDist;
                    mZoom.postTranslate(cx - mPinchX, cy - mPinchY);
                    mZoom.postScale(factor, factor, cx, cy);
                    float[] v = new float[9];
                    mZoom.getValues(v);
                    if (mListener != null) mListener.onChangeZoomFactor(v[Matrix.MSCALE_X]);
                    invalidate();
                }
                break;
        }
        mPinchDist = dist;
        mPinchX = cx;
        mPinchY = cy;
    }

    public void exitZoomMode() {
        mZoomMode = false;
        mPinchDist = 0;
        mZoom.reset();
        invalidate();
    }

    private void pushUndo() {
        if (!mUndoRedoEnable) return;
        mUndo.push(mLayer.copy(Bitmap.Config.ARGB_8888, true));
        while (mUndo.size() > MAX_HISTORY) mUndo.removeLast();
    }

    private void restoreLayer(Bitmap state) {
        mLayer.eraseColor(Color.TRANSPARENT);
        mLayerCanvas.drawBitmap(state, null, new Rect(0, 0, mLayer.getWidth(), mLayer.getHeight()), mBitmapPaint);
    }

    public void undo() {
        if (!mUndoRedoEnable || mUndo.isEmpty()) return;
        ensureLayer();
        mRedo.push(mLayer.copy(Bitmap.Config.ARGB_8888, true));
        restoreLayer(mUndo.pop());
        mCleared = mUndo.isEmpty() && isLayerEmpty();
        invalidate();
        if (mListener != null) mListener.onDrawed();
    }

    public void redo() {
        if (!mUndoRedoEnable || mRedo.isEmpty()) return;
        ensureLayer();
        mUndo.push(mLayer.copy(Bitmap.Config.ARGB_8888, true));
        restoreLayer(mRedo.pop());
        mCleared = false;
        invalidate();
        if (mListener != null) mListener.onDrawed();
    }

    private boolean isLayerEmpty() {
        int w = mLayer.getWidth(), h = mLayer.getHeight();
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            mLayer.getPixels(row, 0, w, 0, y, w, 1);
            for (int c : row) if (Color.alpha(c) != 0) return false;
        }
        return true;
    }

    /** The strokes alone, on transparency. */
    public Bitmap exportDrawingWithoutBackground() {
        ensureLayer();
        return mLayer.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The strokes on white, for apps that show transparency as black. */
    public Bitmap exportDrawingBackgndWhite() {
        ensureLayer();
        Bitmap out = Bitmap.createBitmap(mLayer.getWidth(), mLayer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.drawColor(Color.WHITE);
        c.drawBitmap(mLayer, 0, 0, null);
        return out;
    }

    /**
     * Shows the bitmap faded under a fresh, empty layer: the previous frame becomes the onion skin
     * of the next one.
     */
    public void setBackgroundImageWithAlpha(Bitmap bitmap) {
        mBackground = bitmap;
        mBackgroundScaled = false;
        mBackgroundAlpha = BACKGROUND_ALPHA;
        setHistory(null);
    }

    /** Shows an already faded guide, fitted into the view; the strokes stay. */
    public void setScaleBackgroundImageWithAlpha(Bitmap bitmap) {
        mBackground = bitmap;
        mBackgroundScaled = true;
        mBackgroundAlpha = 255;
        invalidate();
    }

    public void clearBackgroundImage() {
        mBackground = null;
        invalidate();
    }

    /** Replaces the strokes with the bitmap (a frame's saved drawing), or empties them for null. */
    public void setHistory(Bitmap bitmap) {
        ensureLayer();
        mLayer.eraseColor(Color.TRANSPARENT);
        if (bitmap != null) {
            mLayerCanvas.drawBitmap(bitmap, null, new Rect(0, 0, mLayer.getWidth(), mLayer.getHeight()), mBitmapPaint);
        }
        mUndo.clear();
        mRedo.clear();
        mCleared = bitmap == null || isLayerEmpty();
        invalidate();
    }
}
