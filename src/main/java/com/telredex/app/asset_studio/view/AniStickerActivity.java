/*
 * Hosts a frame-by-frame animated sticker editor. A DrawingView is the canvas, and a horizontal
 * strip of AddImageView thumbnails holds one view per frame, with the strip's last child acting as
 * the add-frame button. mCurrTag names the frame being edited: each finished stroke copies the
 * canvas into that frame's thumbnail, and switching frames reloads the canvas from the chosen
 * thumbnail with the previous frame or a guide image shown faintly behind it. Play, share and save
 * gather the thumbnails in strip order. Once every frame upload has finished with a key, three
 * chained POST requests build the animation, register it and link it to a group.
 */
package com.telredex.app.asset_studio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.bone.Bone;
import com.telredex.app.asset_studio.dialog.DialogAnistickerPlay;
import com.telredex.app.asset_studio.dialog.DialogShare;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.customui.CustomColorMapView;
import com.telredex.app.asset_studio.util.customui.CustomColorMapView.CustomSelectColorViewListener;
import com.telredex.app.asset_studio.util.customui.CustomToast;
import com.telredex.app.asset_studio.util.customui.draw.brushes.BrushSettings;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView.OnDrawListener;
import com.telredex.app.asset_studio.util.customui.draw.view.AddImageView;
import com.telredex.app.asset_studio.util.customui.draw.view.AddImageView.CustomAddImageViewListener;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.asset_studio.util.http.HttpProxy.HttpProxyListener;
import com.telredex.app.pts.a.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 프레임 애니스티커 만들기
 */
public class AniStickerActivity extends AppCompatActivity implements CustomAddImageViewListener, ColorPickerDialogListener {
    /**
     * Application context, not the activity; used to build thumbnail views and for toasts, Prefs
     * and the HTTP singleton.
     */
    private Context mContext;

    /**
     * Tag returned by AddImageView.setListener for the frame shown on the canvas; null until
     * onCreate adds the first frame. Stroke callbacks and frame taps compare thumbnail indexes
     * against it.
     */
    private Long mCurrTag = null;       // 현재 프레임 index

    /**
     * Upload overlay; back presses are ignored while it is visible, and its first child is read as
     * a LinearLayout of per-frame rows in strip order.
     */
    private FrameLayout mLayoutUploadingProgress;
    /**
     * Frame strip: children 0 to count-2 are frames and the last child is the add button, so a
     * count of 3 means two frames.
     */
    private LinearLayout mThumbListLayout;
    private HorizontalScrollView mHsvLayout;
    private DrawingView mDrawingView;
    private SeekBar mSeekbar;
    private CustomColorMapView mColorMap;
    private View mLayoutDrawCover;

    /**
     * Group number for the final linking request; when it is 0 the upload chain closes the
     * activity right after registering the sticker.
     */
    private int mGroupNo = 0;
    /**
     * Id read from the register response; a value of 0 also skips the linking request.
     */
    private int mAnistickerNo = 0;


