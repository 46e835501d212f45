/*
 * Binds a layout made of a LinearLayout root and 32 ImageViews, keeping each view in a final field
 * so callers can address every image directly. Either inflate overload inflates the layout
 * resource and hands the root to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks up all 32 IDs in one fixed order and calls the private constructor only when every lookup
 * succeeds, passing arguments in the constructor's parameter order. A missing view stops
 * construction with a NullPointerException that names the first ID that failed.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewEventAttendCheckinLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Fields, constructor parameters and lookups all follow the string order of the numeric suffix (1,
 * 10, 11 … 19, 2, 20 …), not numeric order, so a new image has to go in at the matching place in
 * all three lists.
 */
@NonNull
public final ImageView checkInImage1;

@NonNull
public final ImageView checkInImage10;

@NonNull
public final ImageView checkInImage11;

@NonNull
public final ImageView checkInImage12;

@NonNull
public final ImageView checkInImage13;

@NonNull
public final ImageView checkInImage14;

@NonNull
public final ImageView checkInImage15;

@NonNull
public final ImageView checkInImage16;

@NonNull
public final ImageView checkInImage17;

@NonNull
public final ImageView checkInImage18;

@NonNull
public final ImageView checkInImage19;

@NonNull
public final ImageView checkInImage2;

@NonNull
public final ImageView checkInImage20;

@NonNull
public final ImageView checkInImage21;

@NonNull
public final ImageView checkInImage22;

@NonNull
public final ImageView checkInImage23;

@NonNull
public final ImageView checkInImage24;

@NonNull
public final ImageView checkInImage25;

@NonNull
public final ImageView checkInImage26;

@NonNull
public final ImageView checkInImage27;

@NonNull
public final ImageView checkInImage28;

@NonNull
public final ImageView checkInImage29;

@NonNull
public final ImageView checkInImage3;

@NonNull
public final ImageView checkInImage30;

@NonNull
public final ImageView checkInImage31;

@NonNull
public final ImageView checkInImage32;

@NonNull
public final ImageView checkInImage4;

@NonNull
public final ImageView checkInImage5;

@NonNull
public final ImageView checkInImage6;

@NonNull
public final ImageView checkInImage7;

@NonNull
public final ImageView checkInImage8;

@NonNull
public final ImageView checkInImage9;

/**
 * All 33 arguments are positional and the 32 images share one type, so swapping two of them here
 * or at the call in bind still compiles but puts the wrong image in a field.
 */
private ViewEventAttendCheckinLayoutBinding(@NonNull LinearLayout rootView,
@NonNull ImageView checkInImage1, @NonNull ImageView checkInImage10,
@NonNull ImageView checkInImage11, @NonNull ImageView checkInImage12,
@NonNull ImageView checkInImage13, @NonNull ImageView checkInImage14,
@NonNull ImageView checkInImage15, @NonNull ImageView checkInImage16,
@NonNull ImageView checkInImage17, @NonNull ImageView checkInImage18,
@NonNull ImageView checkInImage19, @NonNull ImageView checkInImage2,
@NonNull ImageView checkInImage20, @NonNull ImageView checkInImage21,
@NonNull ImageView checkInImage22, @NonNull ImageView checkInImage23,
@NonNull ImageView checkInImage24, @NonNull ImageView checkInImage25,
@NonNull ImageView checkInImage26, @NonNull ImageView checkInImage27,
@NonNull ImageView checkInImage28, @NonNull ImageView checkInImage29,
@NonNull ImageView checkInImage3, @NonNull ImageView checkInImage30,
@NonNull ImageView checkInImage31, @NonNull ImageView checkInImage32,
@NonNull ImageView checkInImage4, @NonNull ImageView checkInImage5,
@NonNull ImageView checkInImage6, @NonNull ImageView checkInImage7,
@NonNull ImageView checkInImage8, @NonNull ImageView checkInImage9) {
this.rootView = rootView;
this.checkInImage1 = checkInImage1;
this.checkInImage10 = checkInImage10;
this.checkInImage11 = checkInImage11;
this.checkInImage12 = checkInImage12;
this.checkInImage13 = checkInImage13;
this.checkInImage14 = checkInImage14;
this.checkInImage15 = checkInImage15;
this.checkInImage16 = checkInImage16;
this.checkInImage17 = checkInImage17;
this.checkInImage18 = checkInImage18;
this.checkInImage19 = checkInImage19;
this.checkInImage2 = checkInImage2;
this.checkInImage20 = checkInImage20;
this.checkInImage21 = checkInImage21;
this.checkInImage22 = checkInImage22;
this.checkInImage23 = checkInImage23;
this.checkInImage24 = checkInImage24;
this.checkInImage25 = checkInImage25;
this.checkInImage26 = checkInImage26;
this.checkInImage27 = checkInImage27;
this.checkInImage28 = checkInImage28;
this.checkInImage29 = checkInImage29;
this.checkInImage3 = checkInImage3;
this.checkInImage30 = checkInImage30;
this.checkInImage31 = checkInImage31;
this.checkInImage32 = checkInImage32;
this.checkInImage4 = checkInImage4;
this.checkInImage5 = checkInImage5;
this.checkInImage6 = checkInImage6;
this.checkInImage7 = checkInImage7;
this.checkInImage8 = checkInImage8;
this.checkInImage9 = checkInImage9;
}

