/*
 * Binds the vip_ad_item layout: a LinearLayout root with an ImageView and three TextViews, named
 * desc, thumb, title and txtVipDesc. inflate creates the tree and delegates to bind, and bind may
 * also be called on a view inflated elsewhere. The private constructor is reached only from bind
 * after every lookup succeeds, so each public field of an instance is non-null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class VipAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtVipDesc;

  private VipAdItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView thumb, @NonNull TextView title, @NonNull TextView txtVipDesc) {
    this.rootView = rootView;
    this.desc = desc;
    this.thumb = thumb;
    this.title = title;
    this.txtVipDesc = txtVipDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout parameters but not attached by the inflater.
   * The manual addView keeps the return value the item root, and it needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static VipAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run desc, thumb, title, txt_vip_desc. For example, a layout lacking only thumb stops
    // at the second check and reports R.id.thumb.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_vip_desc;
      TextView txtVipDesc = rootView.findViewById(id);
      if (txtVipDesc == null) {
        break missingId;
      }

      return new VipAdItemBinding((LinearLayout) rootView, desc, thumb, title, txtVipDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
