/*
 * Binds the views of the activity_wallpaper_crop_layout layout, whose root is a LinearLayout, to
 * typed final fields. These cover a back button, four bg_set_* option layouts, a ProfileCropView,
 * two save groups, a title, and paired setting and download containers and icons. Both inflate
 * overloads inflate the layout and hand the root to bind, which callers can also use directly on
 * an already inflated view. bind looks up all nineteen child IDs in declaration order, returns a
 * binding only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first ID that was not found.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ProfileCropView;

/**
 * Holds nothing but view references, each assigned once in the private constructor, so the binding
 * is only as current as the view tree passed to bind.
 */
public final class ActivityWallpaperCropLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final LinearLayout bgSet4to3Layout;

    @NonNull
    public final LinearLayout bgSetFreeLayout;

    @NonNull
    public final LinearLayout bgSetProfileLayout;

    @NonNull
    public final LinearLayout bgSetWideLayout;

    /**
     * Typed to ProfileCropView, so the layout must declare that class for crop_wallpaper_image or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ProfileCropView cropWallpaperImage;

    @NonNull
    public final LinearLayout midLayout;

    @NonNull
    public final LinearLayout saveGroupCovering;

    @NonNull
    public final LinearLayout saveGroupDefault;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The unsuffixed and "2" fields are separate views with their own IDs, and bind checks each of
     * them, so the layout must contain both sets.
     */
    @NonNull
    public final RelativeLayout wallpaperDownload;

    @NonNull
    public final RelativeLayout wallpaperDownload2;

    @NonNull
    public final ImageView wallpaperDownloadIcon;

    @NonNull
    public final ImageView wallpaperDownloadIcon2;

    @NonNull
    public final RelativeLayout wallpaperSetting;

    @NonNull
    public final RelativeLayout wallpaperSetting2;

    @NonNull
    public final ImageView wallpaperSettingIcon;

    @NonNull
    public final ImageView wallpaperSettingIcon2;

    /**
     * Private so that instances come only from bind, after all nineteen lookups have returned
     * non-null.
     */
    private ActivityWallpaperCropLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull LinearLayout bgSet4to3Layout,
            @NonNull LinearLayout bgSetFreeLayout, @NonNull LinearLayout bgSetProfileLayout,
            @NonNull LinearLayout bgSetWideLayout, @NonNull ProfileCropView cropWallpaperImage,
            @NonNull LinearLayout midLayout, @NonNull LinearLayout saveGroupCovering,
            @NonNull LinearLayout saveGroupDefault, @NonNull TextView title,
            @NonNull RelativeLayout topLayout, @NonNull RelativeLayout wallpaperDownload,
            @NonNull RelativeLayout wallpaperDownload2, @NonNull ImageView wallpaperDownloadIcon,
            @NonNull ImageView wallpaperDownloadIcon2, @NonNull RelativeLayout wallpaperSetting,
            @NonNull RelativeLayout wallpaperSetting2, @NonNull ImageView wallpaperSettingIcon,
            @NonNull ImageView wallpaperSettingIcon2) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bgSet4to3Layout = bgSet4to3Layout;
        this.bgSetFreeLayout = bgSetFreeLayout;
        this.bgSetProfileLayout = bgSetProfileLayout;
        this.bgSetWideLayout = bgSetWideLayout;
        this.cropWallpaperImage = cropWallpaperImage;
        this.midLayout = midLayout;
        this.saveGroupCovering = saveGroupCovering;
        this.saveGroupDefault = saveGroupDefault;
        this.title = title;
        this.topLayout = topLayout;
        this.wallpaperDownload = wallpaperDownload;
        this.wallpaperDownload2 = wallpaperDownload2;
        this.wallpaperDownloadIcon = wallpaperDownloadIcon;
        this.wallpaperDownloadIcon2 = wallpaperDownloadIcon2;
        this.wallpaperSetting = wallpaperSetting;
        this.wallpaperSetting2 = wallpaperSetting2;
        this.wallpaperSettingIcon = wallpaperSettingIcon;
        this.wallpaperSettingIcon2 = wallpaperSettingIcon2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attaching, so the root
     * gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityWallpaperCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWallpaperCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the code below, because an attaching inflate returns the parent,
        // and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_wallpaper_crop_layout, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException from
        // addView, so the parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so any failure from bind leaves the inflated root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWallpaperCropLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // id is updated before every lookup, so when a lookup returns null and breaks out of this
        // labeled block, id still holds the failing ID. For example, if mid_layout is absent, the
        // earlier lookups pass, id is set to R.id.mid_layout, and the break skips the return.
        missingId: {
            id = com.ogq.phonethemeshop.R.id.back_btn;
            ImageView backBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bg_set_4to3_layout;
            LinearLayout bgSet4to3Layout = rootView.findViewById(R.id.bg_set_4to3_layout);
            if (bgSet4to3Layout == null) {
                break missingId;
            }

            id = R.id.bg_set_free_layout;
            LinearLayout bgSetFreeLayout = rootView.findViewById(R.id.bg_set_free_layout);
            if (bgSetFreeLayout == null) {
                break missingId;
            }

            id = R.id.bg_set_profile_layout;
            LinearLayout bgSetProfileLayout = rootView.findViewById(R.id.bg_set_profile_layout);
            if (bgSetProfileLayout == null) {
                break missingId;
            }

            id = R.id.bg_set_wide_layout;
            LinearLayout bgSetWideLayout = rootView.findViewById(R.id.bg_set_wide_layout);
            if (bgSetWideLayout == null) {
                break missingId;
            }

            // The crop view is found by ID like the others; only the cast implied by its declared
            // type separates it from the plain LinearLayout lookups.
            id = R.id.crop_wallpaper_image;
            ProfileCropView cropWallpaperImage = rootView.findViewById(R.id.crop_wallpaper_image);
            if (cropWallpaperImage == null) {
                break missingId;
            }

            id = R.id.mid_layout;
            LinearLayout midLayout = rootView.findViewById(R.id.mid_layout);
            if (midLayout == null) {
                break missingId;
            }

            id = R.id.save_group_covering;
            LinearLayout saveGroupCovering = rootView.findViewById(R.id.save_group_covering);
            if (saveGroupCovering == null) {
                break missingId;
            }

            id = R.id.save_group_default;
            LinearLayout saveGroupDefault = rootView.findViewById(R.id.save_group_default);
            if (saveGroupDefault == null) {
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

            id = R.id.wallpaper_download;
            RelativeLayout wallpaperDownload = rootView.findViewById(R.id.wallpaper_download);
            if (wallpaperDownload == null) {
                break missingId;
            }

            id = R.id.wallpaper_download2;
            RelativeLayout wallpaperDownload2 = rootView.findViewById(R.id.wallpaper_download2);
            if (wallpaperDownload2 == null) {
                break missingId;
            }

            id = R.id.wallpaper_download_icon;
            ImageView wallpaperDownloadIcon = rootView.findViewById(R.id.wallpaper_download_icon);
            if (wallpaperDownloadIcon == null) {
                break missingId;
            }

            id = R.id.wallpaper_download_icon2;
            ImageView wallpaperDownloadIcon2 = rootView.findViewById(R.id.wallpaper_download_icon2);
            if (wallpaperDownloadIcon2 == null) {
                break missingId;
            }

            id = R.id.wallpaper_setting;
            RelativeLayout wallpaperSetting = rootView.findViewById(R.id.wallpaper_setting);
            if (wallpaperSetting == null) {
                break missingId;
            }

            id = R.id.wallpaper_setting2;
            RelativeLayout wallpaperSetting2 = rootView.findViewById(R.id.wallpaper_setting2);
            if (wallpaperSetting2 == null) {
                break missingId;
            }

            id = R.id.wallpaper_setting_icon;
            ImageView wallpaperSettingIcon = rootView.findViewById(R.id.wallpaper_setting_icon);
            if (wallpaperSettingIcon == null) {
                break missingId;
            }

            id = R.id.wallpaper_setting_icon2;
            ImageView wallpaperSettingIcon2 = rootView.findViewById(R.id.wallpaper_setting_icon2);
            if (wallpaperSettingIcon2 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type throws a ClassCastException here even when all nineteen children were found.
            return new ActivityWallpaperCropLayoutBinding((LinearLayout) rootView, backBtn,
                    bgSet4to3Layout, bgSetFreeLayout, bgSetProfileLayout, bgSetWideLayout,
                    cropWallpaperImage, midLayout, saveGroupCovering, saveGroupDefault, title,
                    topLayout, wallpaperDownload, wallpaperDownload2, wallpaperDownloadIcon,
                    wallpaperDownloadIcon2, wallpaperSetting, wallpaperSetting2,
                    wallpaperSettingIcon, wallpaperSettingIcon2);
        }
        // Reached only through a break. getResourceName turns the stored ID into its
        // package:type/name string for the message, and throws Resources.NotFoundException if the
        // ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names only the first missing view, because the lookups stop at the first
        // null. Several absent views therefore show up one per run as each is restored.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
