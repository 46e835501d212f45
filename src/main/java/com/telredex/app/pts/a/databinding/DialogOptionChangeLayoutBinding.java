/*
 * Gives typed handles to the views of the option-change dialog layout, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * every required child by id and returns a binding whose fields are all non-null, or throws and
 * names the first id it could not find. clRoot is the root itself cast to ConstraintLayout rather
 * than a looked-up child, so it and getRoot return the same object.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogOptionChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvGoodsImg;

  @NonNull
  public final Spinner spinnerOption;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every lookup succeeded. Several arguments share a type, so
   * swapping two TextViews here would still compile but would wire the wrong views.
   */
  private DialogOptionChangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imvClose,
      @NonNull ImageView imvGoodsImg, @NonNull Spinner spinnerOption,
      @NonNull TextView tvCustomName, @NonNull TextView tvGoodsName, @NonNull TextView tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imvClose = imvClose;
    this.imvGoodsImg = imvGoodsImg;
    this.spinnerOption = spinnerOption;
    this.tvCustomName = tvCustomName;
    this.tvGoodsName = tvGoodsName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; with true it
    // would return parent and bind would search the wrong view. parent is still passed so it can
    // supply LayoutParams.
    View root = inflater.inflate(R.layout.dialog_option_change_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionChangeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each failed lookup, break leaves the block while id still holds that view's id, so the
    // code after the block can report exactly which view is missing.
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_goods_img;
      ImageView imvGoodsImg = rootView.findViewById(id);
      if (imvGoodsImg == null) {
        break missingId;
      }

      id = R.id.spinner_option;
      Spinner spinnerOption = rootView.findViewById(id);
      if (spinnerOption == null) {
        break missingId;
      }

      id = R.id.tv_custom_name;
      TextView tvCustomName = rootView.findViewById(id);
      if (tvCustomName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, and it must match the id the
      // layout gives this TextView, or the lookup returns null and bind throws for it.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogOptionChangeLayoutBinding((ConstraintLayout) rootView, clRoot, imvClose,
          imvGoodsImg, spinnerOption, tvCustomName, tvGoodsName, tvPay, tvPrice, tvTitle,
          vDivider);
    }
    // For example, if spinner_option is absent, id is still R.id.spinner_option and
    // getResourceName returns its full package:id/spinner_option name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
