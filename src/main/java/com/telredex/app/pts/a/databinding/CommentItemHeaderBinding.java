/*
 * Binds the comment_item_header layout: a RelativeLayout root with an expand-toggle LinearLayout,
 * comment, name and reply TextViews, and a profile ImageView. Both inflate overloads finish in
 * bind, so every path checks the same five children before a binding exists.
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

public final class CommentItemHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a LinearLayout, so the view with this id must be a LinearLayout or one of its
     * subclasses, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout btnExpandToggle;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final TextView replyText;

    private CommentItemHeaderBinding(@NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout btnExpandToggle, @NonNull TextView comment,
                                     @NonNull TextView name, @NonNull ImageView profile,
                                     @NonNull TextView replyText) {
        this.rootView = rootView;
        this.btnExpandToggle = btnExpandToggle;
        this.comment = comment;
        this.name = name;
        this.profile = profile;
        this.replyText = replyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The root is inflated detached, and the parent is used only for layout params. addView
        // then attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.comment_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentItemHeaderBinding bind(@NonNull View rootView) {
        // Falls through to report the id of the first missing child view.
        int id;
        missingId: {
            // Lookups go toggle, comment, name, profile, reply_text, and the first null ends the
            // block. For example, a layout lacking both reply_text and profile is reported as
            // missing profile.
            id = R.id.btn_expand_toggle;
            LinearLayout btnExpandToggle = (LinearLayout) rootView.findViewById(id);
            if (btnExpandToggle == null) {
                break missingId;
            }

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

            id = R.id.reply_text;
            TextView replyText = (TextView) rootView.findViewById(id);
            if (replyText == null) {
                break missingId;
            }

            // All five children are known to be non-null here, but the root cast still throws if
            // the layout root is not a RelativeLayout.
            return new CommentItemHeaderBinding((RelativeLayout) rootView, btnExpandToggle, comment, name,
                    profile, replyText);
        }
        // Runs only after a break. At that point id holds the last id assigned, which is the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
