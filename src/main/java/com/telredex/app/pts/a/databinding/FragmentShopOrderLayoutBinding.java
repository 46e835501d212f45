/*
 * Holds typed references to the views of the fragment_shop_order_layout resource, so callers can
 * reach them without repeated lookups. Either inflate overload turns the layout into a view tree
 * and hands it to bind. bind finds every required child by id in a fixed order. It either stops at
 * the first absent view and throws, or passes all of them to the private constructor. The
 * resulting object stores only final references, so each field keeps pointing to the same view for
 * the life of the binding, and getRoot returns the top view that was bound.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Meets the ViewBinding getRoot contract by returning the RelativeLayout at the top of the bound
 * tree; because the constructor is private, an instance can only be obtained through bind or
 * inflate.
 */
public final class FragmentShopOrderLayoutBinding implements ViewBinding {
  /**
   * Top view of the tree passed to bind, exposed through getRoot; it is the same object under
   * which all the children below were searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is filled from one findViewById call in bind and is final, so none is
   * null on a constructed instance; the declared type must match the view class in the layout, or
   * the cast in bind fails.
   */
  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final RadioButton bankRadio;

  @NonNull
  public final LinearLayout bankTextLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final RadioButton creditCardRadio;

  @NonNull
  public final LinearLayout creditTextLayout;

  @NonNull
  public final TextView maxSalePrice;

  @NonNull
  public final TextView model;

  @NonNull
  public final RelativeLayout newLayout;

