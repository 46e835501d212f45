/*
 * Binds the custom_sticker_color layout, a LinearLayout root holding an ImageView and a nested
 * LinearLayout, both exposed as fields. inflate builds the tree and delegates to bind. bind
 * resolves the two children in the order the fields are declared and creates the binding only if
 * both exist.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomStickerColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView layoutCustomStickerChoose;

    @NonNull
    public final LinearLayout layoutCustomStickerWarp;

    private CustomStickerColorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView layoutCustomStickerChoose, @NonNull LinearLayout layoutCustomStickerWarp) {
        this.rootView = rootView;
        this.layoutCustomStickerChoose = layoutCustomStickerChoose;
        this.layoutCustomStickerWarp = layoutCustomStickerWarp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStickerColorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is returned detached and carries no LayoutParams from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStickerColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView, never by the inflater, so the view returned
        // here is always the layout root that bind expects.
        View root = inflater.inflate(R.layout.custom_sticker_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStickerColorBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Both lookups search the whole subtree. If neither view exists, only
        // layout_custom_sticker_choose is reported, because it is checked first.
        missingId: {
            id = R.id.layout_custom_sticker_choose;
            // The field type is ImageView, so a view with this id of any other type makes the
            // assignment throw ClassCastException.
            ImageView layoutCustomStickerChoose = rootView.findViewById(id);
            if (layoutCustomStickerChoose == null) {
                break missingId;
            }

            id = R.id.layout_custom_sticker_warp;
            LinearLayout layoutCustomStickerWarp = rootView.findViewById(id);
            if (layoutCustomStickerWarp == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new CustomStickerColorBinding((LinearLayout) rootView, layoutCustomStickerChoose,
                    layoutCustomStickerWarp);
        }
        // Reached only through a break. id then names the missing view, which getResourceName
        // resolves for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
