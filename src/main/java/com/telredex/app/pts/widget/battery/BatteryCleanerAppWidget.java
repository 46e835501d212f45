/*
 * Plays a themed frame animation while a clean-up loader runs, then reports the memory freed and
 * closes itself. The integer in the launching intent's data picks the mode: 3 forwards to
 * IntroActivity with the battery theme URI and ends at once, 0 loads cleaner theme frames, and any
 * other value loads battery theme frames. onCreate records used memory, starts the one-shot
 * animation and starts the CleanAppLoader. onLoadFinished records used memory again and, on
 * success, schedules onFinish after the animation's total length. onDestroy compares the two
 * readings to pick a toast, releases frame bitmaps and views, and asks CleanerWidgetProvider to
 * refresh the widget theme 500 ms later.
 */
package com.telredex.app.pts.widget.battery;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.IntroActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.util.MemoryHelper;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.viewhelper.shimmer.Shimmer;
import com.telredex.app.pts.viewhelper.shimmer.ShimmerTextView;
import com.telredex.app.pts.widget.battery.data.SavePref;
import com.telredex.app.pts.widget.cleaner.CleanerThemeManager;
import com.telredex.app.pts.widget.cleaner.CleanerWidgetProvider;
import com.telredex.app.pts.widget.cleaner.data.CleanAppLoader;

public class BatteryCleanerAppWidget extends BaseActivity implements LoaderManager.LoaderCallbacks<Object> {
    /**
     * Deep-link URI handed to IntroActivity in the "uri" extra when the activity is launched with
     * type 3.
     */
    public static final String URL_MOVE_BATTERY_THEME = "pts://theme?serverType=pts_cleaner&tabPosition=1";

    /**
     * Passed to requestLoader, which skips starting the loader when it is true; the code here only
     * ever sets it to false.
     */
    private boolean isMemory = false;
    private BatteryThemeManager batteryThemeManager;
    private CleanerThemeManager cleanerThemeManager;
    private Shimmer shimmer;
    private ShimmerTextView textView;
    /**
     * Frames returned by the theme manager; bitdraw holds the same objects cast to BitmapDrawable
     * so their bitmaps can be recycled in onDestroy.
     */
    private Drawable animFrameDraw[];
    private BitmapDrawable[] bitdraw;
    private AnimationDrawable animDraw;
    private ImageView mImageView;
    private float mWidth;
    private float mHeight;
    private DisplayMetrics mDisplayMetrics;
    private LinearLayout.LayoutParams lp;
    private final int DURATE = 100;
    /**
     * Total animation length, DURATE times the frame count, e.g. 15 frames give 1500 ms; used to
     * delay onFinish until the one-shot animation has played through.
     */
    private int durate_count = 0;
    String strName = null;
    /**
     * Mode parsed from the launch intent's data: 3 redirects, 0 is cleaner, anything else is
     * battery.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the platform has no such resource, so the id check keeps
        // getBoolean from being called with an invalid id.
        int id = getResources().getIdentifier("config_enableTranslucentDecor", "bool", "android");
        if (id != 0 && getResources().getBoolean(id)) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setBackgroundDrawableResource(R.color.Transparent);
        }
        setContentView(R.layout.widget_battery_cleaner_layout);

        Intent intent = getIntent();
        // The intent data must be a plain integer string; a missing URI or non-numeric text throws
        // here.
        type = Integer.parseInt(intent.getData().toString());
        if(type == 3) {
            Intent moveBatteryTheme = new Intent(BatteryCleanerAppWidget.this, IntroActivity.class);
            moveBatteryTheme.putExtra("uri", URL_MOVE_BATTERY_THEME);
            // CLEAR_TOP with SINGLE_TOP reuses an IntroActivity already in the task instead of
            // stacking a new one.
            moveBatteryTheme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            startActivity(moveBatteryTheme);
            // Returning right after finish skips all animation and loader setup; onDestroy checks
            // type 3 to skip the matching cleanup.
            finish();
            return;
        }


        // Used memory before cleaning, total minus available; onDestroy subtracts the post-clean
        // reading from it.
        beforeMemory = MemoryHelper.getTotalMemorySize() - MemoryHelper.getAvailableMemorySize(this);
        animDraw = new AnimationDrawable();
        // Must run after setContentView, since it looks up the image view, and after type is set,
        // since type picks the theme.
        getAnimationResource();
        textView = (ShimmerTextView) findViewById(R.id.appwidget_text);
        // Shimmer runs only above API 11; on older devices the text view is hidden instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            shimmer = new Shimmer();
            shimmer.start(textView);
        } else {
            textView.setVisibility(View.GONE);
        }
        // isMemory is still false here, so the clean loader is started.
        requestLoader(isMemory, CleanAppLoader.REQ_CLEAN_01, null);
    }

    /**
     * Builds the AnimationDrawable from the saved theme's frames, sizes the image view to a square
     * and plays it once. Any exception, including a null frame list, is printed and leaves the
     * view without an animation.
     */
    public void getAnimationResource(){
        try{
            if(type == 0){//cleaner
                // The array sized from the saved frame count is replaced on the following lines by
                // the manager's result, so the number of frames played comes from the theme
                // manager.
                animFrameDraw = new BitmapDrawable[(Integer) SavePref.load(this, "key_int_cleaner_frame_count")];
                strName = (String) SavePref.load(this, "key_str_cleaner_path");
                cleanerThemeManager = new CleanerThemeManager(this);
                animFrameDraw = cleanerThemeManager.getFrameImages(strName);
                if(animFrameDraw != null){
                    bitdraw = new BitmapDrawable[animFrameDraw.length];
                }
            }else{//battery
                animFrameDraw = new BitmapDrawable[(Integer) SavePref.load(this, "key_int_theme_count")];
                strName = (String) SavePref.load(this, "key_str_widget_path");
                batteryThemeManager = new BatteryThemeManager(this, strName);
                animFrameDraw = batteryThemeManager.getFrameImages(strName);
                if(animFrameDraw != null){
                    bitdraw = new BitmapDrawable[animFrameDraw.length];
                }
            }

            // Each frame is added for DURATE ms and its time summed into durate_count.
            for(int i=0;i<animFrameDraw.length;i++){
                bitdraw[i] = (BitmapDrawable) animFrameDraw[i];
                animDraw.addFrame(bitdraw[i],DURATE);
                durate_count += DURATE;
            }
            mImageView = (ImageView) findViewById(R.id.image_view_anim);
            mDisplayMetrics = getResources().getDisplayMetrics();
            // The square's side is two thirds of the screen width, e.g. a 1080-pixel-wide screen
            // gives a 720 x 720 view.
            mWidth = mDisplayMetrics.widthPixels / 1.5f;
            mHeight = mWidth;
            lp = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
            mImageView.setLayoutParams(lp);

            mImageView.setBackgroundDrawable(animDraw);
            // One-shot playback stops on the last frame instead of looping, which matches the
            // single delay computed in durate_count.
            animDraw.setOneShot(true);
            animDraw.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public BatteryCleanerAppWidget() {
        super();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void requestLoader(boolean arg0, int loaderID, Bundle bundle) {
        if(arg0){
            return;
        }

        getSupportLoaderManager().initLoader(loaderID, bundle, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new CleanAppLoader(this, id);
    }

    @Override
    public void onLoaderReset(Loader<Object> arg0) {
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        try{
            // The loader is destroyed as soon as it reports, so its result is not delivered again;
            // any failure doing so is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        }catch (Exception e){}

        if(data == null) {

            return;
        }

        if(loader.getId() == CleanAppLoader.REQ_CLEAN_01){
            // Only a success result schedules onFinish; any other result leaves the animation
            // stopped on its last frame.
            if ((Integer) data == CleanAppLoader.REQ_SUCCESS) {
                Handler handler = new Handler();
                // Waiting durate_count ms lets the one-shot animation reach its end before the
                // fade-out starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        onFinish();

                    }
                }, durate_count);
            }
            // Used memory after cleaning; it stays 0 if no non-null result arrived, which
            // onDestroy treats as nothing freed.
            afterMemory = MemoryHelper.getTotalMemorySize() - MemoryHelper.getAvailableMemorySize(this);
            isMemory = false;

        }

    }

    /**
     * Fades the image and text out, hides them so they stay gone once the fade ends, and finishes
     * the activity 500 ms later, giving the fade time to play.
     */
    public void onFinish(){
        try{
            if(mImageView != null && textView != null){
                Animation animation1 = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

                mImageView.startAnimation(animation1);
                textView.startAnimation(animation1);

                mImageView.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){}


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BatteryCleanerAppWidget.this.finish();
            }
        }, 500);



    }

