/*
 * Holds typed references to the views of the activity_phonecase_make_layout layout. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each child by ID in
 * alphabetical order of the field names, stops at the first one that is absent, and otherwise
 * hands all of them to the private constructor. Every field is final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.store.ImageEditView;

/**
 * Only bind creates instances, so every field is set to a view that was actually found under the
 * root.
 */
public final class ActivityPhonecaseMakeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final FrameLayout colorLayout;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView countUp;

  /**
   * Declared as the app's ImageEditView, so the view under img_edit must be of that class, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageEditView imgEdit;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutEditFrame;

  @NonNull
  public final RelativeLayout layoutEditImage;

  @NonNull
  public final RelativeLayout layoutEditImageReset;

  @NonNull
  public final LinearLayout layoutPalette;

  @NonNull
  public final TextView orderConfirmCount;

  @NonNull
  public final TextView orderConfirmModel;

  @NonNull
  public final TextView orderConfirmPrice;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView orderMaxSale;

  /**
   * The title field is a LinearLayout, separate from the FrameLayout in titleLayout; the two come
   * from different IDs.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtModel;

  /**
   * Stores its arguments and nothing else; all checking of the views happens in bind before this
   * runs.
   */
  private ActivityPhonecaseMakeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomMenuLayout, @NonNull ImageView btnDelete,
      @NonNull Button buyNowButton, @NonNull FrameLayout colorLayout, @NonNull TextView countDown,
      @NonNull TextView countUp, @NonNull ImageEditView imgEdit, @NonNull ImageView imgLine,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutEditFrame,
      @NonNull RelativeLayout layoutEditImage, @NonNull RelativeLayout layoutEditImageReset,
      @NonNull LinearLayout layoutPalette, @NonNull TextView orderConfirmCount,
      @NonNull TextView orderConfirmModel, @NonNull TextView orderConfirmPrice,
      @NonNull RelativeLayout orderLayout, @NonNull TextView orderMaxSale,
      @NonNull LinearLayout title, @NonNull FrameLayout titleLayout, @NonNull TextView txtDesc,
      @NonNull TextView txtModel) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.btnDelete = btnDelete;
    this.buyNowButton = buyNowButton;
    this.colorLayout = colorLayout;
    this.countDown = countDown;
    this.countUp = countUp;
    this.imgEdit = imgEdit;
    this.imgLine = imgLine;
    this.layoutBottom = layoutBottom;
    this.layoutEditFrame = layoutEditFrame;
    this.layoutEditImage = layoutEditImage;
    this.layoutEditImageReset = layoutEditImageReset;
    this.layoutPalette = layoutPalette;
    this.orderConfirmCount = orderConfirmCount;
    this.orderConfirmModel = orderConfirmModel;
    this.orderConfirmPrice = orderConfirmPrice;
    this.orderLayout = orderLayout;
    this.orderMaxSale = orderMaxSale;
    this.title = title;
    this.titleLayout = titleLayout;
    this.txtDesc = txtDesc;
    this.txtModel = txtModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast and stored; this is the view to put on screen.
    return rootView;
  }

  @NonNull
  public static ActivityPhonecaseMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonecaseMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root; attaching is always left to the
    // check below, and the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_phonecase_make_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonecaseMakeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the failing ID, which the
    // code after the block reports. Only a run in which all lookups succeed returns from inside
    // it.
    missingId: {
      id = R.id.bottom_menu_layout;
      // findViewById also checks rootView itself, not just its children; the result is cast to
      // LinearLayout through the generic return type.
      LinearLayout bottomMenuLayout = rootView.findViewById(id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buy_now_button;
      Button buyNowButton = rootView.findViewById(id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.color_layout;
      FrameLayout colorLayout = rootView.findViewById(id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.count_up;
      TextView countUp = rootView.findViewById(id);
      if (countUp == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageEditView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_edit_frame;
      RelativeLayout layoutEditFrame = rootView.findViewById(id);
      if (layoutEditFrame == null) {
        break missingId;
      }

      id = R.id.layout_edit_image;
      RelativeLayout layoutEditImage = rootView.findViewById(id);
      if (layoutEditImage == null) {
        break missingId;
      }

      id = R.id.layout_edit_image_reset;
      RelativeLayout layoutEditImageReset = rootView.findViewById(id);
      if (layoutEditImageReset == null) {
        break missingId;
      }

      id = R.id.layout_palette;
      LinearLayout layoutPalette = rootView.findViewById(id);
      if (layoutPalette == null) {
        break missingId;
      }

      id = R.id.order_confirm_count;
      TextView orderConfirmCount = rootView.findViewById(id);
      if (orderConfirmCount == null) {
        break missingId;
      }

      id = R.id.order_confirm_model;
      TextView orderConfirmModel = rootView.findViewById(id);
      if (orderConfirmModel == null) {
        break missingId;
      }

      id = R.id.order_confirm_price;
      TextView orderConfirmPrice = rootView.findViewById(id);
      if (orderConfirmPrice == null) {
        break missingId;
      }

      id = R.id.order_layout;
      RelativeLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_max_sale;
      TextView orderMaxSale = rootView.findViewById(id);
      if (orderMaxSale == null) {
        break missingId;
      }

      id = R.id.title;
      // Lookups run in field order, so if both title and txt_model were missing, the exception
      // would name title.
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_model;
      TextView txtModel = rootView.findViewById(id);
      if (txtModel == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException here, after every child lookup has passed.
      return new ActivityPhonecaseMakeLayoutBinding((RelativeLayout) rootView, bottomMenuLayout,
          btnDelete, buyNowButton, colorLayout, countDown, countUp, imgEdit, imgLine, layoutBottom,
          layoutEditFrame, layoutEditImage, layoutEditImageReset, layoutPalette, orderConfirmCount,
          orderConfirmModel, orderConfirmPrice, orderLayout, orderMaxSale, title, titleLayout,
          txtDesc, txtModel);
    }
    // getResourceName gives the full name, for example package:id/txt_model, so the failure
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that name, so callers catching missing-view failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
