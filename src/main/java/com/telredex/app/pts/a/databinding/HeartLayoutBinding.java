/*
 * Binds heart_layout, a LinearLayout root with one required Lottie animation view, so callers get
 * it as a field instead of searching the tree. inflate always passes through bind, which returns
 * the binding or throws with the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

public final class HeartLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private HeartLayoutBinding(final LinearLayout rootView,
            final LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeartLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeartLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.heart_layout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HeartLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The id constant comes from the com.ogq.phonethemeshop package rather than this
            // module's package, so the layout must carry that same id value for the lookup to
            // succeed.
            id = com.ogq.phonethemeshop.R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);

            if (animationView != null) {
                return new HeartLayoutBinding((LinearLayout) rootView, animationView);
            }
        }

        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. An id these resources don't know raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
