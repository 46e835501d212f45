/*
 * Binds home_fragment, whose FrameLayout root must contain eight views: a title text, three image
 * views, the ObsRecyclerView list, a search frame and two relative layouts. bind looks them up one
 * at a time in a nested chain and builds the binding only at the innermost level, once all eight
 * are non-null. The inflate overloads create the tree first and then call bind, so a missing view
 * surfaces as the exception at the end of bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class HomeFragmentBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, typed as FrameLayout to match the layout root that
     * bind casts to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView homeText;

    @NonNull
    public final ImageView jellyChargeBtn;

    @NonNull
    public final ObsRecyclerView mainListview;

    @NonNull
    public final ImageView paycoTicket;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout topLayout;

    private HomeFragmentBinding(final FrameLayout rootView, final TextView homeText,
            final ImageView jellyChargeBtn, final ObsRecyclerView mainListview,
            final ImageView paycoTicket, final ImageView searchIcon,
            final FrameLayout searchLayout, final RelativeLayout titleLayout,
            final RelativeLayout topLayout) {
        this.rootView = rootView;
        this.homeText = homeText;
        this.jellyChargeBtn = jellyChargeBtn;
        this.mainListview = mainListview;
        this.paycoTicket = paycoTicket;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        int id;
        // The order of the eight checks fixes which id is reported. If home_text through
        // payco_ticket are present but search_icon is absent, id holds search_icon when the chain
        // falls through, and the message names it even if later views are also missing.
        missingId: {
            id = R.id.home_text;
            TextView homeText = rootView.findViewById(id);

            if (homeText != null) {
                id = R.id.jelly_charge_btn;

                ImageView jellyChargeBtn = rootView.findViewById(id);

                if (jellyChargeBtn != null) {
                    id = R.id.main_listview;

                    // The generic findViewById result is cast to ObsRecyclerView on assignment. If
                    // the layout declares another view class for main_listview, this throws
                    // ClassCastException rather than reaching the null check.
                    ObsRecyclerView mainListview = rootView.findViewById(id);

                    if (mainListview != null) {
                        id = R.id.payco_ticket;

                        ImageView paycoTicket = rootView.findViewById(id);

                        if (paycoTicket != null) {
                            id = R.id.search_icon;

                            ImageView searchIcon = rootView.findViewById(id);

                            if (searchIcon != null) {
                                id = R.id.search_layout;

                                FrameLayout searchLayout = rootView.findViewById(id);

                                if (searchLayout != null) {
                                    id = R.id.title_layout;

                                    RelativeLayout titleLayout = rootView.findViewById(id);

                                    if (titleLayout != null) {
                                        id = R.id.top_layout;

                                        RelativeLayout topLayout = rootView.findViewById(id);

                                        if (topLayout != null) {
                                            // The root is cast to FrameLayout, so a layout with a
                                            // different root type throws ClassCastException here.
                                            return new HomeFragmentBinding((FrameLayout) rootView, homeText, jellyChargeBtn, mainListview, paycoTicket, searchIcon, searchLayout, titleLayout, topLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Builds the readable resource name from whichever id stopped the chain.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
