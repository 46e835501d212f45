/*
 * Binds home_landscape_view: a LinearLayout root with a more-button text, the RecyclerView
 * landscapeList, and title and type texts. bind resolves them in that order and returns a binding
 * only when all four exist; otherwise it throws with the first missing id.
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

public final class HomeLandscapeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMore;

    @NonNull
    public final RecyclerView landscapeList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private HomeLandscapeViewBinding(final LinearLayout rootView, final TextView btnMore,
            final RecyclerView landscapeList, final TextView tvTitle, final TextView tvType) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.landscapeList = landscapeList;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeLandscapeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build the root's layout params from it while the root
     * stays detached. attachToParent then decides whether the root is added.
     */
    public static HomeLandscapeViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_landscape_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeLandscapeViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_more;
            TextView btnMore = rootView.findViewById(id);

            if (btnMore != null) {
                id = R.id.landscape_list;

                RecyclerView landscapeList = rootView.findViewById(id);

                if (landscapeList != null) {
                    // tv_title is the one id here taken from com.ogq.phonethemeshop. The other
                    // three come from the local id class.
                    id = com.ogq.phonethemeshop.R.id.tv_title;

                    TextView tvTitle = rootView.findViewById(id);

                    if (tvTitle != null) {
                        id = R.id.tv_type;

                        TextView tvType = rootView.findViewById(id);

                        if (tvType != null) {
                            return new HomeLandscapeViewBinding((LinearLayout) rootView, btnMore, landscapeList, tvTitle, tvType);
                        }
                    }
                }
            }
        }

        // Example: if btn_more and landscape_list are found but tv_title is not, id still holds
        // tv_title and the message names it; tv_type is never looked up.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
