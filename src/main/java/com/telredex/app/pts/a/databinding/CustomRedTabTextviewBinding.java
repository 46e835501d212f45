/*
 * Binds the custom_red_tab_textview layout, whose root is itself a TextView with no children to
 * look up. bind only checks for null and casts the view, so getRoot() returns that TextView
 * directly.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CustomRedTabTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CustomRedTabTextviewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRedTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRedTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The view is added to parent only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_red_tab_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRedTabTextviewBinding bind(@NonNull View rootView) {
        // The parameter is marked @NonNull, yet a Java caller can still pass null. This check
        // fails with the message "rootView" before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new CustomRedTabTextviewBinding((TextView) rootView);
    }
}
