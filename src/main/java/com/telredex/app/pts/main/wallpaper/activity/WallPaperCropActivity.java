/*
 * Shows an image in a crop view, lets the user pick a crop ratio, and either applies the crop as
 * the wallpaper or saves it as a PNG. onCreate reads a theme item, a detail item and an optional
 * data URI from the launching intent, picks one of two button groups by the item's covering flag,
 * and starts an asynchronous Glide load into the crop view. The ratio tabs share mClickListener,
 * which switches the crop view's edit mode. The action buttons route through onClick either to
 * executeTask, which applies the wallpaper and opens the done screen, or to savedImage, which
 * writes through MediaStore or to a folder on disk.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.res.R;
import com.telredex.app.pts.util.Analytics;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ProfileCropView;
import com.telredex.packet.pts.Result;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

public class WallPaperCropActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private ProfileCropView mImageView;
    private LinearLayout mFreeLayout, mWideLayout, mProfileLayout, m4To3Layout;
    private LinearLayout setBackground, saveGallery;
    private ImageView back_btn;
    private Intent mIntent;
    private ThemeItem mThemeItem;
    private Result.ThemeDetailInfo mThemeDetailInfo;
    /**
     * Filesystem path resolved from the intent's data URI. It stays null when there is no URI or
     * the lookup fails, and then no external image is loaded.
     */
    private String mImagePathFromExternal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_crop_layout);

        // The intent's extras and its data URI are read independently, so a launch may carry a
        // theme item, an external image, both or neither.
        mIntent = getIntent();
        if (null != mIntent) {
            Bundle bundle = mIntent.getExtras();
            if (null != bundle) {
                mThemeItem = (ThemeItem) bundle.getSerializable("THEME_ITEM");
                mThemeDetailInfo = (Result.ThemeDetailInfo) bundle.getSerializable("THEME_DEATIL_ITEM");
            }
            // Failures while resolving the path are swallowed here and leave
            // mImagePathFromExternal null. These include a missing data URI, a null cursor and a
            // missing DATA column.
            try {
                Uri fileUri = mIntent.getData();
                mImagePathFromExternal = getRealPathFromURI(fileUri);
            } catch (Exception e) {

            }
        }

        // The default group is made visible first. If mThemeItem is null, reading isCoveringAppRun
        // throws, the exception is only logged, and the default group stays visible.
        try {
            LinearLayout mLinearLayoutCovering = ((LinearLayout) findViewById(R.id.save_group_covering));
            mLinearLayoutCovering.setVisibility(View.GONE);
            LinearLayout mLinearLayoutApply = ((LinearLayout) findViewById(R.id.save_group_default));
            mLinearLayoutApply.setVisibility(View.VISIBLE);
            if (mThemeItem.isCoveringAppRun) {
                mLinearLayoutCovering = ((LinearLayout) findViewById(R.id.save_group_covering));
                mLinearLayoutCovering.setVisibility(View.VISIBLE);
                mLinearLayoutApply = ((LinearLayout) findViewById(R.id.save_group_default));
                mLinearLayoutApply.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("tag", String.valueOf(e.getMessage()));
        }
        back_btn = (ImageView)findViewById(com.ogq.phonethemeshop.R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The crop view starts in wide mode, which matches the wide tab being marked selected
        // below.
        mImageView = (ProfileCropView) this.findViewById(R.id.crop_wallpaper_image);
        mImageView.setWallpaperMode(false);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setClickable(true);
        mImageView.setEditMode(ProfileCropView.MODE_WIDE);

        // Each tab's tag holds its ProfileCropView mode constant, and mClickListener reads it back
        // to switch the crop ratio.
        mFreeLayout = (LinearLayout) findViewById(R.id.bg_set_free_layout);
        mFreeLayout.setOnClickListener(mClickListener);
        mFreeLayout.setTag(ProfileCropView.MODE_FREE);

        mWideLayout = (LinearLayout) findViewById(R.id.bg_set_wide_layout);
        mWideLayout.setOnClickListener(mClickListener);
        mWideLayout.setTag(ProfileCropView.MODE_WIDE);

        mProfileLayout = (LinearLayout) findViewById(R.id.bg_set_profile_layout);
        mProfileLayout.setOnClickListener(mClickListener);
        mProfileLayout.setTag(ProfileCropView.MODE_PROFILE);

        m4To3Layout = (LinearLayout) findViewById(R.id.bg_set_4to3_layout);
        m4To3Layout.setOnClickListener(mClickListener);
        m4To3Layout.setTag(ProfileCropView.MODE_4to3);

        mWideLayout.setSelected(true);

        // Listeners go to the button pair in the group made visible above. Without a theme item
        // the default pair is wired and no theme image is loaded.
        if (mThemeItem != null) {
            if (!mThemeItem.isCoveringAppRun) {
                findViewById(R.id.wallpaper_setting).setOnClickListener(this);
                findViewById(R.id.wallpaper_download).setOnClickListener(this);
            } else {
                findViewById(R.id.wallpaper_setting2).setOnClickListener(this);
                findViewById(R.id.wallpaper_download2).setOnClickListener(this);
            }
            getImageBitmap(mThemeItem);
        } else {
            findViewById(R.id.wallpaper_setting).setOnClickListener(this);
            findViewById(R.id.wallpaper_download).setOnClickListener(this);
        }

        // Both loads may be started. Each one replaces the crop view's bitmap when its own load
        // finishes, so the one that finishes last is shown.
        if (null != mImagePathFromExternal) {
            getImageBitmapFromUri(mImagePathFromExternal);
        }
        onCreateAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackPressedAnimation();
    }

    /**
     * Queries the URI for the DATA column, moves to the first row and returns that column's
     * string. A null URI, a null cursor or a missing column throws, and the caller in onCreate
     * catches it.
     */
    public String getRealPathFromURI(Uri contentUri) throws Exception {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Glide decodes the path off the main thread and calls onResourceReady on the main thread, so
     * the view is set there. A null bitmap closes the activity. Failed loads go to onLoadFailed,
     * which this target doesn't override, so the screen stays open with no image.
     */
    private void getImageBitmapFromUri(String path) {
        try {
            Glide.with(getApplicationContext()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        mImageView.setImageBitmap(bitmap);
                    } else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as getImageBitmapFromUri but loads the theme item's image1Url. Exceptions thrown
     * while setting up the request are printed, and the screen stays open.
     */
    public void getImageBitmap(ThemeItem themeItem) {
        try {
            Glide.with(getApplicationContext()).asBitmap().load(themeItem.image1Url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        mImageView.setImageBitmap(bitmap);
                    } else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the four ratio tabs. It clears every tab first, so only the clicked tab ends
     * selected, then applies that tab's mode. The tag must be an Integer, as set in onCreate, or
     * the cast fails.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mFreeLayout.setSelected(false);
            mWideLayout.setSelected(false);
            mProfileLayout.setSelected(false);
            m4To3Layout.setSelected(false);

            int nMode = (Integer) v.getTag();
            v.setSelected(true);
            mImageView.setEditMode(nMode);
        }
    };

    @Override
    public void onClick(View view) {
        // The buttons of both groups map onto the same two actions. Each click sends an analytics
        // event before acting.
        switch (view.getId()) {
            case R.id.wallpaper_download:
                Analytics.send(this.getApplicationContext(), "save_wallpaper", "");
                savedImage();
                break;
            case R.id.wallpaper_download2:
                Analytics.send(this.getApplicationContext(), "save_wallpaper", "");
                savedImage();
                break;
            case R.id.wallpaper_setting:
                Analytics.send(this.getApplicationContext(), "edit_wallpaper", "");
                executeTask();
                break;
            case R.id.wallpaper_setting2:
                Analytics.send(this.getApplicationContext(), "edit_wallpaper", "");
               executeTask();
                break;
        }
    }


    /**
     * Applies the crop as the wallpaper off the main thread. A null crop image yields the error
     * code; otherwise BitmapHelper applies the image and the success code is returned.
     */
    public void executeTask() {
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {
            private static final int RET_CODE_ERROR_TOO_LARGE_WIDTH = 1;
            private static final int RET_CODE_UNKNOWN_ERROR = -1;
            private static final int RET_CODE_SUCCESS = 0;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Integer doInBackground(Void... v) {
                if (null == mImageView.getCropImage()) {
                    return RET_CODE_UNKNOWN_ERROR;
                }
                BitmapHelper.setWallPaper(WallPaperCropActivity.this, mImageView.getCropImage());
                return RET_CODE_SUCCESS;
            }

            @Override
            protected void onPostExecute(Integer resultCode) {
                super.onPostExecute(resultCode);
                Intent mIntent = new Intent(WallPaperCropActivity.this, WallPaperDoneActivity.class);
                mIntent.putExtra("THEME_DEATIL_ITEM", mThemeDetailInfo);
                startActivity(mIntent);
                finish();
            }

        };
        // execute runs doInBackground on a worker thread and then onPostExecute on the main
        // thread.
        task.execute((Void) null);
    }

    private void shareCovering() {
        Thread shareSaveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bm = mImageView.getCropImage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            File tempBackupPath = Environment.getExternalStorageDirectory();
                            tempBackupPath = new File(tempBackupPath, "data/" + getPackageName() + "/.share_wallpaper");
                            File backupPath = new File(Environment.getExternalStorageDirectory() + "/" + "iconnect" + "/.share_wallpaper");
                            if (!backupPath.exists()) {
                                backupPath.mkdirs();
                            }
                            if (!tempBackupPath.exists()) {
                                tempBackupPath.mkdirs();
                            }
                            if (tempBackupPath.exists()) {
                                File savedFile = ImageManager3.getInstance(WallPaperCropActivity.this).saveBitmapAsFile(bm, backupPath.getAbsolutePath());
                                Uri path = Uri.fromFile(savedFile);
                                try {
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ComponentName cn = new ComponentName("com.telredex.app.chargelock", "com.telredex.app.chargelock.activity.MyThemeApplyActivity");
                                    intent.setComponent(cn);
                                    intent.putExtra("crop_uri", path);
                                    intent.putExtra("share_url", savedFile.getAbsolutePath());
                                    startActivity(intent);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(WallPaperCropActivity.this, R.string.error_apply_clock_theme, Toast.LENGTH_SHORT).show();
                }
            }
        });
        shareSaveThread.start();
    }

    /**
     * True only when primary external storage reports MEDIA_MOUNTED. savedImage uses this to
     * choose between the external and the internal save path on older Android versions.
     */
    private boolean isStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns a sibling file with a number appended to the base name. It tries 1 through 100 and
     * takes the first name that doesn't exist; for dir/a.png it tries dir/a1.png, then dir/a2.png,
     * and so on. The given file itself is never returned, even when it doesn't exist. If all 100
     * names exist, a random suffix from 0 to 999 is appended without checking whether that file
     * exists.
     */
    public File getAnotherFilenameIfExist(File file) {
        for(int inc = 1; inc <= 100; inc++) {
            String path = file.getAbsolutePath();
            String name = FilenameUtils.getBaseName(path) + inc;
            String extension = FilenameUtils.getExtension(path);
            String basePath = FilenameUtils.getFullPath(path);

            File result = new File(basePath, name + "." + extension);
            if(!result.exists()) {
                return result;
            }
        }
        String path = file.getAbsolutePath();
        String name = FilenameUtils.getBaseName(path) + (int)(Math.random() * 1000);
        String extension = FilenameUtils.getExtension(path);
        String basePath = FilenameUtils.getFullPath(path);
        final File result = new File(basePath, name + "." + extension);
        return result;
    }

    /**
     * Writes the bitmap as a full-quality PNG into dirname, creating the directory if needed. The
     * name is the current time in yyyyMMdd_HHmmss form plus the numeric suffix from
     * getAnotherFilenameIfExist. Returns null if compression fails or an exception is thrown. With
     * a null bitmap, the empty file that was created is still returned.
     */
    public File saveBitmapAsFile(Bitmap bitmap, final String dirname) {
        FileOutputStream out = null;
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA);
        String retVal = sdfNow.format(new Date(System.currentTimeMillis())) + ".png";
        final File backupPath = (new File(dirname));
        if (!backupPath.exists()) {
            backupPath.mkdirs();
        }
        final File file = getAnotherFilenameIfExist(new File(dirname, retVal));
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            if (bitmap != null) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                } else {
                    return file;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path. Any exception from close is ignored, including the one from
            // a null stream when the file couldn't be opened.
            try {
                out.close();
            } catch (Exception e) {}
        }
        return file;
    }


    /**
     * First tries the wallpaper folder under data and the package name on external storage. Only
     * if that directory can't be created does it try the iconnect wallpaper folder. If that also
     * fails, it still passes the first path to ImageManager3.
     */
    private File saveBitmapASFile(Bitmap bitmap) {
        File retval = null;
        File tempBackupPath = Environment.getExternalStorageDirectory();
        tempBackupPath = new File(tempBackupPath, "data/" + getPackageName() + "/wallpaper");
        if (!tempBackupPath.exists()) {
            tempBackupPath.mkdirs();
        }
        if (tempBackupPath.exists()) {
            retval = ImageManager3.getInstance(WallPaperCropActivity.this).saveBitmapAsFile(bitmap, tempBackupPath.getAbsolutePath());
        } else {
            File backupPath = new File(Environment.getExternalStorageDirectory() + "/" + "iconnect" + "/wallpaper");
            if (!backupPath.exists()) {
                backupPath.mkdirs();
            }
            if (backupPath.exists()) {
                retval = ImageManager3.getInstance(WallPaperCropActivity.this).saveBitmapAsFile(bitmap, backupPath.getAbsolutePath());
            } else {
                retval = ImageManager3.getInstance(WallPaperCropActivity.this).saveBitmapAsFile(bitmap, tempBackupPath.getAbsolutePath());
            }
        }
        return retval;
    }

    /**
     * Saves under a package-named wallpaper subfolder of the app's private files directory.
     * savedImage uses this when external storage isn't mounted.
     */
    private File saveBitmapASNotFile(Bitmap bitmap) {
        File retval = null;
        String INNERSTORGE_PATH = this.getFilesDir().toString();
        File tempBackupPath = new File(INNERSTORGE_PATH, getPackageName() + "/wallpaper");
        if (!tempBackupPath.exists()) {
            tempBackupPath.mkdirs();
        }
        retval = ImageManager3.getInstance(WallPaperCropActivity.this).saveBitmapAsFile(bitmap, tempBackupPath.getAbsolutePath());
        return retval;
    }

    /**
     * The crop image is read on a new thread. All writing, scanning and toasts then run on the
     * main thread through runOnUiThread.
     */
    public void savedImage() {
        Thread wallpaperSaveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bm = mImageView.getCropImage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            File savedFile = null;
                            // On Android 10 and later the image goes into MediaStore's primary
                            // external images collection with no direct file path, so savedFile
                            // stays null on this branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                try {
                                    String fileName = System.currentTimeMillis() + ".png";
                                    ContentResolver resolver = getApplicationContext().getContentResolver();
                                    Uri contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                                    // IS_PENDING 1 hides the entry from other apps while its bytes
                                    // are written. It is reset to 0 after compress, so the gallery
                                    // then shows the finished image.
                                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

                                    Uri imageUri = resolver.insert(contentUri, contentValues);
                                    // A failed insert ends the save here silently, with no toast.
                                    if (imageUri == null)
                                        return;

                                    OutputStream fos = resolver.openOutputStream(imageUri);
                                    bm.compress(Bitmap.CompressFormat.PNG, 100, fos);

                                    contentValues.clear();
                                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                    resolver.update(imageUri, contentValues, null, null);
                                    Toast.makeText(WallPaperCropActivity.this, R.string.saved_wallpaper, Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Older versions write a real file: to external storage when it is
                                // mounted, otherwise to internal storage.
                                if (isStorage()) {
                                    savedFile = saveBitmapASFile(bm);
                                } else {
                                    savedFile = saveBitmapASNotFile(bm);
                                }
                                // savedFile may be null here, so the scan only runs for a saved
                                // file.
                                if (null != savedFile) {
                                // Two scan requests are made for the same file: one through a
                                // MediaScannerConnection and one through the scan-file broadcast.
                                new SingleMediaScanner(WallPaperCropActivity.this, savedFile);
                                Uri pathUri = Uri.fromFile(savedFile);
                                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", pathUri);
                                sendBroadcast(mediaScanIntent);
                                }
                                if (null != savedFile) {
                                    try {
                                        // Inserts a row for the parent folder into the external
                                        // Files table, with its modification time in seconds. Any
                                        // failure is ignored.
                                        Uri uri = MediaStore.Files.getContentUri("external");
                                        String parentPath = savedFile.getParent();
                                        Log.e("Crop", parentPath + " / parent");
                                        if (parentPath != null) {
                                            // register the parent folder as an MTP association (folder) entry
                                            ContentValues values = new ContentValues();
                                            values.put(MediaStore.Files.FileColumns.DATA, parentPath);
                                            values.put("format", 12289);
                                            values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                            getContentResolver().insert(uri, values);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // This toast is shown on this branch even when savedFile is null.
                                Toast.makeText(WallPaperCropActivity.this, R.string.saved_wallpaper, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions from reading the crop image are printed here. The writer is
                    // posted through runOnUiThread, so exceptions thrown inside it are not caught
                    // by this block.
                    e.printStackTrace();
                }

            }
        });
        wallpaperSaveThread.start();
    }
}
