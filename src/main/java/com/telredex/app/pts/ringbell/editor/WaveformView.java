/*
 * Renders the per-frame levels of a loaded sound file as vertical bars, one per screen column, and
 * converts between screen pixels, seconds and frames at the current zoom. setSoundFile has to come
 * first, because the zoom table, maxPos, the conversions and drawing all read the file or the
 * table it builds. Selection bounds, scroll offset and playback position are all stored in content
 * pixels at the current zoom, so each zoom or width change goes through rescale to keep them on
 * the same time span. Touches are only passed on to the listener; the caller moves the markers
 * through setParameters.
 */
package com.telredex.app.pts.ringbell.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telredex.app.pts.ringbell.soundfile.CheapSoundFile;

import java.util.ArrayList;

/**
 * Draws one bar per frame level of a sound file, scrolled by an offset and zoomed in steps, with
 * the selection between the two markers in a stronger colour and a line at the playback position.
 * Positions are in pixels at the current zoom; the helpers convert them to time and frames.
 */
public class WaveformView extends View {

    /**
     * Receives raw x in view coordinates, without mOffset added, so the receiver has to add
     * getOffset() to reach content pixels.
     */
    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();
    }

    /** The closest zoom shows this many pixels per frame. */
    private static final double MAX_PIXELS_PER_FRAME = 4.0;

    private final Paint mSelectedPaint = new Paint();
    private final Paint mUnselectedPaint = new Paint();
    private final Paint mCenterPaint = new Paint();
    private final Paint mPlaybackPaint = new Paint();

    private WaveformListener mListener;
    private CheapSoundFile mSoundFile;
    /**
     * One height per frame in 0..1, scaled by onDraw to half the usable view height.
     */
    private float[] mHeights;
    /**
     * Pixels per frame for each zoom step, from fit-the-whole-file at index 0 upward, each step
     * twice the one before.
     */
    private double[] mZoomLevels;
    private int mZoomLevel;
    /**
     * The selection is half-open in content pixels: onDraw colours px where start <= px < end.
     */
    private int mSelectionStart;
    private int mSelectionEnd;
    private int mOffset;
    /**
     * Stays negative until setPlayback is given a position, which keeps the line hidden.
     */
    private int mPlaybackPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedPaint.setColor(Color.rgb(0xff, 0x55, 0x72));
        mUnselectedPaint.setColor(Color.rgb(0xb0, 0xb0, 0xb0));
        mCenterPaint.setColor(Color.rgb(0xe0, 0xe0, 0xe0));
        mPlaybackPaint.setColor(Color.rgb(0x30, 0x60, 0xd0));
        mPlaybackPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(WaveformListener listener) {
        mListener = listener;
    }

    public boolean isInitialized() {
        return mSoundFile != null;
    }

    /** Scales the frame levels to 0..1 and starts at the zoom that fits the whole file. */
    public void setSoundFile(CheapSoundFile soundFile) {
        mSoundFile = soundFile;
        int[] gains = soundFile.getFrameGains();
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int g : gains) {
            min = Math.min(min, g);
            max = Math.max(max, g);
        }
        mHeights = new float[gains.length];
        for (int i = 0; i < gains.length; i++) {
            // Levels are relative: the quietest frame gets a thin bar, the loudest the full height.
            mHeights[i] = max > min ? 0.1f + 0.9f * (gains[i] - min) / (max - min) : (gains[i] > 0 ? 1f : 0f);
        }
        // getWidth() is 0 before layout, and computeZoomLevels then falls back to the screen
        // width; onSizeChanged rebuilds the table once the real width is known.
        computeZoomLevels(getWidth());
        mZoomLevel = 0;
        invalidate();
    }

    private void computeZoomLevels(int width) {
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        ArrayList<Double> levels = new ArrayList<>();
        // Example: width 1080 and 2160 frames give 0.5, then 1, 2 and 4 pixels per frame, four
        // steps in all. When the file already needs more than 2 pixels per frame, there is only
        // the one step.
        double ppf = (double) width / Math.max(1, mSoundFile.getNumFrames());
        levels.add(ppf);
        while (ppf * 2 <= MAX_PIXELS_PER_FRAME) {
            ppf *= 2;
            levels.add(ppf);
        }
        mZoomLevels = new double[levels.size()];
        for (int i = 0; i < mZoomLevels.length; i++) {
            mZoomLevels[i] = levels.get(i);
        }
        // Keeps the current step a valid index when a new width yields fewer steps.
        mZoomLevel = Math.min(mZoomLevel, mZoomLevels.length - 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Steps are relative to the width, so after a resize the same index means a different
        // scale; the ratio of new to old pixels per frame moves the stored positions onto it.
        if (mSoundFile != null && w != oldw) {
            double before = pixelsPerFrame();
            computeZoomLevels(w);
            rescale(pixelsPerFrame() / before);
        }
    }

    private double pixelsPerFrame() {
        return mZoomLevels[mZoomLevel];
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    public boolean canZoomIn() {
        return mZoomLevels != null && mZoomLevel < mZoomLevels.length - 1;
    }

    public boolean canZoomOut() {
        return mZoomLevels != null && mZoomLevel > 0;
    }

    public void zoomIn() {
        if (canZoomIn()) {
            mZoomLevel++;
            rescale(2.0);
        }
    }

    public void zoomOut() {
        if (canZoomOut()) {
            mZoomLevel--;
            rescale(0.5);
        }
    }

    /** Keeps the selection on the same time span and the view centred on the same moment. */
    private void rescale(double factor) {
        // Example: offset 100 and width 1000 put the centre at content pixel 600. Zooming in
        // (factor 2) moves it to 1200, so the offset becomes 700, clamped to between 0 and maxPos
        // minus the width.
        int center = mOffset + getWidth() / 2;
        mSelectionStart = (int) (mSelectionStart * factor);
        mSelectionEnd = (int) (mSelectionEnd * factor);
        if (mPlaybackPos >= 0) {
            mPlaybackPos = (int) (mPlaybackPos * factor);
        }
        mOffset = Math.max(0, Math.min((int) (center * factor) - getWidth() / 2, maxPos() - getWidth()));
        invalidate();
    }

    public int maxPos() {
        // The content width in pixels; onDraw stops drawing at this column and rescale clamps the
        // offset with it.
        return (int) (mSoundFile.getNumFrames() * pixelsPerFrame());
    }

    public double pixelsToSeconds(int pixels) {
        // Pixels become frames by dividing by pixels per frame, then seconds through samples per
        // frame and sample rate. Example: 1 pixel per frame, 1152 samples per frame at 44100 Hz,
        // 100 pixels is about 2.61 s.
        return pixels / pixelsPerFrame() * mSoundFile.getSamplesPerFrame() / mSoundFile.getSampleRate();
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the int cast rounds to the nearest pixel rather than down.
        return (int) (seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() * pixelsPerFrame() + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000 + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        return secondsToPixels(msecs / 1000.0);
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() + 0.5);
    }

    /**
     * Takes content pixels at the current zoom, the same units getStart, getEnd and getOffset
     * return.
     */
    public void setParameters(int start, int end, int offset) {
        mSelectionStart = start;
        mSelectionEnd = end;
        mOffset = offset;
        invalidate();
    }

    public int getStart() {
        return mSelectionStart;
    }

    public int getEnd() {
        return mSelectionEnd;
    }

    public int getOffset() {
        return mOffset;
    }

    /** A negative position hides the playback line. */
    public void setPlayback(int pos) {
        mPlaybackPos = pos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSoundFile == null) {
            return;
        }
        int width = getWidth();
        float center = getHeight() / 2f;
        // Bars reach from the centre line up to the top padding and mirror the same distance
        // below.
        float half = center - getPaddingTop();
        canvas.drawLine(0, center, width, center, mCenterPaint);
        double ppf = pixelsPerFrame();
        int max = maxPos();
        for (int x = 0; x < width; x++) {
            int px = x + mOffset;
            if (px >= max) {
                break;
            }
            // Clamped because px / ppf can land on one past the last frame at the right edge.
            int frame = Math.min(mHeights.length - 1, (int) (px / ppf));
            float h = mHeights[frame] * half;
            Paint paint = px >= mSelectionStart && px < mSelectionEnd ? mSelectedPaint : mUnselectedPaint;
            canvas.drawLine(x, center - h, x, center + h, paint);
        }
        if (mPlaybackPos >= 0) {
            // Converts the content position to a view column; a position scrolled off-screen gives
            // an x outside the canvas.
            float x = mPlaybackPos - mOffset;
            canvas.drawLine(x, 0, x, getHeight(), mPlaybackPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        // Returning true for every event, including the down, makes the view keep receiving the
        // move and up events of that gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.waveformTouchEnd();
                break;
        }
        return true;
    }
}
