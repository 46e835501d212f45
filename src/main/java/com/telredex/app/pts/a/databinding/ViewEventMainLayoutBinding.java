/*
 * Binds a layout with a LinearLayout root holding a ViewPager, a FrameLayout and a
 * SlidingTabLayout, exposing each as a final field. inflate produces the view and bind resolves
 * all three IDs in turn, building the binding only when all three are present; otherwise it throws
 * a NullPointerException with the resource name of the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.widget.SlidingTabLayout;

public final class ViewEventMainLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ViewPager eventViewpager;

@NonNull
public final FrameLayout titleLayout;

@NonNull
public final SlidingTabLayout titleTabs;

private ViewEventMainLayoutBinding(@NonNull LinearLayout rootView,
@NonNull ViewPager eventViewpager, @NonNull FrameLayout titleLayout,
@NonNull SlidingTabLayout titleTabs) {
this.rootView = rootView;
this.eventViewpager = eventViewpager;
this.titleLayout = titleLayout;
this.titleTabs = titleTabs;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ViewEventMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ViewEventMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Passing false keeps the returned view the layout root; the parent only supplies layout params,
// and addView attaches the view afterwards when asked, which requires a non-null parent.
View root = inflater.inflate(R.layout.view_event_main_layout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ViewEventMainLayoutBinding bind(@NonNull View rootView) {
// Each required view is looked up in turn; the first missing one is reported by its ID.
int id;
missingId: {
id = R.id.event_viewpager;
ViewPager eventViewpager = rootView.findViewById(id);
if (eventViewpager == null) {
break missingId;
}

id = R.id.title_layout;
FrameLayout titleLayout = rootView.findViewById(id);
if (titleLayout == null) {
break missingId;
}

id = R.id.title_tabs;
// The view found here must really be a SlidingTabLayout; the assignment casts it implicitly, so a
// view of another class under this ID fails with a ClassCastException rather than the missing-view
// exception.
SlidingTabLayout titleTabs = rootView.findViewById(id);
if (titleTabs == null) {
break missingId;
}

return new ViewEventMainLayoutBinding((LinearLayout) rootView, eventViewpager, titleLayout,
titleTabs);
        }
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
