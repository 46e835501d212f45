/*
 * A View that decodes a GIF into an android.graphics.Movie and animates it by redrawing
 * continuously, taking each frame's time from the uptime clock. The movie comes from a raw
 * resource, a local file, or a URL; the URL paths cache the bytes on external storage under a name
 * taken from the URL's hashCode, held in mHashCode. onMeasure picks a fit scale, optionally
 * constrained by setRect, and onLayout turns it into centering offsets and an optional center-crop
 * factor that drawMovieFrame applies. The save methods copy the cached bytes into dated files in
 * external storage folders, and two of them record the new path in shared preferences.
 */
package com.telredex.app.pts.wallpapergif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.MediaScanner;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

public class GifMovieView extends View {

	/**
	 * Fallback loop length in ms, used by updateAnimationTime when the GIF reports a duration of
	 * 0.
	 */
	private static final int DEFAULT_MOVIEW_DURATION = 1000;

	// Movie image Data
	private Movie	mMovie;
	/**
	 * Uptime in ms at which the current loop began; 0 means playback has not started and the next
	 * frame sets it.
	 */
	private long	mMovieStart;
	/**
	 * Position in ms within one loop of the GIF, passed to Movie.setTime on each draw.
	 */
	private int		mCurrentAnimationTime = 0;

	/**
	 * volatile, so the UI thread's next onDraw reads a current value when setPaused is called from
	 * another thread.
	 */
	private volatile boolean	mPaused = false;
	/**
	 * Gates the redraw loop: invalidateView schedules the next frame only while this is true.
	 */
	private boolean				mVisible = true;

	/**
	 * Offsets in view pixels set in onLayout; drawMovieFrame divides them by mScale because it
	 * draws on a scaled canvas.
	 */
	private float	mLeft;
	private float	mTop;
	/**
	 * Fit scale from onMeasure, starting as the smaller of the width and height ratios.
	 */
	private float	mScale;

	private int		mMeasuredMovieWidth;
	private int		mMeasuredMovieHeight;

	private int		mMovieResourceId;

	public static final int DISK_CACHE_MAX_SIZE = 32 * 1024 * 1024;

	/**
	 * Cache file name, the decimal String of the URL's hashCode; it must be set before
	 * putGifImageData or getGifInputStreamData, which both name the file with it.
	 */
	private String				mHashCode		= null;

	private Context mContext;

	/**
	 * The defaults are replaced by the display size in the constructor; getImageWidth and
	 * getImageHeight return these, not the GIF's size.
	 */
	public int realSizeX = 720;
	public int realSizeY = 1280;
	/**
	 * Byte length of the GIF last loaded by setMovieURl; 0 until then.
	 */
	public int fileSize = 0;

	/**
	 * When both are nonzero they fix the measured size in onMeasure; either one alone replaces the
	 * spec size for its axis when computing the scale.
	 */
	public int rectW = 0;
    public int rectH = 0;

    private boolean mbImageCenterCrop = false;
    /**
     * Extra factor multiplied onto mScale when drawing; onLayout sets it while center crop is on.
     */
    private float mCropScale = 1.0f;

    public void setRect(int width, int height){
        rectW = width;
        rectH = height;
    }


	public GifMovieView( Context context ) {
		this( context, null );
	}

