/*
 * Binds home_partrait_item, a LinearLayout root whose only required child is the image view
 * item_image. inflate creates the tree, and bind turns it into a binding or throws.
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

public final class HomePartraitItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    /**
     * Private, so bind is the only way to get an instance, and itemImage is never null in a
     * returned binding.
     */
    private HomePartraitItemBinding(final LinearLayout rootView, final ImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomePartraitItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomePartraitItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_partrait_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must not be null, since findViewById is called on it directly. A non-LinearLayout
     * root passes the lookup but fails at the cast.
     */
    public static HomePartraitItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            ImageView itemImage = rootView.findViewById(id);

            if (itemImage != null) {
                return new HomePartraitItemBinding((LinearLayout) rootView, itemImage);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
