/*
 * Holds typed references to the eight child views of the search-theme popup plus its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the result to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind looks the children up one at
 * a time in a fixed order and returns a binding only if all eight are found. Otherwise it throws
 * with the resource name of the first ID that was missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupSearchThemeBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot.
     */
    @NonNull private final android.widget.RelativeLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final RelativeLayout layoutEdittext;

    @NonNull
    public final LinearLayout layoutKeyword;

    /**
     * Found by its own ID with findViewById, which also matches the view it is called on, so this
     * is the same object as rootView only if the root element itself carries layout_root.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final LinearLayout searchAllDelete;

    @NonNull
    public final ListView searchListview;

    @NonNull
    public final RelativeLayout searchRecentLayout;

    @NonNull
    public final EditText titleSearchEdit;

    /**
     * Private; every instance comes from bind, which has already null-checked each argument.
     */
    private PopupSearchThemeBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull ImageView btnDelete,
            @NonNull RelativeLayout layoutEdittext, @NonNull LinearLayout layoutKeyword,
            @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout searchAllDelete,
            @NonNull ListView searchListview, @NonNull RelativeLayout searchRecentLayout,
            @NonNull EditText titleSearchEdit) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.layoutEdittext = layoutEdittext;
        this.layoutKeyword = layoutKeyword;
        this.layoutRoot = layoutRoot;
        this.searchAllDelete = searchAllDelete;
        this.searchListview = searchListview;
        this.searchRecentLayout = searchRecentLayout;
        this.titleSearchEdit = titleSearchEdit;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and does not attach, so the returned root carries no container
     * layout params.
     */
    @NonNull
    public static PopupSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; a true value calls addView on it.
     */
    @NonNull
    public static PopupSearchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself and
        // any attaching is done explicitly below.
        View root = inflater.inflate(R.layout.popup_search_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchThemeBinding bind(@NonNull View rootView) {
        // Each step sets missingId before its lookup, so when a lookup returns null the nesting
        // unwinds to the throw with that ID. For example, a layout lacking search_listview fails
        // after five successful lookups and reports search_listview.
        int missingId = R.id.btn_delete;
        final ImageView btnDelete = rootView.findViewById(R.id.btn_delete);
        if (btnDelete != null) {
            missingId = R.id.layout_edittext;
            final RelativeLayout layoutEdittext = rootView.findViewById(R.id.layout_edittext);
            if (layoutEdittext != null) {
                missingId = R.id.layout_keyword;
                final LinearLayout layoutKeyword = rootView.findViewById(R.id.layout_keyword);
                if (layoutKeyword != null) {
                    missingId = R.id.layout_root;
                    final RelativeLayout layoutRoot = rootView.findViewById(R.id.layout_root);
                    if (layoutRoot != null) {
                        missingId = R.id.search_all_delete;
                        final LinearLayout searchAllDelete = rootView.findViewById(R.id.search_all_delete);
                        if (searchAllDelete != null) {
                            missingId = R.id.search_listview;
                            final ListView searchListview = rootView.findViewById(R.id.search_listview);
                            if (searchListview != null) {
                                missingId = R.id.search_recent_layout;
                                final RelativeLayout searchRecentLayout = rootView.findViewById(R.id.search_recent_layout);
                                if (searchRecentLayout != null) {
                                    missingId = R.id.title_search_edit;
                                    final EditText titleSearchEdit = rootView.findViewById(R.id.title_search_edit);
                                    if (titleSearchEdit != null) {
                                        // Casting rootView assumes the layout's root element is a
                                        // RelativeLayout; any other type throws a
                                        // ClassCastException here.
                                        return new PopupSearchThemeBinding((android.widget.RelativeLayout) rootView, btnDelete, layoutEdittext, layoutKeyword, layoutRoot, searchAllDelete, searchListview, searchRecentLayout, titleSearchEdit);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
