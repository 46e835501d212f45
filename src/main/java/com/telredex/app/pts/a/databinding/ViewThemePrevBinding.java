/*
 * Holds a typed reference into the view_theme_prev layout, whose LinearLayout root holds one
 * ViewPager. Both inflate overloads end in bind, which looks the pager up once and throws if it is
 * absent, so callers never receive a binding with a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class ViewThemePrevBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found under the root by R.id.pager; public and final, so callers read it directly without
     * another lookup.
     */
    public final ViewPager pager;

    private ViewThemePrevBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThemePrevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewThemePrevBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.view_theme_prev, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewThemePrevBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = (ViewPager) rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ViewThemePrevBinding((LinearLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
