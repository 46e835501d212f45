/*
 * Wraps the inflated popup_package_full_download_layout, whose LinearLayout root holds one
 * required ListView exposed as packagePopupList. inflate creates the tree and passes it to bind,
 * which checks for the list and builds the binding. bind can also wrap an already inflated tree.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupPackageFullDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView packagePopupList;

  private PopupPackageFullDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView packagePopupList) {
    this.rootView = rootView;
    this.packagePopupList = packagePopupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPackageFullDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPackageFullDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; the flag below decides attachment, and a
    // non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.popup_package_full_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPackageFullDownloadLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.package_popup_list;
      ListView packagePopupList = rootView.findViewById(id);
      if (packagePopupList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, even though the ListView was found.
      return new PopupPackageFullDownloadLayoutBinding((LinearLayout) rootView, packagePopupList);
    }
    // package_popup_list is the only lookup, so any failure names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
