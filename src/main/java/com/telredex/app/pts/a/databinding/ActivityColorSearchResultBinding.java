/*
 * Binds the color search result screen's layout to typed references for its root and eleven child
 * views. Both inflate overloads parse the layout and pass the root to bind. bind looks up each
 * child by id in a fixed order and throws if any is absent, so a constructed instance never holds
 * a null view. After that the object only stores references: the root through getRoot and the
 * children through the public final fields.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ActivityColorSearchResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to RelativeLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView color;

    @NonNull
    public final FrameLayout colorCardView;

    @NonNull
    public final RelativeLayout colorInfoLayout;

    @NonNull
    public final TextView colorText;

    @NonNull
    public final RelativeLayout noResultLayout;

    @NonNull
    public final TextView noText;

    @NonNull
    public final RelativeLayout resultLayout;

    /**
     * Declared as the app's ObsRecyclerView type, so the view under result_recycler must be that
     * class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ObsRecyclerView resultRecycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private ActivityColorSearchResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull ImageView color, @NonNull FrameLayout colorCardView,
            @NonNull RelativeLayout colorInfoLayout, @NonNull TextView colorText,
            @NonNull RelativeLayout noResultLayout, @NonNull TextView noText,
            @NonNull RelativeLayout resultLayout, @NonNull ObsRecyclerView resultRecycler,
            @NonNull TextView title, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.color = color;
        this.colorCardView = colorCardView;
        this.colorInfoLayout = colorInfoLayout;
        this.colorText = colorText;
        this.noResultLayout = noResultLayout;
        this.noText = noText;
        this.resultLayout = resultLayout;
        this.resultRecycler = resultRecycler;
        this.title = title;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityColorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached, and its XML layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root from
        // the parent while leaving attachment to addView; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_color_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityColorSearchResultBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a break exits the block the message
        // names the first missing view in lookup order.
        int id;
        // Any break skips the return below and lands on the throw after the block.
        missingId: {
            // The back button id comes from the base app's resource class.
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.color;
            ImageView color = rootView.findViewById(R.id.color);
            if (color == null) {
                break missingId;
            }

            id = R.id.color_cardView;
            FrameLayout colorCardView = rootView.findViewById(R.id.color_cardView);
            if (colorCardView == null) {
                break missingId;
            }

            id = R.id.color_info_layout;
            RelativeLayout colorInfoLayout = rootView.findViewById(R.id.color_info_layout);
            if (colorInfoLayout == null) {
                break missingId;
            }

            id = R.id.color_text;
            TextView colorText = rootView.findViewById(R.id.color_text);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.no_result_layout;
            RelativeLayout noResultLayout = rootView.findViewById(R.id.no_result_layout);
            if (noResultLayout == null) {
                break missingId;
            }

            id = R.id.no_text;
            TextView noText = rootView.findViewById(R.id.no_text);
            if (noText == null) {
                break missingId;
            }

            id = R.id.result_layout;
            RelativeLayout resultLayout = rootView.findViewById(R.id.result_layout);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.result_recycler;
            ObsRecyclerView resultRecycler = rootView.findViewById(R.id.result_recycler);
            if (resultRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
            if (topLayout == null) {
                break missingId;
            }

            return new ActivityColorSearchResultBinding((RelativeLayout) rootView, backBtn, color,
                    colorCardView, colorInfoLayout, colorText, noResultLayout, noText, resultLayout,
                    resultRecycler, title, topLayout);
        }
        // getResourceName turns the numeric id into its full resource name, e.g. a missing
        // color_text yields a message ending in id/color_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
