/*
 * Wraps the cell_empty layout, a FrameLayout root with no bound children. inflate creates the view
 * and calls bind, which rejects null and casts the root, so the binding's only content is getRoot.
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

public final class CellEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private CellEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and then attached by addView only on request, which
     * needs a non-null parent in that case.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static CellEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Without this null check, a null root would survive the cast and produce a binding whose
     * getRoot returns null despite being annotated NonNull.
     */
    @NonNull
    public static CellEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, or this cast throws.
        return new CellEmptyBinding((FrameLayout) rootView);
    }
}
