/*
 * Gives typed access to the two buttons of the select_dialog2 layout under a LinearLayout root.
 * inflate builds the tree and calls bind. bind looks up the first button and then the second, and
 * it constructs the binding only when both exist, so a returned instance never has a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SelectDialog2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button selectDialog2Button1;

    @NonNull
    public final Button selectDialog2Button2;

    private SelectDialog2Binding(@NonNull LinearLayout rootView,
                                 @NonNull Button selectDialog2Button1, @NonNull Button selectDialog2Button2) {
        this.rootView = rootView;
        this.selectDialog2Button1 = selectDialog2Button1;
        this.selectDialog2Button2 = selectDialog2Button2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialog2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. When attachToParent is true, addView is
        // called on parent, which therefore must not be null.
        View root = inflater.inflate(R.layout.select_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialog2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If button1 is absent, id still holds button1's id when the block ends. If button1 is
            // found but button2 is not, id has already moved to button2's id, so the message names
            // the view that stopped the chain.
            id = R.id.select_dialog2_button1;
            Button selectDialog2Button1 = rootView.findViewById(R.id.select_dialog2_button1);
            if (selectDialog2Button1 != null) {
                id = R.id.select_dialog2_button2;
                Button selectDialog2Button2 = rootView.findViewById(R.id.select_dialog2_button2);
                if (selectDialog2Button2 != null) {
                    return new SelectDialog2Binding((LinearLayout) rootView, selectDialog2Button1,
                            selectDialog2Button2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than as a null return, so callers of
        // bind never need to null-check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
