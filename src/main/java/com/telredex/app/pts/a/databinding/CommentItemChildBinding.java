/*
 * Binds the comment_item_child layout, a RelativeLayout root holding comment and name TextViews
 * and a profile ImageView. Callers inflate through either overload, which routes into bind, or
 * bind an existing root directly. bind resolves the three children in turn and fails on the first
 * it cannot find.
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

public final class CommentItemChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profile;

    private CommentItemChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
                                    @NonNull TextView name, @NonNull ImageView profile) {
        this.rootView = rootView;
        this.comment = comment;
        this.name = name;
        this.profile = profile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent-derived layout params are applied to the inflated
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the addView below does the attaching.
        // A null parent with attachToParent true throws at that call.
        View root = inflater.inflate(R.layout.comment_item_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemChildBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            // Lookups go comment, name, profile. If name and profile are both absent, the message
            // reports name, because the block exits at the first null.
            id = R.id.comment;
            TextView comment = (TextView) rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profile;
            ImageView profile = (ImageView) rootView.findViewById(id);
            if (profile == null) {
                break missingId;
            }

            // Reached only when all three children are non-null, which is what lets the fields be
            // marked NonNull.
            return new CommentItemChildBinding((RelativeLayout) rootView, comment, name, profile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
