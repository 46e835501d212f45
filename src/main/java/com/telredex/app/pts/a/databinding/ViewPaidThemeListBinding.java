/*
 * Binds a LinearLayout-rooted layout holding an ExpandableListView and a FrameLayout to typed
 * fields. Both inflate overloads end in bind, which checks both ids in turn and either returns a
 * binding with non-null fields or throws, naming the id that was not found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewPaidThemeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableListView expandListView;

    @NonNull
    public final FrameLayout titleLayout;

    private ViewPaidThemeListBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableListView expandListView, @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.expandListView = expandListView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaidThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPaidThemeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below so bind
        // always receives the new root.
        View root = inflater.inflate(R.layout.view_paid_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPaidThemeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups go expandListView, then title_layout; the first null ends the block with id
            // left at that lookup, so if both are absent only expandListView is reported.
            id = R.id.expandListView;
            ExpandableListView expandListView = rootView.findViewById(id);
            if (expandListView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Requires the layout's top view to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ViewPaidThemeListBinding((LinearLayout) rootView, expandListView, titleLayout);
        }
        // getResourceName converts the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
