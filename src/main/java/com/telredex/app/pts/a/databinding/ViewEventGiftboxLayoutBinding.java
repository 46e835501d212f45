/*
 * Binds a layout with a LinearLayout root holding an ExpandableListView and a ListView, and keeps
 * both lists as final fields. inflate builds the view and bind resolves both IDs, creating the
 * binding only when both views exist and otherwise throwing a NullPointerException that names the
 * missing ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewEventGiftboxLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ExpandableListView expandListView;

@NonNull
public final ListView giftBoxListview;

private ViewEventGiftboxLayoutBinding(@NonNull LinearLayout rootView,
@NonNull ExpandableListView expandListView, @NonNull ListView giftBoxListview) {
this.rootView = rootView;
this.expandListView = expandListView;
this.giftBoxListview = giftBoxListview;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ViewEventGiftboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ViewEventGiftboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The returned view is the layout root because attachment is not requested here; addView below
// attaches it when attachToParent is true, which needs a non-null parent.
View root = inflater.inflate(R.layout.view_event_giftbox_layout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ViewEventGiftboxLayoutBinding bind(@NonNull View rootView) {
// Each required view is looked up in turn; the first missing one is reported by its ID.
int id;
missingId: {
id = R.id.expandListView;
ExpandableListView expandListView = rootView.findViewById(id);
if (expandListView == null) {
break missingId;
}

// Reached only after expandListView was found, so when both lists are missing the message names
// expandListView.
id = R.id.gift_box_listview;
ListView giftBoxListview = rootView.findViewById(id);
if (giftBoxListview == null) {
break missingId;
}

return new ViewEventGiftboxLayoutBinding((LinearLayout) rootView, expandListView,
giftBoxListview);
        }
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
