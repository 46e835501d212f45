/*
 * Holds direct references to the seventeen child views of the item_goods layout, under a
 * ConstraintLayout root, so callers read them as fields instead of searching the tree each time.
 * Both inflate overloads lead into bind, which is also the entry point for views inflated
 * elsewhere. bind looks up each child in a fixed order. It either returns a fully filled binding
 * or throws naming the first id it could not find, so no partly filled binding can escape. An
 * instance holds no other state.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ItemGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbGoodsCheck;

  @NonNull
  public final ImageView imvGoodsThumbnail;

  @NonNull
  public final ImageView imvMinus;

  @NonNull
  public final ImageView imvPlus;

  @NonNull
  public final LinearLayout llOptionCaption;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llQuantityController;

  @NonNull
  public final TextView tvGoodsCreateAt;

  @NonNull
  public final TextView tvGoodsCreateDay;

  @NonNull
  public final TextView tvGoodsEdit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPreview;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvNotDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Declared as a plain View, so bind accepts any view type under v_divider. The other fields
   * require their exact widget type or a subclass.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It stores the
   * references without checking them.
   */
  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbGoodsCheck,
      @NonNull ImageView imvGoodsThumbnail, @NonNull ImageView imvMinus,
      @NonNull ImageView imvPlus, @NonNull LinearLayout llOptionCaption,
      @NonNull LinearLayout llQuantity, @NonNull LinearLayout llQuantityController,
      @NonNull TextView tvGoodsCreateAt, @NonNull TextView tvGoodsCreateDay,
      @NonNull TextView tvGoodsEdit, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPreview,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvNotDiscountPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbGoodsCheck = cbGoodsCheck;
    this.imvGoodsThumbnail = imvGoodsThumbnail;
    this.imvMinus = imvMinus;
    this.imvPlus = imvPlus;
    this.llOptionCaption = llOptionCaption;
    this.llQuantity = llQuantity;
    this.llQuantityController = llQuantityController;
    this.tvGoodsCreateAt = tvGoodsCreateAt;
    this.tvGoodsCreateDay = tvGoodsCreateDay;
    this.tvGoodsEdit = tvGoodsEdit;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPreview = tvGoodsPreview;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvNotDiscountPrice = tvNotDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching: the parent supplies layout params, and addView
    // below attaches only if asked. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Holds the resource id of the first required view that was not found. It is only read after a
    // break out of the labeled block.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants, and the assignment casts the result. A
      // view with this id but a different type therefore throws ClassCastException rather than
      // being reported as missing.
      CheckBox cbGoodsCheck = rootView.findViewById(R.id.cb_goods_check);
      if (cbGoodsCheck == null) {
        id = R.id.cb_goods_check;
        break missingId;
      }

      ImageView imvGoodsThumbnail = rootView.findViewById(R.id.imv_goods_thumbnail);
      if (imvGoodsThumbnail == null) {
        id = R.id.imv_goods_thumbnail;
        break missingId;
      }

      ImageView imvMinus = rootView.findViewById(R.id.imv_minus);
      if (imvMinus == null) {
        id = R.id.imv_minus;
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both imv_minus and imv_plus are
      // absent, the error names only imv_minus.
      ImageView imvPlus = rootView.findViewById(R.id.imv_plus);
      if (imvPlus == null) {
        id = R.id.imv_plus;
        break missingId;
      }

      LinearLayout llOptionCaption = rootView.findViewById(R.id.ll_option_caption);
      if (llOptionCaption == null) {
        id = R.id.ll_option_caption;
        break missingId;
      }

      LinearLayout llQuantity = rootView.findViewById(R.id.ll_quantity);
      if (llQuantity == null) {
        id = R.id.ll_quantity;
        break missingId;
      }

      LinearLayout llQuantityController = rootView.findViewById(R.id.ll_quantity_controller);
      if (llQuantityController == null) {
        id = R.id.ll_quantity_controller;
        break missingId;
      }

      TextView tvGoodsCreateAt = rootView.findViewById(R.id.tv_goods_create_at);
      if (tvGoodsCreateAt == null) {
        id = R.id.tv_goods_create_at;
        break missingId;
      }

      TextView tvGoodsCreateDay = rootView.findViewById(R.id.tv_goods_create_day);
      if (tvGoodsCreateDay == null) {
        id = R.id.tv_goods_create_day;
        break missingId;
      }

      TextView tvGoodsEdit = rootView.findViewById(R.id.tv_goods_edit);
      if (tvGoodsEdit == null) {
        id = R.id.tv_goods_edit;
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        id = R.id.tv_goods_name;
        break missingId;
      }

      TextView tvGoodsPreview = rootView.findViewById(R.id.tv_goods_preview);
      if (tvGoodsPreview == null) {
        id = R.id.tv_goods_preview;
        break missingId;
      }

      TextView tvGoodsTitle = rootView.findViewById(R.id.tv_goods_title);
      if (tvGoodsTitle == null) {
        id = R.id.tv_goods_title;
        break missingId;
      }

      TextView tvNotDiscountPrice = rootView.findViewById(R.id.tv_not_discount_price);
      if (tvNotDiscountPrice == null) {
        id = R.id.tv_not_discount_price;
        break missingId;
      }

      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      TextView tvQuantity = rootView.findViewById(R.id.tv_quantity);
      if (tvQuantity == null) {
        id = R.id.tv_quantity;
        break missingId;
      }

      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        id = R.id.v_divider;
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the root
      // itself to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ItemGoodsBinding((ConstraintLayout) rootView, cbGoodsCheck, imvGoodsThumbnail,
          imvMinus, imvPlus, llOptionCaption, llQuantity, llQuantityController, tvGoodsCreateAt,
          tvGoodsCreateDay, tvGoodsEdit, tvGoodsName, tvGoodsPreview, tvGoodsTitle,
          tvNotDiscountPrice, tvPrice, tvQuantity, vDivider);
    }
    // Turns the missing id into its full resource name, in package:type/entry form, so the message
    // identifies which child of the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