  /**
   * The RadioButton fields are looked up one by one rather than through a RadioGroup, so which of
   * them exclude each other is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton newRadio;

  @NonNull
  public final LinearLayout notVipStateLayout;

  @NonNull
  public final EditText orderEmail;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final EditText orderName;

  @NonNull
  public final EditText orderPhonenumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final EditText receiptAddNumber;

  @NonNull
  public final EditText receiptAddressEdit01;

  @NonNull
  public final EditText receiptAddressEdit02;

  @NonNull
  public final EditText receiptMemo;

  @NonNull
  public final EditText receiptName;

  @NonNull
  public final EditText receiptPhonenumber;

  @NonNull
  public final EditText receiptZipcode01;

  @NonNull
  public final EditText receiptZipcode02;

  @NonNull
  public final RelativeLayout recentLayout;

  @NonNull
  public final RadioButton recentRadio;

  @NonNull
  public final TextView resultOrder;

  @NonNull
  public final RelativeLayout samesameLayout;

  @NonNull
  public final RadioButton samesameRadio;

  @NonNull
  public final TextView shipPrice;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView txtCouponName;

  @NonNull
  public final TextView txtVipMsg;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipStateText;

  @NonNull
  public final TextView zipcodeFindBtn;

  /**
   * Private and called only from bind, after every lookup has succeeded. Many neighbouring
   * parameters share a type, for example maxSalePrice and model are adjacent TextView parameters,
   * so two swapped arguments would still compile; the argument order in bind must match this list
   * exactly.
   */
  private FragmentShopOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bankLayout, @NonNull RadioButton bankRadio,
      @NonNull LinearLayout bankTextLayout, @NonNull TextView count,
      @NonNull LinearLayout creditCardLayout, @NonNull RadioButton creditCardRadio,
      @NonNull LinearLayout creditTextLayout, @NonNull TextView maxSalePrice,
      @NonNull TextView model, @NonNull RelativeLayout newLayout, @NonNull RadioButton newRadio,
      @NonNull LinearLayout notVipStateLayout, @NonNull EditText orderEmail,
      @NonNull ImageView orderImage, @NonNull EditText orderName,
      @NonNull EditText orderPhonenumber, @NonNull TextView price, @NonNull TextView productPrice,
      @NonNull EditText receiptAddNumber, @NonNull EditText receiptAddressEdit01,
      @NonNull EditText receiptAddressEdit02, @NonNull EditText receiptMemo,
      @NonNull EditText receiptName, @NonNull EditText receiptPhonenumber,
      @NonNull EditText receiptZipcode01, @NonNull EditText receiptZipcode02,
      @NonNull RelativeLayout recentLayout, @NonNull RadioButton recentRadio,
      @NonNull TextView resultOrder, @NonNull RelativeLayout samesameLayout,
      @NonNull RadioButton samesameRadio, @NonNull TextView shipPrice,
      @NonNull LinearLayout title, @NonNull FrameLayout titleLayout, @NonNull TextView totalCount,
      @NonNull TextView totalPrice, @NonNull TextView txtCouponName, @NonNull TextView txtVipMsg,
      @NonNull TextView vipPrice, @NonNull TextView vipStateText,
      @NonNull TextView zipcodeFindBtn) {
    // Plain assignment with no checks; non-null values are guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.bankLayout = bankLayout;
    this.bankRadio = bankRadio;
    this.bankTextLayout = bankTextLayout;
    this.count = count;
    this.creditCardLayout = creditCardLayout;
    this.creditCardRadio = creditCardRadio;
    this.creditTextLayout = creditTextLayout;
    this.maxSalePrice = maxSalePrice;
    this.model = model;
    this.newLayout = newLayout;
    this.newRadio = newRadio;
    this.notVipStateLayout = notVipStateLayout;
    this.orderEmail = orderEmail;
    this.orderImage = orderImage;
    this.orderName = orderName;
    this.orderPhonenumber = orderPhonenumber;
    this.price = price;
    this.productPrice = productPrice;
    this.receiptAddNumber = receiptAddNumber;
    this.receiptAddressEdit01 = receiptAddressEdit01;
    this.receiptAddressEdit02 = receiptAddressEdit02;
    this.receiptMemo = receiptMemo;
    this.receiptName = receiptName;
    this.receiptPhonenumber = receiptPhonenumber;
    this.receiptZipcode01 = receiptZipcode01;
    this.receiptZipcode02 = receiptZipcode02;
    this.recentLayout = recentLayout;
    this.recentRadio = recentRadio;
    this.resultOrder = resultOrder;
    this.samesameLayout = samesameLayout;
    this.samesameRadio = samesameRadio;
    this.shipPrice = shipPrice;
    this.title = title;
    this.titleLayout = titleLayout;
    this.totalCount = totalCount;
    this.totalPrice = totalPrice;
    this.txtCouponName = txtCouponName;
    this.txtVipMsg = txtVipMsg;
    this.vipPrice = vipPrice;
    this.vipStateText = vipStateText;
    this.zipcodeFindBtn = zipcodeFindBtn;
  }

  /**
   * Returns the view bind received, already cast to RelativeLayout, so callers can add it to a
   * container directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree is left detached and the layout parameters on the layout's
   * top element are not resolved against any container.
   */
  @NonNull
  public static FragmentShopOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the top element's layout parameters are generated for that container type.
    View root = inflater.inflate(R.layout.fragment_shop_order_layout, parent, false);
    // Attaching by hand adds the root exactly once and still lets bind receive the inflated root;
    // letting inflate attach would make it return the parent instead of the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception propagates with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a RelativeLayout that contains every
   * required id; findViewById searches the root and all its descendants, so the ids may sit at any
   * depth.
   */
  @NonNull
  public static FragmentShopOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Labelled block used as a single failure exit: each null result breaks to the code after the
    // block, skipping the remaining lookups and the constructor call. For example, if bank_layout
    // is found but bank_radio is not, id is R.id.bank_radio when control leaves, the exception
    // names bank_radio, and count and every later id are never searched.
    missingId: {
      id = R.id.bank_layout;
      // The explicit cast throws ClassCastException, not the missing-view exception, when a view
      // with this id exists but is not a LinearLayout.
      LinearLayout bankLayout = (LinearLayout) rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_radio;
      RadioButton bankRadio = (RadioButton) rootView.findViewById(id);
      if (bankRadio == null) {
        break missingId;
      }

      id = R.id.bank_text_layout;
      LinearLayout bankTextLayout = (LinearLayout) rootView.findViewById(id);
      if (bankTextLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      LinearLayout creditCardLayout = (LinearLayout) rootView.findViewById(id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.credit_card_radio;
      RadioButton creditCardRadio = (RadioButton) rootView.findViewById(id);
      if (creditCardRadio == null) {
        break missingId;
      }

      id = R.id.credit_text_layout;
      LinearLayout creditTextLayout = (LinearLayout) rootView.findViewById(id);
      if (creditTextLayout == null) {
        break missingId;
      }

      id = R.id.max_sale_price;
      TextView maxSalePrice = (TextView) rootView.findViewById(id);
      if (maxSalePrice == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = (TextView) rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.new_layout;
      RelativeLayout newLayout = (RelativeLayout) rootView.findViewById(id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.new_radio;
      RadioButton newRadio = (RadioButton) rootView.findViewById(id);
      if (newRadio == null) {
        break missingId;
      }

      id = R.id.not_vip_state_layout;
      LinearLayout notVipStateLayout = (LinearLayout) rootView.findViewById(id);
      if (notVipStateLayout == null) {
        break missingId;
      }

      id = R.id.order_email;
      EditText orderEmail = (EditText) rootView.findViewById(id);
      if (orderEmail == null) {
        break missingId;
      }

      id = R.id.order_image;
      ImageView orderImage = (ImageView) rootView.findViewById(id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.order_name;
      EditText orderName = (EditText) rootView.findViewById(id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_phonenumber;
      EditText orderPhonenumber = (EditText) rootView.findViewById(id);
      if (orderPhonenumber == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.receipt_add_number;
      EditText receiptAddNumber = (EditText) rootView.findViewById(id);
      if (receiptAddNumber == null) {
        break missingId;
      }

      id = R.id.receipt_address_edit_01;
      EditText receiptAddressEdit01 = (EditText) rootView.findViewById(id);
      if (receiptAddressEdit01 == null) {
        break missingId;
      }

      id = R.id.receipt_address_edit_02;
      EditText receiptAddressEdit02 = (EditText) rootView.findViewById(id);
      if (receiptAddressEdit02 == null) {
        break missingId;
      }

      id = R.id.receipt_memo;
      EditText receiptMemo = (EditText) rootView.findViewById(id);
      if (receiptMemo == null) {
        break missingId;
      }

      id = R.id.receipt_name;
      EditText receiptName = (EditText) rootView.findViewById(id);
      if (receiptName == null) {
        break missingId;
      }

      id = R.id.receipt_phonenumber;
      EditText receiptPhonenumber = (EditText) rootView.findViewById(id);
      if (receiptPhonenumber == null) {
        break missingId;
      }

      id = R.id.receipt_zipcode_01;
      EditText receiptZipcode01 = (EditText) rootView.findViewById(id);
      if (receiptZipcode01 == null) {
        break missingId;
      }

      id = R.id.receipt_zipcode_02;
      EditText receiptZipcode02 = (EditText) rootView.findViewById(id);
      if (receiptZipcode02 == null) {
        break missingId;
      }

      id = R.id.recent_layout;
      RelativeLayout recentLayout = (RelativeLayout) rootView.findViewById(id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.recent_radio;
      RadioButton recentRadio = (RadioButton) rootView.findViewById(id);
      if (recentRadio == null) {
        break missingId;
      }

      id = R.id.result_order;
      TextView resultOrder = (TextView) rootView.findViewById(id);
      if (resultOrder == null) {
        break missingId;
      }

      id = R.id.samesame_layout;
      RelativeLayout samesameLayout = (RelativeLayout) rootView.findViewById(id);
      if (samesameLayout == null) {
        break missingId;
      }

      id = R.id.samesame_radio;
      RadioButton samesameRadio = (RadioButton) rootView.findViewById(id);
      if (samesameRadio == null) {
        break missingId;
      }

      id = R.id.ship_price;
      TextView shipPrice = (TextView) rootView.findViewById(id);
      if (shipPrice == null) {
        break missingId;
      }

      // The view with id title is taken as a LinearLayout container, not a TextView, so changing
      // its element type in the layout means changing this cast and the field type together.
      id = R.id.title;
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = (FrameLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = (TextView) rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.txt_coupon_name;
      TextView txtCouponName = (TextView) rootView.findViewById(id);
      if (txtCouponName == null) {
        break missingId;
      }

      id = R.id.txt_vip_msg;
      TextView txtVipMsg = (TextView) rootView.findViewById(id);
      if (txtVipMsg == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = (TextView) rootView.findViewById(id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_state_text;
      TextView vipStateText = (TextView) rootView.findViewById(id);
      if (vipStateText == null) {
        break missingId;
      }

      id = R.id.zipcode_find_btn;
      TextView zipcodeFindBtn = (TextView) rootView.findViewById(id);
      if (zipcodeFindBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root itself is cast to RelativeLayout, so a
      // root of another type fails here with ClassCastException even after every child was found.
      return new FragmentShopOrderLayoutBinding((RelativeLayout) rootView, bankLayout, bankRadio,
          bankTextLayout, count, creditCardLayout, creditCardRadio, creditTextLayout, maxSalePrice,
          model, newLayout, newRadio, notVipStateLayout, orderEmail, orderImage, orderName,
          orderPhonenumber, price, productPrice, receiptAddNumber, receiptAddressEdit01,
          receiptAddressEdit02, receiptMemo, receiptName, receiptPhonenumber, receiptZipcode01,
          receiptZipcode02, recentLayout, recentRadio, resultOrder, samesameLayout, samesameRadio,
          shipPrice, title, titleLayout, totalCount, totalPrice, txtCouponName, txtVipMsg,
          vipPrice, vipStateText, zipcodeFindBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; it would itself throw if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing NullPointerException instead of returning null, so a binding
    // never exists in a partial state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
