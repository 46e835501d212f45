/*
 * Binds the view_theme_preview_item layout, a RelativeLayout root with a single ImageView, to a
 * typed object. inflate creates the views and optionally attaches them to a parent before calling
 * bind. bind can also take a root inflated elsewhere, and it throws NullPointerException naming
 * R.id.img_preview when that view is missing.
 */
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

public final class ViewThemePreviewItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imgPreview;

    private ViewThemePreviewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgPreview) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView gives the same tree as attaching
        // directly; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_theme_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewThemePreviewItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.img_preview;
            ImageView imgPreview = (ImageView) rootView.findViewById(id);
            if (imgPreview == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout fails this cast with ClassCastException even
            // when img_preview was found.
            return new ViewThemePreviewItemBinding((RelativeLayout) rootView, imgPreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
