package com.telredex.app.asset_studio.util.customui.draw.brushes;

import android.graphics.Color;

/**
 * The drawing tool's state: which of the five brushes is in use, each brush's own size as a
 * fraction 0..1 of the largest stroke, and the colour shared by all brushes.
 */
public class BrushSettings {

    public static final int PEN = 0;
    public static final int MARKER = 1;
    public static final int AIRBRUSH = 2;
    public static final int PENCIL = 3;
    public static final int ERASER = 4;

    private int mSelectedBrush = PEN;
    private final float[] mSizes = {0.2f, 0.4f, 0.5f, 0.1f, 0.5f};
    private int mColor = Color.BLACK;

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setSelectedBrush(int brush) {
        if (brush >= 0 && brush < mSizes.length) mSelectedBrush = brush;
    }

    public int getSelectedBrush() {
        return mSelectedBrush;
    }

    public float getBrushSize(int brush) {
        return mSizes[brush];
    }

    public void setSelectedBrushSize(float size) {
        mSizes[mSelectedBrush] = Math.max(0f, Math.min(1f, size));
    }

    public float getSelectedBrushSize() {
        return mSizes[mSelectedBrush];
    }
}