    /**
     * Used-memory readings taken in onCreate and onLoadFinished; their difference is the amount
     * reported as freed.
     */
    private long beforeMemory;
    private long afterMemory;
    @Override
    protected void onDestroy() {
        // Type 3 finished before any of this state was built, so it gets no toast and no cleanup.
        if(type != 3){

            if(afterMemory > 0 && (beforeMemory - afterMemory) > 0){
                long diffMem = beforeMemory - afterMemory;
                // The figure shown is 3% of formatSizeTest's value, truncated to int: a value of
                // 50 gives 1, while a value of 30 gives 0 and falls through to the no-memory
                // toast.
                int rtp =  (int) (MemoryHelper.formatSizeTest(diffMem) * 0.03);
                if(rtp <= 0) {
                    Toast.makeText(this, getResources().getString(R.string.no_memory), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            this
                            , getResources().getString(R.string.memory_toast_text_02
                            , MemoryHelper.formatSize(diffMem)
                            , String.valueOf(rtp))
                            , Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, getResources().getString(R.string.no_memory), Toast.LENGTH_SHORT).show();
            }

            if(shimmer != null) shimmer.cancel();
            try{
                // The animation is stopped and detached before its bitmaps are recycled below, so
                // it no longer draws frames whose pixels are freed.
                if(animDraw != null){
                    animDraw.stop();
                    animDraw.setCallback(null);
                    animDraw.selectDrawable(0);
                }
            }catch (Exception e){}

            if(animFrameDraw != null) {
                for (Drawable drawable : animFrameDraw) {
                    try {
                        drawable.setCallback(null);
                    } catch (Exception e) {

                    }
                }
            }

            if (bitdraw != null) {
                int n = bitdraw.length;
                for (int i = 0; i < n; i++) {
                    BitmapDrawable d = bitdraw[i];
                    try {
                        // A failure on one frame is printed and the loop moves on to the next
                        // frame.
                        d.getBitmap().recycle();
                        d.setCallback(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if(mImageView != null) RecycleUtils.recursiveRecycle(mImageView);
            RecycleUtils.recursiveRecycle(getWindow().getDecorView());
            System.gc();
        }

        // The widget refresh runs for every type, including 3, and is posted 500 ms later through
        // a Handler on the current thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CleanerWidgetProvider.requestUpdateTheme(BatteryCleanerAppWidget.this);
            }
        }, 500);

        super.onDestroy();

    }
}
