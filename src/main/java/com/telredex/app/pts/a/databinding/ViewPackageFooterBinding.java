/*
 * Binds a large LinearLayout-rooted layout to fifteen typed, non-null fields: relative and linear
 * layouts, image views and text views. Both inflate overloads end in bind, which looks up every id
 * in a fixed order and only builds the binding once all fifteen are found. A missing id ends the
 * lookups at once and throws, naming that id, so a binding object always has every field set.
 * Callers read the public fields directly and place getRoot's view on screen.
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

public final class ViewPackageFooterBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type from
     * View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout detailDownloadCountLikeLayout;

    @NonNull
    public final ImageView detailLikeIcon;

    @NonNull
    public final LinearLayout detailProfileLayout;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgPrice;

    @NonNull
    public final RelativeLayout layoutAdmobNativeExpress;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView morePackage;

    @NonNull
    public final TextView packageThemeDownloadCount;

    @NonNull
    public final TextView profileContentText;

    @NonNull
    public final TextView profileHomepageText;

    @NonNull
    public final TextView profileIdText;

    @NonNull
    public final ImageView profilePhotoImage;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView txtPrice;

    /**
     * Seven TextView parameters and four ImageView parameters sit side by side, so swapping two of
     * the same type, here or in the call in bind, still compiles but wires views to the wrong
     * fields; both lists must keep the same order.
     */
    private ViewPackageFooterBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout detailDownloadCountLikeLayout,
            @NonNull ImageView detailLikeIcon, @NonNull LinearLayout detailProfileLayout,
            @NonNull ImageView imgDownload, @NonNull ImageView imgPrice,
            @NonNull RelativeLayout layoutAdmobNativeExpress, @NonNull TextView likeCountText,
            @NonNull TextView morePackage, @NonNull TextView packageThemeDownloadCount,
            @NonNull TextView profileContentText, @NonNull TextView profileHomepageText,
            @NonNull TextView profileIdText, @NonNull ImageView profilePhotoImage,
            @NonNull LinearLayout tagLayout, @NonNull TextView txtPrice) {
        this.rootView = rootView;
        this.detailDownloadCountLikeLayout = detailDownloadCountLikeLayout;
        this.detailLikeIcon = detailLikeIcon;
        this.detailProfileLayout = detailProfileLayout;
        this.imgDownload = imgDownload;
        this.imgPrice = imgPrice;
        this.layoutAdmobNativeExpress = layoutAdmobNativeExpress;
        this.likeCountText = likeCountText;
        this.morePackage = morePackage;
        this.packageThemeDownloadCount = packageThemeDownloadCount;
        this.profileContentText = profileContentText;
        this.profileHomepageText = profileHomepageText;
        this.profileIdText = profileIdText;
        this.profilePhotoImage = profilePhotoImage;
        this.tagLayout = tagLayout;
        this.txtPrice = txtPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPackageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPackageFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the view handed to bind is always the new root;
        // attaching, if asked, follows as a separate step.
        View root = inflater.inflate(R.layout.view_package_footer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPackageFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The fifteen lookups run in alphabetical order of field name and share one id variable,
        // which holds the id of the lookup in progress at every break.
        missingId: {
            id = R.id.detail_download_count_like_layout;
            RelativeLayout detailDownloadCountLikeLayout = rootView.findViewById(id);
            // A null means the id is absent from the root and all its descendants; the block is
            // left at once and no later view is looked up.
            if (detailDownloadCountLikeLayout == null) {
                break missingId;
            }

            id = R.id.detail_like_icon;
            ImageView detailLikeIcon = rootView.findViewById(id);
            if (detailLikeIcon == null) {
                break missingId;
            }

            id = R.id.detail_profile_layout;
            LinearLayout detailProfileLayout = rootView.findViewById(id);
            if (detailProfileLayout == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView imgDownload = rootView.findViewById(id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.img_price;
            ImageView imgPrice = rootView.findViewById(id);
            if (imgPrice == null) {
                // Example: with both img_price and txt_price absent, the block breaks here with id
                // equal to R.id.img_price, and txt_price is never checked, so restoring one view
                // can expose the next missing one on the following run.
                break missingId;
            }

            id = R.id.layout_admob_native_express;
            RelativeLayout layoutAdmobNativeExpress = rootView.findViewById(id);
            if (layoutAdmobNativeExpress == null) {
                break missingId;
            }

            id = R.id.like_count_text;
            // If the view under like_count_text is not a TextView, the assignment throws
            // ClassCastException rather than reaching the null check.
            TextView likeCountText = rootView.findViewById(id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.more_package;
            TextView morePackage = rootView.findViewById(id);
            if (morePackage == null) {
                break missingId;
            }

            id = R.id.package_theme_download_count;
            TextView packageThemeDownloadCount = rootView.findViewById(id);
            if (packageThemeDownloadCount == null) {
                break missingId;
            }

            id = R.id.profile_content_text;
            TextView profileContentText = rootView.findViewById(id);
            if (profileContentText == null) {
                break missingId;
            }

            id = R.id.profile_homepage_text;
            TextView profileHomepageText = rootView.findViewById(id);
            if (profileHomepageText == null) {
                break missingId;
            }

            id = R.id.profile_id_text;
            TextView profileIdText = rootView.findViewById(id);
            if (profileIdText == null) {
                break missingId;
            }

            id = R.id.profile_photo_image;
            ImageView profilePhotoImage = rootView.findViewById(id);
            if (profilePhotoImage == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            LinearLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = rootView.findViewById(id);
            if (txtPrice == null) {
                break missingId;
            }

            // The cast requires the top view of view_package_footer to be a LinearLayout; any
            // other root class throws ClassCastException.
            return new ViewPackageFooterBinding((LinearLayout) rootView, detailDownloadCountLikeLayout,
                    detailLikeIcon, detailProfileLayout, imgDownload, imgPrice, layoutAdmobNativeExpress,
                    likeCountText, morePackage, packageThemeDownloadCount, profileContentText,
                    profileHomepageText, profileIdText, profilePhotoImage, tagLayout, txtPrice);
        }
        // Only reached through a break, so id is always the first id in lookup order whose view
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
