/*
 * Binds popup_charge_base, whose root is a RelativeLayout holding two LinearLayout sections and
 * two text views. The inflate overloads create the tree and call bind. bind looks up the four
 * children in order and constructs the binding only when every one exists, so getRoot and the
 * public fields are never null afterwards.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupChargeBaseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAppInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtProfileInfo;

  private PopupChargeBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAppInfo, @NonNull LinearLayout layoutBottom,
      @NonNull TextView txtContent, @NonNull TextView txtProfileInfo) {
    this.rootView = rootView;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutBottom = layoutBottom;
    this.txtContent = txtContent;
    this.txtProfileInfo = txtProfileInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChargeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChargeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated RelativeLayout instead of parent. The
    // addView below attaches it only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_charge_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChargeBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to one shared throw, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.layout_app_info;
      LinearLayout layoutAppInfo = rootView.findViewById(id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_profile_info;
      TextView txtProfileInfo = rootView.findViewById(id);
      if (txtProfileInfo == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires bind to receive this layout's root, not a child or
      // another layout.
      return new PopupChargeBaseBinding((RelativeLayout) rootView, layoutAppInfo, layoutBottom,
          txtContent, txtProfileInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
