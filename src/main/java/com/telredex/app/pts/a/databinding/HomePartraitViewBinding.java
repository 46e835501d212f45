/*
 * Binds home_partrait_view, whose LinearLayout root holds a more-button text, the RecyclerView
 * partraitList, and title and type texts as final fields. The code path matches
 * HomeLandscapeViewBinding except for the inflated layout and the list id, partrait_list.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HomePartraitViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMore;

    @NonNull
    public final RecyclerView partraitList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private HomePartraitViewBinding(final LinearLayout rootView, final TextView btnMore,
            final RecyclerView partraitList, final TextView tvTitle, final TextView tvType) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.partraitList = partraitList;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater generates no layout params for the root, so the caller sets
     * them when it adds the view.
     */
    public static HomePartraitViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomePartraitViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_partrait_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups run btn_more, partrait_list, tv_title, then tv_type. Each assigns id before
     * searching, so the throw after the block reports exactly the view that came back null.
     */
    public static HomePartraitViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_more;
            TextView btnMore = rootView.findViewById(id);

            if (btnMore != null) {
                id = R.id.partrait_list;

                RecyclerView partraitList = rootView.findViewById(id);

                if (partraitList != null) {
                    // This id comes from the com.ogq.phonethemeshop id class, like tv_title in the
                    // landscape binding.
                    id = com.ogq.phonethemeshop.R.id.tv_title;

                    TextView tvTitle = rootView.findViewById(id);

                    if (tvTitle != null) {
                        id = R.id.tv_type;

                        TextView tvType = rootView.findViewById(id);

                        if (tvType != null) {
                            return new HomePartraitViewBinding((LinearLayout) rootView, btnMore, partraitList, tvTitle, tvType);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        // The message is the fixed prefix plus the full resource name, e.g. one ending in
        // id/tv_type when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
