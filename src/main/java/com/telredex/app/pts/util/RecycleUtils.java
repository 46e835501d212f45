package com.telredex.app.pts.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Detaches images from views being thrown away, so their memory can be reclaimed early. */
public class RecycleUtils {
    public static void recursiveRecycle(View root) {
        if (root == null) return;
        // Clears backgrounds on every view and images only on ImageViews. Nothing is recycled
        // here, so bitmaps still in use elsewhere stay valid.
        root.setBackground(null);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) recursiveRecycle(group.getChildAt(i));
        }
        if (root instanceof ImageView) ((ImageView) root).setImageDrawable(null);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Skips bitmaps already recycled, so a second call does nothing.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    /** For a view: drop and recycle the bitmap it shows (an ImageView's image, else its background). */
    public static void recycleBitmap(View view) {
        if (view == null) return;
        Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground();
        // Detaches first so the view never draws a recycled bitmap. The bitmap is recycled, so no
        // other view may still show it.
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null); else view.setBackground(null);
        if (d instanceof BitmapDrawable) recycleBitmap(((BitmapDrawable) d).getBitmap());
    }
}
