/*
 * Gives typed access to the box_dialog layout: a RelativeLayout root holding an ImageView named
 * buyBoxBtn and a LinearLayout named top. inflate creates the tree and calls bind, which looks up
 * both views and throws if either is missing.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BoxDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buyBoxBtn;

    @NonNull
    public final LinearLayout top;

    private BoxDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buyBoxBtn,
            @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.buyBoxBtn = buyBoxBtn;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching returns the dialog's own root; addView attaches it only on
     * request and then needs a non-null parent.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BoxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.box_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoxDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // buy_box_btn is checked first, so when both views are missing the exception names
        // buy_box_btn.
        missingId: {
            id = R.id.buy_box_btn;
            ImageView buyBoxBtn = rootView.findViewById(id);
            if (buyBoxBtn == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new BoxDialogBinding((RelativeLayout) rootView, buyBoxBtn, top);
        }
        // id still holds the failed lookup's id here, which becomes the resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
