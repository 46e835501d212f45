/*
 * Binds the snow_effect_except_app_item layout to an app image, a LinearLayout container and a
 * TextView, under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * checks the three ids in order and constructs the binding only when all are present; the first
 * absent id ends the labeled block and is reported by resource name in a NullPointerException.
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

public final class SnowEffectExceptAppItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgApp;

    @NonNull
    public final LinearLayout layoutDeleteApp;

    @NonNull
    public final TextView textAddApps;

    private SnowEffectExceptAppItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgApp,
                                           @NonNull LinearLayout layoutDeleteApp, @NonNull TextView textAddApps) {
        this.rootView = rootView;
        this.imgApp = imgApp;
        this.layoutDeleteApp = layoutDeleteApp;
        this.textAddApps = textAddApps;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnowEffectExceptAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnowEffectExceptAppItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so the layout root, not parent, reaches
        // bind. Attachment is done separately and requires parent to be non-null when requested.
        View root = inflater.inflate(R.layout.snow_effect_except_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnowEffectExceptAppItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id tracks the view currently being searched for, so after the block it names
            // whichever lookup returned null first.
            id = R.id.img_app;
            ImageView imgApp = rootView.findViewById(R.id.img_app);
            if (imgApp != null) {
                id = R.id.layout_delete_app;
                LinearLayout layoutDeleteApp = rootView.findViewById(R.id.layout_delete_app);
                if (layoutDeleteApp != null) {
                    id = R.id.text_add_apps;
                    TextView textAddApps = rootView.findViewById(R.id.text_add_apps);
                    if (textAddApps != null) {
                        // The root is cast to RelativeLayout; a bind call on a tree with another
                        // root type fails here with ClassCastException.
                        return new SnowEffectExceptAppItemBinding((RelativeLayout) rootView, imgApp,
                                layoutDeleteApp, textAddApps);
                    }
                }
            }
        }
        // Example: a tree with img_app and layout_delete_app but no text_add_apps throws with a
        // message ending in id/text_add_apps.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
