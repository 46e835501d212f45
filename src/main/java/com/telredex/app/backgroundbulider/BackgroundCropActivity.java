/*
 * Lets the user crop a background image, given as a URL in the intent, and then either apply the
 * crop as the wallpaper or save it as a PNG. Four aspect-ratio buttons share one listener that
 * selects one of them and switches the crop view's edit mode. Applying runs on an AsyncTask and
 * then opens the done screen with the same URL. Saving chooses external or internal storage,
 * writes the file through ImageManager3, and asks the media scanner and MediaStore to index it.
 */
package com.telredex.app.backgroundbulider;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.mtp.MtpConstants;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.wallpaper.activity.SingleMediaScanner;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ProfileCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

@Deprecated
public class BackgroundCropActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Crop view used by every action; getCropImage supplies the bitmap both for applying the
     * wallpaper and for saving.
     */
    private ProfileCropView mImageView;
    private LinearLayout mFreeLayout;
    private LinearLayout mWideLayout;
    private LinearLayout mProfileLayout;
    private LinearLayout m4To3Layout;

    /**
     * Read from the "THUMBNAIL" extra and stays null without it; it is loaded into the crop view
     * and later forwarded to BackgroundDoneActivity.
     */
    private String thumbnailUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_crop_layout);

        if (getIntent() != null) {
            thumbnailUrl = getIntent().getStringExtra("THUMBNAIL");
        }

        // Only the default save group is shown, but both pairs of setting and download buttons get
        // the same handler below, so either pair behaves alike.
        findViewById(R.id.save_group_covering).setVisibility(View.GONE);
        findViewById(R.id.save_group_default).setVisibility(View.VISIBLE);

        findViewById(com.ogq.phonethemeshop.R.id.back_btn).setOnClickListener(v -> finish());

        mImageView = findViewById(R.id.crop_wallpaper_image);
        mImageView.setWallpaperMode(false);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setClickable(true);
        // Starts in wide mode, matching the wide button that is marked selected further down.
        mImageView.setEditMode(ProfileCropView.MODE_WIDE);

        Glide.with(this).load(thumbnailUrl).into(mImageView);

        mFreeLayout = findViewById(R.id.bg_set_free_layout);
        mFreeLayout.setOnClickListener(mClickListener);
        // Each ratio button carries its ProfileCropView mode as its tag, and mClickListener reads
        // it back with an int cast, so every button wired to that listener needs an integer tag.
        mFreeLayout.setTag(ProfileCropView.MODE_FREE);
        mWideLayout = findViewById(R.id.bg_set_wide_layout);
        mWideLayout.setOnClickListener(mClickListener);
        mWideLayout.setTag(ProfileCropView.MODE_WIDE);
        mProfileLayout = findViewById(R.id.bg_set_profile_layout);
        mProfileLayout.setOnClickListener(mClickListener);
        mProfileLayout.setTag(ProfileCropView.MODE_PROFILE);
        m4To3Layout = findViewById(R.id.bg_set_4to3_layout);
        m4To3Layout.setOnClickListener(mClickListener);
        m4To3Layout.setTag(ProfileCropView.MODE_4to3);
        mWideLayout.setSelected(true);

        findViewById(R.id.wallpaper_setting).setOnClickListener(this);
        findViewById(R.id.wallpaper_download).setOnClickListener(this);
        findViewById(R.id.wallpaper_setting2).setOnClickListener(this);
        findViewById(R.id.wallpaper_download2).setOnClickListener(this);

        onCreateAnimation();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is requested after the default back handling has already started
        // finishing the activity.
        onBackPressedAnimation();
    }

    /**
     * <pre>
     *  저장된 배경 이미지를 가져와 크롭 뷰에 표시
     * </pre>
     */
    public void getImageBitmap() {
        // Both caches are skipped so each call decodes the file at BACKGROUND_PATH afresh instead
        // of reusing an earlier copy of the same path.
        Glide.with(getApplicationContext())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .load(FileManager.BACKGROUND_PATH)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mImageView.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Setting and download buttons from both groups map to the same two actions, and each
        // action is logged to Analytics before it runs.
        switch (view.getId()) {
            case R.id.wallpaper_setting:
            case R.id.wallpaper_setting2:
                Analytics.send(getApplicationContext(), "edit_wallpaper", "");
                executeTask();
                break;
            case R.id.wallpaper_download:
            case R.id.wallpaper_download2:
                Analytics.send(getApplicationContext(), "save_wallpaper", "");
                savedImage();
                break;
        }
    }

    public void executeTask() {
        // Applies the crop off the main thread; onPostExecute does not read the result code and
        // always opens BackgroundDoneActivity with the same thumbnail URL and then closes this
        // screen.
        new AsyncTask<Void, Void, Integer>() {
            private static final int RET_CODE_SUCCESS = 0;
            private static final int RET_CODE_UNKNOWN_ERROR = -1;
            private static final int RET_CODE_ERROR_TOO_LARGE_WIDTH = 1;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Integer doInBackground(Void... params) {
                // A null crop skips setWallPaper and reports RET_CODE_UNKNOWN_ERROR.
                if (mImageView.getCropImage() == null) return RET_CODE_UNKNOWN_ERROR;
                BitmapHelper.setWallPaper(BackgroundCropActivity.this, mImageView.getCropImage());
                return RET_CODE_SUCCESS;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                Intent intent = new Intent(BackgroundCropActivity.this, BackgroundDoneActivity.class);
                intent.putExtra("THUMBNAIL", thumbnailUrl);
                startActivity(intent);
                finish();
            }
        }.execute((Void) null);
    }

    /**
     * True only when external storage is mounted read-write; the read-only mounted state is a
     * different constant and yields false.
     */
    private boolean isStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Keeps folder and extension and appends 1 to 100 to the base name, returning the first free
     * one: for photo.png it tries photo1.png, photo2.png and so on, and it never returns the
     * desired name itself.
     */
    public File getAnotherFilenameIfExist(File desiredChannelFile) {
        for (int i = 1; i <= 100; i++) {
            String srcFullPath = desiredChannelFile.getAbsolutePath();
            String fullPathWithoutExt = FilenameUtils.getBaseName(srcFullPath) + i;
            String ext = FilenameUtils.getExtension(srcFullPath);
            String parentPart = FilenameUtils.getFullPath(srcFullPath);

            File file = new File(parentPart, fullPathWithoutExt + "." + ext);
            if (!file.exists()) {
                return file;
            }
        }

        String srcFullPath = desiredChannelFile.getAbsolutePath();
        // After 100 taken names it appends a random 0 to 999 without checking whether that file
        // exists.
        String fullPathWithoutExt = FilenameUtils.getBaseName(srcFullPath) + ((int) (Math.random() * 1000));
        String ext = FilenameUtils.getExtension(srcFullPath);
        String parentPart = FilenameUtils.getFullPath(srcFullPath);

        File file = new File(parentPart, fullPathWithoutExt + "." + ext);
        return file;
    }

    /**
     * The name comes from the current time at one-second resolution, and getAnotherFilenameIfExist
     * always adds a numeric suffix. Returns null when compression fails or an exception occurs; a
     * null bitmap leaves an empty file that is still returned.
     */
    public File saveBitmapAsFile(Bitmap bitmap, String path){
        //이미지 이름정하기
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date()) + ".png";

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = getAnotherFilenameIfExist(new File(path, fileName));
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);

            //비트맵을 파일로 쓴다
            if (bitmap != null) {
                // PNG is lossless, so compress ignores the quality value of 100.
                boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                if (!compress) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Tries data/<package>/wallpaper under the external storage root first and falls back to
     * samplestudio/wallpaper only if mkdirs could not create it. If neither folder exists, the
     * first path is still passed to ImageManager3.
     */
    private File saveBitmapASFile(Bitmap bitmap) {
        File desiredPath = Environment.getExternalStorageDirectory();
        File desiredPathWithPrefix = new File(desiredPath, "data/" + getPackageName() + "/wallpaper");
        if (!desiredPathWithPrefix.exists()) {
            desiredPathWithPrefix.mkdirs();
        }

        if (desiredPathWithPrefix.exists()) {
            return ImageManager3.getInstance(this).saveBitmapAsFile(bitmap, desiredPathWithPrefix.getAbsolutePath());
        } else {
            File desiredPathWithOldPrefix = new File(Environment.getExternalStorageDirectory() + "/samplestudio/wallpaper");
            if (!desiredPathWithOldPrefix.exists()) {
                desiredPathWithOldPrefix.mkdirs();
            }

            if (desiredPathWithOldPrefix.exists()) {
                return ImageManager3.getInstance(this).saveBitmapAsFile(bitmap, desiredPathWithOldPrefix.getAbsolutePath());
            } else {
                return ImageManager3.getInstance(this).saveBitmapAsFile(bitmap, desiredPathWithPrefix.getAbsolutePath());
            }
        }
    }

    private File saveBitmapASNotFile(Bitmap bitmap) {
        // Used when external storage is not mounted; the folder is a package-named subfolder of
        // the app's internal files directory.
        String filesDir = getFilesDir().toString();
        File desiredPathWithPrefix = new File(filesDir, getPackageName() + "/wallpaper");
        //디렉토리가 없는경우 생성
        if (!desiredPathWithPrefix.exists()) {
            desiredPathWithPrefix.mkdirs();
        }

        return ImageManager3.getInstance(this).saveBitmapAsFile(bitmap, desiredPathWithPrefix.getAbsolutePath());
    }

    public void savedImage() {
        // The crop is read on a worker thread, and all file writing, scanning and the toast happen
        // back on the UI thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bm = mImageView.getCropImage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            File originalFile = null;
                            if (isStorage()) {
                                originalFile = saveBitmapASFile(bm);
                            } else {
                                originalFile = saveBitmapASNotFile(bm);
                            }

                            if (originalFile != null) {
                                // The SingleMediaScanner is built with the new file but not kept.
                                // The broadcast then asks the media scanner to index the file
                                // through its file URI.
                                SingleMediaScanner singleMediaScanner = new SingleMediaScanner(BackgroundCropActivity.this, originalFile);
                                Uri fileuri = Uri.fromFile(originalFile);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileuri);
                                sendBroadcast(intent);
                            }

                            if (originalFile != null) {
                                try {
                                    // Inserts a row for the parent folder into the external Files
                                    // table with the MTP association format, so the folder is
                                    // listed as a directory. DATE_MODIFIED is in seconds, hence
                                    // the division by 1000. Any failure here is swallowed and the
                                    // toast still appears.
                                    Uri base = MediaStore.Files.getContentUri("external");
                                    String parent = originalFile.getParent();
                                    if (parent != null) {
                                        ContentValues values = new ContentValues();
                                        values.put(MediaStore.Images.ImageColumns.DATA,
                                                parent);
                                        // MTP 폴더(association) 포맷 코드
                                        values.put(MediaStore.Files.FileColumns.FORMAT, MtpConstants.FORMAT_ASSOCIATION);
                                        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                        getContentResolver().insert(base, values);
                                    }
                                } catch (Exception e) {
                                }
                            }
                            Toast.makeText(BackgroundCropActivity.this, R.string.saved_wallpaper, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Clears the selection on all four ratio buttons, selects the clicked one and passes its tag
     * to setEditMode.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mFreeLayout.setSelected(false);
            mWideLayout.setSelected(false);
            mProfileLayout.setSelected(false);
            m4To3Layout.setSelected(false);

            int type = (int) view.getTag();
            view.setSelected(true);
            mImageView.setEditMode(type);
        }
    };
}
