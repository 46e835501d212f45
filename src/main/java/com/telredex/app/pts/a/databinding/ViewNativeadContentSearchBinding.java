/*
 * Binds a layout whose top view is a LinearLayout to two typed fields, an ImageView and a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each child by id and either
 * builds the binding or throws, naming the first id it could not find. Callers keep the returned
 * instance, read imgLine and layoutAdview directly, and use getRoot to place the whole view.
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

public final class ViewNativeadContentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final RelativeLayout layoutAdview;

    private ViewNativeadContentSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgLine, @NonNull RelativeLayout layoutAdview) {
        this.rootView = rootView;
        this.imgLine = imgLine;
        this.layoutAdview = layoutAdview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNativeadContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNativeadContentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout parameters for the
        // root, while inflate still returns the new root rather than the parent, so bind below
        // always runs on the inflated view.
        View root = inflater.inflate(R.layout.view_nativead_content_search, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNativeadContentSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.img_line;
            ImageView imgLine = rootView.findViewById(id);
            // Example: if img_line is found but layout_adview is not, the next check breaks with
            // id holding R.id.layout_adview, so the message names that resource.
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.layout_adview;
            RelativeLayout layoutAdview = rootView.findViewById(id);
            if (layoutAdview == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ViewNativeadContentSearchBinding((LinearLayout) rootView, imgLine,
                    layoutAdview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
