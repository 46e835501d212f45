/*
 * Holds typed references to the views of the activity_management layout, so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by ID in a fixed order. The private constructor runs only after every
 * lookup has succeeded, so every public field is non-null once a binding exists.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityManagementBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. It is the same object that bind stores in
   * mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final TextView friend1Id;

  @NonNull
  public final LinearLayout friend1Layout;

  @NonNull
  public final ImageView friend1Profile;

  @NonNull
  public final TextView friend2Id;

  @NonNull
  public final LinearLayout friend2Layout;

  @NonNull
  public final ImageView friend2Profile;

  @NonNull
  public final LinearLayout friendDelete;

  @NonNull
  public final View line;

  /**
   * Not looked up by ID: bind assigns the cast root view here, so no missing-view check guards
   * this field.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView memberCancel;

  @NonNull
  public final LinearLayout myLayout;

  @NonNull
  public final ImageView myPorfile;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final TextView registeDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView usedDate;

  private ActivityManagementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView cancelTitle, @NonNull TextView friend1Id,
      @NonNull LinearLayout friend1Layout, @NonNull ImageView friend1Profile,
      @NonNull TextView friend2Id, @NonNull LinearLayout friend2Layout,
      @NonNull ImageView friend2Profile, @NonNull LinearLayout friendDelete, @NonNull View line,
      @NonNull RelativeLayout mainLayout, @NonNull TextView memberCancel,
      @NonNull LinearLayout myLayout, @NonNull ImageView myPorfile, @NonNull LinearLayout overlay,
      @NonNull TextView registeDate, @NonNull TextView title, @NonNull RelativeLayout topLayout,
      @NonNull TextView usedDate) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelTitle = cancelTitle;
    this.friend1Id = friend1Id;
    this.friend1Layout = friend1Layout;
    this.friend1Profile = friend1Profile;
    this.friend2Id = friend2Id;
    this.friend2Layout = friend2Layout;
    this.friend2Profile = friend2Profile;
    this.friendDelete = friendDelete;
    this.line = line;
    this.mainLayout = mainLayout;
    this.memberCancel = memberCancel;
    this.myLayout = myLayout;
    this.myPorfile = myPorfile;
    this.overlay = overlay;
    this.registeDate = registeDate;
    this.title = title;
    this.topLayout = topLayout;
    this.usedDate = usedDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, while the attach happens
    // separately below. The returned root is then always the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_management, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so leaving the labeled block reports
    // exactly the view that failed. For example, if friend2_id is absent, the first five lookups
    // pass and id still holds friend2_id at the throw.
    int id;
    missingId: {
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_title;
      TextView cancelTitle = rootView.findViewById(id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.friend1_id;
      TextView friend1Id = rootView.findViewById(id);
      if (friend1Id == null) {
        break missingId;
      }

      id = R.id.friend1_layout;
      LinearLayout friend1Layout = rootView.findViewById(id);
      if (friend1Layout == null) {
        break missingId;
      }

      id = R.id.friend1_profile;
      ImageView friend1Profile = rootView.findViewById(id);
      if (friend1Profile == null) {
        break missingId;
      }

      id = R.id.friend2_id;
      TextView friend2Id = rootView.findViewById(id);
      if (friend2Id == null) {
        break missingId;
      }

      id = R.id.friend2_layout;
      LinearLayout friend2Layout = rootView.findViewById(id);
      if (friend2Layout == null) {
        break missingId;
      }

      id = R.id.friend2_profile;
      ImageView friend2Profile = rootView.findViewById(id);
      if (friend2Profile == null) {
        break missingId;
      }

      id = R.id.friend_delete;
      LinearLayout friendDelete = rootView.findViewById(id);
      if (friendDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than found. A root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-view message.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.member_cancel;
      TextView memberCancel = rootView.findViewById(id);
      if (memberCancel == null) {
        break missingId;
      }

      id = R.id.my_layout;
      LinearLayout myLayout = rootView.findViewById(id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.my_porfile;
      ImageView myPorfile = rootView.findViewById(id);
      if (myPorfile == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.registe_date;
      TextView registeDate = rootView.findViewById(id);
      if (registeDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.used_date;
      TextView usedDate = rootView.findViewById(id);
      if (usedDate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // rootView field, so it and mainLayout refer to the same object.
      return new ActivityManagementBinding((RelativeLayout) rootView, backBtn, cancelTitle,
          friend1Id, friend1Layout, friend1Profile, friend2Id, friend2Layout, friend2Profile,
          friendDelete, line, mainLayout, memberCancel, myLayout, myPorfile, overlay, registeDate,
          title, topLayout, usedDate);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the exception
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
