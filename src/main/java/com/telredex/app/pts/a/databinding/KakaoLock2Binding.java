/*
 * Wraps an inflated keypad layout whose root is a LinearLayout, giving typed, non-null handles to
 * ten keypad TextViews and a keypad LinearLayout. Callers either use one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves every
 * child by ID in a fixed order and only then calls the private constructor, so no binding exists
 * with a missing view. The first absent ID aborts with an exception naming that resource.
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

public final class KakaoLock2Binding implements ViewBinding {
  /**
   * Root view handed out by getRoot; private, so callers reach it only through the ViewBinding
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * keypad0 through keypad9 hold the TextViews found under the root by the IDs of the same names;
   * bind guarantees each is non-null before construction.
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

  /**
   * Looked up last in bind, so it is reported missing only when all ten keypad views were found.
   */
  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order must match that call, since the ten TextViews share one type and a
   * swap would still compile.
   */
  private KakaoLock2Binding(@NonNull LinearLayout rootView, @NonNull TextView keypad0,
      @NonNull TextView keypad1, @NonNull TextView keypad2, @NonNull TextView keypad3,
      @NonNull TextView keypad4, @NonNull TextView keypad5, @NonNull TextView keypad6,
      @NonNull TextView keypad7, @NonNull TextView keypad8, @NonNull TextView keypad9,
      @NonNull LinearLayout keypadLayout) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static KakaoLock2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoLock2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root and the
    // attaching is done by the addView below; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kakao_lock2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoLock2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view; checks run keypad0 to keypad9 and then keypad_layout, and that order decides which
    // name the error reports.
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

      // Throws ClassCastException if the passed root is not a LinearLayout, even when every child
      // was found.
      return new KakaoLock2Binding((LinearLayout) rootView, keypad0, keypad1, keypad2, keypad3,
          keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/name form, so a missing keypad3 is reported by that name rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
