/*
 * Shows one wallpaper image at full screen height inside a horizontal scroll view and lets the
 * user send back a save, edit or like choice. The image comes from a URL, a local file path or an
 * encoded icon folder named in the launching intent, and every source ends in initViews, which
 * sizes and places the bitmap. An info button toggles an overlay that hiddenInfoLayout fills with
 * the maker profile's name and homepage. Save, edit and like only set a result code and close, so
 * the caller decides what happens next.
 */
package com.telredex.app.pts.main.wallpaper.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.FileCoder;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.Pref;
import com.telredex.packet.pts.MakerProfile;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;

public class WallPaperDetailPreViewActivity extends Activity implements View.OnClickListener {

    /* PREVIEW - VARIABLES */
    public static final String KEY_ICON_TYPE = "icon_type";
    public static final String KEY_ICON_IMAGE = "icon_image";

    private DisplayMetrics mDisplayMetrics;
    private ImageView mImage,infoImage , mXIcon;
    private TextView mResolution, mCopyRight, mHomePage;
    private HorizontalScrollView mScroll;
    private ThemeItem[] mThemeItems;
    private ThemeItem mItem;
    private MakerProfile mProfile;

    // 하단에 설정된 LinearLayout들
    private LinearLayout mBottomLayout;
    private int mCurrentPosition = 0;

    // ProgressDialog
    public ProgressDialog mDialog = null;
    private boolean isShowDialog = false;
    private boolean bShowBtn = true;

    private boolean isBottomVisible = false;
    private boolean isHiddenVisible = false;
    private RelativeLayout mHiddenLayout;

