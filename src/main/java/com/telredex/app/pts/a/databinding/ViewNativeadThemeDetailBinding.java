/*
 * Ties the one RelativeLayout in a LinearLayout-rooted layout to the layoutAdview field. Both
 * inflate overloads end in bind, which either returns a binding whose layoutAdview is non-null or
 * throws, naming the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewNativeadThemeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutAdview;

    private ViewNativeadThemeDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutAdview) {
        this.rootView = rootView;
        this.layoutAdview = layoutAdview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNativeadThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout parameters,
        // because no container exists to build them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNativeadThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_nativead_theme_detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, and the root is added as the parent's
            // last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNativeadThemeDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.layout_adview;
            RelativeLayout layoutAdview = rootView.findViewById(id);
            if (layoutAdview == null) {
                break missingId;
            }

            return new ViewNativeadThemeDetailBinding((LinearLayout) rootView, layoutAdview);
        }
        // Reached only through the break, so id holds the lookup that failed; getResourceName
        // turns that number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