    /**
     * Wires the toolbar buttons, color map, brush selector, zoom lock, canvas and seekbar, then
     * adds the first frame and starts the Bone flow. Several listeners use mDrawingView and
     * mSeekbar before those fields are assigned further down; this works because clicks only
     * arrive after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ani_sticker);
        mContext = getApplicationContext();

        mThumbListLayout = (LinearLayout) findViewById(R.id.layout_sticker_add_list);
        mHsvLayout = (HorizontalScrollView) findViewById(R.id.layout_sticker_add_hsv);

        findViewById(R.id.btn_anisticker_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveAndExit();
            }
        });
        findViewById(R.id.btn_anisticker_undo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawingView.undo();
            }
        });
        findViewById(R.id.btn_anisticker_redo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawingView.redo();
            }
        });

        findViewById(R.id.btn_anisticker_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than three children means one frame or none besides the add button, so
                // sharing needs at least two frames.
                if(mThumbListLayout.getChildCount() < 3){
                    CustomToast.showToastMessage(mContext, getString(R.string.home_create_count_anisticker_frame));
                    return;
                }
                // The array size excludes the add button, e.g. 4 children give 3 bitmaps, copied
                // in strip order.
                Bitmap[] bitmaps = new Bitmap[mThumbListLayout.getChildCount()-1];
                for(int i = 0; i < mThumbListLayout.getChildCount()-1; i++) {
                    AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
                    bitmaps[i] = thumb.getThumb();
                }
                new DialogShare(AniStickerActivity.this, null, bitmaps){};
            }
        });

        findViewById(R.id.btn_anisticker_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-frame minimum and thumbnail collection as share, and it opens the same
                // DialogShare.
                if(mThumbListLayout.getChildCount() < 3){
                    CustomToast.showToastMessage(mContext, getString(R.string.home_create_count_anisticker_frame));
                    return;
                }
                Bitmap[] bitmaps = new Bitmap[mThumbListLayout.getChildCount()-1];
                for(int i = 0; i < mThumbListLayout.getChildCount()-1; i++) {
                    AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
                    bitmaps[i] = thumb.getThumb();
                }
                new DialogShare(AniStickerActivity.this, null, bitmaps){};
            }
        });

        findViewById(R.id.btn_anisticker_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play has no frame minimum; it gets every frame thumbnail except the add button,
                // in strip order.
                Bitmap[] bitmaps = new Bitmap[mThumbListLayout.getChildCount()-1];
                for(int i = 0; i < mThumbListLayout.getChildCount()-1; i++) {
                    AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
                    bitmaps[i] = thumb.getThumb();
                }
                new DialogAnistickerPlay(AniStickerActivity.this, bitmaps){};
            }
        });

        mLayoutUploadingProgress = (FrameLayout) findViewById(R.id.layout_anisticker_uploading_progress);

        //region mColorMap 컬러맵
        mColorMap = (CustomColorMapView) findViewById(R.id.layout_anisticker_color_map);
        mColorMap.setListener(new CustomSelectColorViewListener() {
            @Override
            public void onSelectColor(int color) {
                ALog.i("onSelectColor : " + color);
                // Colors tapped in the map only change the brush color; picker results go through
                // onColorSelected, which also stores them.
                mDrawingView.getBrushSettings().setColor(color);
            }

            @Override
            public void onShowColorPicker() {
                ALog.i("onShowColorPicker");
                // The picker starts at opaque black with an alpha slider and reports back through
                // this activity's ColorPickerDialogListener methods.
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false)
                        .setColor(0xFF000000)
                        .setShowAlphaSlider(true)
                        .show(AniStickerActivity.this);
            }
        });
        //endregion

        //region mSelectedBrush 브러시 선택
        final LinearLayout mSelectedBrush = (LinearLayout) findViewById(R.id.layout_anisticker_select_brush);
        // Child 1 starts selected; the canvas brush itself is set to PEN further down in onCreate.
        mSelectedBrush.getChildAt(1).setSelected(true);
        for(int i = 0; i < mSelectedBrush.getChildCount(); i++){
            final View child = mSelectedBrush.getChildAt(i);
            // Only tagged children act as brush buttons; untagged children get no listener.
            if(child.getTag() != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the selection on every child, tagged or not, before marking the
                        // tapped one.
                        for(int i = 0; i < mSelectedBrush.getChildCount(); i++){
                            mSelectedBrush.getChildAt(i).setSelected(false);
                        }

                        child.setSelected(true);
                        BrushSettings brushSettings = mDrawingView.getBrushSettings();
                        // Tags BR0 to BR4 map to pen, pencil, marker, airbrush and eraser; any
                        // other tag leaves the brush unchanged, but the seekbar is still
                        // refreshed.
                        switch (child.getTag().toString()) {
                            case "BR0": brushSettings.setSelectedBrush(BrushSettings.PEN); break;
                            case "BR1": brushSettings.setSelectedBrush(BrushSettings.PENCIL); break;
                            case "BR2": brushSettings.setSelectedBrush(BrushSettings.MARKER); break;
                            case "BR3": brushSettings.setSelectedBrush(BrushSettings.AIRBRUSH); break;
                            case "BR4": brushSettings.setSelectedBrush(BrushSettings.ERASER); break;
                        }
                        // Seekbar progress is brush size times 100, so a stored size of 0.2 shows
                        // as 20.
                        mSeekbar.setProgress((int) (brushSettings.getBrushSize(brushSettings.getSelectedBrush()) * 100));
                    }
                });
            }
        }
        //endregion

        //region mLayoutDrawCover 드로잉뷰 잠금
        final View btnExitZoom = findViewById(R.id.btn_anisticker_zoom_status);
        mLayoutDrawCover = findViewById(R.id.layout_anisticker_drawing_cover);
        // The cover sits over the canvas while zoomed; this button hides the cover and itself,
        // then leaves zoom mode.
        btnExitZoom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutDrawCover.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                mDrawingView.exitZoomMode();
            }
        });
        //endregion


        mDrawingView = (DrawingView) findViewById(R.id.layout_anisticker_drawing);
        // Keeps the current frame's thumbnail in step with the canvas and shows the zoom lock when
        // the view zooms.
        mDrawingView.setOnDrawListener(new OnDrawListener() {
            @Override
            public void onDrawed() {
                ALog.i("onDrawed : " + mThumbListLayout.getChildCount() + " : " + String.valueOf(mCurrTag));
                // 마지막 뷰는 add 버튼이라서 -1
                for (int i = 0; i < mThumbListLayout.getChildCount()-1; i++) {
                    AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
                    if (mCurrTag == thumb.getIndex()) {
                        // Stores the canvas without its background, so the faint previous-frame or
                        // guide image never becomes part of the frame.
                        thumb.setThumb(mDrawingView.exportDrawingWithoutBackground());
                        break;
                    }
                }
            }

            @Override
            public void onDrawing() {

            }

            @Override
            public void onZoom() {
                // Zooming shows the cover and the exit button; only the exit handler above hides
                // them again.
                mLayoutDrawCover.setVisibility(View.VISIBLE);
                btnExitZoom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChangeZoomFactor(float factor) {
            }
        });

        mDrawingView.setUndoAndRedoEnable(true);
        // Starts with the pen at size 0.2, which the seekbar reads right after it is found.
        BrushSettings brushSettings = mDrawingView.getBrushSettings();
        brushSettings.setSelectedBrush(BrushSettings.PEN);
        brushSettings.setSelectedBrushSize(0.2f);

        //region mSeekbar 브러시 조절
        mSeekbar = (SeekBar) findViewById(R.id.layout_anisticker_seekbar);
        // Initial progress comes from the selected size: 0.2 × 100 = 20.
        mSeekbar.setProgress((int) (mDrawingView.getBrushSettings().getSelectedBrushSize() * 100));
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Size is applied only when the drag ends, e.g. progress 35 becomes 0.35 for the
                // selected brush.
                float size = seekBar.getProgress()/100f;
                ALog.i("size : " + seekBar.getProgress() + ", size : " + size);
                mDrawingView.getBrushSettings().setSelectedBrushSize(size);
            }
        });
        //endregion

        //region mThumbListLayout 프레임 추가 버튼

        findViewById(R.id.btn_anisticker_add_thumb).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ALog.i("add Frame");
                // Snapshots the canvas without background and reuses it as the faint background,
                // so the new frame is drawn over the previous one.
                Bitmap drawingBitmap = mDrawingView.exportDrawingWithoutBackground();
                mDrawingView.setBackgroundImageWithAlpha(drawingBitmap);
                // Child count-2 is the last frame, just left of the add button; its thumbnail is
                // filled only if no stroke has set it yet.
                AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(mThumbListLayout.getChildCount()-2);
                if(thumb.getThumb() == null){
                    thumb.setThumb(drawingBitmap);
                }
                AddImageView addView = new AddImageView(mContext);
                // The new frame becomes current and is inserted before the add button, which stays
                // last.
                mCurrTag = addView.setListener(AniStickerActivity.this);
                mThumbListLayout.addView(addView, mThumbListLayout.getChildCount()-1);
                // The 100 ms delay lets the strip lay out the new child before scrolling to its
                // right end.
                mHsvLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHsvLayout.fullScroll(View.FOCUS_RIGHT);
                    }
                }, 100);
            }
        });
        //endregion

        AddImageView addView = new AddImageView(mContext);
        addView.setListener(this);
        mCurrTag = addView.setListener(this);
        // The first frame goes in before the last child and becomes current through the tag kept
        // on the line above.
        mThumbListLayout.addView(addView, mThumbListLayout.getChildCount()-1);
        mHsvLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHsvLayout.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);
        ALog.i("mCurrTag : " + mCurrTag);

        // Starts the Bone flow for the animated sticker type; an OK result with Bone.REQUEST_BONE
        // is handled in onActivityResult.
        Bone.from()
                .withType(Bone.TYPE_ANISTICKER)
                .start(this);
    }

    @Override
    public void onBackPressed() {
        ALog.i("onBackPressed");
        // Back does nothing while the upload overlay is visible.
        if(mLayoutUploadingProgress.getVisibility() == View.VISIBLE){
            return;
        }
        SaveAndExit();
    }

    /**
     * Closes the activity; a child count of 2 means one frame plus the add button.
     */
    private void SaveAndExit(){
        if(mDrawingView.isCleared() == true && mThumbListLayout.getChildCount() == 2) {
            finish();
        }
        else {
            finish();
        }
    }

