/*
 * Binds the custom_title_bar layout, a RelativeLayout root with left, right and notice ImageViews,
 * a notice LinearLayout, two TextViews and a plain View, each exposed as a field. The inflate
 * overloads build the tree and pass it to bind. bind resolves all seven children before
 * constructing the binding, and the first missing child aborts with an exception that names it.
 * The binding itself keeps no state beyond these references.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgNoticeNew;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final LinearLayout layoutNotice;

    @NonNull
    public final TextView titlebarRightText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so the view with this id can be any widget type without a cast failure
     * in bind.
     */
    @NonNull
    public final View viewRigntClick;

    /**
     * Private: only bind constructs instances, and it does so after confirming that all seven
     * views exist.
     */
    private CustomTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLeft,
            @NonNull ImageView imgNoticeNew, @NonNull ImageView imgRight,
            @NonNull LinearLayout layoutNotice, @NonNull TextView titlebarRightText,
            @NonNull TextView tvTitle, @NonNull View viewRigntClick) {
        this.rootView = rootView;
        this.imgLeft = imgLeft;
        this.imgNoticeNew = imgNoticeNew;
        this.imgRight = imgRight;
        this.layoutNotice = layoutNotice;
        this.titlebarRightText = titlebarRightText;
        this.tvTitle = tvTitle;
        this.viewRigntClick = viewRigntClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The title bar is returned detached, with no parent and no LayoutParams from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the return value the layout root. With attachToRoot true the
        // inflater would return parent, and bind would search from there instead.
        View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTitleBarBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Lookups follow the field order, and the block breaks on the first null. If imgRight and
        // tvTitle were both missing, only img_right would be reported.
        missingId: {
            id = R.id.img_left;
            ImageView imgLeft = rootView.findViewById(id);
            if (imgLeft == null) {
                break missingId;
            }

            id = R.id.img_notice_new;
            ImageView imgNoticeNew = rootView.findViewById(id);
            if (imgNoticeNew == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.layout_notice;
            LinearLayout layoutNotice = rootView.findViewById(id);
            if (layoutNotice == null) {
                break missingId;
            }

            id = R.id.titlebar_right_text;
            TextView titlebarRightText = rootView.findViewById(id);
            if (titlebarRightText == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_rignt_click;
            View viewRigntClick = rootView.findViewById(id);
            if (viewRigntClick == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new CustomTitleBarBinding((RelativeLayout) rootView, imgLeft, imgNoticeNew, imgRight,
                    layoutNotice, titlebarRightText, tvTitle, viewRigntClick);
        }
        // getResourceName converts the id left by the failing lookup into its "package:id/name"
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
