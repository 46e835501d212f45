/*
 * Gives typed access to the five LinearLayout children of the bottom_main_pts_stamp layout and to
 * its LinearLayout root. Both inflate methods end in bind, and bind can also be called directly on
 * a view that is already inflated. bind looks up each child by id in a fixed order and builds the
 * holder only when all five are found; otherwise it throws and names the first id it could not
 * find.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * All fields are final and set once by the private constructor, so the references never change
 * after bind returns.
 */
public final class BottomMainPtsStampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomFacebookCoverLayout;

    @NonNull
    public final LinearLayout bottomInstagramLayout;

    @NonNull
    public final LinearLayout bottomPtsStampLayout;

    @NonNull
    public final LinearLayout bottomPtsStampStorageLayout;

    @NonNull
    public final LinearLayout bottomSnsCollection;

    private BottomMainPtsStampBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomFacebookCoverLayout,
            @NonNull LinearLayout bottomInstagramLayout,
            @NonNull LinearLayout bottomPtsStampLayout,
            @NonNull LinearLayout bottomPtsStampStorageLayout,
            @NonNull LinearLayout bottomSnsCollection) {
        this.rootView = rootView;
        this.bottomFacebookCoverLayout = bottomFacebookCoverLayout;
        this.bottomInstagramLayout = bottomInstagramLayout;
        this.bottomPtsStampLayout = bottomPtsStampLayout;
        this.bottomPtsStampStorageLayout = bottomPtsStampStorageLayout;
        this.bottomSnsCollection = bottomSnsCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMainPtsStampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the inflated layout root rather
     * than the parent, while the parent still supplies layout parameters. Attaching is then done
     * with addView, which needs a non-null parent whenever attachToParent is true.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BottomMainPtsStampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_main_pts_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMainPtsStampBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding exactly the id
        // that failed. Ids are checked in declaration order and the first missing one is reported.
        missingId: {
            id = R.id.bottom_facebook_cover_layout;
            LinearLayout bottomFacebookCoverLayout = rootView.findViewById(id);
            if (bottomFacebookCoverLayout == null) {
                break missingId;
            }

            id = R.id.bottom_instagram_layout;
            LinearLayout bottomInstagramLayout = rootView.findViewById(id);
            if (bottomInstagramLayout == null) {
                break missingId;
            }

            id = R.id.bottom_pts_stamp_layout;
            LinearLayout bottomPtsStampLayout = rootView.findViewById(id);
            if (bottomPtsStampLayout == null) {
                break missingId;
            }

            id = R.id.bottom_pts_stamp_storage_layout;
            LinearLayout bottomPtsStampStorageLayout = rootView.findViewById(id);
            if (bottomPtsStampStorageLayout == null) {
                break missingId;
            }

            id = R.id.bottom_sns_collection;
            LinearLayout bottomSnsCollection = rootView.findViewById(id);
            if (bottomSnsCollection == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout; any other root
            // type fails here with ClassCastException.
            return new BottomMainPtsStampBinding((LinearLayout) rootView, bottomFacebookCoverLayout,
                    bottomInstagramLayout, bottomPtsStampLayout, bottomPtsStampStorageLayout,
                    bottomSnsCollection);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // bottom_instagram_layout is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
