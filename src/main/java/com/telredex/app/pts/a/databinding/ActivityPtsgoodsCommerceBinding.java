/*
 * Gives typed access to the activity_ptsgoods_commerce layout. inflate creates the tree and passes
 * its root to bind. bind finds the back image, tab layout, title text and page pager and wraps
 * them with the root. The lookups run in field order and stop at the first absent view, so the
 * exception names only that one.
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

public final class ActivityPtsgoodsCommerceBinding implements ViewBinding {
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

  private ActivityPtsgoodsCommerceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvBack, @NonNull TabLayout tlKind, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpContents) {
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
  public static ActivityPtsgoodsCommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtsgoodsCommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind, while parent is used only for
    // layout params. The manual addView below then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_ptsgoods_commerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtsgoodsCommerceBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.tl_kind;
      TabLayout tlKind = rootView.findViewById(id);
      if (tlKind == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from another package's R class, so the title
      // view in the layout must carry that class's tv_title value for the lookup to find it.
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

      // The layout's root must be a ConstraintLayout, or this cast throws once all four views are
      // found.
      return new ActivityPtsgoodsCommerceBinding((ConstraintLayout) rootView, imvBack, tlKind,
          tvTitle, vpContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
