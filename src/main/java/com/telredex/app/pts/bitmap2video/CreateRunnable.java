/*
 * Downloads images from a list of URLs, scales each to 1080x1920, and shares the result through a
 * story-share intent. In video mode each image is fed to a FrameEncoder as one frame. In "bg" mode
 * only the first image is saved as a still file. Both modes attach a link URL and a sticker
 * drawable URI to the intent. run() must finish before getOutputPath() returns anything.
 */
package com.telredex.app.pts.bitmap2video;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ImageManager3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class CreateRunnable implements Runnable{

    private static final String TAG = CreateRunnable.class.getSimpleName();

    private static final int FRAMES = 30;

    private final Activity mActivity;
    private final EncoderConfig mEncoderConfig;
    /**
     * Image URLs in the order they are used; the "bg" branch reads index 0 only, so an empty list
     * makes get(0) throw there.
     */
    ArrayList<String> mImageArray;
    String mshortUrl;
    /**
     * Stays empty with the four-argument constructor, which therefore always takes the video
     * branch; a null passed to the five-argument one would make equals throw.
     */
    private String mServertype = "";
    /**
     * Assigned only on the video branch, after every frame has been encoded.
     */
    private String mOutputPath;

    public CreateRunnable(Activity activity, EncoderConfig config,  ArrayList<String> imageArray, String shortUrl) {
        mActivity = activity;
        mEncoderConfig = config;
        mImageArray = imageArray;
        mshortUrl = shortUrl;
    }

    public CreateRunnable(Activity activity, EncoderConfig config,  ArrayList<String> imageArray, String shortUrl, String servertype) {
        mActivity = activity;
        mEncoderConfig = config;
        mImageArray = imageArray;
        mshortUrl = shortUrl;
        mServertype = servertype;
    }

    @Override
    public void run() {
        // The encoder is started before the mode is checked, so a start failure aborts both modes.
        FrameEncoder encoder = new FrameEncoder(mEncoderConfig);

        try {
            encoder.start();
        } catch (IOException ioe) {
            Log.e(TAG, "Start Encoder Failed", ioe);
            return;
        }

        // "bg" shares only the first image as a still background; the started encoder is
        // released unused on this path.
        if (mServertype.equals("bg")){
            encoder.release();
            String shareLinkUrl = mshortUrl;
            // An android.resource URI built from the drawable's package, type and entry names,
            // e.g. pkg/drawable/name, which the receiving app reads as the sticker layer.
            Uri stickerAssetUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    mActivity.getResources().getResourcePackageName(R.drawable.sticker_pts_instagram) + '/' +
                    mActivity.getResources().getResourceTypeName(R.drawable.sticker_pts_instagram) + '/' +
                    mActivity.getResources().getResourceEntryName(R.drawable.sticker_pts_instagram));

            // A failed download yields no file, and the share stops as when the encoder fails.
            File attachment = saveBitmapASFile(getBitmapFromURL(mImageArray.get(0)));
            if (attachment == null) {
                Log.e(TAG, "Download Failed");
                return;
            }
            Uri backgroundAssetUri = FileProvider.getUriForFile(mActivity,
                    "com.ogq.phonethemeshop.provider", attachment);

            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            intent.setDataAndType(backgroundAssetUri, "image/*");
            // The read grant lets the receiving app open the FileProvider content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra("content_url", shareLinkUrl);
            intent.putExtra("interactive_asset_uri", stickerAssetUri);

            // When no installed activity handles the action, resolveActivity returns null and
            // nothing is launched, with no error logged.
            if (mActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                mActivity.startActivityForResult(intent, 0);
            }
        }else {
            mActivity.getResources();
            for (int i=0; i<mImageArray.size(); i++) {
                // Each URL becomes one frame in list order; a failed download stops the share
                // unsent, as when the encoder fails.
                Bitmap frame = getBitmapFromURL(mImageArray.get(i));
                if (frame == null) {
                    Log.e(TAG, "Download Failed");
                    encoder.release();
                    return;
                }
                // The encoder gets frames in list order, so the video follows the URL order.
                encoder.createFrame(frame);
            }

            // The video file location comes from the config, not from the encoder.
            mOutputPath = mEncoderConfig.getPath();

            // close movie
            encoder.release();

            // Wrapped only after release, so the URI points at the closed movie file.
            Uri backgroundAssetUri = FileProvider.getUriForFile(mActivity,
                    "com.ogq.phonethemeshop.provider", new File(mOutputPath));

            String shareLinkUrl = mshortUrl;
            Uri stickerAssetUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    mActivity.getResources().getResourcePackageName(R.drawable.sticker_pts_instagram) + '/' +
                    mActivity.getResources().getResourceTypeName(R.drawable.sticker_pts_instagram) + '/' +
                    mActivity.getResources().getResourceEntryName(R.drawable.sticker_pts_instagram));

            Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
            intent.setDataAndType(backgroundAssetUri, "video/mp4");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.putExtra("content_url", shareLinkUrl);
            intent.putExtra("interactive_asset_uri", stickerAssetUri);

            if (mActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                mActivity.startActivityForResult(intent, 0);
            }
        }

    }

    /**
     * Returns the path of the output file.
     *
     * This is only valid after run() has completed.
     */
    String getOutputPath() {
        // Still null when run() returned early or took the "bg" branch.
        return mOutputPath;
    }

    /**
     * Opens an HTTP connection, decodes the body and stretches it to exactly 1080x1920 with no
     * filtering, ignoring aspect ratio; a 540x540 image becomes 1080x1920. Any IOException yields
     * null, like an undecodable body.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            // If the stream is not a decodable image, decodeStream returns null; null is returned.
            if (myBitmap == null) {
                return null;
            }
            int h = myBitmap.getHeight();
            int w = myBitmap.getWidth();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(myBitmap, 1080, 1920, false);

            // createScaledBitmap can return the source itself when the size already matches;
            // recycling it then would hand back a recycled bitmap.
            if (scaledBitmap != myBitmap) {
                myBitmap.recycle();
            }

            return scaledBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Picks a writable folder under external storage and asks ImageManager3 to write the bitmap
     * there; run() treats a null result as a failed download.
     */
    private File saveBitmapASFile(Bitmap cache) {

        File sdcard = Environment.getExternalStorageDirectory();
        File cacheFile = new File(sdcard, "data/" + mActivity.getPackageName() + "/ptstalk");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        if (cacheFile.exists()) {
            return ImageManager3.getInstance(mActivity).saveBitmapAsFile(cache, cacheFile.getAbsolutePath());
        } else {
            // Second choice, used only when the first folder could not be created.
            File cacheFile2 = new File(Environment.getExternalStorageDirectory().toString() + "/iconnect/ptstalk");
            if (!cacheFile2.exists())
                cacheFile2.mkdirs();
            if (cacheFile2.exists()) {
                return ImageManager3.getInstance(mActivity).saveBitmapAsFile(cache, cacheFile2.getAbsolutePath());
            } else {

                // If neither folder exists, the first path is tried anyway.
                return ImageManager3.getInstance(mActivity).saveBitmapAsFile(cache, cacheFile.getAbsolutePath());
            }
        }

    }
}
