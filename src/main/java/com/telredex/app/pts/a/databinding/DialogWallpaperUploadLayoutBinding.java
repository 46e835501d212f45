/*
 * Binds the dialog_wallpaper_upload_layout layout, whose RelativeLayout root holds twelve required
 * children. These are a title, a top image, and a left and a right group that each have a button
 * container, button text, content text, icon and label. The inflate overloads create the hierarchy
 * and pass it to bind. bind looks up all twelve children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore always has every
 * field set.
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

/**
 * Unlike most bindings here, the root type is RelativeLayout, so getRoot and the cast in bind both
 * use that class.
 */
public final class DialogWallpaperUploadLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The button container is a RelativeLayout, not a Button. Its label is the separate
     * leftButtonText view, which callers update on its own.
     */
    @NonNull
    public final RelativeLayout leftButton;

    @NonNull
    public final TextView leftButtonText;

    @NonNull
    public final TextView leftContent;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView mainTitle;

    /**
     * Mirrors leftButton: a RelativeLayout container whose visible label is rightButtonText.
     */
    @NonNull
    public final RelativeLayout rightButton;

    @NonNull
    public final TextView rightButtonText;

    @NonNull
    public final TextView rightContent;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView topTwoImg;

    private DialogWallpaperUploadLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout leftButton, @NonNull TextView leftButtonText,
            @NonNull TextView leftContent, @NonNull ImageView leftIcon, @NonNull TextView leftText,
            @NonNull TextView mainTitle, @NonNull RelativeLayout rightButton,
            @NonNull TextView rightButtonText, @NonNull TextView rightContent,
            @NonNull ImageView rightIcon, @NonNull TextView rightText,
            @NonNull ImageView topTwoImg) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.leftButtonText = leftButtonText;
        this.leftContent = leftContent;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.mainTitle = mainTitle;
        this.rightButton = rightButton;
        this.rightButtonText = rightButtonText;
        this.rightContent = rightContent;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.topTwoImg = topTwoImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWallpaperUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWallpaperUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Because attachToRoot is false, the inflated root
        // is what reaches bind, whether or not it is added to parent below.
        View root = inflater.inflate(R.layout.dialog_wallpaper_upload_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical field order, not layout order, so when several views are
     * missing, the first in that order is the one reported. For example, if both left_icon and
     * top_two_img are absent, the exception names left_icon.
     */
    @NonNull
    public static DialogWallpaperUploadLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any of the twelve steps breaks out here with id set to that step's id,
        // skipping all later lookups and the return.
        missingId: {
            id = R.id.left_button;
            RelativeLayout leftButton = rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.left_button_text;
            TextView leftButtonText = rootView.findViewById(id);
            if (leftButtonText == null) {
                break missingId;
            }
            id = R.id.left_content;
            TextView leftContent = rootView.findViewById(id);
            if (leftContent == null) {
                break missingId;
            }
            id = R.id.left_icon;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.left_text;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.main_title;
            TextView mainTitle = rootView.findViewById(id);
            if (mainTitle == null) {
                break missingId;
            }
            id = R.id.right_button;
            RelativeLayout rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.right_button_text;
            TextView rightButtonText = rootView.findViewById(id);
            if (rightButtonText == null) {
                break missingId;
            }
            id = R.id.right_content;
            TextView rightContent = rootView.findViewById(id);
            if (rightContent == null) {
                break missingId;
            }
            id = R.id.right_icon;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.top_two_img;
            ImageView topTwoImg = rootView.findViewById(id);
            if (topTwoImg == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException. The
            // twelve views are passed in the order the constructor declares them.
            return new DialogWallpaperUploadLayoutBinding((RelativeLayout) rootView, leftButton,
                    leftButtonText, leftContent, leftIcon, leftText, mainTitle, rightButton,
                    rightButtonText, rightContent, rightIcon, rightText, topTwoImg);
        }
        // Builds the error message from the id of the failed step, written as a resource name
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
