package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SelectCustomItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgChecked;

    @NonNull
    public final RelativeLayout layoutThumb;

    @NonNull
    public final ImageView thumb;

    private SelectCustomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChecked,
                                    @NonNull RelativeLayout layoutThumb, @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.imgChecked = imgChecked;
        this.layoutThumb = layoutThumb;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent without attaching lets the inflater use the parent to build the root's
        // layout params. The root itself is still what comes back, so bind receives the layout
        // root and not the container.
        View root = inflater.inflate(R.layout.select_custom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCustomItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_checked;
            ImageView imgChecked = rootView.findViewById(R.id.img_checked);
            if (imgChecked != null) {
                id = R.id.layout_thumb;
                RelativeLayout layoutThumb = rootView.findViewById(R.id.layout_thumb);
                if (layoutThumb != null) {
                    id = R.id.thumb;
                    ImageView thumb = rootView.findViewById(R.id.thumb);
                    if (thumb != null) {
                        // The cast requires the root to be a RelativeLayout. A view of another
                        // type passed to bind fails here with ClassCastException, not with the
                        // missing-view exception.
                        return new SelectCustomItemBinding((RelativeLayout) rootView, imgChecked, layoutThumb,
                                thumb);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // thumb gives a message ending in id/thumb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
