/*
 * Binds the dialog_view layout: a LinearLayout root with three required FrameLayout slots named
 * for header, body and footer. inflate creates the hierarchy and passes it to bind, which looks up
 * the slots by id and throws a NullPointerException naming the first one it cannot find. The root
 * is exposed twice, once through getRoot and once as outmostContainer.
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

public final class DialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public final LinearLayout outmostContainer;

    @NonNull
    public final FrameLayout viewContainer;

    private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout footerContainer,
            @NonNull FrameLayout headerContainer, @NonNull LinearLayout outmostContainer,
            @NonNull FrameLayout viewContainer) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.outmostContainer = outmostContainer;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root comes back. When requested, attaching to
        // parent happens explicitly below.
        View root = inflater.inflate(R.layout.dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the failing lookup,
        // which the exception code then names.
        missingId: {
            id = R.id.footer_container;
            FrameLayout footerContainer = rootView.findViewById(id);
            if (footerContainer == null) {
                break missingId;
            }
            id = R.id.header_container;
            FrameLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }
            // No lookup or null check is needed here, because the root itself is used. The cast
            // throws ClassCastException if the root is not a LinearLayout. id is not changed, so
            // it still holds the previous value until the next lookup.
            LinearLayout outmostContainer = (LinearLayout) rootView;
            id = R.id.view_container;
            FrameLayout viewContainer = rootView.findViewById(id);
            if (viewContainer == null) {
                break missingId;
            }
            return new DialogViewBinding((LinearLayout) rootView, footerContainer, headerContainer,
                    outmostContainer, viewContainer);
        }
        // Reached only after a break. It converts the stored id into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