	public GifMovieView( Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public GifMovieView( Context context, AttributeSet attrs, int defStyle  ){
		super( context, attrs, defStyle );

		mContext = context;
		setViewAttributes( context, attrs, 0 );

	    DisplayMetrics mDisplayMetrics = mContext.getResources().getDisplayMetrics();
	    realSizeX = mDisplayMetrics.widthPixels;
	    realSizeY = mDisplayMetrics.heightPixels;
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public int getImageWidth(){
		return realSizeX;
	}
	public int getImageHeight(){
		return realSizeY;
	}
	public int getFileSize(){
		return fileSize;
	}
	public void setImageCenterCrop(boolean bEnable){
		mbImageCenterCrop = bEnable;
	}

	@SuppressLint("NewApi")
	private void setViewAttributes( Context context, AttributeSet attrs,
			int defStyle ) {

		// Draw with a software layer
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
			setLayerType( View.LAYER_TYPE_SOFTWARE, null );
		}
		// Reads the gif resource id, with -1 meaning no gif attribute, and the paused flag; the
		// TypedArray is recycled before decoding.
		final TypedArray array = context.obtainStyledAttributes( attrs,
				R.styleable.GifMoviewView, defStyle,
				R.style.Widget_GifMoviewView );
		mMovieResourceId = array.getResourceId( R.styleable.GifMoviewView_gif,
				-1 );
		mPaused = array
				.getBoolean( R.styleable.GifMoviewView_paused, false );
		array.recycle();
		if( mMovieResourceId != -1 ) {
			mMovie = Movie.decodeStream( getResources().openRawResource(
					mMovieResourceId ) );
		}
	}

	/**
	 * Decodes the raw resource on the caller's thread; requestLayout makes onMeasure recompute the
	 * scale for the new movie size.
	 */
	public void setMovieResource( int movieResId ) {
		mMovieResourceId = movieResId;
		mMovie = Movie.decodeStream( getResources().openRawResource(
				mMovieResourceId ) );
		requestLayout();
	}

	/**
	 * Reads the whole file at path into memory and decodes it; on an open or read error the
	 * previous movie is kept and the error only printed.
	 */
	public void setMovieResource(String path) {
		try {
			FileInputStream mFileIS = new FileInputStream(path);
			try {
				byte[] buffer = streamToBytes(mFileIS);
				mMovie = Movie.decodeByteArray(buffer, 0, buffer.length);
				requestLayout();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always downloads without consulting the cache; the bytes are cached on the AsyncTask thread
	 * and decoded on the UI thread in onPostExecute.
	 */
	public void setMoveURlPic(final String path) {
		new AsyncTask<Void, Void, byte[]>() {
			// 비동기로 이미지를 처리하는 백그라운드 스레드 입니다.
			protected byte[] doInBackground(Void... unused) {
				InputStream mStreamIS = null;
				URL newurl = null;

				try {
					newurl = new URL(path);

					byte[] arr = null;

					// Set on the background thread so that putGifImageData below names the cache
					// file after this URL.
					mHashCode = String.valueOf(path.hashCode());

					try {
						HttpURLConnection conn = (HttpURLConnection) newurl
								.openConnection();

						mStreamIS = new BufferedInputStream(
								conn.getInputStream());
						arr = streamToBytes(mStreamIS);

						putGifImageData(arr);

					} catch (Exception e) {
						e.printStackTrace();
					}

					return arr;

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(byte[] arr) {
				super.onPostExecute(arr);

				// A failed download returns null and an empty body returns a zero-length array;
				// both keep the current movie.
				if (arr != null && arr.length > 0) {

					mMovie = Movie.decodeByteArray(arr, 0, arr.length);
					requestLayout();
				}
			}
		}.execute();
	}

	/**
	 * Blocking: checks the disk cache first and downloads only on a miss. mHashCode is set before
	 * the lookup because getGifInputStreamData builds the file name from it.
	 */
	public void setMovieURl(String path) {
		mHashCode = String.valueOf(path.hashCode());

		InputStream mStreamIS = null;

		try {

			byte[] buffer = getGifInputStreamData();

			// A missing cache file makes getGifInputStreamData return null, which falls through to
			// the download below.
			if (buffer != null && buffer.length > 0) {
				mMovie = Movie.decodeByteArray(buffer, 0, buffer.length);

				fileSize = buffer.length;
				// This runs on a worker thread, so the layout is asked for on the UI thread.
				post(this::requestLayout);
				return;
			}

		} catch (Exception e) {
			// fall back to downloading
		} finally {
			try {
				mStreamIS.close();
			} catch (Exception ignored) {
			}
		}

		URL newurl = null;
		try {
			newurl = new URL(path);

			byte[] arr = null;

			try {
				HttpURLConnection conn = (HttpURLConnection) newurl
						.openConnection();
				mStreamIS = conn.getInputStream();

				if (mStreamIS != null) {

					BufferedInputStream bis = new BufferedInputStream(
							mStreamIS);

					arr = streamToBytes(bis);
					// arr may be empty if the server sent nothing (a failed read throws instead).
					// decodeByteArray can then yield null, which leaves mMovie null and draws nothing.
					mMovie = Movie.decodeByteArray(arr, 0, arr.length);

					fileSize = arr.length;
					// Caches the downloaded bytes under mHashCode so the next call for this URL is
					// served from disk.
					putGifImageData(arr);
				}

				post(this::requestLayout);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					mStreamIS.close();
				} catch (Exception ignored) {
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With storage mounted this is <external storage>/data/<package>/cache; otherwise it is the
	 * app's internal cache directory.
	 */
	public String getDefaultCachePath() {
		String path = "";
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			path = new File(Environment.getExternalStorageDirectory(),
					"data/" + getContext().getPackageName() + "/cache")
					.getAbsolutePath();
		} else {
			path = getContext().getCacheDir().getAbsolutePath();
		}
		return path;
	}

	public void putGifImageData(byte[] gifImageData) {
		File sdCard = Environment.getExternalStorageDirectory();
		// getDefaultCachePath is absolute, so it is nested under sdCard/data and java.io.File
		// collapses the double slash. Example: sdCard /s and cache path /s/data/p/cache give
		// /s/data/s/data/p/cache/gifwallpapercache. getGifInputStreamData must build the same path
		// to find the file.
		File dir = new File(sdCard, "data/" + getDefaultCachePath()
				+ "/gifwallpapercache");

		if (!dir.exists())
			dir.mkdirs();

		try {

			File gifImageFile = new File(dir, mHashCode);
			if (!gifImageFile.exists()) {
				gifImageFile.createNewFile();
			}

			// FileOutputStream truncates, so an existing cache file for the same hash is
			// overwritten; failures are only printed.
			FileOutputStream fos = new FileOutputStream(gifImageFile);
			IOUtils.write(gifImageData, fos);
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached bytes for mHashCode, or null when the file is missing or cannot be read.
	 */
	public byte[] getGifInputStreamData() {

		File sdCard = Environment.getExternalStorageDirectory();
		File gifFilePath = new File(sdCard, "data/" + getDefaultCachePath()
				+ "/gifwallpapercache");

		String filename = gifFilePath.getPath() + "/" + mHashCode;

		try {
			FileInputStream fis = new FileInputStream(filename);
			// available() on a FileInputStream is used as the whole file length. The loop then
			// re-reads into the same buffer until EOF, or stops at once when the file is empty.
			byte[] buffer = new byte[fis.available()];

			while(fis.read(buffer)>0){}

			fis.close();

			ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
			return streamToBytes(new BufferedInputStream(bis));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Copies the cached GIF to data/<package>/gifwallpaper under external storage as
	 * yyyyMMdd_HHmmss.gif and passes it to MediaScanner. Returns true only when the cache held
	 * non-empty data and every step completed without an exception.
	 */
	public boolean saveGifImageFile() {
		boolean bSave = false;

		try {
			byte[] buffer = getGifInputStreamData();

			if (buffer != null && buffer.length > 0) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
						Locale.KOREA);

				File sdCard = Environment.getExternalStorageDirectory();
				File gifFilePath = new File(sdCard, "data/"
						+ mContext.getPackageName() + "/gifwallpaper");

				if (!gifFilePath.exists())
					gifFilePath.mkdirs();

				String filename = gifFilePath.getAbsolutePath() + "/"
						+ sdf.format(new Date()) + ".gif";

				FileOutputStream fos = new FileOutputStream(filename);
				IOUtils.write(buffer, fos);
				fos.close();

				MediaScanner.scan(mContext, filename, null);

				bSave = true;

			} else {
				bSave = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			bSave = false;
		}

		return bSave;
	}

	/**
	 * Same copy as saveGifImageFile, but also records the new path under "FileName" in
	 * "AnimatedWallpaperSettings", the key GifFullScreenActivity writes too, so the later writer
	 * wins. Returns the path, or null when the cache is empty or a step throws.
	 */
	public String getGifImageData() {
		try {
			byte[] buffer = getGifInputStreamData();

			if (buffer != null && buffer.length > 0) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
						Locale.KOREA);

				File sdCard = Environment.getExternalStorageDirectory();
				File gifFilePath = new File(sdCard, "data/"
						+ mContext.getPackageName() + "/gifwallpaper");

				if (!gifFilePath.exists())
					gifFilePath.mkdirs();

				String filename = gifFilePath.getAbsolutePath() + "/"
						+ sdf.format(new Date()) + ".gif";

				FileOutputStream fos = new FileOutputStream(filename);
				IOUtils.write(buffer, fos);
				fos.close();

				SharedPreferences settings =
						mContext.getSharedPreferences("AnimatedWallpaperSettings", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("FileName", filename);
				editor.commit();

				MediaScanner.scan(mContext, filename, null);

				return filename;
			} else {

				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}

	/**
	 * Same as getGifImageData except the copy goes to the wallpaper folder instead of
	 * gifwallpaper.
	 */
	public String getSaveToWallPaperFolderGifImageDataPath() {
		try {
			byte[] buffer = getGifInputStreamData();

			if (buffer != null && buffer.length > 0) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
						Locale.KOREA);

				File sdCard = Environment.getExternalStorageDirectory();
				File gifFilePath = new File(sdCard, "data/"
						+ mContext.getPackageName() + "/wallpaper");

				if (!gifFilePath.exists())
					gifFilePath.mkdirs();

				String filename = gifFilePath.getAbsolutePath() + "/"
						+ sdf.format(new Date()) + ".gif";

				FileOutputStream fos = new FileOutputStream(filename);
				IOUtils.write(buffer, fos);
				fos.close();

				SharedPreferences settings =
						mContext.getSharedPreferences("AnimatedWallpaperSettings", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("FileName", filename);
				editor.commit();

				MediaScanner.scan(mContext, filename, null);

				return filename;
			} else {

				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
	}



	/**
	 * Reads until read() returns -1, appending only the len bytes each read filled.
	 */
	public byte[] streamToBytes(InputStream stream) {
		ByteArrayOutputStream outstr = new ByteArrayOutputStream(1024);
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = stream.read(buffer)) >= 0) {
				outstr.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A read cut short is not returned as a whole GIF, nor cached.
			throw new RuntimeException(e);
		}
		return outstr.toByteArray();
	}

	/**
	 * requestLayout is needed because onMeasure derives mScale from the movie's size.
	 */
	public void setMovie( Movie movie ) {
		mMovie = movie;
		requestLayout();
	}


	public Movie getMovie() {
		return mMovie;
	}

	/**
	 * Holds only while paused; when playing, onDraw replaces the time from the clock on every
	 * frame.
	 */
	public void setMovieTime( int time ) {
		mCurrentAnimationTime = time;
		invalidate();
	}

	/**
	 * Sets whether or not the movie is paused
	 * 
	 * @param paused True if the movie is paused
	 */
	public void setPaused( boolean paused ) {
		mPaused = paused;
		if( !paused ) {
			// Rebases the start so updateAnimationTime resumes at the held frame. Example: paused
			// at 300 ms and resumed at uptime 10000 gives a start of 9700, so a draw at 10016
			// shows 316 ms.
			mMovieStart = android.os.SystemClock.uptimeMillis()
					- mCurrentAnimationTime;
		}
		invalidate();
	}

	public boolean isPaused() {
		return mPaused;
	}

	/**
	 * Example: a 360x640 GIF in an exact 1080x1920 spec with no rect gives ratios 3 and 3, so
	 * mScale is 3 and the view measures 1080x1920.
	 */
	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
		if( mMovie != null ) {
			int movieWidth = mMovie.width();
			int movieHeight = mMovie.height();

			/*
			 * Calculate horizontal scaling
			 */
			float scaleH = 1f;
			int measureModeWidth = MeasureSpec.getMode( widthMeasureSpec );
			// An UNSPECIFIED mode leaves the ratio for that axis at 1.
			if( measureModeWidth != MeasureSpec.UNSPECIFIED ) {
				int maximumWidth = MeasureSpec.getSize( widthMeasureSpec );

                final int iRealWidth = ((rectW==0)?maximumWidth:rectW);
				scaleH = (float) iRealWidth / (float) movieWidth;
			}

			/*
			 * Calculate vertical scaling
			 */
			float scaleW = 1f;
			int measureModeHeight = MeasureSpec.getMode( heightMeasureSpec );
			if( measureModeHeight != MeasureSpec.UNSPECIFIED ) {
				int maximumHeight = MeasureSpec.getSize( heightMeasureSpec );

                final int iRealHeight = ((rectH==0)?maximumHeight:rectH);
				scaleW = (float) iRealHeight / (float) movieHeight;
			}

			/*
			 * Calculate overall scale
			 */
			mScale = Math.min( scaleH, scaleW );

			// Matters when a spec is UNSPECIFIED and its ratio stayed 1. Example: both specs
			// UNSPECIFIED, rect 300x300, GIF 600x400: width 600 exceeds 300, so mScale becomes
			// 0.5. At most one axis is corrected.
			if(rectW != 0 && rectH != 0){
				if(movieWidth*mScale > rectW){
					mScale = (float) rectW/movieWidth;
				}else if(movieHeight*mScale > rectH){
					mScale = (float) rectH/movieHeight;
				}
			}

            // With a rect, the view takes the rect's size and onLayout centers the scaled GIF
            // inside it.
            if((rectW != 0) && (rectH != 0)){
                mMeasuredMovieWidth = rectW;
                mMeasuredMovieHeight = rectH;
            } else {
                mMeasuredMovieWidth = (int) ( movieWidth * mScale );
                mMeasuredMovieHeight = (int) ( movieHeight * mScale );
            }

			setMeasuredDimension( mMeasuredMovieWidth, mMeasuredMovieHeight );
		} else {
			// Without a movie the view falls back to its suggested minimum size.
			setMeasuredDimension( getSuggestedMinimumWidth(),
					getSuggestedMinimumHeight() );
		}
	}

	@Override
	protected void onLayout( boolean changed, int l, int t, int r, int b ) {
		super.onLayout( changed, l, t, r, b );

		if (mMovie != null) {
			// Centers the scaled movie. Example: view width 1080, GIF width 360, mScale 1.6875
			// give (1080 - 607.5) / 2 = 236.25.
			mLeft = ( getWidth() - mMovie.width() * mScale ) / 2.0f;
			mTop = ( getHeight() - mMovie.height() * mScale ) / 2.0f;

			// Center crop enlarges by the long side over the short side so the short side fills
			// the scaled box; the cross-axis offset is divided by mCropScale because
			// drawMovieFrame multiplies it back. Example: a 400x200 GIF gives mCropScale 2 and
			// mTop 0.
			if (mbImageCenterCrop) {
				if (mMovie.width()==mMovie.height()) {
					mCropScale = 1.0f;
				} else {
					if (mMovie.width() > mMovie.height()) {
						mCropScale = ((float) mMovie.width()) / ((float) mMovie.height());

						mTop = 0.0f;
						mLeft = (getWidth() - (mMovie.width() * mScale * mCropScale)) / 2.0f;
						mLeft = mLeft / mCropScale;
					} else {
						mCropScale = ((float) mMovie.height()) / ((float) mMovie.width());

						mLeft = 0.0f;
						mTop = (getHeight() - (mMovie.height() * mScale * mCropScale)) / 2.0f;
						mTop = mTop / mCropScale;
					}
				}
			}
		} else {
			// mMeasuredMovieWidth and mMeasuredMovieHeight stay 0 until a movie has been measured.
			mLeft = ( getWidth() - mMeasuredMovieWidth ) / 2.0f;
			mTop = ( getHeight() - mMeasuredMovieHeight ) / 2.0f;
		}

		mVisible = getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onDraw( Canvas canvas ) {
		if( mMovie != null ) {
			// While playing, each draw computes the frame time, draws and schedules the next draw,
			// which forms the animation loop; when paused the held frame is drawn once.
			if( !mPaused ) {
				updateAnimationTime();
				drawMovieFrame( canvas );
				invalidateView();
			} else {
				drawMovieFrame( canvas );
			}
		}
	}

	/**
	 * Invalidates the view, on the next animation frame where supported
	 */
	@SuppressLint("NewApi")
	private void invalidateView() {
		if( mVisible ) {
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
		}
	}

	/**
	 * Calculate current animation time
	 */
	private void updateAnimationTime() {
		long now = android.os.SystemClock.uptimeMillis();
		if( mMovieStart == 0 ) { // first time
			mMovieStart = now;
		}

		int dur = mMovie.duration();
		// A duration of 0 is replaced so the modulo below never divides by zero.
		if( dur == 0 ) {
			dur = DEFAULT_MOVIEW_DURATION;
		}

		// Example: start 5000, now 7350 and duration 1000 give 350 ms into the loop.
		mCurrentAnimationTime = (int) ( ( now - mMovieStart ) % dur );
	}

	/**
	 * Draw current GIF frame
	 */
	private void drawMovieFrame( Canvas canvas ) {
		mMovie.setTime( mCurrentAnimationTime );

		canvas.save();
		// Scaling the canvas also scales the draw position, so the offsets are divided by mScale;
		// the movie lands on screen at mLeft * mCropScale, mTop * mCropScale.
		canvas.scale(mScale * mCropScale, mScale * mCropScale);
		mMovie.draw( canvas, mLeft / mScale, mTop / mScale );
		canvas.restore();
	}

	/**
	 * Turning the screen off stops the loop after the current frame and turning it on restarts it;
	 * mMovieStart is kept, so playback resumes where the clock now points.
	 */
	@Override
	public void onScreenStateChanged( int screenState ) {
		super.onScreenStateChanged( screenState );
		mVisible = ( screenState == SCREEN_STATE_ON );
		invalidateView();
	}

	/**
	 * View and window visibility feed the same gate, so the latest callback decides whether frames
	 * keep being scheduled.
	 */
	@Override
	protected void onVisibilityChanged( View changedView, int visibility ) {
		super.onVisibilityChanged( changedView, visibility );
		mVisible = ( visibility == VISIBLE );
		invalidateView();
	}

	@Override
	protected void onWindowVisibilityChanged( int visibility ) {
		super.onWindowVisibilityChanged( visibility );
		mVisible = ( visibility == VISIBLE );
		invalidateView();
	}
}
