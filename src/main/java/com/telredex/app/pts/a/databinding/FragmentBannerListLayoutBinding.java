/*
 * Binds the fragment_banner_list_layout tree, a RelativeLayout root exposed both through getRoot()
 * and as fragmentRoot, plus an ObsRecyclerView and a LinearLayout. Bind() takes the root directly
 * and finds the other two by id. It returns a binding only when both are present and throws with
 * the missing id's name otherwise.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

/**
 FragmentBannerListLayoutBinding은 fragment_banner_list_layout.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentBannerListLayoutBinding implements ViewBinding {
  
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind() fills it from the root rather than by a
     * lookup.
     */
    public final RelativeLayout fragmentRoot;

    public final ObsRecyclerView scroll;

    public final LinearLayout scrollLayout;

    private FragmentBannerListLayoutBinding(RelativeLayout rootView, RelativeLayout fragmentRoot,
                                            ObsRecyclerView scroll, LinearLayout scrollLayout) {
        this.rootView = rootView;
        this.fragmentRoot = fragmentRoot;
        this.scroll = scroll;
        this.scrollLayout = scrollLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentBannerListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is not asked to attach, so the parent only informs layout parameters; addView
     * attaches when attachToParent is true. With attachToParent true, a null parent throws
     * NullPointerException.
     */
    public static FragmentBannerListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_banner_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBannerListLayoutBinding bind(View rootView) {
      
        int id;
        missingId: {
            // The root is used directly, with no lookup, so this step cannot break. This is why id
            // is first assigned only at the scroll lookup.
            RelativeLayout fragmentRoot = (RelativeLayout) rootView;

            // From here each lookup stores its id first, so a break leaves id naming the missing
            // view. If scroll_layout is absent, id ends as R.id.scroll_layout.
            id = R.id.scroll;
            ObsRecyclerView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            LinearLayout scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }

            // The same root object is passed both as rootView and as fragmentRoot.
            return new FragmentBannerListLayoutBinding((RelativeLayout) rootView, fragmentRoot, scroll,
                    scrollLayout);
        }
        // Turns the missing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