    /**
     * Builds one upload row with a single-line name text as child 0 and a small indeterminate
     * spinner at the right as child 1. onUploadFinish relies on this order when it rewrites the
     * text and hides the spinner.
     */
    private FrameLayout createCellForUpload(String name){
        FrameLayout layout = new FrameLayout(mContext);
        // The row is 26 dp high, with 20 dp side margins and 3 dp vertical margins, converted by
        // Common.dpToPx.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Common.dpToPx(26));
        param.setMargins(Common.dpToPx(20), Common.dpToPx(3), Common.dpToPx(20), Common.dpToPx(3));
        param.gravity = Gravity.CENTER;
        layout.setLayoutParams(param);

        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(getResources().getColorStateList(com.mobon.sdk.R.color.black));
        textView.setText(name);
        layout.addView(textView);

        RelativeLayout progressLayout = new RelativeLayout(mContext);
        ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams progressParam = new RelativeLayout.LayoutParams(Common.dpToPx(12), Common.dpToPx(12));
        progressParam.addRule(RelativeLayout.CENTER_VERTICAL);
        progressParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        progressLayout.addView(progressBar, progressParam);
        layout.addView(progressLayout);
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("onActivityResult : " + resultCode + ", " + requestCode);
        // Any non-OK result leaves the strip untouched.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return;
        }

