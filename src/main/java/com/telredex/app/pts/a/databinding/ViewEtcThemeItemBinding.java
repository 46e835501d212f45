/*
 * Inflates or wraps the view_etc_theme_item layout and exposes its LinearLayout root and its one
 * TextView as final fields, so callers reach the child without further lookups. Both inflate
 * overloads end in bind, which finds the TextView and builds the instance through the private
 * constructor.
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

public final class ViewEtcThemeItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView title;

private ViewEtcThemeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
this.rootView = rootView;
this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static ViewEtcThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ViewEtcThemeItemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Passing parent lets the inflater build layout params for that container, while false leaves
// attaching to the addView below, so bind receives the layout root rather than the parent. When
// attachToParent is true, parent must be non-null.
View root = inflater.inflate(R.layout.view_etc_theme_item, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ViewEtcThemeItemBinding bind(@NonNull View rootView) {
// Each required view is looked up in turn; the first missing one is reported by its ID.
int id;
missingId: {
id = R.id.title;
TextView title = rootView.findViewById(id);
if (title == null) {
break missingId;
}

// The cast requires the bound view to be a LinearLayout; any other root type fails here with a
// ClassCastException.
return new ViewEtcThemeItemBinding((LinearLayout) rootView, title);
        }
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
