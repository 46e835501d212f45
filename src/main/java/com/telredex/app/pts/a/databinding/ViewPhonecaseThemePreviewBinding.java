/*
 * Binds a layout whose top view is a RelativeLayout to a single ImageView field, imgThumb.
 * Inflation ends in bind, which either returns a binding with a non-null imgThumb or throws,
 * naming the missing id.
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

public final class ViewPhonecaseThemePreviewBinding implements ViewBinding {
    /**
     * Unlike a LinearLayout root, this root is a RelativeLayout, and getRoot returns that narrower
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgThumb;

    private ViewPhonecaseThemePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgThumb) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhonecaseThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhonecaseThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only lends layout parameters and bind receives the new
        // root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_phonecase_theme_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhonecaseThemePreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.img_thumb;
            ImageView imgThumb = rootView.findViewById(id);
            // When img_thumb is absent anywhere under the root, the block breaks with id still
            // R.id.img_thumb.
            if (imgThumb == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RelativeLayout, or it throws
            // ClassCastException.
            return new ViewPhonecaseThemePreviewBinding((RelativeLayout) rootView, imgThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
