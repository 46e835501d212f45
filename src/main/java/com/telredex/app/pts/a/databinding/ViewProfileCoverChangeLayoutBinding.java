/*
 * Binds a LinearLayout-rooted layout holding a GridView, a ProgressBar and a FrameLayout to typed
 * fields. Both inflate overloads end in bind, which checks the three ids in order and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. Callers read the three views straight from the returned instance.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewProfileCoverChangeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView colorGridview;

    @NonNull
    public final ProgressBar showProgress;

    @NonNull
    public final FrameLayout titleLayout;

    private ViewProfileCoverChangeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull GridView colorGridview, @NonNull ProgressBar showProgress,
            @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.colorGridview = colorGridview;
        this.showProgress = showProgress;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileCoverChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileCoverChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached with a parent gives the root proper layout parameters, and the view
        // handed to bind stays the new root.
        View root = inflater.inflate(R.layout.view_profile_cover_change_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileCoverChangeLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run color_gridview, showProgress, then title_layout, and the first null leaves
        // the block with id set to that lookup.
        missingId: {
            id = R.id.color_gridview;
            GridView colorGridview = rootView.findViewById(id);
            if (colorGridview == null) {
                break missingId;
            }

            id = R.id.showProgress;
            ProgressBar showProgress = rootView.findViewById(id);
            if (showProgress == null) {
                // Example: if color_gridview exists but showProgress does not, the block breaks
                // here with id equal to R.id.showProgress, and title_layout is never checked.
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout, or it throws
            // ClassCastException.
            return new ViewProfileCoverChangeLayoutBinding((LinearLayout) rootView, colorGridview,
                    showProgress, titleLayout);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
