/*
 * Fills a preview from an underdrawing's JSON: the thumbnail and difficulty when present, then the
 * decoded link, which decides between one line-art image for a sticker and a row of small frame
 * images for any other type. Glide loads every image from its URL. Close only dismisses; OK
 * dismisses and passes the same JSON object to onConfirm. The constructor never calls show.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.asset_studio.bone.Bone;
import com.telredex.app.pts.a.R;

/**
 * Previews one underdrawing before it is taken: its thumbnail, and either the sticker's line art
 * or an animation's frames, with its difficulty. OK hands the underdrawing back through onConfirm.
 * The caller shows it.
 */
public abstract class DialogSelectBone extends Dialog {

    public DialogSelectBone(Activity activity, int type, final JsonObject bone) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_bone);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (bone.has("thumbnail")) {
            Glide.with(activity).load(bone.get("thumbnail").getAsString())
                    .into((ImageView) findViewById(R.id.img_dialog_select_bone_thumb_left));
        }
        if (bone.has("difficulty")) {
            ((TextView) findViewById(R.id.txt_dialog_select_bone_difficulty))
                    .setText("난이도 " + bone.get("difficulty").getAsString());
        }

        // The link is URL-encoded JSON: a sticker's "bonePng", or an animation's "frames".
        JsonObject link = new JsonParser().parse(Common.decodeJson(bone.get("link").getAsString())).getAsJsonObject();
        ImageView right = findViewById(R.id.img_dialog_select_bone_thumb_right);
        LinearLayout frames = findViewById(R.id.layout_dialog_select_bone_frames);
        // Any type other than TYPE_STICKER is treated as an animation and read from the frames
        // array.
        if (type == Bone.TYPE_STICKER) {
            frames.setVisibility(View.GONE);
            Glide.with(activity).load(link.get("bonePng").getAsString()).into(right);
        } else {
            right.setVisibility(View.GONE);
            JsonArray arr = link.getAsJsonArray("frames");
            // Each frame is a 48 dp square with 2 dp on either side, converted to pixels by
            // Common.
            int size = Common.dpToPx(48);
            // One ImageView per array entry, added in array order.
            for (JsonElement frame : arr) {
                ImageView iv = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(Common.dpToPx(2), 0, Common.dpToPx(2), 0);
                frames.addView(iv, lp);
                Glide.with(activity).load(frame.getAsString()).into(iv);
            }
        }

        findViewById(R.id.btn_dialog_select_bone_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_dialog_select_bone_ok).setOnClickListener(v -> {
            dismiss();
            onConfirm(bone);
        });
    }

    /**
     * Receives the same bone object the dialog was built with.
     */
    public abstract void onConfirm(JsonObject jo);
}
