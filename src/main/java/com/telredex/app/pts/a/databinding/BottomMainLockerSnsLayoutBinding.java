/*
 * Binds bottom_main_locker_sns_layout, whose LinearLayout root holds four child LinearLayouts
 * reachable through public final fields. Both inflate overloads finish in bind, and bind is the
 * only caller of the private constructor, so every instance has passed the same per-ID checks. Any
 * absent view makes bind throw a NullPointerException naming it instead of returning a partial
 * binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomMainLockerSnsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomChargeLockLayout;

  @NonNull
  public final LinearLayout bottomDodolLockerLayout;

  @NonNull
  public final LinearLayout bottomLockerCollection;

  @NonNull
  public final LinearLayout bottomStyleLockerLayout;

  private BottomMainLockerSnsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomChargeLockLayout,
      @NonNull LinearLayout bottomDodolLockerLayout,
      @NonNull LinearLayout bottomLockerCollection,
      @NonNull LinearLayout bottomStyleLockerLayout) {
    this.rootView = rootView;
    this.bottomChargeLockLayout = bottomChargeLockLayout;
    this.bottomDodolLockerLayout = bottomDodolLockerLayout;
    this.bottomLockerCollection = bottomLockerCollection;
    this.bottomStyleLockerLayout = bottomStyleLockerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainLockerSnsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainLockerSnsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean passed to the inflater stays false and attaching is left to the addView below.
    // That way the view handed to bind is the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.bottom_main_locker_sns_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainLockerSnsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id before searching, so at any break id names the view that was not
      // found. With all four present, the block returns and the throw is never reached.
      id = R.id.bottom_charge_lock_layout;
      LinearLayout bottomChargeLockLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomChargeLockLayout == null) {
        break missingId;
      }

      id = R.id.bottom_dodol_locker_layout;
      LinearLayout bottomDodolLockerLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomDodolLockerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_locker_collection;
      LinearLayout bottomLockerCollection = (LinearLayout) rootView.findViewById(id);
      if (bottomLockerCollection == null) {
        break missingId;
      }

      id = R.id.bottom_style_locker_layout;
      LinearLayout bottomStyleLockerLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomStyleLockerLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All four are LinearLayouts,
      // so a swap would compile and bind fields to the wrong views.
      return new BottomMainLockerSnsLayoutBinding((LinearLayout) rootView, bottomChargeLockLayout,
          bottomDodolLockerLayout, bottomLockerCollection, bottomStyleLockerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
