package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binding for view_ktm_pro_layout. Both buttons are required, and they are checked in field order.
 */
public final class ViewKtmProLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button oneBtn;

  @NonNull
  public final Button threeBtn;

  private ViewKtmProLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button oneBtn,
      @NonNull Button threeBtn) {
    this.rootView = rootView;
    this.oneBtn = oneBtn;
    this.threeBtn = threeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKtmProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKtmProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_ktm_pro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKtmProLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in order, so the error names only the first absent button, even if both are
    // missing.
    missingId: {
      id = R.id.one_btn;
      Button oneBtn = rootView.findViewById(id);
      if (oneBtn == null) {
        break missingId;
      }

      id = R.id.three_btn;
      Button threeBtn = rootView.findViewById(id);
      if (threeBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A mismatched root type throws ClassCastException
      // rather than the missing-id error.
      return new ViewKtmProLayoutBinding((RelativeLayout) rootView, oneBtn, threeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
