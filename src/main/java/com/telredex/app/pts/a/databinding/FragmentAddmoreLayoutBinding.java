/*
 * Binds the fragment_addmore_layout tree, a RelativeLayout root with a back button, a background
 * view, a no-result panel and image, an ObsRecyclerView, a title and a top bar. Inflation leads
 * into bind(), which resolves all seven children by id before building the instance. That order
 * means a binding only exists when every field is non-null. A layout lacking any id causes an
 * exception naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

/**
 FragmentAddmoreLayoutBinding은 fragment_addmore_layout.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentAddmoreLayoutBinding implements ViewBinding {
  
    private final RelativeLayout rootView;

    public final ImageView backBtn;

    /**
     * Declared as plain View, so any view class under list_background satisfies the lookup.
     */
    public final View listBackground;

    public final RelativeLayout noResultLayout;

    public final ImageView nullImg;

    public final ObsRecyclerView recycler;

    public final TextView title;

    public final RelativeLayout topLayout;

    /**
     * Private, so the only way in is bind(), which has already checked that every argument is
     * non-null.
     */
    private FragmentAddmoreLayoutBinding(RelativeLayout rootView, ImageView backBtn,
                                         View listBackground, RelativeLayout noResultLayout, ImageView nullImg,
                                         ObsRecyclerView recycler, TextView title, RelativeLayout topLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.listBackground = listBackground;
        this.noResultLayout = noResultLayout;
        this.nullImg = nullImg;
        this.recycler = recycler;
        this.title = title;
        this.topLayout = topLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }


    public static FragmentAddmoreLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is told not to attach, and addView attaches afterwards only if requested; the
     * parent still provides layout parameters. With attachToParent true, a null parent throws
     * NullPointerException.
     */
    public static FragmentAddmoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_addmore_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddmoreLayoutBinding bind(View rootView) {
      
        // Updated before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // Seven lookups run in the order below, and the first null leaves the block early. For
        // instance, if recycler is missing, back_btn through null_img succeed, id stays at
        // R.id.recycler, and the exception names it.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.list_background;
            View listBackground = rootView.findViewById(id);
            if (listBackground == null) {
                break missingId;
            }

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

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The root must be a RelativeLayout for the
            // cast.
            return new FragmentAddmoreLayoutBinding((RelativeLayout) rootView, backBtn, listBackground,
                    noResultLayout, nullImg, recycler, title, topLayout);
        }
        // Resolves the id to its resource name to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
