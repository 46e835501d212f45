/*
 * Binds the two images of the slot_card_item layout, a background and a gift item, under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind finds
 * img_background and then img_gift_item, and it builds the binding only if both exist; otherwise
 * it throws with the resource name of the first missing id.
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

public final class SlotCardItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgGiftItem;

    /**
     * Only bind calls this, and only after both lookups have succeeded, so neither image field is
     * null.
     */
    private SlotCardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBackground,
                                @NonNull ImageView imgGiftItem) {
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.imgGiftItem = imgGiftItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlotCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlotCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root. With attachToParent
        // true, parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.slot_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlotCardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_background;
            ImageView imgBackground = rootView.findViewById(R.id.img_background);
            if (imgBackground != null) {
                id = R.id.img_gift_item;
                ImageView imgGiftItem = rootView.findViewById(R.id.img_gift_item);
                if (imgGiftItem != null) {
                    // The cast requires the layout root to be a RelativeLayout; another root type
                    // throws ClassCastException rather than the missing-view error.
                    return new SlotCardItemBinding((RelativeLayout) rootView, imgBackground, imgGiftItem);
                }
            }
        }
        // If img_background is missing, id was never advanced past it, so the message names
        // img_background even when img_gift_item is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
