/*
 * Shows short toasts and restyles the default toast view when the platform provides one: it uses
 * the bg_custom_toast background with centered white 15sp text. The three methods repeat the same
 * steps. They differ only in top or bottom placement and in whether the text is a string or a
 * string resource id. A null context returns without showing anything.
 */
package com.telredex.app.asset_studio.util.customui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.asset_studio.Common;
import com.telredex.app.pts.a.R;

public class CustomToast {
    public static void showToastMessage(Context context, String text) {
        if (context == null) return;

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Offset of 50dp, converted to pixels by Common.dpToPx, measured down from the top edge.
        toast.setGravity(Gravity.TOP, 0, Common.dpToPx(50));

        // toast.getView() is the default toast layout holding android.R.id.message only before
        // Android 11; from then on a text toast has no view and shows its text unstyled.
        View v = toast.getView();
        if (v == null) { toast.show(); return; }
        v.setBackgroundResource(R.drawable.bg_custom_toast);

        // The styling below targets only the message TextView inside the default layout; the
        // toast's duration and text are already fixed by makeText.
        TextView tv = (TextView) v.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These 10 margins are raw pixels, not dp, unlike the 50dp offset, so their visible size
        // varies with screen density.
        lp.setMargins(0, 10, 0, 10);
        tv.setLayoutParams(lp);

        toast.show();
    }

    public static void showToastBottomMessage(Context context, String text) {
        if (context == null) return;

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // With bottom gravity the same 50dp offset is measured up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, Common.dpToPx(50));
        View v = toast.getView();
        if (v == null) { toast.show(); return; }
        v.setBackgroundResource(R.drawable.bg_custom_toast);
        TextView tv = (TextView) v.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 10, 0, 10);
        tv.setLayoutParams(lp);

        toast.show();
    }

    public static void showToastMessage(Context context, int msgId) {
        if (context == null) return;

        // msgId is a string resource id; makeText resolves it to text through the context, so an
        // id that is not a string resource fails here.
        Toast toast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, Common.dpToPx(50));

        View v = toast.getView();
        if (v == null) { toast.show(); return; }
        v.setBackgroundResource(R.drawable.bg_custom_toast);

        TextView tv = (TextView) v.findViewById(android.R.id.message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 10, 0, 10);
        tv.setLayoutParams(lp);

        toast.show();
    }
}
