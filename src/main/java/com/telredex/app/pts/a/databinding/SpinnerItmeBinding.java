/*
 * Binds the single title TextView of the spinner_itme layout under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which returns a binding when the title is found and
 * throws with the id's resource name when it is not.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SpinnerItmeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private SpinnerItmeBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. When attachToParent is
        // true, addView runs on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.spinner_itme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItmeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one view, id is assigned after the failed lookup instead of before it. The
            // only way out of the block is through that assignment, so id is always set at the
            // throw.
            TextView title = rootView.findViewById(R.id.title);
            if (title != null) {
                return new SpinnerItmeBinding((LinearLayout) rootView, title);
            }
            id = R.id.title;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
