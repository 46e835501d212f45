/*
 * Binds the views of the activity_wall_paper_done layout to typed final fields so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind, and callers
 * holding an already inflated view can call bind directly. bind looks up the twelve child IDs in a
 * fixed order and passes them, with the root cast to RelativeLayout, to the private constructor.
 * If any lookup comes back null, bind throws a NullPointerException naming the first missing ID,
 * so a binding that is returned has every field set.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;

/**
 * Each field is assigned once in the constructor and never changes, so the binding only mirrors
 * the view tree that bind was given.
 */
public final class ActivityWallPaperDoneBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
     * type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout creatorImageLayout;

    /**
     * The two CustomHorizontalScrollView fields are typed to the custom class, so the layout must
     * declare that exact class for these IDs or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CustomHorizontalScrollView creatorThemeList;

    @NonNull
    public final ImageView detailMainImage;

    @NonNull
    public final ImageView gradient;

    @NonNull
    public final ImageView icIcon;

    @NonNull
    public final LinearLayout recommendImageLayout;

    @NonNull
    public final CustomHorizontalScrollView recommendThemeList;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final RelativeLayout subButton;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Private so that every instance comes from bind, which has already checked all twelve views
     * for null.
     */
    private ActivityWallPaperDoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout creatorImageLayout,
            @NonNull CustomHorizontalScrollView creatorThemeList, @NonNull ImageView detailMainImage,
            @NonNull ImageView gradient, @NonNull ImageView icIcon, @NonNull LinearLayout recommendImageLayout,
            @NonNull CustomHorizontalScrollView recommendThemeList, @NonNull ImageView shareBtn,
            @NonNull RelativeLayout subButton, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bottomLayout = bottomLayout;
        this.creatorImageLayout = creatorImageLayout;
        this.creatorThemeList = creatorThemeList;
        this.detailMainImage = detailMainImage;
        this.gradient = gradient;
        this.icIcon = icIcon;
        this.recommendImageLayout = recommendImageLayout;
        this.recommendThemeList = recommendThemeList;
        this.shareBtn = shareBtn;
        this.subButton = subButton;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attach.
     */
    @NonNull
    public static ActivityWallPaperDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWallPaperDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while still asking the inflater not to attach lets it build layout
        // params from the parent. Attaching here would make inflate return the parent instead of
        // the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_wall_paper_done, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWallPaperDoneBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below with id still holding the ID that failed.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = com.ogq.phonethemeshop.R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(com.ogq.phonethemeshop.R.id.bottom_layout);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.creator_image_layout;
            LinearLayout creatorImageLayout = rootView.findViewById(R.id.creator_image_layout);
            if (creatorImageLayout == null) {
                break missingId;
            }

            id = R.id.creator_theme_list;
            CustomHorizontalScrollView creatorThemeList = rootView.findViewById(R.id.creator_theme_list);
            if (creatorThemeList == null) {
                break missingId;
            }

            id = R.id.detail_main_image;
            ImageView detailMainImage = rootView.findViewById(R.id.detail_main_image);
            if (detailMainImage == null) {
                break missingId;
            }

            id = R.id.gradient;
            ImageView gradient = rootView.findViewById(R.id.gradient);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.ic_icon;
            ImageView icIcon = rootView.findViewById(R.id.ic_icon);
            if (icIcon == null) {
                break missingId;
            }

            id = R.id.recommend_image_layout;
            LinearLayout recommendImageLayout = rootView.findViewById(R.id.recommend_image_layout);
            if (recommendImageLayout == null) {
                break missingId;
            }

            id = R.id.recommend_theme_list;
            CustomHorizontalScrollView recommendThemeList = rootView.findViewById(R.id.recommend_theme_list);
            if (recommendThemeList == null) {
                break missingId;
            }

            id = R.id.share_btn;
            ImageView shareBtn = rootView.findViewById(R.id.share_btn);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.sub_button;
            RelativeLayout subButton = rootView.findViewById(R.id.sub_button);
            if (subButton == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
            if (topLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout. Any other root type
            // throws a ClassCastException here even when all children were found.
            return new ActivityWallPaperDoneBinding((RelativeLayout) rootView, backBtn, bottomLayout,
                    creatorImageLayout, creatorThemeList, detailMainImage, gradient, icIcon,
                    recommendImageLayout, recommendThemeList, shareBtn, subButton, topLayout);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. If
        // the ID has no resource entry, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
