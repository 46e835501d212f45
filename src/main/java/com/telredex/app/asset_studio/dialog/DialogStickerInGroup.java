/*
 * Builds a four-column grid and immediately requests the group's stickers from the studio, but
 * never calls show. On a reply with code 0 the grid is rebuilt with one cell per sticker image,
 * loaded by Glide, plus one last cell holding the drawing in progress, and getGroupCount receives
 * the server's count. A failed request shows a toast and dismisses; a non-zero code dismisses
 * without a message.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import androidx.gridlayout.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.customui.CustomToast;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.pts.a.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the stickers already in a group, followed by the drawing in progress, and reports how many
 * the group holds through getGroupCount. The caller shows it.
 */
public abstract class DialogStickerInGroup extends Dialog {

    private static final int COLUMNS = 4;

    private final Activity mActivity;
    private final Bitmap mCurrent;
    private final GridLayout mGrid;

    public DialogStickerInGroup(Activity activity, int type, int groupNo, Bitmap current) {
        super(activity);
        mActivity = activity;
        mCurrent = current;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sticker_in_group);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mGrid = findViewById(R.id.layout_dialog_sticker_in_group_grid);
        mGrid.setColumnCount(COLUMNS);
        // Loading starts here, whether or not the caller has shown the dialog yet.
        load(groupNo);
    }

    private void load(int groupNo) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appCode", Prefs.getInstance(mActivity).getAppCode());
        headers.put("accessToken", Prefs.getInstance(mActivity).getTempToken());
        headers.put("Accept-Language", "ko-KR");
        String url = Common.API_TEMP_URL + "/api/v1/store/group/" + groupNo + "/stickers";
        HttpProxy.getInstance(mActivity).addStringRequest(url, HttpProxy.GET, null, headers, new HttpProxy.HttpProxyListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onFail(int errorCode) {
                CustomToast.showToastMessage(mActivity, "그룹을 불러오지 못했습니다");
                dismiss();
            }

            @Override
            public void onSuccess(String result) {
                JsonObject body = new JsonParser().parse(result).getAsJsonObject();
                if (body.get("code").getAsInt() != 0) {
                    dismiss();
                    return;
                }
                JsonArray stickers = body.getAsJsonArray("innerContents");
                // Cleared first, so the grid holds exactly the server's stickers plus one cell.
                mGrid.removeAllViews();
                for (JsonElement je : stickers) {
                    ImageView cell = addCell();
                    Glide.with(mActivity).load(je.getAsJsonObject().get("image").getAsString()).into(cell);
                }
                // The drawing in progress always takes the last cell, after every existing
                // sticker.
                addCell().setImageBitmap(mCurrent);
                // Reached only after a successful reply, once the grid is filled.
                getGroupCount(stickers.size());
            }
        });
    }

    private ImageView addCell() {
        // The screen width is divided by five, one more than the column count, so four cells take
        // four fifths of it: on a 1080-pixel screen each cell is 216 pixels square.
        int size = mActivity.getResources().getDisplayMetrics().widthPixels / (COLUMNS + 1);
        ImageView cell = new ImageView(mActivity);
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        mGrid.addView(cell, lp);
        return cell;
    }

    /** stickerCount does not include the drawing in progress. */
    public abstract void getGroupCount(int stickerCount);
}
