/*
 * Binds the adapter_package_more_layout tree, holding its LinearLayout root, an ImageView icon and
 * a FadeImageView image. The inflate overloads create the view and pass it to bind. bind looks up
 * the two children by id, the icon first, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class AdapterPackageMoreLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView packageMiniIcon;

  public final FadeImageView packageMoreImage;

  private AdapterPackageMoreLayoutBinding(LinearLayout rootView, ImageView packageMiniIcon,
      FadeImageView packageMoreImage) {
    this.rootView = rootView;
    this.packageMiniIcon = packageMiniIcon;
    this.packageMoreImage = packageMoreImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterPackageMoreLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterPackageMoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_package_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterPackageMoreLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.package_mini_icon;
      ImageView packageMiniIcon = (ImageView) rootView.findViewById(id);
      if (packageMiniIcon == null) {
        break missingId;
      }

      id = R.id.package_more_image;
      // The cast requires the view at package_more_image to be a FadeImageView. A plain ImageView
      // there throws ClassCastException before the null check is reached.
      FadeImageView packageMoreImage = (FadeImageView) rootView.findViewById(id);
      if (packageMoreImage == null) {
        break missingId;
      }

      return new AdapterPackageMoreLayoutBinding((LinearLayout) rootView, packageMiniIcon,
          packageMoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
