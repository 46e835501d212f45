/*
 * A thumbnail cell for picking sticker images that can show a picked bitmap, a faded guide image
 * loaded from a URL, and a delete icon. Taps go to the listener as either a delete or a click,
 * depending on delete mode, and each callback carries this cell's id. uploadFiles encodes the
 * current thumbnail as PNG on a worker thread. It then sends it as a multipart POST from the main
 * thread, keeps the returned key, and reports finish or failure through the listener.
 */
package com.telredex.app.asset_studio.util.customui.draw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.http.DataPart;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.pts.a.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddImageView extends FrameLayout {


    private CustomAddImageViewListener mListener;

    private ImageView mImgView;
    private String mUploadKey;
    private ImageView mImgDel;
    private ImageView mImgGuide;
    private Long mIndex;
    /**
     * Shared by every instance, so ids handed out in the same millisecond still climb by one per
     * cell.
     */
    private static long sLastIndex;

    /**
     * Returns this cell's id, so the caller can map later callbacks back to this cell at
     * registration time.
     */
    public Long setListener(CustomAddImageViewListener listener) {
        mListener = listener;
        return mIndex;
    }

    /**
     * Decides whether a tap means delete or select; changed only through setDelBtnVisible.
     */
    private boolean mIsDeleteMode;

    public interface CustomAddImageViewListener {
        void onClickByAddThumbView(Long index);
        void onLongClickByAddThumbView();
        void onDeleteByAddThumbView(Long id);
        void onUploadFinish(long index);
        void onUploadFail(long index);
    }

    private ProgressBar mLoadingView;

    public AddImageView(Context context) {
        super(context);
        init();
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own layout_ attributes are dropped, and addView then gives
        // it this FrameLayout's default params.
        View view = inflater.inflate(R.layout.custom_sticker_img_add, null);
        addView(view);


        // The creation time in milliseconds serves as this cell's id and is passed to every
        // listener callback. A view created no later than the previous one takes the next value,
        // so ids stay distinct.
        mIndex = Math.max(System.currentTimeMillis(), sLastIndex + 1);
        sLastIndex = mIndex;
        mIsDeleteMode = false;

        mImgView = view.findViewById(R.id.img_cell_sticker_thumb);
        mImgGuide = view.findViewById(R.id.img_cell_sticker_guide);
        // The guide stays hidden until setGuide has loaded an image.
        mImgGuide.setVisibility(GONE);


        // loading view
        mLoadingView = view.findViewById(R.id.layout_cell_sticker_loading);
        mImgDel = view.findViewById(R.id.img_cell_sticker_del);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if(mListener == null)   return ;
                if(mIsDeleteMode)   mListener.onDeleteByAddThumbView(mIndex);
                else mListener.onClickByAddThumbView(mIndex);
            }
        });


        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ALog.i("onLongClick");
                if(mListener != null)   mListener.onLongClickByAddThumbView();
                // Returning true consumes the long press, so the click listener does not fire
                // after it.
                return true;
            }
        });

    }


    public void setThumb(Bitmap bitmap) {
        // A real thumbnail replaces the guide, so the guide is hidden even if it was loaded.
        mImgGuide.setVisibility(GONE);
        mImgView.setImageBitmap(bitmap);
    }
    public String getUploadKey() {
        return mUploadKey;
    }
    /**
     * Returns the faded copy built in setGuide, not the original download; the cast expects a
     * BitmapDrawable.
     */
    public Bitmap getGuideThumb() {
        if(mImgGuide.getDrawable() == null)  return null;
        else return ((BitmapDrawable)mImgGuide.getDrawable()).getBitmap();
    }

    public Long getIndex() {
        return mIndex;
    }


    /**
     * True once a guide load has finished, since the guide drawable is only set in
     * onResourceReady.
     */
    public boolean isNotGuideNull() {
        return mImgGuide.getDrawable() != null;
    }
    public void setGuide(String url) {

        try{
            // Glide loads in the background and calls onResourceReady later, so the guide appears
            // some time after this returns.
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Draws the download into a fresh ARGB_8888 bitmap of the same size at alpha
                    // 100 of 255, about 39% opacity, to get a faded hint image.
                    Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bm);

                    Paint paint = new Paint();
                    paint.setAlpha(100);
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    mImgGuide.setImageBitmap(bm);
                    mImgGuide.setVisibility(VISIBLE);
                }
            });
        }catch (Exception e){

        }

    }

    public void setDelBtnVisible(boolean status) {
        // The delete icon is shown or hidden together with delete mode.
        mImgDel.setVisibility(status ? VISIBLE : GONE);

        mIsDeleteMode = status;

    }


    /**
     * Returns null until setThumb has given the image view a drawable; otherwise the drawable is
     * cast to BitmapDrawable.
     */
    public Bitmap getThumb() {
        if(mImgView.getDrawable() == null)  return null;
        else return ((BitmapDrawable)mImgView.getDrawable()).getBitmap();
    }

    /**
     * Needs a bitmap set through setThumb first, because the bitmap is read from the image view
     * when the task starts. The listener must also be set before the response arrives, as the
     * result callbacks call it directly.
     */
    public void uploadFiles() {

            new AsyncTask<Bitmap, String, Map<String, List<DataPart>>>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }


                @Override
                protected Map<String, List<DataPart>> doInBackground(Bitmap... bitmap) {
                    // Only the first bitmap passed in is used.
                    Bitmap _image = bitmap[0];
                    ALog.i("bitmap : " + _image);


                    Map<String, List<DataPart>> dataMap = new HashMap<>();
                    List<DataPart> dataParts = new ArrayList<>();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the bytes.
                    _image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] byteArray = baos.toByteArray();

                    dataParts.add(new DataPart(
                            "thumb.png",
                            byteArray,
                            "image/png")
                    );

                    // The request carries one form field, file, holding a single part named
                    // thumb.png.
                    dataMap.put("file", dataParts);

                    return dataMap;
                }

                @Override
                protected void onPostExecute(Map<String, List<DataPart>> map) {
                    // onPostExecute runs on the main thread, so the headers are read and the
                    // request is queued there.
                    super.onPostExecute(map);



                        Map<String, String> headers = new HashMap<>();
                        // Both headers come from Prefs at send time, so the token sent is whatever
                        // is stored when the encoding finishes.
                        headers.put("appCode", Prefs.getInstance(getContext()).getAppCode());
                        headers.put("accessToken", Prefs.getInstance(getContext()).getTempToken());

                        HttpProxy.getInstance(getContext()).addMultiPartRequest(
                            "https://api.imagehost.example/api/v1/images/sticker",
                            HttpProxy.POST,
                            headers,
                            null,
                            map,
                            new HttpProxy.HttpProxyListener() {
                                @Override
                                public void onSuccess(String json) {

                                    ALog.i("[upload]-" + json);

                                    // Expects a JSON object with an integer code and, on success,
                                    // a string key.
                                    JsonObject root = new JsonParser().parse(json).getAsJsonObject();

                                    int code = root.get("code").getAsInt();

                                    // mUploadKey is set, and onUploadFinish fires, only when code
                                    // is 0. Any other code leaves the previous key in place and
                                    // tells the listener the upload failed.
                                    if(code == 0) {
                                        // success , get key
                                        mUploadKey = root.get("key").getAsString();


                                        // on finish
                                        mListener.onUploadFinish(mIndex);
                                    } else {
                                        mListener.onUploadFail(mIndex);
                                    }



                                }

                                @Override
                                public void onFail(int i) {
                                    // The error value from the proxy is not passed on; the
                                    // listener gets only this cell's id.
                                    mListener.onUploadFail(mIndex);
                                }

                                @Override
                                public void onReady() {

                                }
                            }
                    );
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((BitmapDrawable) mImgView.getDrawable()).getBitmap());

    }

    public void uploadFile () {


    }

}
