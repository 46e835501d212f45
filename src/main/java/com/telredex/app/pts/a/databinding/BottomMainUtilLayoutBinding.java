/*
 * Gives typed access to six LinearLayout children of the bottom_main_util_layout layout and to its
 * LinearLayout root. Inflation in either inflate method ends in bind. bind checks the six ids one
 * by one, stops at the first that has no view, and either returns a fully populated holder or
 * throws. Callers therefore get either every reference non-null or no holder at all.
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

/**
 * Each instance is tied to one inflated tree; getRoot returns the same view every time, and the
 * public fields point into that tree.
 */
public final class BottomMainUtilLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBatteryLayout;

    @NonNull
    public final LinearLayout bottomClockLayout;

    @NonNull
    public final LinearLayout bottomDayworkbarLayout;

    @NonNull
    public final LinearLayout bottomDodolPhoneLayout;

    @NonNull
    public final LinearLayout bottomThememp3Layout;

    @NonNull
    public final LinearLayout bottomUtilCollection;

    private BottomMainUtilLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomBatteryLayout,
            @NonNull LinearLayout bottomClockLayout,
            @NonNull LinearLayout bottomDayworkbarLayout,
            @NonNull LinearLayout bottomDodolPhoneLayout,
            @NonNull LinearLayout bottomThememp3Layout,
            @NonNull LinearLayout bottomUtilCollection) {
        this.rootView = rootView;
        this.bottomBatteryLayout = bottomBatteryLayout;
        this.bottomClockLayout = bottomClockLayout;
        this.bottomDayworkbarLayout = bottomDayworkbarLayout;
        this.bottomDodolPhoneLayout = bottomDodolPhoneLayout;
        this.bottomThememp3Layout = bottomThememp3Layout;
        this.bottomUtilCollection = bottomUtilCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a parent, and nothing
     * is attached.
     */
    @NonNull
    public static BottomMainUtilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the inflated view itself instead of the
     * parent. The view is attached afterwards only when asked, which requires parent to be
     * non-null in that case.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @NonNull
    public static BottomMainUtilLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_main_util_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMainUtilLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block lets any failed lookup jump straight to the error path with id still set. For
        // example, if bottom_dayworkbar_layout is missing, the battery and clock lookups pass, id
        // is set to the dayworkbar id, the lookup returns null, and that id is the one named in
        // the exception.
        missingId: {
            id = R.id.bottom_battery_layout;
            LinearLayout bottomBatteryLayout = rootView.findViewById(id);
            if (bottomBatteryLayout == null) {
                break missingId;
            }

            id = R.id.bottom_clock_layout;
            LinearLayout bottomClockLayout = rootView.findViewById(id);
            if (bottomClockLayout == null) {
                break missingId;
            }

            id = R.id.bottom_dayworkbar_layout;
            LinearLayout bottomDayworkbarLayout = rootView.findViewById(id);
            if (bottomDayworkbarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_dodol_phone_layout;
            LinearLayout bottomDodolPhoneLayout = rootView.findViewById(id);
            if (bottomDodolPhoneLayout == null) {
                break missingId;
            }

            id = R.id.bottom_thememp3_layout;
            LinearLayout bottomThememp3Layout = rootView.findViewById(id);
            if (bottomThememp3Layout == null) {
                break missingId;
            }

            id = R.id.bottom_util_collection;
            LinearLayout bottomUtilCollection = rootView.findViewById(id);
            if (bottomUtilCollection == null) {
                break missingId;
            }

            // Casting the root to LinearLayout ties this binding to a layout whose top element is
            // a LinearLayout; any other type throws here.
            return new BottomMainUtilLayoutBinding((LinearLayout) rootView, bottomBatteryLayout,
                    bottomClockLayout, bottomDayworkbarLayout, bottomDodolPhoneLayout,
                    bottomThememp3Layout, bottomUtilCollection);
        }
        // The exception message carries the full resource name, not the integer, so the missing
        // view can be found in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