/**
 * Returns the same LinearLayout that bind received, so the root is the very object the caller
 * inflated or passed in.
 */
@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is attached to
 * nothing.
 */
@NonNull
public static ViewEventAttendCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ViewEventAttendCheckinLayoutBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// The parent is given only for layout params; attachToRoot stays false so that inflate returns the
// layout root itself rather than the parent, which bind needs.
View root = inflater.inflate(R.layout.view_event_attend_checkin_layout, parent, false);
// With attachToParent true and a null parent this call throws a NullPointerException, so callers
// must supply a parent whenever they ask for attachment.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

/**
 * findViewById searches rootView and its descendants, so the images may sit at any depth under the
 * root; a successful bind makes 32 lookups.
 */
@NonNull
public static ViewEventAttendCheckinLayoutBinding bind(@NonNull View rootView) {
// Each required view is looked up in turn; the first missing one is reported by its ID.
int id;
// A break out of this labelled block skips the return and falls through to the throw below, with
// id still holding the ID whose lookup just failed.
missingId: {
// The first lookup; if check_in_image1 is absent, no other ID is searched.
id = R.id.check_in_image1;
ImageView checkInImage1 = rootView.findViewById(id);
if (checkInImage1 == null) {
break missingId;
}

id = R.id.check_in_image10;
ImageView checkInImage10 = rootView.findViewById(id);
if (checkInImage10 == null) {
break missingId;
}

id = R.id.check_in_image11;
ImageView checkInImage11 = rootView.findViewById(id);
if (checkInImage11 == null) {
break missingId;
}

id = R.id.check_in_image12;
ImageView checkInImage12 = rootView.findViewById(id);
if (checkInImage12 == null) {
break missingId;
}

id = R.id.check_in_image13;
ImageView checkInImage13 = rootView.findViewById(id);
if (checkInImage13 == null) {
break missingId;
}

id = R.id.check_in_image14;
ImageView checkInImage14 = rootView.findViewById(id);
if (checkInImage14 == null) {
break missingId;
}

id = R.id.check_in_image15;
ImageView checkInImage15 = rootView.findViewById(id);
if (checkInImage15 == null) {
break missingId;
}

id = R.id.check_in_image16;
ImageView checkInImage16 = rootView.findViewById(id);
if (checkInImage16 == null) {
break missingId;
}

id = R.id.check_in_image17;
ImageView checkInImage17 = rootView.findViewById(id);
if (checkInImage17 == null) {
break missingId;
}

id = R.id.check_in_image18;
ImageView checkInImage18 = rootView.findViewById(id);
if (checkInImage18 == null) {
break missingId;
}

id = R.id.check_in_image19;
ImageView checkInImage19 = rootView.findViewById(id);
if (checkInImage19 == null) {
break missingId;
}

// check_in_image2 comes after check_in_image19 in this order, so if both check_in_image2 and
// check_in_image10 are missing, the exception names check_in_image10.
id = R.id.check_in_image2;
ImageView checkInImage2 = rootView.findViewById(id);
if (checkInImage2 == null) {
break missingId;
}

id = R.id.check_in_image20;
ImageView checkInImage20 = rootView.findViewById(id);
if (checkInImage20 == null) {
break missingId;
}

id = R.id.check_in_image21;
ImageView checkInImage21 = rootView.findViewById(id);
if (checkInImage21 == null) {
break missingId;
}

id = R.id.check_in_image22;
ImageView checkInImage22 = rootView.findViewById(id);
if (checkInImage22 == null) {
break missingId;
}

id = R.id.check_in_image23;
ImageView checkInImage23 = rootView.findViewById(id);
if (checkInImage23 == null) {
break missingId;
}

id = R.id.check_in_image24;
ImageView checkInImage24 = rootView.findViewById(id);
if (checkInImage24 == null) {
break missingId;
}

id = R.id.check_in_image25;
ImageView checkInImage25 = rootView.findViewById(id);
if (checkInImage25 == null) {
break missingId;
}

id = R.id.check_in_image26;
ImageView checkInImage26 = rootView.findViewById(id);
if (checkInImage26 == null) {
break missingId;
}

id = R.id.check_in_image27;
ImageView checkInImage27 = rootView.findViewById(id);
if (checkInImage27 == null) {
break missingId;
}

id = R.id.check_in_image28;
ImageView checkInImage28 = rootView.findViewById(id);
if (checkInImage28 == null) {
break missingId;
}

id = R.id.check_in_image29;
ImageView checkInImage29 = rootView.findViewById(id);
if (checkInImage29 == null) {
break missingId;
}

id = R.id.check_in_image3;
ImageView checkInImage3 = rootView.findViewById(id);
if (checkInImage3 == null) {
break missingId;
}

id = R.id.check_in_image30;
ImageView checkInImage30 = rootView.findViewById(id);
if (checkInImage30 == null) {
break missingId;
}

id = R.id.check_in_image31;
ImageView checkInImage31 = rootView.findViewById(id);
if (checkInImage31 == null) {
break missingId;
}

// After check_in_image32 the order goes on with check_in_image4 through check_in_image9, the
// remaining single-digit suffixes in string order.
id = R.id.check_in_image32;
ImageView checkInImage32 = rootView.findViewById(id);
if (checkInImage32 == null) {
break missingId;
}

id = R.id.check_in_image4;
ImageView checkInImage4 = rootView.findViewById(id);
if (checkInImage4 == null) {
break missingId;
}

id = R.id.check_in_image5;
ImageView checkInImage5 = rootView.findViewById(id);
if (checkInImage5 == null) {
break missingId;
}

id = R.id.check_in_image6;
ImageView checkInImage6 = rootView.findViewById(id);
if (checkInImage6 == null) {
break missingId;
}

id = R.id.check_in_image7;
ImageView checkInImage7 = rootView.findViewById(id);
if (checkInImage7 == null) {
break missingId;
}

id = R.id.check_in_image8;
ImageView checkInImage8 = rootView.findViewById(id);
if (checkInImage8 == null) {
break missingId;
}

// The last lookup; reaching the return below means all 32 images were found.
id = R.id.check_in_image9;
ImageView checkInImage9 = rootView.findViewById(id);
if (checkInImage9 == null) {
break missingId;
}

// The cast requires the bound view to be a LinearLayout; any other root type fails here with a
// ClassCastException even when every image was found.
return new ViewEventAttendCheckinLayoutBinding((LinearLayout) rootView, checkInImage1,
checkInImage10, checkInImage11, checkInImage12, checkInImage13, checkInImage14,
checkInImage15, checkInImage16, checkInImage17, checkInImage18, checkInImage19,
checkInImage2, checkInImage20, checkInImage21, checkInImage22, checkInImage23,
checkInImage24, checkInImage25, checkInImage26, checkInImage27, checkInImage28,
checkInImage29, checkInImage3, checkInImage30, checkInImage31, checkInImage32,
checkInImage4, checkInImage5, checkInImage6, checkInImage7, checkInImage8, checkInImage9);
        }
// id is always assigned before any break, so it names exactly the failed lookup; getResourceName
// turns it into the package:type/entry form used in the message.
String missingId = rootView.getResources().getResourceName(id);
// Failure is a thrown NullPointerException rather than a null return, so bind never yields a
// binding with an absent image.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
