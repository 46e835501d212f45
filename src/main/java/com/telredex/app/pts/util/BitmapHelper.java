/*
 * Static helpers in three groups: decoding bitmaps from files, URLs and gallery URIs; converting
 * between bitmaps, drawables and byte arrays, and deriving circle, grayscale, recoloured, text and
 * nine-patch images; and writing, deleting and setting images as wallpaper. No state is kept apart
 * from the constant paths. saveToFilePath, saveToFileJpg and saveBitmapToFileCache all go through
 * write, which creates parent folders and picks a quality for each format. changeBitmapColor both
 * decodes and saves, overwriting its own source file. Several methods return null or false for a
 * null argument; bitmapToCompressImage and toGrayscale need a non-null bitmap.
 */
package com.telredex.app.pts.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import com.telredex.app.pts.a.PhoneThemeShopApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** Bitmap decoding, converting and saving shared by the app's screens and widgets. */
public class BitmapHelper {
    private static final String TAG = "BitmapHelper";

    public static final String ICONNECT_DEFAULT_PATH = SharePref.ICONNECT_DEFAULT_PATH;
    public static final String FALL_EFFECT_BASE_PATH = SharePref.FALL_EFFECT_BASE_PATH;
    /** The decoded icon-pack wallpaper is written here before it is offered to other apps. */
    public static final String WALLPAPER_CACHE_PATH = ICONNECT_DEFAULT_PATH + "wallpaper_cache.png";

    // ---- decoding

    public static Bitmap bitmapFromOriginalFile(Context context, String path) {
        // Decodes at the file's own pixel size with no density scaling, unlike bitmapFromFilePath.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Theme images sit in drawable-hdpi / drawable-xhdpi folders; they are scaled from that density to the screen's. */
    public static Bitmap bitmapFromFilePath(Context context, String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // "xhdpi" is tested first because such a path also contains "hdpi". On a 480 dpi screen, a
        // 100 px wide xhdpi (320) image decodes 150 px wide.
        o.inDensity = path.contains("xhdpi") ? DisplayMetrics.DENSITY_XHIGH
                : path.contains("hdpi") ? DisplayMetrics.DENSITY_HIGH : 0;
        o.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        // A path naming neither folder gets inDensity 0 and is decoded unscaled.
        o.inScaled = o.inDensity != 0;
        return BitmapFactory.decodeFile(path, o);
    }

    /** A frame of a widget theme's animation, decoded as it is. */
    public static Bitmap bitmapFromAnim(Context context, String path) {
        return bitmapFromOriginalFile(context, path);
    }

    public static Bitmap bitmapToFilePath(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Decodes with the largest power-of-two sample that still covers reqWidth x reqHeight. */
    public static Bitmap loadScaledBitmapFromPath(Context context, String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= reqWidth && o.outHeight / (sample * 2) >= reqHeight) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    public static int getBitmapWidth(String path) {
        // Only the header is read, so no pixel memory is used for the size.
        return bounds(path).outWidth;
    }

    public static int getBitmapHeight(String path) {
        return bounds(path).outHeight;
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o;
    }

    /** Downloads and decodes an image; call off the main thread. Null on failure. */
    public static Bitmap getBitmapFromURL(String url) {
        if (url == null) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 15 s to read; a timeout throws and ends in the catch below.
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            // The stream closes first, then finally disconnects, on both success and failure.
            try (InputStream in = c.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a bad URL, is logged and gives null; decodeStream also gives
            // null for data that is not an image.
            Log.w(TAG, "download failed " + url, e);
            return null;
        }
    }

    /** The file path behind a gallery pick (content:// from the media store, or file://). */
    public static String getImageRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        // A file URI already holds the path; other URIs are asked for the media store's DATA
        // column.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // try-with-resources closes the cursor and accepts a null cursor.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception e) {
            Log.w(TAG, "no path for " + uri, e);
        }
        return null;
    }

    // ---- converting

