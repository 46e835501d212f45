/*
 * Binds the cleaner_widget layout so callers get typed view references without repeated lookups;
 * its root is a FrameLayout holding one ImageView. Callers either inflate the layout through one
 * of the inflate overloads, which then delegate to bind, or pass an already inflated root straight
 * to bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CleanerWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView cleanerIcon;

    private CleanerWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView cleanerIcon) {
        this.rootView = rootView;
        this.cleanerIcon = cleanerIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params and leaves
        // attaching to the explicit addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cleaner_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanerWidgetBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cleaner_icon;
            // findViewById searches the root and its descendants. A view with this id but of
            // another type fails the cast with ClassCastException rather than reaching the null
            // check.
            ImageView cleanerIcon = (ImageView) rootView.findViewById(id);
            if (cleanerIcon == null) {
                break missingId;
            }

            return new CleanerWidgetBinding((FrameLayout) rootView, cleanerIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
