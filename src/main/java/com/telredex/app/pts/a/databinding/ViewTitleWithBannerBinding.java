/*
 * Wraps the view_title_with_banner layout in an object with one final field per view. Its
 * LinearLayout root contains a ViewPagerCustomDuration, a RelativeLayout, a FrameLayout and a
 * LinearLayout. Views are created through inflate, which may attach the root to a parent, and are
 * then resolved by bind. bind returns the binding only when all four ids are found; otherwise it
 * throws NullPointerException carrying the resource name of the first missing one.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.ViewPagerCustomDuration;

public final class ViewTitleWithBannerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as ViewPagerCustomDuration rather than a plain ViewPager, so the view in the layout
     * must be of that class or the cast in bind throws ClassCastException.
     */
    public final ViewPagerCustomDuration commonHeaderViewpager;

    public final RelativeLayout layoutHeaderView;

    public final FrameLayout layoutTitle;

    public final LinearLayout minidotContainer;

    private ViewTitleWithBannerBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPagerCustomDuration commonHeaderViewpager,
            @NonNull RelativeLayout layoutHeaderView, @NonNull FrameLayout layoutTitle,
            @NonNull LinearLayout minidotContainer) {
        this.rootView = rootView;
        this.commonHeaderViewpager = commonHeaderViewpager;
        this.layoutHeaderView = layoutHeaderView;
        this.layoutTitle = layoutTitle;
        this.minidotContainer = minidotContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleWithBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root gets no layout params from a
        // container and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleWithBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_title_with_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleWithBannerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.common_header_viewpager;
            // findViewById searches rootView and its descendants, so the pager may sit at any
            // depth in the layout.
            ViewPagerCustomDuration commonHeaderViewpager = (ViewPagerCustomDuration) rootView.findViewById(id);
            if (commonHeaderViewpager == null) {
                break missingId;
            }

            id = R.id.layout_header_view;
            RelativeLayout layoutHeaderView = (RelativeLayout) rootView.findViewById(id);
            if (layoutHeaderView == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout layoutTitle = (FrameLayout) rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            // Looked up last; when the earlier three are found and minidot_container is missing,
            // the error names R.id.minidot_container.
            id = R.id.minidot_container;
            LinearLayout minidotContainer = (LinearLayout) rootView.findViewById(id);
            if (minidotContainer == null) {
                break missingId;
            }

            return new ViewTitleWithBannerBinding((LinearLayout) rootView, commonHeaderViewpager,
                    layoutHeaderView, layoutTitle, minidotContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
