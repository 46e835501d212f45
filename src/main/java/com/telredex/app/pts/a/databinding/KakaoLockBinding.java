/*
 * Holds typed references into a keypad layout with a RelativeLayout root: ten keypad TextViews, a
 * keypad LinearLayout and four passcode ImageViews. Both inflate overloads inflate the layout and
 * hand the root to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up each of the fifteen children by ID in a fixed order and constructs the binding only
 * after all are found, so every public field is non-null. The first missing ID stops the lookup
 * and raises an exception carrying its resource name.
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

public final class KakaoLockBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * keypad0 through keypad9 are the TextViews found by the IDs of the same names; bind rejects the
   * layout if any is absent.
   */
  @NonNull
  public final TextView keypad0;

  @NonNull
  public final TextView keypad1;

  @NonNull
  public final TextView keypad2;

  @NonNull
  public final TextView keypad3;

  @NonNull
  public final TextView keypad4;

  @NonNull
  public final TextView keypad5;

  @NonNull
  public final TextView keypad6;

  @NonNull
  public final TextView keypad7;

  @NonNull
  public final TextView keypad8;

  @NonNull
  public final TextView keypad9;

  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * passcode1 through passcode4 are looked up after keypad_layout, so their absence is reported
   * only once every keypad view was found.
   */
  @NonNull
  public final ImageView passcode1;

  @NonNull
  public final ImageView passcode2;

  @NonNull
  public final ImageView passcode3;

  @NonNull
  public final ImageView passcode4;

  /**
   * Private so that every instance has passed bind's null checks; the argument order must match
   * the call in bind, since ten TextViews and four ImageViews share types and a swap would still
   * compile.
   */
  private KakaoLockBinding(@NonNull RelativeLayout rootView, @NonNull TextView keypad0,
      @NonNull TextView keypad1, @NonNull TextView keypad2, @NonNull TextView keypad3,
      @NonNull TextView keypad4, @NonNull TextView keypad5, @NonNull TextView keypad6,
      @NonNull TextView keypad7, @NonNull TextView keypad8, @NonNull TextView keypad9,
      @NonNull LinearLayout keypadLayout, @NonNull ImageView passcode1,
      @NonNull ImageView passcode2, @NonNull ImageView passcode3, @NonNull ImageView passcode4) {
    this.rootView = rootView;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadLayout = keypadLayout;
    this.passcode1 = passcode1;
    this.passcode2 = passcode2;
    this.passcode3 = passcode3;
    this.passcode4 = passcode4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller adds getRoot() to a hierarchy to show it.
   */
  @NonNull
  public static KakaoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only shapes the root's layout params; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.kakao_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoLockBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.keypad0;
      TextView keypad0 = (TextView) rootView.findViewById(id);
      if (keypad0 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad1;
      TextView keypad1 = (TextView) rootView.findViewById(id);
      if (keypad1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad2;
      TextView keypad2 = (TextView) rootView.findViewById(id);
      if (keypad2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad3;
      TextView keypad3 = (TextView) rootView.findViewById(id);
      if (keypad3 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad4;
      TextView keypad4 = (TextView) rootView.findViewById(id);
      if (keypad4 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad5;
      TextView keypad5 = (TextView) rootView.findViewById(id);
      if (keypad5 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad6;
      TextView keypad6 = (TextView) rootView.findViewById(id);
      if (keypad6 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad7;
      TextView keypad7 = (TextView) rootView.findViewById(id);
      if (keypad7 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad8;
      TextView keypad8 = (TextView) rootView.findViewById(id);
      if (keypad8 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad9;
      TextView keypad9 = (TextView) rootView.findViewById(id);
      if (keypad9 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.keypad_layout;
      LinearLayout keypadLayout = (LinearLayout) rootView.findViewById(id);
      if (keypadLayout == null) {
        break missingId;
      }

      // For example, with every keypad view present but passcode2 absent, the checks pass
      // passcode1, break at passcode2 and the message names passcode2.
      id = com.ogq.phonethemeshop.R.id.passcode1;
      ImageView passcode1 = (ImageView) rootView.findViewById(id);
      if (passcode1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode2;
      ImageView passcode2 = (ImageView) rootView.findViewById(id);
      if (passcode2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode3;
      ImageView passcode3 = (ImageView) rootView.findViewById(id);
      if (passcode3 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.passcode4;
      ImageView passcode4 = (ImageView) rootView.findViewById(id);
      if (passcode4 == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new KakaoLockBinding((RelativeLayout) rootView, keypad0, keypad1, keypad2, keypad3,
          keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadLayout, passcode1, passcode2,
          passcode3, passcode4);
    }
    // Reachable only through a break; converts the stored numeric ID to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
