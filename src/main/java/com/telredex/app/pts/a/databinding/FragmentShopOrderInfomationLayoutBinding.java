/*
 * Gives typed references to the three child views of the order-information layout, a ListView, a
 * LinearLayout and a FrameLayout, under a LinearLayout root. inflate builds the layout unattached,
 * optionally adds it to the parent, and hands it to bind, which looks up each child in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentShopOrderInfomationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderProductListview;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout titleLayout;

  private FragmentShopOrderInfomationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView orderProductListview, @NonNull LinearLayout title,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.orderProductListview = orderProductListview;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopOrderInfomationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopOrderInfomationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means root joins parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_order_infomation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopOrderInfomationLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order listed; if title is absent, order_product_listview has already been
    // found, id is R.id.title at the break, and the message names title.
    missingId: {
      id = R.id.order_product_listview;
      ListView orderProductListview = rootView.findViewById(id);
      if (orderProductListview == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentShopOrderInfomationLayoutBinding((LinearLayout) rootView,
          orderProductListview, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