    AnimationDrawable frameAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_preview_layout);

        /* PREVIEW - DETAIL */
        mResolution = (TextView) findViewById(R.id.preview_hidden_xy);
        mDisplayMetrics = getResources().getDisplayMetrics();
        Intent intent = getIntent();
        String url = intent.getStringExtra("KEY_URL_IMAGE");
        String path = intent.getStringExtra("KEY_PATH_IMAGE");
        String iconImage = intent.getStringExtra(KEY_ICON_IMAGE);
        mItem = (ThemeItem)intent.getSerializableExtra("ThemeItem");
        mProfile = (MakerProfile)intent.getSerializableExtra("PROFILE");
        int type = intent.getIntExtra(KEY_ICON_TYPE , 0);
        // At least one of the three image sources must be present; with none, the activity closes
        // before any view is bound, so the code below may assume a source exists.
        if(url != null || path != null || iconImage != null) {
            // O.K
        } else {
            finish();
            return;
        }

        mScroll = (HorizontalScrollView)findViewById(R.id.scrollViewImage);
        mScroll.setOnClickListener(this);

        mCurrentPosition = intent.getIntExtra("KEY_BGITEM_POSITION", 0);
        // The stored packet's data is cast to a ThemeItem array; when nothing was saved under this
        // key, mThemeItems stays null.
        Packet p = (Packet) Pref.load(this, "pref_class_bg_imagelist");
        if(p != null)
            mThemeItems = (ThemeItem[]) p.getData();

        // Sources are tried in a fixed order: URL first, then file path, then icon folder, so only
        // the first non-null one is shown; only the icon branch forwards the type extra, and the
        // others pass 0.
        if (url != null) {
            // Glide decodes asynchronously toward a 1440 by 2560 target and calls back on the main
            // thread; only this branch fills the resolution label, with the decoded bitmap's width
            // and height.
            Glide.with(getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(1440,2560) {
                @Override public void onResourceReady (Bitmap resource, Transition<? super Bitmap> transition) {
                    if(resource != null) {
                        initViews(resource, 0);

                        mResolution.setText(resource.getWidth() + " X " + resource.getHeight());
                    }
                }
            });
        } else if (path != null) {
            Bitmap bitmap = ImageManager3.getInstance(this).getBitmap(new File(path));
            initViews(bitmap, 0);
        } else if (iconImage != null) {               // ICON DATA - Preview
            try {
                // The icon folder's background.ic file is decoded through FileCoder.crypt; any
                // exception is only logged, leaving the scroll view empty while the activity stays
                // open.
                Bitmap bitmap = FileCoder.crypt(new File(iconImage + "/background.ic"));
                initViews(bitmap, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mBottomLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
        Drawable background = mBottomLayout.getBackground();
        // Alpha 50 out of 255 leaves the bottom menu background mostly transparent over the
        // wallpaper.
        background.setAlpha(50);

        findViewById(R.id.wallpaper_save_layout).setOnClickListener(this);
        findViewById(R.id.wallpaper_edit_layout).setOnClickListener(this);
        findViewById(R.id.wallpaper_like_layout).setOnClickListener(this);

        infoImage = findViewById(R.id.preview_info_button);
        infoImage.setImageResource(R.drawable.ico_img_info);
        infoImage.setOnClickListener(this);
        infoImage.bringToFront();

        hiddenInfoLayout();
    }

    /**
     * Binds the info overlay at alpha 100 of 255 and gives its close button the same hide logic as
     * the info button's second state; profile texts are only written when non-null, otherwise the
     * layout's own text stays.
     */
    public void hiddenInfoLayout() {
        mHiddenLayout = findViewById(R.id.preview_info_hidden_layout);
        mHiddenLayout.getBackground().setAlpha(100);
        mHomePage = findViewById(R.id.preview_hidden_homepage);
        mCopyRight = findViewById(R.id.preview_hidden_origin);
        mXIcon = findViewById(R.id.preview_hidden_close_button);
        mXIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHiddenLayout.setVisibility(View.GONE);
                infoImage.setVisibility(View.VISIBLE);
                isHiddenVisible = false;
            }
        });
        // 프로필 정보 보여주기
        if (mProfile != null) {
            if (mProfile.name != null)
                mCopyRight.setText(mProfile.name);
            if (mProfile.homepage != null) {
                mHomePage.setText(mProfile.homepage);
            }
        }

    }


    private File saveBitmapASFile(Bitmap bitmap) {
        File file = Environment.getExternalStorageDirectory();
        // The target folder is data/<package name>/wallpaper under external storage, created with
        // any missing parents before ImageManager3 writes the bitmap there and returns the
        // resulting file.
        file = new File(file, "data/" + getPackageName() + "/wallpaper");
        if(!file.exists())
            file.mkdirs();
        return ImageManager3.getInstance(this).saveBitmapAsFile(bitmap, file.getAbsolutePath());
    }

    private void initViews(final Bitmap bitmap, int type) {
        // A null bitmap from a failed decode leaves the scroll view empty.
        if(bitmap == null)
            return;

        // With type 100 nothing is added to the scroll view; every other type shows the bitmap.
        if (type != 100) {
            // 배경화면
            mImage = new ImageView(this);
            mImage.setScaleType(ImageView.ScaleType.FIT_XY);

            mImage.setImageBitmap(bitmap);

            int h = mDisplayMetrics.heightPixels;
            // Width is scaled to keep the aspect ratio at full screen height: on a 2000-pixel-tall
            // screen, a 1000 by 1500 bitmap becomes 1333 pixels wide.
            int w = (int) (((float) h / (float) bitmap.getHeight()) * bitmap.getWidth());
            FrameLayout frame = new FrameLayout(this);
            // If the scaled image is narrower than the screen, for example 500 against 1080, the
            // frame is set to match its parent with centre gravity; otherwise it keeps its default
            // size and the extra width scrolls.
            if (mDisplayMetrics.widthPixels > w) {
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                frame.setLayoutParams(param);
            }
            frame.addView(mImage, new FrameLayout.LayoutParams(w, h));

            // A HorizontalScrollView accepts only one direct child and throws
            // IllegalStateException on a second, which is caught and logged here.
            try {
                mScroll.addView(frame);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posting after 100 ms lets the new frame be laid out before scrolling 100 pixels
            // right; the handler binds to the calling thread's looper, which is the main thread in
            // both call paths.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mScroll.smoothScrollTo(100, 0);
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_info_button:
                // isHiddenVisible records whether the overlay is showing; opening it hides the
                // info button and brings the overlay to the front.
                if (isHiddenVisible) {
                    infoImage.setVisibility(View.VISIBLE);
                    mHiddenLayout.setVisibility(View.GONE);
                    isHiddenVisible = false;
                } else {
                    infoImage.setVisibility(View.GONE);
                    mHiddenLayout.setVisibility(View.VISIBLE);
                    mHiddenLayout.bringToFront();
                    isHiddenVisible = true;
                }
                break;
            case R.id.wallpaper_save_layout:
                // Each bottom action only reports a result code defined in
                // WallPaperDetailActivity_new and closes, leaving the action to whoever started
                // this activity for a result.
                setResult(WallPaperDetailActivity_new.SAVE); // save
                finish();
                break;
            case R.id.wallpaper_edit_layout:
                setResult(WallPaperDetailActivity_new.PREVIEW);    // edit
                finish();
                break;
            case R.id.wallpaper_like_layout:
                setResult(WallPaperDetailActivity_new.JJIM);    // like
                finish();
                break;
            case R.id.scrollViewImage:
                break;
            default:
                break;
        }
    }
}
