/*
 * Binds a LinearLayout-rooted layout holding a RelativeLayout and a TextView named title to typed
 * fields. Inflation always ends in bind, which checks each id and fails with a
 * NullPointerException naming the first missing one. The returned binding gives direct, non-null
 * access to both children and to the root through getRoot.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewNativeadThemeRecommandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutAdview;

    @NonNull
    public final TextView title;

    private ViewNativeadThemeRecommandBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutAdview, @NonNull TextView title) {
        this.rootView = rootView;
        this.layoutAdview = layoutAdview;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNativeadThemeRecommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNativeadThemeRecommandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching happens separately so the view
        // passed to bind is always the new root.
        View root = inflater.inflate(R.layout.view_nativead_theme_recommand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNativeadThemeRecommandBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, layout_adview then title, and stop at the first null, so
        // when both are absent only layout_adview is reported.
        missingId: {
            id = R.id.layout_adview;
            RelativeLayout layoutAdview = rootView.findViewById(id);
            if (layoutAdview == null) {
                break missingId;
            }

            id = R.id.title;
            // findViewById searches the root and all its descendants, so title may sit at any
            // depth; a view of another class under this id fails the assignment with
            // ClassCastException.
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting requires the layout's top view to be a LinearLayout.
            return new ViewNativeadThemeRecommandBinding((LinearLayout) rootView, layoutAdview,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
