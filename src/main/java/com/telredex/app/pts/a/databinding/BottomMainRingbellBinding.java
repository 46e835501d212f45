/*
 * Gives typed access to three LinearLayout children of the bottom_main_ringbell layout, all under
 * a LinearLayout root. The inflate methods create the view tree and hand it to bind. bind resolves
 * the children in order and returns a holder only when every one is present; otherwise it throws
 * with the missing id's resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomMainRingbellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutAlarmDeco;

    @NonNull
    public final LinearLayout layoutRingbellDeco;

    @NonNull
    public final LinearLayout layoutRingbellMake;

    /**
     * Private, so instances only come from bind after all three lookups have succeeded.
     */
    private BottomMainRingbellBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutAlarmDeco,
            @NonNull LinearLayout layoutRingbellDeco,
            @NonNull LinearLayout layoutRingbellMake) {
        this.rootView = rootView;
        this.layoutAlarmDeco = layoutAlarmDeco;
        this.layoutRingbellDeco = layoutRingbellDeco;
        this.layoutRingbellMake = layoutRingbellMake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMainRingbellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes the parent only for layout parameters and never attaches through the
     * inflater, so root is always the layout's own top view. When attachToParent is true, addView
     * attaches it, and a null parent then fails.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BottomMainRingbellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_main_ringbell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMainRingbellBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break carries the failing id out of the block.
        // For example, if layout_ringbell_deco is absent, the layout_alarm_deco check passes, id
        // becomes the ringbell-deco id, and that id is reported.
        missingId: {
            id = R.id.layout_alarm_deco;
            LinearLayout layoutAlarmDeco = rootView.findViewById(id);
            if (layoutAlarmDeco == null) {
                break missingId;
            }

            id = R.id.layout_ringbell_deco;
            LinearLayout layoutRingbellDeco = rootView.findViewById(id);
            if (layoutRingbellDeco == null) {
                break missingId;
            }

            id = R.id.layout_ringbell_make;
            LinearLayout layoutRingbellMake = rootView.findViewById(id);
            if (layoutRingbellMake == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new BottomMainRingbellBinding((LinearLayout) rootView, layoutAlarmDeco,
                    layoutRingbellDeco, layoutRingbellMake);
        }
        // Reached only through a break, so id always names a view that was looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