        if (requestCode == Bone.REQUEST_BONE) {
            ALog.i("REQUEST_DRAW");
            // Drops the frame just left of the add button, then inserts one frame per returned
            // image at positions 0 upward, so the images keep their order and the add button stays
            // last.
            mThumbListLayout.removeViewAt(mThumbListLayout.getChildCount()-2);
            // Image paths arrive in the bone.imgs extra; each becomes one frame's guide.
            String[] imgs = data.getStringArrayExtra("bone.imgs");
            for(int i = 0; i < imgs.length; i++) {
                ALog.i(i + " : " + imgs[i]);
                AddImageView addView = new AddImageView(mContext);
                Long index = addView.setListener(AniStickerActivity.this);
                mThumbListLayout.addView(addView, i);

                //가라로 빈 비트맵 만들어둠
                Bitmap fakeThumb = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(fakeThumb);
                canvas.drawColor(Color.TRANSPARENT);
                addView.setThumb(fakeThumb);

                addView.setGuide(imgs[i]);
                // Only the first returned frame becomes current and has its guide loaded onto the
                // canvas.
                if(i == 0){
                    mCurrTag = index;
                    try {
                        Glide.with(this)
                                .asBitmap()
                                .load(imgs[i])
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Redraws the loaded image at paint alpha 100 of 255,
                                        // about 39 percent opacity, into a new ARGB bitmap that
                                        // becomes the scaled background guide.
                                        Bitmap temp = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(temp);
                                        Paint paint = new Paint();
                                        paint.setAlpha(100);
                                        canvas.drawBitmap(resource, 0, 0, paint);
                                        mDrawingView.setScaleBackgroundImageWithAlpha(temp);
                                    }
                                });
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    //    region implement
    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Switches the canvas to the tapped frame. Tapping the current frame does nothing; otherwise
     * the tapped frame becomes current, and its thumbnail is loaded as canvas history over a
     * background chosen by case.
     */
    @Override
    public void onClickByAddThumbView(Long index) {
        ALog.i("onAddImageViewClick : " + index);
        for(int i = 0; i < mThumbListLayout.getChildCount()-1; i++) {
            AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
            if (mCurrTag == index) {
                ALog.i("현재 화면을 터치");
                break;
            } else if (index == thumb.getIndex()) {
                ALog.i("i : " + i);
                mCurrTag = index;
                // Frames with a guide show the guide, scaled, behind the drawing.
                if(thumb.isNotGuideNull()){
                    ALog.i("가이드 셋팅");
                    mDrawingView.setScaleBackgroundImageWithAlpha(thumb.getGuideThumb());
                    mDrawingView.setHistory(thumb.getThumb());
                }
                else{
                    // Without a guide, frame 0 gets no background and frame i gets frame i-1's
                    // thumbnail; for example, tapping frame 2 shows frame 1 faintly behind it.
                    if(i == 0){
                        mDrawingView.clearBackgroundImage();
                    }
                    else{
                        mDrawingView.setBackgroundImageWithAlpha(((AddImageView) mThumbListLayout.getChildAt(i-1)).getThumb());
                    }

                    mDrawingView.setHistory(thumb.getThumb());
                }
                break;
            }
        }
    }

    @Override
    public void onLongClickByAddThumbView() {

    }

    @Override
    public void onDeleteByAddThumbView(Long index) {

    }
    //endregion

    @Override
    public void onUploadFail(long index) {
        // Any failed frame upload hides the overlay and shows a failure toast.
        ALog.i("onUploadFail : " + index);
        mLayoutUploadingProgress.setVisibility(View.GONE);
        CustomToast.showToastMessage(mContext, "업로드에 실패했습니다.");
    }

    /**
     * Runs once per frame upload. It marks that frame's row as done, then goes on only when every
     * frame has an upload key, so the requests below are sent after the last upload finishes.
     */
    @Override
    public void onUploadFinish(long index) {
        ALog.i("onUploadFinish : " + index);
        for (int i = 0; i < mThumbListLayout.getChildCount()-1; i++) { // 마지막 뷰는 add 버튼이라서 -1
            if(index == ((AddImageView) mThumbListLayout.getChildAt(i)).getIndex()){
                // Row i in the overlay's first LinearLayout matches frame i in the strip. Its text
                // becomes the 1-based frame number plus the finished string, and child 1, the
                // spinner, is hidden.
                FrameLayout cell = (FrameLayout) ((LinearLayout) mLayoutUploadingProgress.getChildAt(0))
                        .getChildAt(i);
                TextView name = (TextView) cell.getChildAt(0);
                name.setText((i + 1) + getString(R.string.home_create_finish_uploading_frames));
                cell.getChildAt(1).setVisibility(View.GONE);
                break;
            }
        }

        // Builds a JSON string array of upload keys in strip order, with a comma after every key
        // except the one at count-2. For example, keys a, b and c give ["a","b","c"], and any
        // frame still missing a key returns before a request is sent.
        String body = "[";
        for (int i = 0; i < mThumbListLayout.getChildCount()-1; i++) { // 마지막 뷰는 add 버튼이라서 -1
            AddImageView thumb = (AddImageView) mThumbListLayout.getChildAt(i);
            if(thumb.getUploadKey() == null){
                return;
            }else{
                body += ("\"" + thumb.getUploadKey() + (i == mThumbListLayout.getChildCount()-2 ? "\"" : "\","));
            }
        }
        body += "]";
        ALog.i("body : " + body);

        // Headers carry the app code and temporary token from Prefs, a JSON content type and ko-KR
        // as the language; the same set is rebuilt for each request.
        Map<String, String> headers = new HashMap<>();
        headers.put("appCode", Prefs.getInstance(mContext).getAppCode());
        headers.put("accessToken", Prefs.getInstance(mContext).getTempToken());
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "ko-KR");
        // Kept final so the first response handler can embed the same key array.
        final String finalBody = body;
        // The first POST sends the key array; a response code of 0 supplies the key used as gifKey
        // in the next request.
        HttpProxy.getInstance(mContext).addStringRequest("https://api.example/api/v1/images/ani-sticker-gif", HttpProxy.POST, body, headers, new HttpProxyListener() {
            @Override
            public void onSuccess(String data) {
                ALog.i("response : " + data);
                JsonParser parser = new JsonParser();
                JsonObject result = parser.parse(data).getAsJsonObject();
                int code = result.get("code").getAsInt();
                if(code == 0){
                    // The second body wraps the returned key and the key array, e.g.
                    // {"gifKey":"k","imageKeys":["a","b"]}.
                    String bodyForAni = "{\"gifKey\":\"" + result.get("key").getAsString() + "\",\"imageKeys\":" + finalBody + "}";

                    Map<String, String> headers = new HashMap<>();
                    headers.put("appCode", Prefs.getInstance(mContext).getAppCode());
                    headers.put("accessToken", Prefs.getInstance(mContext).getTempToken());
                    headers.put("Content-Type", "application/json");
                    headers.put("Accept-Language", "ko-KR");
                    HttpProxy.getInstance(mContext).addStringRequest("https://api.example/api/v1/store/ani-sticker", HttpProxy.POST, bodyForAni, headers, new HttpProxyListener() {
                        @Override
                        public void onSuccess(String data) {
                            ALog.i("response : " + data);
                            JsonParser parser = new JsonParser();
                            JsonObject result = parser.parse(data).getAsJsonObject();
                            int code = result.get("code").getAsInt();
                            if(code == 0){
                                // Reads the registered sticker id from result.id; if it and the
                                // group number are both nonzero, a third POST links the sticker to
                                // the group.
                                mAnistickerNo = result.get("result").getAsJsonObject().get("id").getAsInt();
                                // If either number is 0, the activity closes without linking.
                                if(mGroupNo == 0 || mAnistickerNo == 0) {
                                    finish();
                                    return;
                                }

                                // %d writes both numbers as plain JSON integers.
                                String bodyForGroup = String.format("{\"ogqGroupNo\":%d,\"ogqAniStickerNo\":%d}", mGroupNo, mAnistickerNo);
                                Map<String, String> headers = new HashMap<>();
                                headers.put("appCode", Prefs.getInstance(mContext).getAppCode());
                                headers.put("accessToken", Prefs.getInstance(mContext).getTempToken());
                                headers.put("Content-Type", "application/json");
                                headers.put("Accept-Language", "ko-KR");
                                HttpProxy.getInstance(mContext).addStringRequest("https://api.example/api/v1/store/ani-sticker-group", HttpProxy.POST, bodyForGroup, headers, new HttpProxyListener() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ALog.i("response : " + data);
                                        // The activity closes only when the linking request
                                        // succeeds.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int responseCode) {

                                    }

                                    @Override
                                    public void onReady() {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(int responseCode) {
                            ALog.i("onFail : " + responseCode);
                            // A failed register request hides the overlay and shows the same toast
                            // as a failed upload.
                            mLayoutUploadingProgress.setVisibility(View.GONE);
                            CustomToast.showToastMessage(mContext, "업로드에 실패했습니다.");
                        }

                        @Override
                        public void onReady() {

                        }
                    });
                }
            }

            @Override
            public void onFail(int responseCode) {
                ALog.i("onFail : " + responseCode);
                // A failed first request ends the chain the same way.
                mLayoutUploadingProgress.setVisibility(View.GONE);
                CustomToast.showToastMessage(mContext, "업로드에 실패했습니다.");
            }

            @Override
            public void onReady() {

            }
        });
    }

    //    region implement
    @Override
    public void onColorSelected(int dialogId, @ColorInt int color) {
        ALog.i("onColorSelected : " + color);
        // Picker colors set the brush, join the color map and are saved through
        // Prefs.setDrawColorArr.
        mDrawingView.getBrushSettings().setColor(color);
        mColorMap.addColor(color);
        Prefs.getInstance(mContext).setDrawColorArr(color);
    }
    //endregion
}
