package com.telredex.app.pts.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads the live wallpaper's frame images from storage, decoded at a reduced size so that many
 * frames fit in memory.
 */
public class ImageUtil {

    /** The decoded image's shorter side is kept at or above this, halving while larger. */
    public static int REQUIRED_SIZE = 70;

    /** The file named fileName in the folder path. */
    public File getFile(String fileName, Context context, String path) {
        return new File(path, fileName);
    }

    /** Decodes with the largest power-of-two subsampling that keeps REQUIRED_SIZE; null if unreadable. */
    public Bitmap decodeFile(File f) {
        if (f == null || !f.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);
        int width = bounds.outWidth, height = bounds.outHeight;
        int scale = 1;
        while (width / 2 >= REQUIRED_SIZE && height / 2 >= REQUIRED_SIZE) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }
}
