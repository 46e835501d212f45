/*
 * Binds the radio_two_button_and_title layout: a title and four groups of RelativeLayout,
 * ImageView and TextView, all resolved under a LinearLayout root. Both inflate overloads end in
 * bind, which also works on an already-inflated view. bind walks the thirteen ids in a fixed
 * sequence and constructs the binding only after every one is found. The first missing view ends
 * the walk with a NullPointerException carrying its resource name, leaving later ids unchecked.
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

public final class RadioTwoButtonAndTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageViews from img_check1 through img_check4; the field suffix equals the id suffix.
   */
  @NonNull
  public final ImageView imgCheck1;

  @NonNull
  public final ImageView imgCheck2;

  @NonNull
  public final ImageView imgCheck3;

  @NonNull
  public final ImageView imgCheck4;

  /**
   * RelativeLayouts from layout_1 through layout_4.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final TextView title;

  /**
   * TextViews from txt_check1 through txt_check4.
   */
  @NonNull
  public final TextView txtCheck1;

  @NonNull
  public final TextView txtCheck2;

  @NonNull
  public final TextView txtCheck3;

  @NonNull
  public final TextView txtCheck4;

  private RadioTwoButtonAndTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck1, @NonNull ImageView imgCheck2, @NonNull ImageView imgCheck3,
      @NonNull ImageView imgCheck4, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull RelativeLayout layout4, @NonNull TextView title, @NonNull TextView txtCheck1,
      @NonNull TextView txtCheck2, @NonNull TextView txtCheck3, @NonNull TextView txtCheck4) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.imgCheck2 = imgCheck2;
    this.imgCheck3 = imgCheck3;
    this.imgCheck4 = imgCheck4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.title = title;
    this.txtCheck1 = txtCheck1;
    this.txtCheck2 = txtCheck2;
    this.txtCheck3 = txtCheck3;
    this.txtCheck4 = txtCheck4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTwoButtonAndTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioTwoButtonAndTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. When it is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.radio_two_button_and_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTwoButtonAndTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: record the id, find the view, break out on null. For
    // example, with txt_check4 the only missing view, twelve lookups succeed and the exception
    // names txt_check4.
    missingId: {
      id = R.id.img_check1;
      ImageView imgCheck1 = rootView.findViewById(id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.img_check2;
      ImageView imgCheck2 = rootView.findViewById(id);
      if (imgCheck2 == null) {
        break missingId;
      }

      id = R.id.img_check3;
      ImageView imgCheck3 = rootView.findViewById(id);
      if (imgCheck3 == null) {
        break missingId;
      }

      id = R.id.img_check4;
      ImageView imgCheck4 = rootView.findViewById(id);
      if (imgCheck4 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      RelativeLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_check1;
      TextView txtCheck1 = rootView.findViewById(id);
      if (txtCheck1 == null) {
        break missingId;
      }

      id = R.id.txt_check2;
      TextView txtCheck2 = rootView.findViewById(id);
      if (txtCheck2 == null) {
        break missingId;
      }

      id = R.id.txt_check3;
      TextView txtCheck3 = rootView.findViewById(id);
      if (txtCheck3 == null) {
        break missingId;
      }

      id = R.id.txt_check4;
      TextView txtCheck4 = rootView.findViewById(id);
      if (txtCheck4 == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The root must be a LinearLayout for the cast.
      return new RadioTwoButtonAndTitleBinding((LinearLayout) rootView, imgCheck1, imgCheck2,
          imgCheck3, imgCheck4, layout1, layout2, layout3, layout4, title, txtCheck1, txtCheck2,
          txtCheck3, txtCheck4);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
