/*
 * A sticker drawing screen: the user sketches on a DrawingView with selectable brushes, colours
 * and sizes, and can undo, redo, zoom, share, or file the drawing into a sticker group. onCreate
 * wires every control to the shared DrawingView and BrushSettings. It also starts the Bone flow,
 * whose returned image comes back in onActivityResult and is laid under the drawing as a faded
 * background. Group selection keeps the chosen group in mGroupNo, which getGroupInfo needs before
 * it opens any dialog. uploadFile sends the drawing through two chained HTTP requests and stores
 * the returned id in mStickerNo.
 */
package com.telredex.app.asset_studio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.bone.Bone;
import com.telredex.app.asset_studio.dialog.DialogGroupCreate;
import com.telredex.app.asset_studio.dialog.DialogGroupList;
import com.telredex.app.asset_studio.dialog.DialogShare;
import com.telredex.app.asset_studio.dialog.DialogStickerInGroup;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.customui.CustomColorMapView;
import com.telredex.app.asset_studio.util.customui.draw.brushes.BrushSettings;
import com.telredex.app.asset_studio.util.customui.draw.util.DrawingView;
import com.telredex.app.asset_studio.util.http.DataPart;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.pts.a.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives the custom colour picker's callbacks, so picked colours reach the brush through
 * onColorSelected.
 */
public class StickerActivity extends AppCompatActivity implements ColorPickerDialogListener {

    /**
     * Application context, not the activity, for the Prefs and HttpProxy singletons, so they do
     * not hold on to this screen.
     */
    private Context mContext;

    private TextView
            mTxtTopGroupCnt
            ;

    /**
     * The loading layout is shown while the upload request runs; the draw cover is shown only
     * while the drawing view is in zoom mode.
     */
    private View
            mLayoutLoading
            ,mLayoutDrawCover
            ;

    private CustomColorMapView
            mColorMap
            ;

    private DrawingView
            mDrawingView
            ;

    private SeekBar mSeekbar;

    /**
     * Zero means no group has been chosen yet, and getGroupInfo does nothing while it stays zero.
     */
    private int mGroupNo = 0;
    /**
     * Filled with the id from the second upload response; it is zero until an upload fully
     * succeeds.
     */
    private int mStickerNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        mContext = getApplicationContext();

