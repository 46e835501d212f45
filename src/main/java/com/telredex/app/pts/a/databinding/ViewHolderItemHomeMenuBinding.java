/*
 * Wraps R.layout.view_holder_item_home_menu, a FrameLayout-rooted tree holding seven button
 * containers plus an image and a text view. The inflate overloads create the tree and delegate to
 * bind, which resolves the nine views in field order and either builds the binding or throws
 * naming the first absent id. Callers use the public final fields to attach listeners or set
 * content; the references stay fixed for the life of the binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewHolderItemHomeMenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnKakaoTheme;

  @NonNull
  public final LinearLayout btnKeyboard;

  @NonNull
  public final LinearLayout btnLauncher;

  @NonNull
  public final LinearLayout btnLocker;

  @NonNull
  public final LinearLayout btnRingtone;

  @NonNull
  public final ConstraintLayout btnShopping;

  @NonNull
  public final LinearLayout btnWallpaper;

  @NonNull
  public final ImageView ivGoodsMake;

  @NonNull
  public final TextView tvGoodsMake;

  private ViewHolderItemHomeMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnKakaoTheme, @NonNull LinearLayout btnKeyboard,
      @NonNull LinearLayout btnLauncher, @NonNull LinearLayout btnLocker,
      @NonNull LinearLayout btnRingtone, @NonNull ConstraintLayout btnShopping,
      @NonNull LinearLayout btnWallpaper, @NonNull ImageView ivGoodsMake,
      @NonNull TextView tvGoodsMake) {
    this.rootView = rootView;
    this.btnKakaoTheme = btnKakaoTheme;
    this.btnKeyboard = btnKeyboard;
    this.btnLauncher = btnLauncher;
    this.btnLocker = btnLocker;
    this.btnRingtone = btnRingtone;
    this.btnShopping = btnShopping;
    this.btnWallpaper = btnWallpaper;
    this.ivGoodsMake = ivGoodsMake;
    this.tvGoodsMake = tvGoodsMake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root itself rather
    // than the parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.view_holder_item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemHomeMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // A break from any of the nine checks below skips the constructor call; id holds the failing
    // resource id for the error message.
    missingId: {
      id = R.id.btn_kakao_theme;
      LinearLayout btnKakaoTheme = rootView.findViewById(id);
      if (btnKakaoTheme == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      LinearLayout btnKeyboard = rootView.findViewById(id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_launcher;
      LinearLayout btnLauncher = rootView.findViewById(id);
      if (btnLauncher == null) {
        break missingId;
      }

      id = R.id.btn_locker;
      LinearLayout btnLocker = rootView.findViewById(id);
      if (btnLocker == null) {
        break missingId;
      }

      id = R.id.btn_ringtone;
      LinearLayout btnRingtone = rootView.findViewById(id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.btn_shopping;
      // Unlike the other six buttons this one is looked up as a ConstraintLayout; findViewById
      // casts to the declared type, so a layout using another view class here throws a
      // ClassCastException rather than reaching the null check.
      ConstraintLayout btnShopping = rootView.findViewById(id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.btn_wallpaper;
      LinearLayout btnWallpaper = rootView.findViewById(id);
      if (btnWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_goods_make;
      ImageView ivGoodsMake = rootView.findViewById(id);
      if (ivGoodsMake == null) {
        break missingId;
      }

      id = R.id.tv_goods_make;
      TextView tvGoodsMake = rootView.findViewById(id);
      if (tvGoodsMake == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so every field the constructor sets is
      // non-null, matching the annotations.
      return new ViewHolderItemHomeMenuBinding((FrameLayout) rootView, btnKakaoTheme, btnKeyboard,
          btnLauncher, btnLocker, btnRingtone, btnShopping, btnWallpaper, ivGoodsMake, tvGoodsMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
