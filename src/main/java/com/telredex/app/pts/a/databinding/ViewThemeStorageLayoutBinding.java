/*
 * Maps the view_theme_storage_layout layout to six typed fields: five LinearLayouts and one
 * FrameLayout under a LinearLayout root. inflate builds the view tree and optionally adds it to a
 * parent, then delegates to bind. bind walks the six ids in a fixed order and stores each into the
 * shared local id before searching, so whichever lookup fails first decides the id named in the
 * thrown NullPointerException. The private constructor is reached only after all six views are
 * found, and its fields are final, so a binding never holds a null or a reference that changes
 * later.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewThemeStorageLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Looked up first in bind; a layout missing several of these views reports only this one while
     * it is absent.
     */
    public final LinearLayout buyKongalThemeLayout;

    public final LinearLayout likeThemeLayout;

    public final LinearLayout negaMakeBg;

    public final LinearLayout negaMakeKakao;

    public final LinearLayout negaUploadBg;

    public final FrameLayout titleLayout;

    private ViewThemeStorageLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buyKongalThemeLayout,
            @NonNull LinearLayout likeThemeLayout, @NonNull LinearLayout negaMakeBg,
            @NonNull LinearLayout negaMakeKakao,
            @NonNull LinearLayout negaUploadBg, @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.buyKongalThemeLayout = buyKongalThemeLayout;
        this.likeThemeLayout = likeThemeLayout;
        this.negaMakeBg = negaMakeBg;
        this.negaMakeKakao = negaMakeKakao;
        this.negaUploadBg = negaUploadBg;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThemeStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewThemeStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so layout params come from it but the root
        // is added only by the attachToParent branch.
        View root = inflater.inflate(R.layout.view_theme_storage_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; inflate(inflater) passes null with false, so it never
            // reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewThemeStorageLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.buy_kongal_theme_layout;
            LinearLayout buyKongalThemeLayout = (LinearLayout) rootView.findViewById(id);
            if (buyKongalThemeLayout == null) {
                break missingId;
            }

            id = R.id.like_theme_layout;
            LinearLayout likeThemeLayout = (LinearLayout) rootView.findViewById(id);
            if (likeThemeLayout == null) {
                break missingId;
            }

            // Example: if the first two lookups succeed and nega_make_bg is absent, the block
            // exits here with id equal to R.id.nega_make_bg, and the later three ids are never
            // searched.
            id = R.id.nega_make_bg;
            LinearLayout negaMakeBg = (LinearLayout) rootView.findViewById(id);
            if (negaMakeBg == null) {
                break missingId;
            }

            id = R.id.nega_make_kakao;
            LinearLayout negaMakeKakao = (LinearLayout) rootView.findViewById(id);
            if (negaMakeKakao == null) {
                break missingId;
            }

            id = R.id.nega_upload_bg;
            LinearLayout negaUploadBg = (LinearLayout) rootView.findViewById(id);
            if (negaUploadBg == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ViewThemeStorageLayoutBinding((LinearLayout) rootView, buyKongalThemeLayout,
                    likeThemeLayout, negaMakeBg, negaMakeKakao,
                    negaUploadBg, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
