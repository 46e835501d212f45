/*
 * Wraps the custom_emoticon_tab_bottom layout so callers can reach its root ConstraintLayout and
 * its single icon ImageView through fields instead of repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves the icon once and fails at once if it is
 * absent. bind can also be called on a tree that was inflated elsewhere.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomEmoticonTabBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvCustomEmoticonTabBottomIcon;

    private CustomEmoticonTabBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imvCustomEmoticonTabBottomIcon) {
        this.rootView = rootView;
        this.imvCustomEmoticonTabBottomIcon = imvCustomEmoticonTabBottomIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmoticonTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmoticonTabBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent only supplies LayoutParams, and the
        // addView below does the attaching. parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.custom_emoticon_tab_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmoticonTabBottomBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // id always holds the id most recently looked up. After a break, the message names the
        // view that was missing, here imv_custom_emoticon_tab_bottom_icon.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.imv_custom_emoticon_tab_bottom_icon;
            ImageView imvCustomEmoticonTabBottomIcon = rootView.findViewById(id);
            if (imvCustomEmoticonTabBottomIcon == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new CustomEmoticonTabBottomBinding((ConstraintLayout) rootView,
                    imvCustomEmoticonTabBottomIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
