/*
 * Holds direct references to the views of the search_sqaure_item layout so callers skip repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind, which finds the
 * gradient image, the grid image and the hash-tag text by id, in that order, and calls the private
 * constructor only when all three exist. bind can also be used on a view tree inflated elsewhere.
 * Every field is final, so one instance stays tied to one inflated tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SearchSqaureItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gradient;

    @NonNull
    public final ImageView gridItemImage;

    @NonNull
    public final TextView hashTag;

    private SearchSqaureItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gradient,
                                    @NonNull ImageView gridItemImage, @NonNull TextView hashTag) {
        this.rootView = rootView;
        this.gradient = gradient;
        this.gridItemImage = gridItemImage;
        this.hashTag = hashTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchSqaureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchSqaureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // which is what bind needs. Attaching is then done by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_sqaure_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchSqaureItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, when a lookup returns null, it still holds
            // that view's id for the error message.
            id = R.id.gradient;
            ImageView gradient = rootView.findViewById(R.id.gradient);
            if (gradient != null) {
                id = R.id.grid_item_image;
                ImageView gridItemImage = rootView.findViewById(R.id.grid_item_image);
                if (gridItemImage != null) {
                    id = R.id.hash_tag;
                    TextView hashTag = rootView.findViewById(R.id.hash_tag);
                    if (hashTag != null) {
                        return new SearchSqaureItemBinding((LinearLayout) rootView, gradient, gridItemImage,
                                hashTag);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
