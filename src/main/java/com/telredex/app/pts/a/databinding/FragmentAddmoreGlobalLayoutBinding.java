/*
 * Binds the fragment_addmore_global_layout tree, a FrameLayout root holding a no-result panel with
 * its image, an ObsRecyclerView and a title FrameLayout. The four children are found by id in
 * bind() and kept as public final fields. Bind() either returns a binding with all four present or
 * throws, so callers can use the fields without null checks.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

/**
 FragmentAddmoreGlobalLayoutBinding은 fragment_addmore_global_layout.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentAddmoreGlobalLayoutBinding implements ViewBinding {
  
    private final FrameLayout rootView;

    public final RelativeLayout noResultLayout;

    public final ImageView nullImg;

    public final ObsRecyclerView recycler;

    public final FrameLayout titleLayout;

    private FragmentAddmoreGlobalLayoutBinding(FrameLayout rootView,
                                               RelativeLayout noResultLayout, ImageView nullImg, ObsRecyclerView recycler,
                                               FrameLayout titleLayout) {
        this.rootView = rootView;
        this.noResultLayout = noResultLayout;
        this.nullImg = nullImg;
        this.recycler = recycler;
        this.titleLayout = titleLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

 
    public static FragmentAddmoreGlobalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout parameters but is attached only through addView when
     * attachToParent is true. With attachToParent true, a null parent throws NullPointerException.
     */
    public static FragmentAddmoreGlobalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_addmore_global_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, and the first null breaks out of the labeled block with id
     * still naming that view.
     */
    public static FragmentAddmoreGlobalLayoutBinding bind(View rootView) {
      
        int id;
        missingId: {
            id = R.id.no_result_layout;
            RelativeLayout noResultLayout = rootView.findViewById(id);
            if (noResultLayout == null) {
                break missingId;
            }

            id = R.id.null_img;
            ImageView nullImg = rootView.findViewById(id);
            if (nullImg == null) {
                break missingId;
            }

            id = R.id.recycler;
            ObsRecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root itself must be a FrameLayout
            // for the cast to succeed.
            return new FragmentAddmoreGlobalLayoutBinding((FrameLayout) rootView, noResultLayout,
                    nullImg, recycler, titleLayout);
        }
        // Turns the failed numeric id into its resource name so the error message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
