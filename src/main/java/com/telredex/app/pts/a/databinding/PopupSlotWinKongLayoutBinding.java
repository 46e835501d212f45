/*
 * Binds a small popup made of a close button, an image and a name text under a LinearLayout root.
 * inflate inflates the layout, optionally attaches it, and then calls bind, which looks up the
 * three children in order and returns a binding only if all are present. A missing child ends in
 * an exception naming its ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupSlotWinKongLayoutBinding implements ViewBinding {
    @NonNull private final android.widget.LinearLayout rootView;

    @NonNull
    public final Button closeBtn;

    @NonNull
    public final ImageView kongalImg;

    @NonNull
    public final TextView winName;

    /**
     * Private; reached only from bind once all three views are non-null.
     */
    private PopupSlotWinKongLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull Button closeBtn,
            @NonNull ImageView kongalImg, @NonNull TextView winName) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.kongalImg = kongalImg;
        this.winName = winName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSlotWinKongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static PopupSlotWinKongLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_slot_win_kong_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSlotWinKongLayoutBinding bind(@NonNull View rootView) {
        // The close_btn ID comes from a different generated R class than the other two IDs. The
        // lookup succeeds only if that value matches the ID used in this layout, and missingId
        // reports the same value if it does not.
        int missingId = com.ogq.phonethemeshop.R.id.close_btn;
        final Button closeBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.close_btn);
        if (closeBtn != null) {
            missingId = R.id.kongal_img;
            final ImageView kongalImg = rootView.findViewById(R.id.kongal_img);
            if (kongalImg != null) {
                missingId = R.id.win_name;
                final TextView winName = rootView.findViewById(R.id.win_name);
                if (winName != null) {
                    // The cast assumes a LinearLayout root element; any other type throws a
                    // ClassCastException here.
                    return new PopupSlotWinKongLayoutBinding((android.widget.LinearLayout) rootView, closeBtn, kongalImg, winName);
                }
            }
        }
        // Names the first child whose lookup returned null; getResourceName gives its
        // package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
