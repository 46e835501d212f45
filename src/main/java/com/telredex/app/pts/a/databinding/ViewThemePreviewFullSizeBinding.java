/*
 * Looks up the two ImageViews of the view_theme_preview_full_size layout under its RelativeLayout
 * root and keeps them as final fields. Either inflate overload inflates the layout, optionally
 * adds it to a parent, then hands the root to bind. bind checks each view in turn and throws,
 * naming the first one it cannot find.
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

public final class ViewThemePreviewFullSizeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Checked first in bind, so its absence is reported ahead of any problem with the thumbnail.
     */
    public final ImageView gradient;

    public final ImageView imgPreviewThumb;

    private ViewThemePreviewFullSizeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView gradient, @NonNull ImageView imgPreviewThumb) {
        this.rootView = rootView;
        this.gradient = gradient;
        this.imgPreviewThumb = imgPreviewThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThemePreviewFullSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewThemePreviewFullSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when the caller asks to attach, because adding is done by
        // hand below; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.view_theme_preview_full_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewThemePreviewFullSizeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.gradient;
            ImageView gradient = (ImageView) rootView.findViewById(id);
            if (gradient == null) {
                break missingId;
            }

            // id is reassigned before each lookup; if gradient exists but img_preview_thumb does
            // not, id still holds R.id.img_preview_thumb on exit and the message names it.
            id = R.id.img_preview_thumb;
            ImageView imgPreviewThumb = (ImageView) rootView.findViewById(id);
            if (imgPreviewThumb == null) {
                break missingId;
            }

            return new ViewThemePreviewFullSizeBinding((RelativeLayout) rootView, gradient,
                    imgPreviewThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
