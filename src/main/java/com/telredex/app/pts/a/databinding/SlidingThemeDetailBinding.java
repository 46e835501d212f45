/*
 * Binds the sliding_theme_detail layout, a LinearLayout root holding thirteen bound views: two
 * controls, several container layouts, a CustomHorizontalScrollView, a ScrollView, four texts and
 * two other images. inflate builds the tree and hands its root to bind. bind walks a thirteen-step
 * chain of nested lookups and reaches the constructor only if every lookup succeeds. The first
 * failure leaves the labeled block and throws with that view's resource name. Binding another view
 * from this layout means adding a field, a constructor parameter and a step in this chain, with
 * the order kept consistent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.CustomHorizontalScrollView;

public final class SlidingThemeDetailBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot(), which returns the same LinearLayout that
     * bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final LinearLayout commonImageLayout;

    /**
     * Typed as CustomHorizontalScrollView, so the layout must declare this id with that class or a
     * subclass; otherwise bind's assignment throws ClassCastException.
     */
    @NonNull
    public final CustomHorizontalScrollView horizontalScrollView;

    @NonNull
    public final LinearLayout iconPreviewLayout;

    @NonNull
    public final LinearLayout layoutBottomButtons;

    @NonNull
    public final RelativeLayout layoutProfile;

    @NonNull
    public final ImageView line;

    @NonNull
    public final TextView themeInc;

    @NonNull
    public final TextView themeTitle;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final ScrollView verticalScrollView;

    /**
     * Private, so an instance can only come from bind, which passes only non-null views.
     */
    private SlidingThemeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
                                      @NonNull Button btnDownload, @NonNull LinearLayout commonImageLayout,
                                      @NonNull CustomHorizontalScrollView horizontalScrollView,
                                      @NonNull LinearLayout iconPreviewLayout,
                                      @NonNull LinearLayout layoutBottomButtons,
                                      @NonNull RelativeLayout layoutProfile, @NonNull ImageView line,
                                      @NonNull TextView themeInc, @NonNull TextView themeTitle,
                                      @NonNull ImageView thumb, @NonNull TextView txtPrice,
                                      @NonNull ScrollView verticalScrollView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.commonImageLayout = commonImageLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.iconPreviewLayout = iconPreviewLayout;
        this.layoutBottomButtons = layoutBottomButtons;
        this.layoutProfile = layoutProfile;
        this.line = line;
        this.themeInc = themeInc;
        this.themeTitle = themeTitle;
        this.thumb = thumb;
        this.txtPrice = txtPrice;
        this.verticalScrollView = verticalScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlidingThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself. Attaching
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sliding_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlidingThemeDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // btn_close comes from an R class in another package, while every other id here comes
            // from this module's R, so the layout must use the id defined in that class.
            id = com.ogq.phonethemeshop.R.id.btn_close;
            ImageView btnClose = rootView.findViewById(com.ogq.phonethemeshop.R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_download;
                Button btnDownload = rootView.findViewById(R.id.btn_download);
                if (btnDownload != null) {
                    id = R.id.common_image_layout;
                    LinearLayout commonImageLayout = rootView.findViewById(R.id.common_image_layout);
                    if (commonImageLayout != null) {
                        // This id and verticalScrollView keep camel case in R, unlike the
                        // snake_case ids around them, so they must be referenced exactly as
                        // written.
                        id = R.id.horizontalScrollView;
                        CustomHorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
                        if (horizontalScrollView != null) {
                            id = R.id.icon_preview_layout;
                            LinearLayout iconPreviewLayout = rootView.findViewById(R.id.icon_preview_layout);
                            if (iconPreviewLayout != null) {
                                id = R.id.layout_bottom_buttons;
                                LinearLayout layoutBottomButtons = rootView.findViewById(R.id.layout_bottom_buttons);
                                if (layoutBottomButtons != null) {
                                    id = R.id.layout_profile;
                                    RelativeLayout layoutProfile = rootView.findViewById(R.id.layout_profile);
                                    if (layoutProfile != null) {
                                        id = R.id.line;
                                        ImageView line = rootView.findViewById(R.id.line);
                                        if (line != null) {
                                            id = R.id.theme_inc;
                                            TextView themeInc = rootView.findViewById(R.id.theme_inc);
                                            if (themeInc != null) {
                                                id = R.id.theme_title;
                                                TextView themeTitle = rootView.findViewById(R.id.theme_title);
                                                if (themeTitle != null) {
                                                    // thumb is also the id name used by
                                                    // SelectCustomItemBinding. Lookups search only under
                                                    // rootView, so sharing an id name across layouts
                                                    // does not mix their views.
                                                    id = R.id.thumb;
                                                    ImageView thumb = rootView.findViewById(R.id.thumb);
                                                    if (thumb != null) {
                                                        id = R.id.txt_price;
                                                        TextView txtPrice = rootView.findViewById(R.id.txt_price);
                                                        if (txtPrice != null) {
                                                            id = R.id.verticalScrollView;
                                                            ScrollView verticalScrollView = rootView.findViewById(R.id.verticalScrollView);
                                                            if (verticalScrollView != null) {
                                                                // The cast requires the root to be a LinearLayout;
                                                                // any other root type throws ClassCastException even
                                                                // when all thirteen views were found.
                                                                return new SlidingThemeDetailBinding((LinearLayout) rootView,
                                                                        btnClose, btnDownload, commonImageLayout,
                                                                        horizontalScrollView, iconPreviewLayout,
                                                                        layoutBottomButtons, layoutProfile, line,
                                                                        themeInc, themeTitle, thumb, txtPrice,
                                                                        verticalScrollView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a tree with every view except theme_title leaves id at R.id.theme_title after
        // the ninth check. The message then ends in id/theme_title, and thumb, txt_price and
        // verticalScrollView are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
