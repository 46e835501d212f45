/*
 * Wraps the view_tutorial_2 layout; only the LinearLayout root is kept, since no child view is
 * referenced. Both inflate overloads build the tree and end in bind, which checks the root and
 * casts it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewTutorial2Binding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewTutorial2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTutorial2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tutorial_2, parent, false);
        // Attaching here needs a non-null parent; the single-argument overload passes null with
        // false and skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTutorial2Binding bind(@NonNull View rootView) {
        // Rejects a null root with NullPointerException("rootView"); without it, the cast below
        // would let null through silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewTutorial2Binding((LinearLayout) rootView);
    }
}
