/*
 * Binds bottom_main_icon_layout, a LinearLayout root with six child LinearLayouts plus an image
 * view and a text view. Construction goes from inflate to bind to the private constructor. bind
 * resolves the eight IDs one after another, and each must be found or the whole bind fails with a
 * NullPointerException naming that ID. The binding keeps no state beyond these final references,
 * so one instance stays tied to one inflated tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class BottomMainIconLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the view bind received, cast to LinearLayout, not one found by
   * ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBuzzLauncherLayout;

  @NonNull
  public final LinearLayout bottomDodolLauncherLayout;

  @NonNull
  public final LinearLayout bottomHolaLauncherLayout;

  @NonNull
  public final LinearLayout bottomIconLayout;

  @NonNull
  public final LinearLayout bottomIconStorageLayout;

  @NonNull
  public final LinearLayout bottomLauncherCollection;

  @NonNull
  public final ImageView ivIconStorage;

  @NonNull
  public final TextView tvIconStorage;

  private BottomMainIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBuzzLauncherLayout,
      @NonNull LinearLayout bottomDodolLauncherLayout,
      @NonNull LinearLayout bottomHolaLauncherLayout,
      @NonNull LinearLayout bottomIconLayout,
      @NonNull LinearLayout bottomIconStorageLayout,
      @NonNull LinearLayout bottomLauncherCollection, @NonNull ImageView ivIconStorage,
      @NonNull TextView tvIconStorage) {
    this.rootView = rootView;
    this.bottomBuzzLauncherLayout = bottomBuzzLauncherLayout;
    this.bottomDodolLauncherLayout = bottomDodolLauncherLayout;
    this.bottomHolaLauncherLayout = bottomHolaLauncherLayout;
    this.bottomIconLayout = bottomIconLayout;
    this.bottomIconStorageLayout = bottomIconStorageLayout;
    this.bottomLauncherCollection = bottomLauncherCollection;
    this.ivIconStorage = ivIconStorage;
    this.tvIconStorage = tvIconStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomMainIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_main_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMainIconLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched so the shared failure path below can report it; it is
    // reassigned before every lookup.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when more than one is missing. For example, with
      // both bottom_buzz_launcher_layout and tv_icon_storage absent, the message names only
      // bottom_buzz_launcher_layout.
      id = R.id.bottom_buzz_launcher_layout;
      LinearLayout bottomBuzzLauncherLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomBuzzLauncherLayout == null) {
        break missingId;
      }

      id = R.id.bottom_dodol_launcher_layout;
      LinearLayout bottomDodolLauncherLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomDodolLauncherLayout == null) {
        break missingId;
      }

      id = R.id.bottom_hola_launcher_layout;
      LinearLayout bottomHolaLauncherLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomHolaLauncherLayout == null) {
        break missingId;
      }

      id = R.id.bottom_icon_layout;
      LinearLayout bottomIconLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomIconLayout == null) {
        break missingId;
      }

      id = R.id.bottom_icon_storage_layout;
      LinearLayout bottomIconStorageLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomIconStorageLayout == null) {
        break missingId;
      }

      id = R.id.bottom_launcher_collection;
      LinearLayout bottomLauncherCollection = (LinearLayout) rootView.findViewById(id);
      if (bottomLauncherCollection == null) {
        break missingId;
      }

      // The casts are not checked against the layout. A view with this ID but of another type
      // throws ClassCastException rather than the missing-view NullPointerException.
      id = R.id.iv_icon_storage;
      ImageView ivIconStorage = (ImageView) rootView.findViewById(id);
      if (ivIconStorage == null) {
        break missingId;
      }

      id = R.id.tv_icon_storage;
      TextView tvIconStorage = (TextView) rootView.findViewById(id);
      if (tvIconStorage == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so every field passed in is non-null.
      return new BottomMainIconLayoutBinding((LinearLayout) rootView, bottomBuzzLauncherLayout,
          bottomDodolLauncherLayout, bottomHolaLauncherLayout, bottomIconLayout,
          bottomIconStorageLayout, bottomLauncherCollection, ivIconStorage, tvIconStorage);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
