/*
 * Binds the clock_widget_layout layout, a RelativeLayout root holding the img_clock ImageView,
 * into typed fields. Both inflate overloads end in bind, which checks for the child and then
 * builds the binding.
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

public final class ClockWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClock;

    /**
     * Same object as rootView, because bind passes the cast root view in for both fields; getRoot
     * returns that same instance.
     */
    @NonNull
    public final RelativeLayout root;

    private ClockWidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClock,
                                     @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.imgClock = imgClock;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // As in the other inflate path, attachToRoot stays false so the parent only supplies
        // layout params. With attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.clock_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockWidgetLayoutBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.img_clock;
            ImageView imgClock = (ImageView) rootView.findViewById(id);
            if (imgClock == null) {
                break missingId;
            }

            // There is no lookup here because the root itself is used for this field, so only
            // img_clock can ever be reported missing. If the root is not a RelativeLayout, the
            // cast throws ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            return new ClockWidgetLayoutBinding((RelativeLayout) rootView, imgClock, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
