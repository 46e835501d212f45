/*
 * Wraps the activity_iad_main_new layout. inflate builds the tree, and bind looks up the back
 * image, the TabLayout, the title and the ViewPager2, throwing with the resource name of the first
 * one that is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;

public final class ActivityIadMainNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TabLayout tlKind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContents;

  /**
   * Called only from bind, once all four lookups have succeeded; the root is stored separately
   * from the four children.
   */
  private ActivityIadMainNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvBack,
      @NonNull TabLayout tlKind, @NonNull TextView tvTitle, @NonNull ViewPager2 vpContents) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.tlKind = tlKind;
    this.tvTitle = tvTitle;
    this.vpContents = vpContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIadMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; the root joins the parent only through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityIadMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iad_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIadMainNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      // Finding the TabLayout and the ViewPager2 does not link them; pairing tabs with pages is
      // left to the caller.
      id = R.id.tl_kind;
      TabLayout tlKind = rootView.findViewById(id);
      if (tlKind == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's, so it must match
      // the id the layout gives its title view or bind fails here.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_contents;
      ViewPager2 vpContents = rootView.findViewById(id);
      if (vpContents == null) {
        break missingId;
      }

      return new ActivityIadMainNewBinding((ConstraintLayout) rootView, imvBack, tlKind, tvTitle,
          vpContents);
    }
    // id still holds the id that was tried last, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
