/*
 * Binds a popup with a button, an image and a name text under a LinearLayout root. inflate
 * inflates the layout, optionally attaches it, and then calls bind. bind looks up the three child
 * IDs in order and builds the binding only when all are present. If any is missing it throws,
 * naming the first missing ID.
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

public final class PopupSlotWinVipLayoutBinding implements ViewBinding {
    @NonNull private final android.widget.LinearLayout rootView;

    @NonNull
    public final Button useVipButton;

    @NonNull
    public final ImageView vipImg;

    @NonNull
    public final TextView winName;

    /**
     * Private; only bind constructs instances, after all three lookups succeed.
     */
    private PopupSlotWinVipLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull Button useVipButton,
            @NonNull ImageView vipImg, @NonNull TextView winName) {
        this.rootView = rootView;
        this.useVipButton = useVipButton;
        this.vipImg = vipImg;
        this.winName = winName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSlotWinVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static PopupSlotWinVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_slot_win_vip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSlotWinVipLayoutBinding bind(@NonNull View rootView) {
        // missingId follows the lookups, so a layout without vip_img fails after use_vip_button is
        // found and reports vip_img.
        int missingId = R.id.use_vip_button;
        final Button useVipButton = rootView.findViewById(R.id.use_vip_button);
        if (useVipButton != null) {
            missingId = R.id.vip_img;
            final ImageView vipImg = rootView.findViewById(R.id.vip_img);
        if (vipImg != null) {
            missingId = R.id.win_name;
            final TextView winName = rootView.findViewById(R.id.win_name);
        if (winName != null) {
            // Requires the layout's root element to be a LinearLayout, or the cast throws a
            // ClassCastException.
            return new PopupSlotWinVipLayoutBinding((android.widget.LinearLayout) rootView, useVipButton, vipImg, winName);
        }
        }
        }
        // Converts the missing ID to its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
