/*
 * Binds home_ad_itme, a LinearLayout root holding a single required image view. inflate builds the
 * tree, and bind either returns a binding with itemImage set or throws a NullPointerException
 * naming item_image.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HomeAdItmeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    private HomeAdItmeBinding(final LinearLayout rootView, final ImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeAdItmeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation. attachToParent then decides
     * whether the root is added to it with addView, which fails if parent is null.
     */
    public static HomeAdItmeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_ad_itme, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeAdItmeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            ImageView itemImage = rootView.findViewById(id);

            if (itemImage != null) {
                return new HomeAdItmeBinding((LinearLayout) rootView, itemImage);
            }
        }

        // With a single lookup, id can only hold item_image at this point.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
