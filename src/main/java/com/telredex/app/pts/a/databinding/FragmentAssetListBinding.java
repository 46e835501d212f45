/*
 * Wraps the fragment_asset_list layout's RelativeLayout root and its single RecyclerView child.
 * Inflation flows into bind(). There the child is found by id, and the binding is returned only if
 * it exists; otherwise bind() throws an exception naming the id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 FragmentAssetListBinding은 fragment_asset_list.xml 의 ViewBinding 클래스입니다.
 */
public final class FragmentAssetListBinding implements ViewBinding {
  
    private final RelativeLayout rootView;

    /**
     * Holds the view with id recylerview; the field name matches that id spelling.
     */
    public final RecyclerView recylerview;

    private FragmentAssetListBinding(RelativeLayout rootView, RecyclerView recylerview) {
        this.rootView = rootView;
        this.recylerview = recylerview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

 
    public static FragmentAssetListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation; addView attaches when
     * requested. With attachToParent true, a null parent throws NullPointerException.
     */
    public static FragmentAssetListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_asset_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAssetListBinding bind(View rootView) {
      
        int id;
        // With a single lookup, a break here always means the recylerview id was not found in the
        // tree.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.recylerview;
            RecyclerView recylerview = rootView.findViewById(id);
            if (recylerview == null) {
                break missingId;
            }

            // Reached only when the RecyclerView exists. The root must be a RelativeLayout for the
            // cast.
            return new FragmentAssetListBinding((RelativeLayout) rootView, recylerview);
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
