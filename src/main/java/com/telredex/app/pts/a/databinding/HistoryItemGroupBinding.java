/*
 * Binds history_item_group, a LinearLayout root holding a progress bar and a title text view, to
 * named fields. bind looks up prog before title, so when both are missing the error names prog.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class HistoryItemGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar prog;

    @NonNull
    public final TextView title;

    private HistoryItemGroupBinding(final LinearLayout rootView, final ProgressBar prog,
            final TextView title) {
        this.rootView = rootView;
        this.prog = prog;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: with no parent, the root gets no layout params from a container and is
     * not attached.
     */
    public static HistoryItemGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryItemGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item_group, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static HistoryItemGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.prog;
            ProgressBar prog = rootView.findViewById(id);

            if (prog != null) {
                id = R.id.title;

                TextView title = rootView.findViewById(id);

                if (title != null) {
                    // Both views were found with findViewById on the root, which also matches the
                    // root itself. Any view in the subtree carrying the id therefore satisfies the
                    // check.
                    return new HistoryItemGroupBinding((LinearLayout) rootView, prog, title);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
