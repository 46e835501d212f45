package com.telredex.app.pts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader (Glide underneath): URLs, file paths and "file://" strings into views, or as bitmaps.
 * displayImage fades the image in; Nodelay shows it at once; the F variants load the full-size original.
 */
public class ImageManager3 {
    private static final String TAG = "ImageManager3";
    /**
     * One instance for the process. It holds the application context, so no activity is kept
     * alive.
     */
    private static ImageManager3 sInstance;
    /**
     * The pool grows as needed: each main-thread getBitmap waits on its own worker, so concurrent
     * calls don't queue behind each other.
     */
    private static final ExecutorService WAITER = Executors.newCachedThreadPool();

    private final Context mContext;

    private ImageManager3(Context context) {
        mContext = context;
    }

    public static synchronized ImageManager3 getInstance(Context context) {
        // The context passed on later calls is ignored; only the first call's application context
        // is kept.
        if (sInstance == null) sInstance = new ImageManager3(context.getApplicationContext());
        return sInstance;
    }

    // ---- into views (main thread)

    public void displayImage(String url, ImageView view) {
        display(url, view, false, true);
    }

    /** original: keep the image's own size instead of the view's. */
    public void displayImage(String url, ImageView view, boolean original) {
        display(url, view, original, true);
    }

    public void displayImageNodelay(String url, ImageView view) {
        display(url, view, false, false);
    }

    public void displayImageF(String url, ImageView view) {
        display(url, view, true, false);
    }

    public void displayDelaylImageF(String url, ImageView view) {
        display(url, view, true, true);
    }

    private void display(String url, ImageView view, boolean original, boolean fade) {
        if (view == null) return;
        // Tied to the application context, not the view's activity, so requests aren't paused or
        // cancelled with that activity's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(mContext).load(url);
        // SIZE_ORIGINAL skips fitting to the view, so a large image is decoded at full size.
        if (original) request = request.override(Target.SIZE_ORIGINAL);
        if (fade) request = request.transition(DrawableTransitionOptions.withCrossFade());
        request.into(view);
    }

    /** Loads the image as the view's background (the preview pager's backdrop). */
    public void displayViewPagerBackGround(View view, String url) {
        if (view == null || url == null) return;
        Glide.with(mContext).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // A failed load leaves the current background as it was.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(placeholder);
            }
        });
    }

    // ---- as bitmaps (blocking)

    /** Scaled down to fit the screen if larger (never up); null when it can't be loaded. */
    public Bitmap getBitmap(String url) {
        return fetch(url, false);
    }

    public Bitmap getBitmap(String url, boolean original) {
        return fetch(url, original);
    }

    public Bitmap getBitmap(File file) {
        return fetch(file, true);
    }

    private Bitmap fetch(final Object model, final boolean original) {
        if (model == null) return null;
        // not kept in the memory cache: callers own (and may recycle) the bitmap they get
        final RequestBuilder<Bitmap> request = Glide.with(mContext).asBitmap().load(model).skipMemoryCache(true);
        Callable<Bitmap> load = () -> {
            // Without original, a 4000x3000 image on a 1080x1920 screen comes back about 1080x810,
            // scaled by the smaller ratio 1080/4000. A smaller image keeps its size.
            if (original) return request.submit().get();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            return request.downsample(DownsampleStrategy.CENTER_INSIDE).submit(dm.widthPixels, dm.heightPixels).get();
        };
        try {
            // Glide waits only off the main thread, so a main-thread caller waits on a worker
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The main thread still blocks until the load ends; only Glide's own thread check
                // is met.
                return WAITER.submit(load).get();
            }
            return load.call();
        } catch (Exception e) {
            Log.w(TAG, "no bitmap for " + model + ": " + e);
            return null;
        }
    }

    // ---- files and caches

    /** Saves as "<yyyyMMdd_HHmmss>.png" in the folder (a number is appended if taken); null on failure. */
    public File saveBitmapAsFile(Bitmap bitmap, String folderPath) {
        // The stamp has one-second steps, so two saves in the same second become stamp.png and
        // then stamp_1.png.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
        File file = new File(folderPath, stamp + ".png");
        for (int i = 1; file.exists(); i++) file = new File(folderPath, stamp + "_" + i + ".png");
        return save(bitmap, file);
    }

    /** The boast image: one file, replaced by each new boast. */
    public File saveBoastBitmapAsFile(Bitmap bitmap, String folderPath) {
        // Always overwrites boast.png; BoastApp sends whatever file is there.
        return save(bitmap, new File(folderPath, "boast.png"));
    }

    private File save(Bitmap bitmap, File file) {
        if (bitmap == null) return null;
        // If the folder can't be made, opening the stream fails and null is returned.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value. compress returning false also gives null.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (Exception e) {
            Log.w(TAG, "save failed " + file, e);
            return null;
        }
    }

    /** Percent-encodes the file name part of a URL (spaces as %20); the rest is kept. */
    public String encodingUrl(String url) {
        if (url == null) return null;
        try {
            int cut = url.lastIndexOf('/') + 1;
            // E.g. ".../img/my pic.png" becomes ".../img/my%20pic.png". URLEncoder writes a space
            // as "+", and an encoded tab (%09) is removed.
            return url.substring(0, cut) + URLEncoder.encode(url.substring(cut), "utf-8").replace("+", "%20").replace("%09", "");
        } catch (Exception e) {
            return url;
        }
    }

    /** Bytes held by the image disk cache. */
    public long getImageCachesSize(Context context) {
        // Counts every file under the cache folder, recursively.
        return sizeOf(Glide.getPhotoCacheDir(context));
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        // listFiles gives null for an unreadable folder, which then counts as 0.
        if (children != null) for (File c : children) size += sizeOf(c);
        return size;
    }

    /** Empties the disk cache; call off the main thread. */
    public void deleteCaches(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /** Empties the memory cache (Glide does this on the main thread). */
    public void clearCache() {
        // Posted to the main looper so any thread may call it. The memory is freed after this
        // returns, not before.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(mContext).clearMemory());
    }
}
