/*
 * Binds the goods home layout, a LinearLayout root with an order button, a select-all check box, a
 * banner, two LinearLayout containers, a RecyclerView and four text views. Both inflate overloads
 * run through bind, which resolves the ten children in declaration order and stops at the first
 * one missing. The private constructor then stores them as final fields, so every public field of
 * a returned binding is non-null and fixed for its life.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentGoodsHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final CheckBox cbItemAllCheck;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llNotEmpty;

  @NonNull
  public final RecyclerView rvGoodsItem;

  @NonNull
  public final TextView tvMakeGoods;

  @NonNull
  public final TextView tvSelectItemDelete;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Arguments are positional and several share a type, four TextViews among them, so passing
   * tvText1 and tvText2 in swapped order would still compile and bind the wrong views.
   */
  private FragmentGoodsHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrder,
      @NonNull CheckBox cbItemAllCheck, @NonNull ConstraintLayout clBanner,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llNotEmpty,
      @NonNull RecyclerView rvGoodsItem, @NonNull TextView tvMakeGoods,
      @NonNull TextView tvSelectItemDelete, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.cbItemAllCheck = cbItemAllCheck;
    this.clBanner = clBanner;
    this.llEmpty = llEmpty;
    this.llNotEmpty = llNotEmpty;
    this.rvGoodsItem = rvGoodsItem;
    this.tvMakeGoods = tvMakeGoods;
    this.tvSelectItemDelete = tvSelectItemDelete;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent, when given, only shapes layout params, and
    // attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_goods_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id naming the missing
    // view; with btn_order and cb_item_all_check found but cl_banner absent, the exception names
    // cl_banner and the remaining seven lookups never run.
    missingId: {
      id = R.id.btn_order;
      Button btnOrder = (Button) rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cb_item_all_check;
      CheckBox cbItemAllCheck = (CheckBox) rootView.findViewById(id);
      if (cbItemAllCheck == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = (ConstraintLayout) rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_not_empty;
      LinearLayout llNotEmpty = (LinearLayout) rootView.findViewById(id);
      if (llNotEmpty == null) {
        break missingId;
      }

      id = R.id.rv_goods_item;
      // Cast to the androidx RecyclerView; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      RecyclerView rvGoodsItem = (RecyclerView) rootView.findViewById(id);
      if (rvGoodsItem == null) {
        break missingId;
      }

      id = R.id.tv_make_goods;
      TextView tvMakeGoods = (TextView) rootView.findViewById(id);
      if (tvMakeGoods == null) {
        break missingId;
      }

      id = R.id.tv_select_item_delete;
      TextView tvSelectItemDelete = (TextView) rootView.findViewById(id);
      if (tvSelectItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = (TextView) rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = (TextView) rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      return new FragmentGoodsHomeBinding((LinearLayout) rootView, btnOrder, cbItemAllCheck,
          clBanner, llEmpty, llNotEmpty, rvGoodsItem, tvMakeGoods, tvSelectItemDelete, tvText1,
          tvText2);
    }
    // Reached only by a break, so id here is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
