package com.telredex.app.pts.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads the character frames of the live wallpaper and its notification from the theme folder,
 * shrunk on decode so a set of frames fits in memory.
 */
public class ImageUtil {

    /** Smallest side, in pixels, a decoded image is kept above; callers set it before decoding. */
    public static int REQUIRED_SIZE = 250;

    /** The file of the given name inside the folder at path. */
    public File getFile(String name, Context context, String path) {
        return new File(path, name);
    }

    /**
     * Decodes the file, halving it as long as both sides stay at or above REQUIRED_SIZE.
     * Returns null when the file is missing or not an image.
     */
    public Bitmap decodeFile(File f) {
        if (f == null || !f.exists())
            return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the size, without allocating pixels. An unreadable file gives no size, so no
        // halving happens and the decode below returns null.
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);

        int width = bounds.outWidth, height = bounds.outHeight;
        int scale = 1;
        // Example with 250: a 1000x600 image halves once to 500x300, giving scale 2, since 150
        // would fall below 250.
        while (width / 2 >= REQUIRED_SIZE && height / 2 >= REQUIRED_SIZE) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The scale is always a power of two, as inSampleSize expects.
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }
}
