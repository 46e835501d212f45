/*
 * Binds home_profile_item, a LinearLayout root containing an image view, a name text view and a
 * RelativeLayout thumb container. bind checks item_image, item_name and thumb_layout in turn, and
 * only the last success constructs the binding. The inflate overloads feed their tree straight
 * into bind.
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
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HomeProfileItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final RelativeLayout thumbLayout;

    private HomeProfileItemBinding(final LinearLayout rootView, final ImageView itemImage,
            final TextView itemName, final RelativeLayout thumbLayout) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.thumbLayout = thumbLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeProfileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static HomeProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_profile_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeProfileItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            ImageView itemImage = rootView.findViewById(id);

            if (itemImage != null) {
                id = R.id.item_name;

                TextView itemName = rootView.findViewById(id);

                if (itemName != null) {
                    id = R.id.thumb_layout;

                    // thumb_layout is checked last, so if it is missing, id still holds it at the
                    // throw even though item_image and item_name were found.
                    RelativeLayout thumbLayout = rootView.findViewById(id);

                    if (thumbLayout != null) {
                        return new HomeProfileItemBinding((LinearLayout) rootView, itemImage, itemName, thumbLayout);
                    }
                }
            }
        }

        // Reached whenever any lookup returned null, since the return is the labeled block's only
        // early exit.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