    public static Drawable bitmapTodrawable(Context context, Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable bitmaoTodrawable(Context context, Bitmap bitmap) {
        return bitmapTodrawable(context, bitmap);
    }

    /** PNG bytes, for the database and the upload packets. */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the 100 quality has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** JPEG bytes at quality 80, for uploads. */
    public static byte[] bitmapToCompressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    public static Bitmap byteArrayToBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The raw bytes of an image file; null if it does not exist. */
    public static byte[] imageToFilePath(String path) {
        File f = new File(path);
        if (!f.isFile()) return null;
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop stops when read returns -1 at the end of the file.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap getCircleBitmap(Bitmap src) {
        if (src == null) return null;
        // The output is a square of the shorter side. A 300x200 source gives 200x200, with the
        // source drawn at x = -50 so both sides are trimmed equally.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the circle was drawn; everything outside stays
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }

    public static Bitmap toGrayscale(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each colour to its gray level and keeps alpha.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Recolours the image file in place: every visible pixel takes colorCode, keeping its alpha. */
    public static void changeBitmapColor(Context context, String path, int colorCode) {
        // An undecodable file is left untouched. Otherwise the result is always saved as PNG at
        // the same path, whatever the original format.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawColor(colorCode, PorterDuff.Mode.SRC_IN);
        saveToFilePath(path, out);
    }

    /** Draws text as a bitmap for the clock widget; fontPath null uses the default typeface. */
    public static Bitmap textAsBitmap(String text, int style, int sizeDp, String fontPath, int colorCode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A missing font file falls back to the default typeface; style (bold, italic) is applied
        // on top of either.
        Typeface base = fontPath != null && new File(fontPath).exists() ? Typeface.createFromFile(fontPath) : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(base, style));
        // Size is in dp and scaled by the system density: 20 dp at density 2 gives 40 px.
        paint.setTextSize(sizeDp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        paint.setColor(colorCode);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is the text's advance and height runs from ascent to descent. Empty text gives
        // width 0 and returns null.
        int w = (int) Math.ceil(paint.measureText(text));
        int h = (int) Math.ceil(fm.descent - fm.ascent);
        if (w <= 0 || h <= 0) return null;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Drawing at baseline -ascent puts the top of the ascent at y = 0, so nothing is cut off
        // at the top.
        new Canvas(out).drawText(text, 0, -fm.ascent, paint);
        return out;
    }

    /**
     * A raw .9.png (1px black guides on the border) as a stretchable drawable, its content scaled by scale.
     * The top/left guides give the stretch areas, the bottom/right ones the padding.
     */
    public static NinePatchDrawable ninePatchDrawableFromFilePath(Context context, String path, float scale) {
        Bitmap raw = BitmapFactory.decodeFile(path);
        // At least 3 px are needed: a 1 px border on each side plus 1 px of content.
        if (raw == null || raw.getWidth() < 3 || raw.getHeight() < 3) return null;
        int w = raw.getWidth() - 2, h = raw.getHeight() - 2;
        int[] top = new int[w], left = new int[h], bottom = new int[w], right = new int[h];
        // Each guide line skips the corner pixels, so it lines up with the w or h content pixels.
        raw.getPixels(top, 0, w, 1, 0, w, 1);
        raw.getPixels(bottom, 0, w, 1, raw.getHeight() - 1, w, 1);
        raw.getPixels(left, 0, 1, 0, 1, 1, h);
        raw.getPixels(right, 0, 1, raw.getWidth() - 1, 1, 1, h);
        List<Integer> xDivs = guides(top, scale), yDivs = guides(left, scale);
        // Without a stretch run on both the top and the left, there is nothing to stretch.
        if (xDivs.isEmpty() || yDivs.isEmpty()) return null;
        // Content is scaled and at least 1 px: 20 px at scale 1.5 becomes 30.
        int sw = Math.max(1, Math.round(w * scale)), sh = Math.max(1, Math.round(h * scale));
        Bitmap content = Bitmap.createScaledBitmap(Bitmap.createBitmap(raw, 1, 1, w, h), sw, sh, true);
        List<Integer> xPad = guides(bottom, scale), yPad = guides(right, scale);
        Rect padding = new Rect(xPad.isEmpty() ? 0 : xPad.get(0), yPad.isEmpty() ? 0 : yPad.get(0),
                xPad.isEmpty() ? 0 : sw - xPad.get(xPad.size() - 1), yPad.isEmpty() ? 0 : sh - yPad.get(yPad.size() - 1));
        // One region per cell of the grid the divs cut. One stretch run each way gives 2 x-divs
        // and 2 y-divs, so 3 x 3 = 9 regions.
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        // the serialized Res_png_9patch layout that NinePatch reads
        ByteBuffer b = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors)).order(ByteOrder.nativeOrder());
        b.put((byte) 1).put((byte) xDivs.size()).put((byte) yDivs.size()).put((byte) colors);
        b.putInt(0).putInt(0);
        b.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        b.putInt(0);
        for (int x : xDivs) b.putInt(x);
        for (int y : yDivs) b.putInt(y);
        for (int i = 0; i < colors; i++) b.putInt(1); // NO_COLOR
        return new NinePatchDrawable(context.getResources(), content, b.array(), padding, null);
    }

    /** Start/end pairs of the black runs of one border line, in scaled content coordinates. */
    private static List<Integer> guides(int[] line, float scale) {
        List<Integer> out = new ArrayList<>();
        boolean in = false;
        // Running to line.length closes a run that reaches the end. [white, black, black, white]
        // at scale 1 gives [1,3].
        for (int i = 0; i <= line.length; i++) {
            // Only fully opaque black counts as a guide pixel.
            boolean black = i < line.length && line[i] == 0xFF000000;
            if (black != in) {
                out.add(Math.round(i * scale));
                in = black;
            }
        }
        return out;
    }

    // ---- saving

    /** Writes the bitmap as PNG, creating the folders; false if there is nothing to write or it fails. */
    public static boolean saveToFilePath(String path, Bitmap bitmap) {
        return write(path, bitmap, Bitmap.CompressFormat.PNG);
    }

    public static boolean saveToFileJpg(String path, Bitmap bitmap) {
        return write(path, bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static void saveBitmapToFileCache(Bitmap bitmap, String path) {
        write(path, bitmap, Bitmap.CompressFormat.PNG);
    }

    private static boolean write(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        // With nothing to write, false is returned before any folder is made.
        if (bitmap == null || path == null) return false;
        File f = new File(path);
        // The result of mkdirs is not checked; if the folder is still missing, the stream below
        // throws and the catch returns false.
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is written at 100 and JPEG at 90, unlike bitmapToCompressImage, which uses 80.
            return bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 90, out);
        } catch (Exception e) {
            Log.w(TAG, "save failed " + path, e);
            return false;
        }
    }

    /** Removes a file the app made itself (under its own folder or cache); a user's picked photo stays where it is. */
    public static void removeToFilePath(String path) {
        if (path == null) return;
        // A path outside both prefixes is ignored without error.
        if (path.startsWith(ICONNECT_DEFAULT_PATH)
                || path.startsWith(PhoneThemeShopApplication.getContext().getCacheDir().getAbsolutePath())) {
            new File(path).delete();
        }
    }

    public static void setWallPaper(Context context, Bitmap bitmap) {
        if (bitmap == null) return;
        try {
            // An IOException from the wallpaper service is logged and the wallpaper stays as it
            // was.
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (java.io.IOException e) {
            Log.w(TAG, "wallpaper not set", e);
        }
    }
}
