/*
 * Binds a popup with an image, a button and a name text under a LinearLayout root. inflate
 * inflates the layout, attaches it when asked, and passes it to bind. bind resolves the three
 * children in order, returning a binding only if each is found and otherwise throwing with the
 * first missing ID's name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupSlotWinOnemoreLayoutBinding implements ViewBinding {
    @NonNull private final android.widget.LinearLayout rootView;

    @NonNull
    public final ImageView onemoreImg;

    @NonNull
    public final Button usePickButton;

    @NonNull
    public final TextView winName;

    /**
     * Private; instances exist only after bind has found all three views.
     */
    private PopupSlotWinOnemoreLayoutBinding(@NonNull android.widget.LinearLayout rootView,
            @NonNull ImageView onemoreImg, @NonNull Button usePickButton, @NonNull TextView winName) {
        this.rootView = rootView;
        this.onemoreImg = onemoreImg;
        this.usePickButton = usePickButton;
        this.winName = winName;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSlotWinOnemoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static PopupSlotWinOnemoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_slot_win_onemore_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSlotWinOnemoreLayoutBinding bind(@NonNull View rootView) {
        // Each lookup first sets missingId, so if use_pick_button is missing the exception reports
        // use_pick_button even though onemore_img was found.
        int missingId = R.id.onemore_img;
        final ImageView onemoreImg = rootView.findViewById(R.id.onemore_img);
        if (onemoreImg != null) {
            missingId = R.id.use_pick_button;
            final Button usePickButton = rootView.findViewById(R.id.use_pick_button);
        if (usePickButton != null) {
            missingId = R.id.win_name;
            final TextView winName = rootView.findViewById(R.id.win_name);
        if (winName != null) {
            // The cast requires a LinearLayout root element; otherwise a ClassCastException is
            // thrown here.
            return new PopupSlotWinOnemoreLayoutBinding((android.widget.LinearLayout) rootView, onemoreImg, usePickButton, winName);
        }
        }
        }
        // Reports the missing view by resource name rather than by its numeric ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
