/*
 * Binds a popup holding a confirm button, a coupon image, a phone-number EditText and a name text
 * under a LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind checks the four IDs in order and builds the binding only when all are found, otherwise
 * throwing with the missing ID's name. The references are final, so text typed into the EditText
 * is read through the same object for as long as the binding lives.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupSlotWinLayoutBinding implements ViewBinding {
    @NonNull private final android.widget.LinearLayout rootView;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final ImageView mobileCouponImg;

    @NonNull
    public final EditText phonenumberEdit;

    @NonNull
    public final TextView winName;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private PopupSlotWinLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull Button confirmBtn,
            @NonNull ImageView mobileCouponImg, @NonNull EditText phonenumberEdit, @NonNull TextView winName) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.mobileCouponImg = mobileCouponImg;
        this.phonenumberEdit = phonenumberEdit;
        this.winName = winName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSlotWinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching requires a non-null parent, because addView is called on it without a check.
     */
    @NonNull
    public static PopupSlotWinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind needs, and
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.popup_slot_win_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSlotWinLayoutBinding bind(@NonNull View rootView) {
        // missingId is updated before each lookup. For example, if confirm_btn and
        // mobile_coupon_img exist but phonenumber_edit does not, the exception names
        // phonenumber_edit.
        int missingId = R.id.confirm_btn;
        final Button confirmBtn = rootView.findViewById(R.id.confirm_btn);
        if (confirmBtn != null) {
            missingId = R.id.mobile_coupon_img;
            final ImageView mobileCouponImg = rootView.findViewById(R.id.mobile_coupon_img);
            if (mobileCouponImg != null) {
                missingId = R.id.phonenumber_edit;
                final EditText phonenumberEdit = rootView.findViewById(R.id.phonenumber_edit);
                if (phonenumberEdit != null) {
                    missingId = R.id.win_name;
                    final TextView winName = rootView.findViewById(R.id.win_name);
                    if (winName != null) {
                        // Fails with a ClassCastException if the layout's root element is not a
                        // LinearLayout.
                        return new PopupSlotWinLayoutBinding((android.widget.LinearLayout) rootView, confirmBtn, mobileCouponImg, phonenumberEdit, winName);
                    }
                }
            }
        }
        // Turns the failing ID into a readable resource name for the exception.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
