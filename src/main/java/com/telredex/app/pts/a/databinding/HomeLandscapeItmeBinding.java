/*
 * Binds home_landscape_itme, a LinearLayout root with one required image view, item_image. Apart
 * from the layout it inflates, the code matches HomeAdItmeBinding and HomePartraitItemBinding,
 * which look up the same id.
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

public final class HomeLandscapeItmeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    private HomeLandscapeItmeBinding(final LinearLayout rootView, final ImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root comes back detached and without
     * container layout params.
     */
    public static HomeLandscapeItmeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeLandscapeItmeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_landscape_itme, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeLandscapeItmeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            // findViewById searches the root and its descendants and returns null when nothing
            // matches, which sends control to the throw.
            ImageView itemImage = rootView.findViewById(id);

            if (itemImage != null) {
                return new HomeLandscapeItmeBinding((LinearLayout) rootView, itemImage);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
