/*
 * Binds the view_title_with_listview layout, a LinearLayout root holding a ListView and a
 * FrameLayout, to two final fields. bind resolves listview before title_layout and throws on the
 * first one missing. Both inflate overloads end in bind, so their results pass the same check.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewTitleWithListviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ListView listview;

    public final FrameLayout titleLayout;

    private ViewTitleWithListviewBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listview, @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.listview = listview;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleWithListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleWithListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the root joins it through
        // addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.view_title_with_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleWithListviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // If this lookup fails, title_layout is not searched, and the message names
            // R.id.listview even when both views are absent.
            id = R.id.listview;
            ListView listview = (ListView) rootView.findViewById(id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Both found views are passed unchanged, and the root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new ViewTitleWithListviewBinding((LinearLayout) rootView, listview, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
