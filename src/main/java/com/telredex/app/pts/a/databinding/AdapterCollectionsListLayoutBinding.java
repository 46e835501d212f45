/*
 * Binds a collections list item: a LinearLayout root with a header area (banner image, titles,
 * labels, tag layout), a GridHeightAutoView grid, rows for other collections, other tags and an
 * extra entry with arrow images, plus a bottom spacer view. The inflate overloads produce the view
 * tree and pass it to bind, which resolves seventeen child ids in a fixed sequence. Either all
 * seventeen are found and stored with the root in final fields, or construction stops at the first
 * absent id with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.view.GridHeightAutoView;

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_collections_list_layout.xml}.
 */
@SuppressWarnings("all")
public final class AdapterCollectionsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the custom GridHeightAutoView type, so the view with id grid_view must be that
   * class or a subclass. Otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final GridHeightAutoView gridView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgEtcArrow;

  @NonNull
  public final ImageView imgOtherCollectionsArrow;

  @NonNull
  public final ImageView imgOtherTagArrow;

  @NonNull
  public final RelativeLayout layoutEtc;

  @NonNull
  public final RelativeLayout layoutHeaderContents;

  @NonNull
  public final LinearLayout layoutMoreCollection;

  @NonNull
  public final RelativeLayout layoutOtherCollections;

  @NonNull
  public final RelativeLayout layoutOtherTag;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView txtEtc;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtPostingTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomSpace;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because several parameters share a type and a swap would still compile.
   */
  private AdapterCollectionsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridHeightAutoView gridView, @NonNull ImageView imgBanner,
      @NonNull ImageView imgEtcArrow, @NonNull ImageView imgOtherCollectionsArrow,
      @NonNull ImageView imgOtherTagArrow, @NonNull RelativeLayout layoutEtc,
      @NonNull RelativeLayout layoutHeaderContents, @NonNull LinearLayout layoutMoreCollection,
      @NonNull RelativeLayout layoutOtherCollections, @NonNull RelativeLayout layoutOtherTag,
      @NonNull LinearLayout layoutTag, @NonNull TextView txtEtc, @NonNull TextView txtLabel1,
      @NonNull TextView txtLabel2, @NonNull TextView txtPostingTitle, @NonNull TextView txtTitle,
      @NonNull View viewBottomSpace) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imgBanner = imgBanner;
    this.imgEtcArrow = imgEtcArrow;
    this.imgOtherCollectionsArrow = imgOtherCollectionsArrow;
    this.imgOtherTagArrow = imgOtherTagArrow;
    this.layoutEtc = layoutEtc;
    this.layoutHeaderContents = layoutHeaderContents;
    this.layoutMoreCollection = layoutMoreCollection;
    this.layoutOtherCollections = layoutOtherCollections;
    this.layoutOtherTag = layoutOtherTag;
    this.layoutTag = layoutTag;
    this.txtEtc = txtEtc;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtPostingTitle = txtPostingTitle;
    this.txtTitle = txtTitle;
    this.viewBottomSpace = viewBottomSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCollectionsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCollectionsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false, so the inflater returns
    // this layout's root and bind searches the right tree.
    View root = inflater.inflate(R.layout.adapter_collections_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCollectionsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order. For example, if both layout_etc and txt_title are
    // missing, id is R.id.layout_etc when the break happens, so only that one is reported.
    missingId: {
      id = R.id.grid_view;
      GridHeightAutoView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_etc_arrow;
      ImageView imgEtcArrow = rootView.findViewById(id);
      if (imgEtcArrow == null) {
        break missingId;
      }

      id = R.id.img_other_collections_arrow;
      ImageView imgOtherCollectionsArrow = rootView.findViewById(id);
      if (imgOtherCollectionsArrow == null) {
        break missingId;
      }

      id = R.id.img_other_tag_arrow;
      ImageView imgOtherTagArrow = rootView.findViewById(id);
      if (imgOtherTagArrow == null) {
        break missingId;
      }

      id = R.id.layout_etc;
      RelativeLayout layoutEtc = rootView.findViewById(id);
      if (layoutEtc == null) {
        break missingId;
      }

      id = R.id.layout_header_contents;
      RelativeLayout layoutHeaderContents = rootView.findViewById(id);
      if (layoutHeaderContents == null) {
        break missingId;
      }

      id = R.id.layout_more_collection;
      LinearLayout layoutMoreCollection = rootView.findViewById(id);
      if (layoutMoreCollection == null) {
        break missingId;
      }

      id = R.id.layout_other_collections;
      RelativeLayout layoutOtherCollections = rootView.findViewById(id);
      if (layoutOtherCollections == null) {
        break missingId;
      }

      id = R.id.layout_other_tag;
      RelativeLayout layoutOtherTag = rootView.findViewById(id);
      if (layoutOtherTag == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.txt_etc;
      TextView txtEtc = rootView.findViewById(id);
      if (txtEtc == null) {
        break missingId;
      }

      id = R.id.txt_label1;
      TextView txtLabel1 = rootView.findViewById(id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_label2;
      TextView txtLabel2 = rootView.findViewById(id);
      if (txtLabel2 == null) {
        break missingId;
      }

      // txt_posting_title is also looked up by the banner theme item binding. Each binding
      // searches only its own tree, so the shared id name does not clash.
      id = R.id.txt_posting_title;
      TextView txtPostingTitle = rootView.findViewById(id);
      if (txtPostingTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = rootView.findViewById(id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // Seventeen children plus the root are passed by position. rootView is cast to LinearLayout,
      // so a different root class throws ClassCastException even though every child was found.
      return new AdapterCollectionsListLayoutBinding((LinearLayout) rootView, gridView, imgBanner,
          imgEtcArrow, imgOtherCollectionsArrow, imgOtherTagArrow, layoutEtc, layoutHeaderContents,
          layoutMoreCollection, layoutOtherCollections, layoutOtherTag, layoutTag, txtEtc,
          txtLabel1, txtLabel2, txtPostingTitle, txtTitle, viewBottomSpace);
    }
    // id holds the failing lookup's value, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
