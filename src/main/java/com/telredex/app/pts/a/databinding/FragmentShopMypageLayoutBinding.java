/*
 * Gives typed, final references to the views of the shop my-page layout: eight child views, seven
 * LinearLayouts and one FrameLayout, under a LinearLayout root. The inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and pass the root to bind.
 * bind looks up the eight children by id in order and throws on the first absent one, naming it by
 * resource name; once all are found it casts the root to LinearLayout and builds the binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentShopMypageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the bound view itself to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout jjimBgLayout;

  @NonNull
  public final LinearLayout myCouponBoxLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout oneToOneLayout;

  @NonNull
  public final LinearLayout orderAndShppingLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentShopMypageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faqLayout, @NonNull LinearLayout jjimBgLayout,
      @NonNull LinearLayout myCouponBoxLayout, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout oneToOneLayout, @NonNull LinearLayout orderAndShppingLayout,
      @NonNull LinearLayout title, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.faqLayout = faqLayout;
    this.jjimBgLayout = jjimBgLayout;
    this.myCouponBoxLayout = myCouponBoxLayout;
    this.noticeLayout = noticeLayout;
    this.oneToOneLayout = oneToOneLayout;
    this.orderAndShppingLayout = orderAndShppingLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMypageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMypageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachToParent decides below whether
    // root is added to it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_shop_mypage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMypageLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the code after this block, which reads id to name the view, so the
    // assignment before each lookup is what keeps that name accurate; if faq_layout is missing,
    // the break happens at once and the error names faq_layout.
    missingId: {
      id = R.id.faq_layout;
      LinearLayout faqLayout = rootView.findViewById(id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.jjim_bg_layout;
      LinearLayout jjimBgLayout = rootView.findViewById(id);
      if (jjimBgLayout == null) {
        break missingId;
      }

      id = R.id.my_coupon_box_layout;
      LinearLayout myCouponBoxLayout = rootView.findViewById(id);
      if (myCouponBoxLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.one_to_one_layout;
      LinearLayout oneToOneLayout = rootView.findViewById(id);
      if (oneToOneLayout == null) {
        break missingId;
      }

      id = R.id.order_and_shpping_layout;
      LinearLayout orderAndShppingLayout = rootView.findViewById(id);
      if (orderAndShppingLayout == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout throws ClassCastException rather than the
      // missing-view error below.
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

      return new FragmentShopMypageLayoutBinding((LinearLayout) rootView, faqLayout, jjimBgLayout,
          myCouponBoxLayout, noticeLayout, oneToOneLayout, orderAndShppingLayout, title,
          titleLayout);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
