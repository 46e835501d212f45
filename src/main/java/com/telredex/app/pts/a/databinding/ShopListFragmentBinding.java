/*
 * Binds the shop_list_fragment layout to typed fields, namely three TextViews, an ObsRecyclerView
 * and an ImageView, under a LinearLayout root. The inflate overloads produce the view tree and
 * pass its root to bind. bind resolves the five ids in a fixed order and constructs the binding
 * only after every one is found. The instance holds only final references, so it must be created
 * again if the layout is inflated again.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ShopListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ascBtn;

    @NonNull
    public final TextView dscBtn;

    @NonNull
    public final TextView newListBtn;

    @NonNull
    public final ObsRecyclerView recycler;

    @NonNull
    public final ImageView scrollUp;

    private ShopListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView ascBtn,
                                    @NonNull TextView dscBtn, @NonNull TextView newListBtn,
                                    @NonNull ObsRecyclerView recycler, @NonNull ImageView scrollUp) {
        this.rootView = rootView;
        this.ascBtn = ascBtn;
        this.dscBtn = dscBtn;
        this.newListBtn = newListBtn;
        this.recycler = recycler;
        this.scrollUp = scrollUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a tree with no parent layout params that is not attached; the caller adds
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives attachToRoot false so that the returned view is the layout
        // root handed to bind. Attachment happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.shop_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.asc_btn;
            TextView ascBtn = rootView.findViewById(R.id.asc_btn);
            if (ascBtn != null) {
                id = R.id.dsc_btn;
                TextView dscBtn = rootView.findViewById(R.id.dsc_btn);
                if (dscBtn != null) {
                    id = R.id.new_list_btn;
                    TextView newListBtn = rootView.findViewById(R.id.new_list_btn);
                    if (newListBtn != null) {
                        id = R.id.recycler;
                        // findViewById is generic, so the result is cast to ObsRecyclerView on
                        // assignment. If the view with this id has a different class, a
                        // ClassCastException is thrown here instead of the missing-view error.
                        ObsRecyclerView recycler = rootView.findViewById(R.id.recycler);
                        if (recycler != null) {
                            id = R.id.scroll_up;
                            ImageView scrollUp = rootView.findViewById(R.id.scroll_up);
                            if (scrollUp != null) {
                                return new ShopListFragmentBinding((LinearLayout) rootView, ascBtn,
                                        dscBtn, newListBtn, recycler, scrollUp);
                            }
                        }
                    }
                }
            }
        }
        // Example: a tree with asc_btn, dsc_btn and new_list_btn but no recycler leaves id at
        // R.id.recycler. The message then ends in id/recycler, and scroll_up is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
