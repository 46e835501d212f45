/*
 * Binds the notification-list layout, whose root is a RelativeLayout, to six typed child views: a
 * back button, an empty-state image and its container, a custom recycler view, a title and a top
 * bar. Both inflate methods build the tree and then hand it to bind. bind looks up each view in
 * turn and throws a NullPointerException naming the first ID it cannot find. Otherwise it returns
 * an object whose final fields stay fixed.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentNotificationListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final RelativeLayout layoutEmpty;

    @NonNull
    public final ObsRecyclerView recyclerview;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    private FragmentNotificationListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView imgEmpty, @NonNull RelativeLayout layoutEmpty, @NonNull ObsRecyclerView recyclerview,
            @NonNull TextView title, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.imgEmpty = imgEmpty;
        this.layoutEmpty = layoutEmpty;
        this.recyclerview = recyclerview;
        this.title = title;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params without
        // attaching it, and the addView below then attaches it only on request. This needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // back_btn and recyclerview are read from a fully qualified R class of another
            // package, while the other IDs use the imported R. The layout must use those same ID
            // values.
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.img_empty;
            ImageView imgEmpty = rootView.findViewById(id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            RelativeLayout layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.recyclerview;
            // The element must be declared as ObsRecyclerView or a subclass; a plain RecyclerView
            // would make this assignment throw ClassCastException.
            ObsRecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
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

            // The root is cast only after every child is found, so a root that is not a
            // RelativeLayout fails here and not earlier.
            return new FragmentNotificationListBinding((RelativeLayout) rootView, backBtn, imgEmpty, layoutEmpty,
                    recyclerview, title, topLayout);
        }
        // id still holds the ID of the first failed lookup, and this resolves it to a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
