/*
 * Binds the shop main screen's layout to typed fields. The screen has a RelativeLayout root, four
 * LinearLayouts and a FrameLayout. inflate creates the tree from the layout resource and hands it
 * to bind. bind checks each of the five child ids in a fixed order and builds the object only when
 * all are present. The first absent view aborts binding with a NullPointerException carrying that
 * view's resource name, so a layout missing several views reports only the earliest one in this
 * order.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityShopMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout decoShopLayout;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  @NonNull
  public final LinearLayout mypageLayout;

  @NonNull
  public final LinearLayout ptsShopLayout;

  /**
   * The FrameLayout field, the only non-LinearLayout child this binding holds.
   */
  @NonNull
  public final FrameLayout shopContainer;

  private ActivityShopMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout decoShopLayout, @NonNull LinearLayout layoutBottomMenuContainer,
      @NonNull LinearLayout mypageLayout, @NonNull LinearLayout ptsShopLayout,
      @NonNull FrameLayout shopContainer) {
    this.rootView = rootView;
    this.decoShopLayout = decoShopLayout;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
    this.mypageLayout = mypageLayout;
    this.ptsShopLayout = ptsShopLayout;
    this.shopContainer = shopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout root; attaching,
    // when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_shop_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still set to the lookup that failed; falling through
    // the block is impossible because its last statement returns.
    missingId: {
      id = R.id.deco_shop_layout;
      LinearLayout decoShopLayout = rootView.findViewById(R.id.deco_shop_layout);
      if (decoShopLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu_container;
      LinearLayout layoutBottomMenuContainer = rootView.findViewById(R.id.layout_bottom_menu_container);
      if (layoutBottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.mypage_layout;
      LinearLayout mypageLayout = rootView.findViewById(R.id.mypage_layout);
      if (mypageLayout == null) {
        break missingId;
      }

      id = R.id.pts_shop_layout;
      LinearLayout ptsShopLayout = rootView.findViewById(R.id.pts_shop_layout);
      if (ptsShopLayout == null) {
        break missingId;
      }

      id = R.id.shop_container;
      FrameLayout shopContainer = rootView.findViewById(R.id.shop_container);
      if (shopContainer == null) {
        break missingId;
      }

      // The unchecked cast means binding a tree whose root is not a RelativeLayout fails with
      // ClassCastException, not the missing-view error.
      return new ActivityShopMainLayoutBinding((RelativeLayout) rootView, decoShopLayout,
          layoutBottomMenuContainer, mypageLayout, ptsShopLayout, shopContainer);
    }
    // For example, if deco_shop_layout and mypage_layout are both absent, id still holds
    // deco_shop_layout's id, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
