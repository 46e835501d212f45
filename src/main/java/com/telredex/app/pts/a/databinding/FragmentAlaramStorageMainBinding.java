/*
 * Binds the fragment_alaram_storage_main layout, a RelativeLayout root containing bottom menu
 * containers, a SlidingTabLayout, header and title areas, an overlay and a ViewPager inside its
 * wrapper. Bind() looks up eight children by id and then reuses the root as a ninth field. It
 * returns only when every lookup succeeds and otherwise throws with the missing id's name. Inflate
 * creates the tree and always routes it through bind().
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

/**
 FragmentAlaramStorageMainBinding은 fragment_alaram_storage_main.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentAlaramStorageMainBinding implements ViewBinding {
  
    private final RelativeLayout rootView;

    public final LinearLayout commonMainBottomLayout;

    public final SlidingTabLayout commonMainSlidingTabs;

    public final LinearLayout layoutBottomMenuContainer;

    public final RelativeLayout layoutHeaderView;

    public final FrameLayout layoutTitle;

    /**
     * Typed as plain View, so the overlay may be any view class.
     */
    public final View overlay;

    public final ViewPager pager;

    public final FrameLayout pagerWrapper;

    /**
     * Refers to the same object as rootView, since bind() fills it from the root rather than by a
     * lookup.
     */
    public final RelativeLayout root;

    /**
     * Private, so instances are created only by bind() after all its lookups have succeeded.
     */
    private FragmentAlaramStorageMainBinding(RelativeLayout rootView,
                                             LinearLayout commonMainBottomLayout,
                                             SlidingTabLayout commonMainSlidingTabs,
                                             LinearLayout layoutBottomMenuContainer,
                                             RelativeLayout layoutHeaderView, FrameLayout layoutTitle, View overlay, ViewPager pager,
                                             FrameLayout pagerWrapper, RelativeLayout root) {
        this.rootView = rootView;
        this.commonMainBottomLayout = commonMainBottomLayout;
        this.commonMainSlidingTabs = commonMainSlidingTabs;
        this.layoutBottomMenuContainer = layoutBottomMenuContainer;
        this.layoutHeaderView = layoutHeaderView;
        this.layoutTitle = layoutTitle;
        this.overlay = overlay;
        this.pager = pager;
        this.pagerWrapper = pagerWrapper;
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }


    public static FragmentAlaramStorageMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; the parent only supplies layout parameters, and addView
     * runs when attachToParent is true. With attachToParent true, a null parent throws
     * NullPointerException.
     */
    public static FragmentAlaramStorageMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alaram_storage_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlaramStorageMainBinding bind(View rootView) {
      
        // Always holds the id of the latest lookup, so after a break it identifies the first
        // missing view.
        int id;
        // Any null lookup breaks out of this block and skips the return. For example, if overlay
        // is absent, the five lookups before it succeed and id is R.id.overlay when the exception
        // is built.
        missingId: {
            id = R.id.common_main_bottom_layout;
            LinearLayout commonMainBottomLayout = rootView.findViewById(id);
            if (commonMainBottomLayout == null) {
                break missingId;
            }

            id = R.id.common_main_sliding_tabs;
            SlidingTabLayout commonMainSlidingTabs = rootView.findViewById(id);
            if (commonMainSlidingTabs == null) {
                break missingId;
            }

            id = R.id.layout_bottom_menu_container;
            LinearLayout layoutBottomMenuContainer = rootView.findViewById(id);
            if (layoutBottomMenuContainer == null) {
                break missingId;
            }

            id = R.id.layout_header_view;
            RelativeLayout layoutHeaderView = rootView.findViewById(id);
            if (layoutHeaderView == null) {
                break missingId;
            }

            id = R.id.layout_title;
            FrameLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager_wrapper;
            FrameLayout pagerWrapper = rootView.findViewById(id);
            if (pagerWrapper == null) {
                break missingId;
            }

            // Not looked up with findViewById: the root view itself serves as root, so this step
            // cannot fail and leaves id unchanged.
            RelativeLayout root = (RelativeLayout) rootView;

            // Passes the same cast view twice, once as rootView and once as root.
            return new FragmentAlaramStorageMainBinding((RelativeLayout) rootView, commonMainBottomLayout,
                    commonMainSlidingTabs, layoutBottomMenuContainer, layoutHeaderView, layoutTitle,
                    overlay, pager, pagerWrapper, root);
        }
        // Produces the resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
