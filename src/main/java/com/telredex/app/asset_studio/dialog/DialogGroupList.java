/*
 * Sets up a list dialog, shows it, then fetches the user's groups of the given type from the
 * studio using the stored app code and token. Each entry in the reply's innerContents becomes a
 * CELL_GROUP_LIST cell, and tapping one dismisses the dialog and passes its id to onSelect. The
 * confirm button, relabelled for making a new group, and an empty result both dismiss the dialog
 * and call onEmpty. A failed request or a non-zero reply code just closes the dialog, with a toast
 * only when the request itself failed.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.cell.CellAdapter;
import com.telredex.app.asset_studio.cell.CellObject;
import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.asset_studio.util.customui.CustomToast;
import com.telredex.app.asset_studio.util.http.HttpProxy;
import com.telredex.app.pts.a.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the user's sticker groups of one type (Common.STICKER, ...) from the studio. Tapping a
 * group reports its number through onSelect; the confirm button, or an empty list, asks for a new
 * group through onEmpty. Shows itself when built.
 */
public abstract class DialogGroupList extends Dialog {

    private final Activity mActivity;
    private final CellAdapter mAdapter;

    public DialogGroupList(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_studio);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) findViewById(R.id.txt_dialog_list_title)).setText("스티커 그룹");
        ((TextView) findViewById(R.id.txt_dialog_list_desc)).setText("그림을 넣을 그룹을 고르세요");
        findViewById(R.id.btn_dialog_list_cancel).setOnClickListener(v -> dismiss());
        TextView confirm = findViewById(R.id.btn_dialog_list_confirm);
        confirm.setText("새 그룹 만들기");
        // Dismisses first, then hands over to the caller's create flow.
        confirm.setOnClickListener(v -> {
            dismiss();
            onEmpty();
        });

        // Anonymous subclass in which only the group-cell click is overridden, turning the tapped
        // cell's JSON into its id.
        mAdapter = new CellAdapter(activity) {
            @Override
            public void onGroupSimpleClick(CellObject data) {
                dismiss();
                onSelect(data.getJsonObject().get("id").getAsInt());
            }
        };
        RecyclerView recycler = findViewById(R.id.layout_dialog_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(mAdapter);

        // Shown before loading, so the loading view is visible while the request runs.
        show();
        load(type);
    }

    private void load(int type) {
        final View loading = findViewById(R.id.layout_dialog_group_list_loading);
        Map<String, String> headers = new HashMap<>();
        headers.put("appCode", Prefs.getInstance(mActivity).getAppCode());
        headers.put("accessToken", Prefs.getInstance(mActivity).getTempToken());
        headers.put("Accept-Language", "ko-KR");
        // The type is sent in the query as the server's group type string.
        String url = Common.API_TEMP_URL + "/api/v1/store/groups?type=" + Common.getStrGroupType(type);
        HttpProxy.getInstance(mActivity).addStringRequest(url, HttpProxy.GET, null, headers, new HttpProxy.HttpProxyListener() {
            @Override
            public void onReady() {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int errorCode) {
                loading.setVisibility(View.GONE);
                // Unlike the create dialog, a failure here closes the list.
                CustomToast.showToastMessage(mActivity, errorCode == 401 ? "로그인이 필요합니다" : "그룹을 불러오지 못했습니다");
                dismiss();
            }

            @Override
            public void onSuccess(String result) {
                loading.setVisibility(View.GONE);
                JsonObject body = new JsonParser().parse(result).getAsJsonObject();
                // A non-zero code closes the dialog without a message.
                if (body.get("code").getAsInt() != 0) {
                    dismiss();
                    return;
                }
                // Cleared before filling, so the list holds exactly the groups in this reply.
                mAdapter.clear();
                for (JsonElement je : body.getAsJsonArray("innerContents")) {
                    mAdapter.add(new CellObject(CellAdapter.CELL_GROUP_LIST, je.getAsJsonObject()));
                }
                // One full refresh after all cells are added.
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getItemCount() == 0) {
                    // Nothing to pick from: go straight to making the first group.
                    dismiss();
                    onEmpty();
                }
            }
        });
    }

    /**
     * The id of the group the user tapped.
     */
    public abstract void onSelect(int groupNo);

    /**
     * Called when the user asks for a new group or when there are no groups to pick.
     */
    public abstract void onEmpty();
}
