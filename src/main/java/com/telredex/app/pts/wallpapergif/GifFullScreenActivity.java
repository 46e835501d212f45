/*
 * Shows the GIF at the URL from the launching intent full screen, and on the settings button
 * downloads it, saves it to the gallery and opens the system live wallpaper chooser for
 * AnimatedWallpaperService. onCreate reads the URL and position extras, loads a stored item list,
 * plays the GIF with Glide and wires the button to backgroundTask. backgroundTask fetches the
 * bytes on an RxJava io thread, writes them to a timestamped file in internal storage and records
 * that path under "FileName" in the "AnimatedWallpaperSettings" preferences. Back on the main
 * thread, saveFile copies the same bytes into MediaStore and then starts the chooser.
 */
package com.telredex.app.pts.wallpapergif;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GifFullScreenActivity extends BaseActivity{
    public ProgressDialog mDialog = null;
    private ImageView mGifView;

    /**
     * Intent extra keys read in onCreate: the GIF URL string, and an int list position that
     * defaults to 0.
     */
    public static final String KEY_URL_IMAGE			= "url_image";
    public static final String KEY_BGITEM_POSITION	= "position";
    /**
     * Filled from the Packet stored under "pref_class_bg_imagelist"; stays null when nothing is
     * stored there.
     */
    private ThemeItem[]				mThemeItems;

    private int						mCurrentPosition = 0;

    private LinearLayout llLoading;

    private String mHashCode;
    /**
     * Set each time backgroundTask subscribes; a second click replaces it with the new task's
     * handle.
     */
    private Disposable backgroundTaskDisposable;
    /**
     * Path of the latest file written by backgroundTask; assigned on the RxJava io thread.
     */
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gifwallpaper_fullscreen);

        ImageView btn_setting = findViewById(R.id.btn_setting);
        mGifView = findViewById(R.id.img_detail_image);
        llLoading = findViewById(R.id.ll_loading);

        Intent intent = getIntent();
        String url = intent.getStringExtra(KEY_URL_IMAGE);
        mCurrentPosition = intent.getIntExtra(KEY_BGITEM_POSITION, 0);

        // Pref.load returns a generic object, so the packet and then its data are cast; the second
        // cast assumes the stored data is a ThemeItem array.
        Packet packet = (Packet) Pref.load(this, "pref_class_bg_imagelist");
        if(packet != null){
            mThemeItems = (ThemeItem[]) packet.getData();
        }
        if(url == null){
            finish();
        }

        // Each click starts a fresh download of the same URL; the loading view shown by
        // backgroundTask stays up until that task succeeds or fails.
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundTask(url);
            }
        });

        initView(url);

        onCreateAnimation();
    }

    /**
     * Called on the main thread with the downloaded bytes. Inserts a MediaStore image row named by
     * the current time in ms, writes the bytes through a file descriptor opened in "w" mode,
     * updates the row, then launches ACTION_CHANGE_LIVE_WALLPAPER with AnimatedWallpaperService
     * preselected. An IOException is only printed, and the chooser is then not started.
     */
    private void saveFile(byte[] mImgDate) {

        try {

            String fileName = System.currentTimeMillis()+".gif";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*"); // 모든 이미지
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                values.put(MediaStore.Images.Media.IS_PENDING, 1); // IS_PENDING 은 0보다 큰 값으로 설정되어야지 다른 앱들이 접근할 수 없습니다.
            }
            Uri uri;
            // On Q and later the primary external volume is named explicitly; older releases use
            // the legacy external content URI.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            }else{
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            Uri item = getContentResolver().insert(uri, values);
            ParcelFileDescriptor pdf = getContentResolver().openFileDescriptor(item, "w", null);

            FileOutputStream fos = new FileOutputStream(pdf.getFileDescriptor());
            fos.write(mImgDate);
            fos.close();

            // Clearing the values means the update below sends only IS_PENDING 0 on Q and later,
            // which publishes the finished file to other apps.
            values.clear();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
            }

            getContentResolver().update(item, values, null, null);

            // The chooser is opened only after the file has been written and its row updated.
            Intent iWallItem = new Intent();
            iWallItem.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

            iWallItem.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(this, AnimatedWallpaperService.class));

            startActivity(iWallItem);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loading view, downloads imageUrl off the main thread and hands the bytes to
     * saveFile on the main thread. The preferences are committed inside the callable, so the path
     * is stored before saveFile opens the chooser.
     */
    void backgroundTask(String imageUrl){
        // 비동기 작업을 수행하는 Observable 생성
        llLoading.setVisibility(View.VISIBLE);
        backgroundTaskDisposable = Observable.fromCallable(() -> {
            try {
                URL newurl = null;

                newurl = new URL(imageUrl);

                byte[] arr = null;

                mHashCode = String.valueOf(imageUrl.hashCode());

                try {
                    HttpURLConnection conn = (HttpURLConnection) newurl.openConnection();

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                    // streamToBytes throws on a read error; the catch below then leaves arr null.
                    arr = streamToBytes(bufferedInputStream);

                    final String filename = System.currentTimeMillis()+".gif";
                    final String folderPath = getFilesDir().getPath();
                    // Each download gets a new timestamped name in the app's internal files
                    // directory, so an earlier file is not overwritten.
                    filePath = folderPath + "/" + filename;

                    FileOutputStream outputStream = new FileOutputStream(filePath);
                    outputStream.write(arr);

                    bufferedInputStream.close();
                    outputStream.close();

                    SharedPreferences settings =
                            getSharedPreferences("AnimatedWallpaperSettings", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("FileName", filePath);
                    // commit() blocks until the value is written; this runs on the io thread, not
                    // the UI thread.
                    editor.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return arr;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // RxJava 2 does not allow fromCallable to return null. A malformed URL makes onError
            // fire, and the error handler hides the loading view.
            return null;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // A failed download returns null from the callable, which goes to
                            // the error handler instead of here.
                            saveFile(result);
                            llLoading.setVisibility(View.GONE);
                            // 구독해지
                            backgroundTaskDisposable.dispose();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            llLoading.setVisibility(View.GONE);
                        }
                );
    }
    /**
     * Reads until read() returns -1. An exception stops the loop and is rethrown unchecked, so no
     * partial data is returned.
     */
    public byte[] streamToBytes(InputStream stream) {
        // The 1024-byte buffer is reused for every read; only the len bytes each read filled are
        // appended, so the output grows to the stream's length.
        ByteArrayOutputStream outstr = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = stream.read(buffer)) >= 0) {
                outstr.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return outstr.toByteArray();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        onBackPressedAnimation();
    }

    /**
     * Glide loads and decodes asynchronously, so this catch only covers exceptions thrown while
     * the request is built, not later load failures.
     */
    private void initView(String url){

        try {
            Glide.with(this).asGif().load(url).into(mGifView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
