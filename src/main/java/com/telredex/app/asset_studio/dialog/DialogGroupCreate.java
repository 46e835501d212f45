/*
 * Shows a name field with cancel and confirm buttons. Confirm posts the trimmed name and the group
 * type as JSON to the studio's group endpoint, with the stored app code and account token as
 * headers, and a loading view stays visible while the request runs. On a reply whose code is 0 the
 * dialog closes and hands the new id to onSelect. Any other code, or a failed request, leaves the
 * dialog open with a toast so the user can try again.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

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
 * Asks for a group name and creates the group of the given type on the studio; the new group's
 * number comes back through onSelect. Shows itself when built.
 */
public abstract class DialogGroupCreate extends Dialog {

    private final Activity mActivity;
    private final int mType;

    public DialogGroupCreate(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        mType = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_group_create);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) findViewById(R.id.txt_dialog_group_title)).setText("새 그룹 만들기");
        findViewById(R.id.btn_dialog_group_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_dialog_group_confirm).setOnClickListener(v -> createGroup());
        show();
    }

    private void createGroup() {
        EditText nameView = findViewById(R.id.txt_custom_register_step_name);
        String name = nameView.getText().toString().trim();
        // An empty or spaces-only name is refused before any request is made.
        if (name.isEmpty()) {
            CustomToast.showToastMessage(mActivity, "그룹 이름을 입력해주세요");
            return;
        }
        final View loading = findViewById(R.id.layout_dialog_group_create_loading);
        JsonObject body = new JsonObject();
        body.addProperty("title", name);
        // Common turns the type number into the server's group type string.
        body.addProperty("groupType", Common.getStrGroupType(mType));

        Map<String, String> headers = new HashMap<>();
        headers.put("appCode", Prefs.getInstance(mActivity).getAppCode());
        headers.put("accessToken", Prefs.getInstance(mActivity).getTempToken());
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "ko-KR");
        HttpProxy.getInstance(mActivity).addStringRequest(Common.API_TEMP_URL + "/api/v1/store/group", HttpProxy.POST,
                body.toString(), headers, new HttpProxy.HttpProxyListener() {
                    @Override
                    public void onReady() {
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        loading.setVisibility(View.GONE);
                        // A 401 status gets a sign-in message and any other failure a generic one;
                        // in both cases the dialog stays open.
                        CustomToast.showToastMessage(mActivity, errorCode == 401 ? "로그인이 필요합니다" : "그룹을 만들지 못했습니다");
                    }

                    @Override
                    public void onSuccess(String result) {
                        loading.setVisibility(View.GONE);
                        JsonObject reply = new JsonParser().parse(result).getAsJsonObject();
                        // Code 0 marks success. The new group's id is read from result.id, and the
                        // dialog is dismissed before onSelect runs.
                        if (reply.get("code").getAsInt() == 0) {
                            dismiss();
                            onSelect(reply.getAsJsonObject("result").get("id").getAsInt());
                        } else {
                            CustomToast.showToastMessage(mActivity, "그룹을 만들지 못했습니다");
                        }
                    }
                });
    }

    /**
     * Receives the id of the group just created.
     */
    public abstract void onSelect(int groupNo);
}
