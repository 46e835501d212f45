/*
 * Binds the stamp_prev_icon layout, a RelativeLayout root holding one icon image. inflate creates
 * the tree and hands it to bind, which looks up the icon and builds the binding when it exists, or
 * throws with the icon id's resource name when it does not. The root field refers to the root view
 * itself.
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

public final class StampPrevIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the same object as rootView, because bind passes the root view for both, so root and
     * getRoot() are interchangeable.
     */
    @NonNull
    public final RelativeLayout root;

    private StampPrevIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
                                 @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.icon = icon;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StampPrevIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StampPrevIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false so that bind receives the layout root. Attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.stamp_prev_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StampPrevIconBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon != null) {
                // The root view is cast once here and again in the call, and both casts yield the
                // same object. A root that is not a RelativeLayout throws ClassCastException.
                RelativeLayout root = (RelativeLayout) rootView;
                return new StampPrevIconBinding((RelativeLayout) rootView, icon, root);
            }
            // Reached only when the icon lookup returned null, so id is always assigned before the
            // throw below.
            id = R.id.icon;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
