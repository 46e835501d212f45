/*
 * Gives direct references to the views of the activity_goods_ad layout, so callers need no lookups
 * of their own. Both inflate overloads build the view tree and pass it to bind. bind can also wrap
 * a tree that already exists. It finds each required child by ID in a fixed order and, only when
 * all are present, calls the private constructor. Every field is final and set once, so a binding
 * describes exactly one inflated tree and must be rebuilt if that tree is replaced.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGoodsAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoods;

  @NonNull
  public final ConstraintLayout clContent1;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvGoodsAdContent1;

  @NonNull
  public final ImageView imvGoodsAdContent12;

  @NonNull
  public final TextView tvBuyJelly;

  @NonNull
  public final TextView tvContent2SubTitle;

  @NonNull
  public final TextView tvContent2Title;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before any of them is stored.
   */
  private ActivityGoodsAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoods,
      @NonNull ConstraintLayout clContent1, @NonNull ConstraintLayout clContent2,
      @NonNull ImageView imvClose, @NonNull ImageView imvGoodsAdContent1,
      @NonNull ImageView imvGoodsAdContent12, @NonNull TextView tvBuyJelly,
      @NonNull TextView tvContent2SubTitle, @NonNull TextView tvContent2Title,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2, @NonNull TextView tvSubTitle3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btnGoods = btnGoods;
    this.clContent1 = clContent1;
    this.clContent2 = clContent2;
    this.imvClose = imvClose;
    this.imvGoodsAdContent1 = imvGoodsAdContent1;
    this.imvGoodsAdContent12 = imvGoodsAdContent12;
    this.tvBuyJelly = tvBuyJelly;
    this.tvContent2SubTitle = tvContent2SubTitle;
    this.tvContent2Title = tvContent2Title;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached, and the inflater has no container from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static ActivityGoodsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false, and attaching is done by hand below, so inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_goods_ad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. rootView must be a ConstraintLayout,
   * because the constructor call casts it, and each found view must match its field's type, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityGoodsAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view one exit. A break skips the constructor call and
    // falls through to the error path, with id still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that after a break it names the view that
      // was not found.
      id = R.id.btn_goods;
      Button btnGoods = (Button) rootView.findViewById(id);
      if (btnGoods == null) {
        break missingId;
      }

      id = R.id.cl_content_1;
      ConstraintLayout clContent1 = (ConstraintLayout) rootView.findViewById(id);
      // Example: if btn_goods is found but cl_content_1 is not, the break leaves id equal to
      // R.id.cl_content_1, and the later thirteen lookups are never made.
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content_2;
      ConstraintLayout clContent2 = (ConstraintLayout) rootView.findViewById(id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = (ImageView) rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_goods_ad_content_1;
      ImageView imvGoodsAdContent1 = (ImageView) rootView.findViewById(id);
      if (imvGoodsAdContent1 == null) {
        break missingId;
      }

      id = R.id.imv_goods_ad_content_1_2;
      ImageView imvGoodsAdContent12 = (ImageView) rootView.findViewById(id);
      if (imvGoodsAdContent12 == null) {
        break missingId;
      }

      id = R.id.tv_buy_jelly;
      TextView tvBuyJelly = (TextView) rootView.findViewById(id);
      if (tvBuyJelly == null) {
        break missingId;
      }

      id = R.id.tv_content2_sub_title;
      TextView tvContent2SubTitle = (TextView) rootView.findViewById(id);
      if (tvContent2SubTitle == null) {
        break missingId;
      }

      id = R.id.tv_content2_title;
      TextView tvContent2Title = (TextView) rootView.findViewById(id);
      if (tvContent2Title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      TextView tvSubTitle1 = (TextView) rootView.findViewById(id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_2;
      TextView tvSubTitle2 = (TextView) rootView.findViewById(id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_3;
      TextView tvSubTitle3 = (TextView) rootView.findViewById(id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityGoodsAdBinding((ConstraintLayout) rootView, btnGoods, clContent1,
          clContent2, imvClose, imvGoodsAdContent1, imvGoodsAdContent12, tvBuyJelly,
          tvContent2SubTitle, tvContent2Title, tvSubTitle1, tvSubTitle2, tvSubTitle3, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // points at the exact view. An ID these resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in an exception, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
