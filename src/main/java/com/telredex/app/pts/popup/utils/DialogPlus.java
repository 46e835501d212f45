/*
 * Builds a bottom sheet in code and adds it on top of the activity's content frame instead of
 * opening a separate window. The Builder collects the header and footer layouts, the content, the
 * margins, the cancelable flag and the listeners. The constructor turns them into a dimming
 * FrameLayout that holds a vertical LinearLayout sheet. show() attaches that root and slides the
 * sheet up, and the root having a parent is the only sign of being shown. cancel() tells the
 * cancel listener and then goes through dismiss(), which detaches the root and tells the dismiss
 * listener; remove() detaches it without calling either one.
 */
package com.telredex.app.pts.popup.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telredex.app.pts.main.VipBenefitActivity;

/**
 * A bottom sheet laid over the activity's content: header, content and footer at the bottom of a dimmed
 * screen. Tapping the dim area or the back key cancels it when it is cancelable.
 */
public class DialogPlus {
    /**
     * The activity's android.R.id.content frame; show() adds mRoot to it.
     */
    private final ViewGroup mParent;
    private final FrameLayout mRoot;
    private final LinearLayout mSheet;
    /**
     * Kept because cancel() and dismiss() read the cancelable flag and the listeners at call time,
     * not at construction.
     */
    private final Builder mBuilder;

    private DialogPlus(Builder b) {
        mBuilder = b;
        // The context must be an Activity or wrap one: a chain that ends elsewhere fails on the
        // cast in activityOf, and a null context fails at findViewById.
        Activity activity = activityOf(b.context);
        mParent = activity.findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(activity);

        mSheet = new LinearLayout(activity);
        mSheet.setOrientation(LinearLayout.VERTICAL);
        mSheet.setClickable(true); // taps on the sheet don't reach the dim area
        // A layout id of 0 means no header. The header is inflated against mSheet only for its
        // layout params and is added explicitly on the next line.
        View header = b.headerLayout != 0 ? inflater.inflate(b.headerLayout, mSheet, false) : null;
        if (header != null) mSheet.addView(header);
        // This runs before content and footer are added, so with no RelativeLayout header the
        // button inserted at index 0 ends up at the very top.
        if (b.vipBenifitBtn) addVipBenifitButton(activity, header);
        // The holder's view is added as it is, so it must not already have a parent; one holder
        // serves one DialogPlus.
        if (b.holder != null) mSheet.addView(b.holder.contentView);
        if (b.footerLayout != 0) mSheet.addView(inflater.inflate(b.footerLayout, mSheet, false));

        // Full width and wrapped height, pinned to the bottom of the dimming root.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The margin array is ordered left, top, right, bottom, and all four are 0 unless
        // setOutMostMargin was called.
        lp.setMargins(b.margin[0], b.margin[1], b.margin[2], b.margin[3]);
        mRoot = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // the back key closes the sheet (when cancelable) instead of the screen, whichever view inside has focus
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
                // Both the down and the up of the back key are consumed, but only the up cancels,
                // so one press cancels once.
                if (event.getAction() == KeyEvent.ACTION_UP) cancel();
                return true;
            }
        };
        // Alpha 0x99 (153 of 255, about 60%) black dims the screen behind the sheet.
        mRoot.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        mRoot.addView(mSheet, lp);
        // A tap on the dim area goes through cancel(), so it does nothing when the sheet is not
        // cancelable.
        mRoot.setOnClickListener(v -> cancel());
        // Focusable in touch mode so that requestFocus() in show() can succeed and back key events
        // reach this root's dispatchKeyEvent.
        mRoot.setFocusableInTouchMode(true);
    }

    /** A "VIP benefits" button on the header (or the sheet's top) that opens the benefits screen. */
    private void addVipBenifitButton(final Activity activity, View header) {
        TextView btn = new TextView(activity);
        btn.setText("VIP 혜택 보기");
        btn.setTextColor(Color.WHITE);
        btn.setBackgroundColor(Color.rgb(0xD4, 0x8A, 0x1E));
        // 8dp in pixels; the button gets 16dp of horizontal and 8dp of vertical padding, for
        // example 32 by 16 pixels at density 2.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        btn.setPadding(pad * 2, pad, pad * 2, pad);
        btn.setOnClickListener(v -> activity.startActivity(new Intent(activity, VipBenefitActivity.class)));
        // A RelativeLayout header gets the button at its right edge, vertically centred. Any other
        // header, or none, puts the button first in the sheet.
        if (header instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout) header).addView(btn, lp);
        } else {
            mSheet.addView(btn, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found or the chain ends.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public boolean isShowing() {
        return mRoot.getParent() != null;
    }

    public void show() {
        // A second show() while shown is ignored, so the root is never added twice.
        if (isShowing()) return;
        mParent.addView(mRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The slide starts one content-frame height below. If the frame has not been laid out yet,
        // its height is 0 and the sheet appears without sliding.
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, mParent.getHeight(), 0);
        slideUp.setDuration(250);
        mSheet.startAnimation(slideUp);
        mRoot.requestFocus();
    }

    /** Closes it and tells the dismiss listener. */
    public void dismiss() {
        // Calling it when not shown does nothing, so the dismiss listener fires at most once per
        // show().
        if (!isShowing()) return;
        remove();
        if (mBuilder.onDismissListener != null) mBuilder.onDismissListener.onDismiss(this);
    }

    /** Takes it off the screen at once, without telling the listeners (it is being replaced). */
    public void remove() {
        // Detaches from whatever parent holds the root, which show() made mParent.
        if (isShowing()) ((ViewGroup) mRoot.getParent()).removeView(mRoot);
    }

    private void cancel() {
        // When not cancelable, tap-outside and back key do nothing; code can still call dismiss().
        if (!mBuilder.cancelable) return;
        // The cancel listener runs before dismiss(), so a cancel gives both callbacks in that
        // order.
        if (mBuilder.onCancelListener != null) mBuilder.onCancelListener.onCancel(this);
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private PopupViewHolder holder;
        private int headerLayout, footerLayout;
        private final int[] margin = new int[4];
        /**
         * Cancelable unless turned off; the VIP button is off unless turned on.
         */
        private boolean cancelable = true, vipBenifitBtn;
        private OnCancelListener onCancelListener;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(PopupViewHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setHeader(int layoutId) {
            headerLayout = layoutId;
            return this;
        }

        public Builder setFooter(int layoutId) {
            footerLayout = layoutId;
            return this;
        }

        /** Margins of the sheet inside the screen; the bottom one keeps it above a banner ad. */
        public Builder setOutMostMargin(int left, int top, int right, int bottom) {
            margin[0] = left;
            margin[1] = top;
            margin[2] = right;
            margin[3] = bottom;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            onCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public Builder setVipBenifitBtn(boolean show) {
            vipBenifitBtn = show;
            return this;
        }

        public DialogPlus create() {
            // The views are built right away. Every create() makes a new sheet from the same
            // settings, and a content holder can belong to only one of them.
            return new DialogPlus(this);
        }
    }
}