        // 닫기
        findViewById(R.id.btn_sticker_close).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SaveOrExit();
            }
        });

        // 뒤로
        findViewById(R.id.btn_sticker_undo).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The button forwards straight to the drawing view's own undo history, which is
                // switched on further down with setUndoAndRedoEnable(true).
                mDrawingView.undo();
            }
        });

        // 앞으로
        findViewById(R.id.btn_sticker_redo).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mDrawingView.redo();
            }
        });

        // 이미지 저장
        findViewById(R.id.btn_sticker_save).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The export uses a white background, so transparent areas are flattened before
                // sharing.
                final Bitmap bm = mDrawingView.exportDrawingBackgndWhite();
                new DialogShare(StickerActivity.this, bm, null) {
                };
            }
        });

        // 레이어세트
        mTxtTopGroupCnt = (TextView) findViewById(R.id.txt_sticker_group_set);
        // The visibility of the count label's parent marks whether a group is already chosen: it
        // is made visible only after a group is picked or created.
        findViewById(R.id.btn_sticker_set).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 배경이 보이고 있는 상태라면 dialog 호출
                if (((View) mTxtTopGroupCnt.getParent()).getVisibility()== View.VISIBLE) {
                    getGroupInfo();
                }
                else {
                    new DialogGroupList(StickerActivity.this, Common.STICKER) {
                        @Override
                        public void onSelect(int groupNo) {
                            ALog.i("onSelect : " + groupNo);
                            // The chosen group must be stored before getGroupInfo runs, because
                            // that method returns early while mGroupNo is zero.
                            mGroupNo = groupNo;
                            getGroupInfo();
                        }

                        @Override
                        public void onEmpty() {

                            // With no groups to list, the user creates one first. The count is set
                            // to 1 directly instead of querying the new group.
                            new DialogGroupCreate(StickerActivity.this, Common.STICKER) {
                                @Override
                                public void onSelect(int groupNo) {
                                    ALog.i("onEmpty > onSelect : " + groupNo);
                                    mGroupNo = groupNo;
                                    ((View) mTxtTopGroupCnt.getParent()).setVisibility(View.VISIBLE);
                                    mTxtTopGroupCnt.setText("1");
                                }
                            };
                        }
                    };
                }
            }
        });

        mLayoutLoading = findViewById(R.id.layout_sticker_loading);

        mColorMap = (CustomColorMapView) findViewById(R.id.layout_sticker_color_map);
        mColorMap.setListener(new CustomColorMapView.CustomSelectColorViewListener() {
            @Override
            public void onShowColorPicker() {
                ALog.i("onShowColorPicker");
                // Opens with black preselected and an alpha slider. The pick comes back through
                // onColorSelected, not through this listener.
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                        .setAllowPresets(false)
                        .setColor(Color.BLACK)
                        .setShowAlphaSlider(true)
                        .show(StickerActivity.this);
            }

            @Override
            public void onSelectColor(int color) {
                ALog.i("onSelectColor : " + color);
                // A colour tapped in the map only changes the brush. A colour from the picker is
                // also added to the map and saved.
                mDrawingView.getBrushSettings().setColor(color);
            }
        });

        final LinearLayout mSelectedBrush = (LinearLayout) findViewById(R.id.layout_sticker_select_brush);
        // Child index 1 starts selected, matching the PEN brush set as the default below.
        mSelectedBrush.getChildAt(1).setSelected(true);
        for (int i = 0; i < mSelectedBrush.getChildCount(); i++) {
            final View button = mSelectedBrush.getChildAt(i);
            // Only tagged children become brush buttons. The click handler still deselects every
            // child, tagged or not, before selecting the tapped one.
            if (button.getTag() != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < mSelectedBrush.getChildCount(); j++) {
                            mSelectedBrush.getChildAt(j).setSelected(false);
                        }
                        v.setSelected(true);
                        final BrushSettings brushSettings = mDrawingView.getBrushSettings();
                        // the button tag order differs from the brush index order
                        switch (v.getTag().toString()) {
                            case "BR0":
                                brushSettings.setSelectedBrush(BrushSettings.PEN);
                                break;
                            case "BR1":
                                brushSettings.setSelectedBrush(BrushSettings.PENCIL);
                                break;
                            case "BR2":
                                brushSettings.setSelectedBrush(BrushSettings.MARKER);
                                break;
                            case "BR3":
                                brushSettings.setSelectedBrush(BrushSettings.AIRBRUSH);
                                break;
                            case "BR4":
                                brushSettings.setSelectedBrush(BrushSettings.ERASER);
                                break;
                        }
                        // Sizes are stored as fractions and the seek bar shows them times 100. For
                        // example, a marker size of 0.5 moves the bar to 50, so each brush keeps
                        // its own size when switched.
                        mSeekbar.setProgress((int) (brushSettings.getBrushSize(brushSettings.getSelectedBrush())*100));
                    }
                });
            }
        }

        final View btnExitZoom = findViewById(R.id.btn_sticker_zoom_status);
        mLayoutDrawCover = findViewById(R.id.layout_sticker_drawing_cover);
        // Leaving zoom hides the cover and this button before calling exitZoomMode, undoing what
        // onZoom showed.
        btnExitZoom.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //exit zoom mode
                mLayoutDrawCover.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                mDrawingView.exitZoomMode();
            }
        });

        mDrawingView = (DrawingView) findViewById(R.id.layout_sticker_drawing);
        mDrawingView.setOnDrawListener(new DrawingView.OnDrawListener() {
            @Override
            public void onDrawing() {}

            @Override
            public void onDrawed() {}

            // Zoom is entered from the drawing view itself, so the cover and exit button appear
            // only in response to this callback.
            @Override
            public void onZoom() {
                //in zoom mode
                mLayoutDrawCover.setVisibility(View.VISIBLE);
                btnExitZoom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onChangeZoomFactor(float scale) {
            }
        });
        mDrawingView.setUndoAndRedoEnable(true);
        final BrushSettings settings = mDrawingView.getBrushSettings();
        settings.setSelectedBrush(BrushSettings.PEN);
        // The default size 0.2 puts the seek bar below at progress 20.
        settings.setSelectedBrushSize(0.2f);
        mSeekbar = (SeekBar) findViewById(R.id.layout_sticker_seekbar);
        mSeekbar.setProgress((int) (mDrawingView.getBrushSettings().getSelectedBrushSize() * 100));
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            // The size is applied only when the finger lifts, not during the drag. For example,
            // releasing at 35 sets a size of 0.35 on whichever brush is selected.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final float size = (float) seekBar.getProgress() / 100;
                mDrawingView.getBrushSettings().setSelectedBrushSize(size);
            }
        });

        // Started last, after the drawing view is set up, because its result is drawn into that
        // view in onActivityResult under Bone.REQUEST_BONE.
        Bone.from().withType(Bone.TYPE_STICKER).start(this);
    }

    @Override
    public void onBackPressed() {
        ALog.i("onBackPressed");
        SaveOrExit();
    }

    /**
     * Finishes the activity whether or not the canvas has strokes; both branches call finish.
     */
    private void SaveOrExit() {
        if (mDrawingView.isCleared()) {
            finish();
        }
        else {
            finish();
        }
    }

    /**
     * Opens the sticker-in-group dialog for the stored group, passing a transparent-background
     * export of the current drawing.
     */
    private void getGroupInfo() {

        if (mGroupNo == 0) return;

        new DialogStickerInGroup(
                StickerActivity.this,
                Common.STICKER,
                mGroupNo,
                mDrawingView.exportDrawingWithoutBackground()
                ) {
            @Override
            public void getGroupCount(int stickerCount) {
                ((View) mTxtTopGroupCnt.getParent()).setVisibility(View.VISIBLE);
                // The label shows one more than the count the dialog reports, so 3 stickers in the
                // group display as 4.
                mTxtTopGroupCnt.setText(""+(stickerCount+1));
            }
        }.show();
    }

    /**
     * Runs in two stages. The bitmap is exported on the calling thread and PNG-encoded on a pool
     * thread. The two requests are then started from the UI thread, and the listener fires only
     * after both report code 0.
     */
    private void uploadFile(final InnerListener listener) {
        new AsyncTask<Bitmap, String, Map<String, List<DataPart>>>() {

            @Override
            protected Map<String, List<DataPart>> doInBackground(Bitmap... bitmaps) {
                final Bitmap origImage = bitmaps[0];
                ALog.i("bitmap : %d / %d", origImage.getWidth(), origImage.getHeight());

                final Map<String, List<DataPart>> params = new HashMap<>();
                final List<DataPart> dataParts = new ArrayList<DataPart>();
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                origImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                final byte[] byteArray = baos.toByteArray();
                dataParts.add(new DataPart("thumb.png", byteArray, "image/png"));
                params.put("file", dataParts);

                return params;
            }

            @Override
            protected void onPostExecute(Map<String, List<DataPart>> params) {
                super.onPostExecute(params);

                final Map<String, String> headers = new HashMap<>();
                // Both requests authenticate with the stored app code and temporary token read
                // from Prefs.
                headers.put("appCode", Prefs.getInstance(mContext).getAppCode());
                headers.put("accessToken", Prefs.getInstance(mContext).getTempToken());
                HttpProxy.getInstance(mContext).addMultiPartRequest("https://api.studio.example/api/v1/images/sticker", HttpProxy.POST, headers, null, params, new HttpProxy.HttpProxyListener() {
                    @Override public void onReady() {
                        // The spinner appears when the request is ready and is hidden only in the
                        // success callback below.
                        mLayoutLoading.setVisibility(View.VISIBLE);
                    }
                    @Override public void onFail(int errorcode) {
                    }
                    @Override
                    public void onSuccess(String result) {
                        ALog.i("[upload]-"+result);
                        final JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        // A code of 0 means the image was accepted. Its returned key is then
                        // posted as JSON to register the sticker.
                        if (jsonObject.get("code").getAsInt()==0) {
                            final String imageBody = String.format("{\"imageKey\":\"%s\"}", jsonObject.get("key").getAsString());
                            final Map<String, String> headers2 = new HashMap<>();
                            headers2.put("appCode", Prefs.getInstance(mContext).getAppCode());
                            headers2.put("accessToken", Prefs.getInstance(mContext).getTempToken());
                            headers2.put("Content-Type", "application/json");
                            // The second request is JSON and asks for Korean-language responses.
                            headers2.put("Accept-Language", "ko-KR");
                            final HttpProxy.HttpProxyListener mTxtRequest = new HttpProxy.HttpProxyListener() {
                                @Override
                                public void onReady() {
                                }

                                @Override
                                public void onFail(int errorcode) {
                                }

                                @Override
                                public void onSuccess(String result) {
                                    ALog.i("response : " + result);
                                    final JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                                    if (jsonObject.get("code").getAsInt() == 0) {
                                        // 업로드에 성공했다면
                                        mStickerNo = jsonObject.get("result").getAsJsonObject().get("id").getAsInt();
                                        listener.onPost();
                                    }
                                }
                            };
                            HttpProxy.getInstance(mContext).addStringRequest("https://api.studio.example/api/v1/ogq/sticker", HttpProxy.POST, imageBody, headers2, mTxtRequest);
                        }
                        // The loading view is hidden once the first response arrives, whatever its
                        // code and while the second request may still be running.
                        mLayoutLoading.setVisibility(View.GONE);
                    }
                });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mDrawingView.exportDrawingWithoutBackground());
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        ALog.i("onColorSelected : " + color);
        mDrawingView.getBrushSettings().setColor(color);
        mColorMap.addColor(color);
        Prefs.getInstance(mContext).setDrawColorArr(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {}

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("onActivityResult : " + resultCode + ", " + requestCode);

        // Cancelled or failed results are ignored, so data is used below only after a RESULT_OK.
        if (resultCode != RESULT_OK)    return;

        if (requestCode == Bone.REQUEST_BONE) {
            ALog.i("REQUEST_DRAW");
            String thumbPath = data.getStringExtra("bone.img");
            // Glide decodes the image off the main thread and delivers the bitmap to
            // onResourceReady.
            Glide.with(this).asBitmap().load(thumbPath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Copies the image onto a new ARGB_8888 bitmap of the same size at alpha 100
                    // of 255, about 39 percent opacity, so it shows as a faint guide beneath the
                    // strokes.
                    Bitmap largeBackground = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(largeBackground);
                    Paint paint = new Paint();
                    paint.setAlpha(100);
                    tempCanvas.drawBitmap(resource, 0, 0, paint);
                    mDrawingView.setScaleBackgroundImageWithAlpha(largeBackground);
                }
            });
        }
    }

    /**
     * Callback that uploadFile invokes once both upload requests have succeeded.
     */
    private interface InnerListener {
        void onPost();
    }
}
