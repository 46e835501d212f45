/*
 * Binds a layout whose LinearLayout root holds two FrameLayouts, a LinearLayout and two TextViews,
 * exposing each child as a final field. inflate produces the view and passes its root to bind,
 * which checks all five IDs before calling the private constructor; the first missing one stops
 * binding with a NullPointerException.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewEventCheckinLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout attendCheckLayout;

@NonNull
public final FrameLayout attendCheckinLayout;

@NonNull
public final TextView attendInBottomText;

@NonNull
public final TextView attendText;

@NonNull
public final FrameLayout checkinInfo;

/**
 * Two FrameLayout and two TextView parameters sit side by side, so swapping a pair here or at the
 * call in bind compiles but assigns the wrong child.
 */
private ViewEventCheckinLayoutBinding(@NonNull LinearLayout rootView,
@NonNull LinearLayout attendCheckLayout, @NonNull FrameLayout attendCheckinLayout,
@NonNull TextView attendInBottomText, @NonNull TextView attendText,
@NonNull FrameLayout checkinInfo) {
this.rootView = rootView;
this.attendCheckLayout = attendCheckLayout;
this.attendCheckinLayout = attendCheckinLayout;
this.attendInBottomText = attendInBottomText;
this.attendText = attendText;
this.checkinInfo = checkinInfo;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ViewEventCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ViewEventCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// false keeps the returned view the layout root; parent, if given, only supplies layout params,
// and it must be non-null when attachToParent is true.
View root = inflater.inflate(R.layout.view_event_checkin_layout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ViewEventCheckinLayoutBinding bind(@NonNull View rootView) {
// Each required view is looked up in turn; the first missing one is reported by its ID.
int id;
missingId: {
// Lookups run alphabetically by ID, so if both attend_text and checkin_info are missing, the
// message names attend_text.
id = R.id.attend_check_layout;
LinearLayout attendCheckLayout = rootView.findViewById(id);
if (attendCheckLayout == null) {
break missingId;
}

id = R.id.attend_checkin_layout;
FrameLayout attendCheckinLayout = rootView.findViewById(id);
if (attendCheckinLayout == null) {
break missingId;
}

id = R.id.attend_in_bottom_text;
TextView attendInBottomText = rootView.findViewById(id);
if (attendInBottomText == null) {
break missingId;
}

id = R.id.attend_text;
TextView attendText = rootView.findViewById(id);
if (attendText == null) {
break missingId;
}

id = R.id.checkin_info;
FrameLayout checkinInfo = rootView.findViewById(id);
if (checkinInfo == null) {
break missingId;
}

// The cast fails with a ClassCastException if rootView is not a LinearLayout, even after all five
// children were found.
return new ViewEventCheckinLayoutBinding((LinearLayout) rootView, attendCheckLayout,
attendCheckinLayout, attendInBottomText, attendText, checkinInfo);
        }
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
