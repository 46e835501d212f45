/*
 * Wraps the cell_bone_header layout, whose FrameLayout root has no children with ids, so the
 * binding exposes only the root. inflate creates the view and passes it to bind, which checks it
 * for null and casts it.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CellBoneHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the root is stored, because the layout declares no child views to bind.
     */
    private CellBoneHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static CellBoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_bone_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups happen here, so nothing else would dereference rootView, and a cast of null
     * would pass silently; the explicit check makes a null argument fail at once.
     */
    @NonNull
    public static CellBoneHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the inflated root is not a FrameLayout.
        return new CellBoneHeaderBinding((FrameLayout) rootView);
    }
}
