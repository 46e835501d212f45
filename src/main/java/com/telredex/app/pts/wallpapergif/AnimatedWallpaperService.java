/*
 * Each GifEngine reads the GIF path from shared preferences, decodes the whole file into a Movie
 * and redraws it on a main-looper Handler every FRAME_DELAY ms while visible. A change to the path
 * key reloads the movie and redraws at once. Hiding the wallpaper or destroying the surface
 * removes the pending frame. drawFrame clears any pending frame before posting the next, so only
 * one is ever queued however many callbacks call it.
 */
package com.telredex.app.pts.wallpapergif;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.FileInputStream;

/**
 * The live wallpaper that plays the GIF GifFullScreenActivity (or GifMovieView) saved: its path is
 * "FileName" in the "AnimatedWallpaperSettings" preferences. The GIF fills the screen, centre
 * cropped, and loops while the wallpaper is visible.
 */
public class AnimatedWallpaperService extends WallpaperService {

    public static final String PREFS_NAME = "AnimatedWallpaperSettings";
    public static final String KEY_FILE_NAME = "FileName";
    /**
     * This is the pause between frames in milliseconds, about 25 frames a second.
     */
    private static final int FRAME_DELAY = 40;
    /**
     * It is used when the Movie reports a duration of 0, so the modulo in drawMovie never divides
     * by zero.
     */
    private static final int DEFAULT_MOVIE_DURATION = 1000;

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        private Movie mMovie;
        /**
         * 0 means the loop clock has not started. The first drawn frame sets it, and loadMovie
         * resets it so a newly chosen GIF starts at its beginning.
         */
        private long mMovieStart = 0;
        private boolean mVisible = false;
        /**
         * These hold the surface size from onSurfaceChanged. They stay 0 until that is called, and
         * drawMovie then uses the canvas size instead.
         */
        private int mWidth, mHeight;

        private final Runnable mDrawFrame = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            loadMovie();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
            mHandler.removeCallbacks(mDrawFrame);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (KEY_FILE_NAME.equals(key)) {
                loadMovie();
                // The new GIF is drawn at once. drawFrame also removes the frame already pending,
                // so the loop does not run twice.
                drawFrame();
            }
        }

        private void loadMovie() {
            // The old movie is cleared first, so a missing path or a failed read leaves no movie
            // and drawMovie paints plain black.
            mMovie = null;
            mMovieStart = 0;
            String path = mPrefs.getString(KEY_FILE_NAME, null);
            if (path == null) {
                return;
            }
            try (FileInputStream in = new FileInputStream(path)) {
                // The buffer is sized from the file's channel size. The loop reads until the
                // buffer is full or the stream ends, and only the bytes actually read are decoded.
                byte[] data = new byte[(int) in.getChannel().size()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) break;
                    read += n;
                }
                mMovie = Movie.decodeByteArray(data, 0, read);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                drawFrame();
            } else {
                // With the callback removed and mVisible false, drawFrame does not post itself
                // again until the wallpaper becomes visible.
                mHandler.removeCallbacks(mDrawFrame);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mWidth = width;
            mHeight = height;
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            mVisible = false;
            mHandler.removeCallbacks(mDrawFrame);
        }

        /** Draws the current frame and schedules the next while visible. */
        void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can return null when the surface is not ready. Nothing is drawn then,
                // but the next frame is still scheduled.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawMovie(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            mHandler.removeCallbacks(mDrawFrame);
            // With no movie, the loop stops. A visibility change, a surface change or a new path
            // starts it again.
            if (mVisible && mMovie != null) {
                mHandler.postDelayed(mDrawFrame, FRAME_DELAY);
            }
        }

        void drawMovie(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            int duration = mMovie.duration() == 0 ? DEFAULT_MOVIE_DURATION : mMovie.duration();
            // The elapsed time wraps within one loop of the GIF. For example, 2500 ms after the
            // start with a 1000 ms duration, the movie is set to 500 ms.
            mMovie.setTime((int) ((now - mMovieStart) % duration));

            int width = mWidth > 0 ? mWidth : canvas.getWidth();
            int height = mHeight > 0 ? mHeight : canvas.getHeight();
            // Taking the larger ratio makes the GIF cover the whole surface. For example, a
            // 480x270 GIF on a 1080x1920 surface gives max(2.25, 7.11), so 7.11.
            float scale = Math.max((float) width / mMovie.width(), (float) height / mMovie.height());
            // The save and restore pair keeps the scale from applying to anything drawn on the
            // canvas after the movie.
            canvas.save();
            canvas.scale(scale, scale);
            // Offsets are in movie units because the canvas is already scaled. In the example,
            // (1080/7.11 − 480)/2 ≈ −164 crops equal strips from both sides, and (1920/7.11 −
            // 270)/2 = 0.
            mMovie.draw(canvas, (width / scale - mMovie.width()) / 2f, (height / scale - mMovie.height()) / 2f);
            canvas.restore();
        }
    }
}
