/*
 * Binds the friend screen layout to typed fields. Its RelativeLayout root holds fifteen required
 * child views, from plain Views, TextViews and ImageViews to a CardView, a FloatingActionButton
 * and two custom view classes. inflate inflates the layout resource and passes the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind searches the fifteen IDs in the
 * order the fields are declared, stops at the first one findViewById cannot find, and throws a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor, so no field of a constructed binding is null.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.flb.NestedScrollview.CustomNestedScrollView2;
import com.telredex.app.pts.main.flb.NestedScrollview.MaxHeightRecyclerView;

public final class ActivityPtsFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View cardHeaderShadow;

  @NonNull
  public final MaxHeightRecyclerView cardRecyclerview;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView endingCollection;

  @NonNull
  public final ImageView jellyBtn;

  @NonNull
  public final LinearLayout midLayout;

  /**
   * The lookup result is assigned straight to this custom type. A view with this ID of an
   * incompatible class fails with ClassCastException inside bind, not with the missing-view error.
   */
  @NonNull
  public final CustomNestedScrollView2 nestedscrollview;

  @NonNull
  public final FloatingActionButton profile;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvEndingCnt;

  @NonNull
  public final TextView tvJellyCnt;

  /**
   * Private: only bind calls it, after confirming all fifteen views exist. It stores the arguments
   * without checking them again.
   */
  private ActivityPtsFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout cardContainer, @NonNull View cardHeaderShadow,
      @NonNull MaxHeightRecyclerView cardRecyclerview, @NonNull TextView cardTitle,
      @NonNull CardView cardview, @NonNull ImageView editBtn, @NonNull ImageView endingCollection,
      @NonNull ImageView jellyBtn, @NonNull LinearLayout midLayout,
      @NonNull CustomNestedScrollView2 nestedscrollview, @NonNull FloatingActionButton profile,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView tvEndingCnt,
      @NonNull TextView tvJellyCnt) {
    this.rootView = rootView;
    this.back = back;
    this.cardContainer = cardContainer;
    this.cardHeaderShadow = cardHeaderShadow;
    this.cardRecyclerview = cardRecyclerview;
    this.cardTitle = cardTitle;
    this.cardview = cardview;
    this.editBtn = editBtn;
    this.endingCollection = endingCollection;
    this.jellyBtn = jellyBtn;
    this.midLayout = midLayout;
    this.nestedscrollview = nestedscrollview;
    this.profile = profile;
    this.toolbarContainer = toolbarContainer;
    this.tvEndingCnt = tvEndingCnt;
    this.tvJellyCnt = tvJellyCnt;
  }

  /**
   * Returns the RelativeLayout root, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityPtsFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtsFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned and passed to bind. The parent,
    // if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_pts_friend, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtsFriendBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failed ID when control leaves the block
    // through a break.
    int id;
    // Each step sets id, searches, and breaks on null, so lookups after the first failure never
    // run. Example: if cardview and profile are both absent, the search stops at cardview, the
    // sixth lookup. The remaining nine lookups are skipped, and only cardview is named in the
    // exception.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_header_shadow;
      View cardHeaderShadow = rootView.findViewById(id);
      if (cardHeaderShadow == null) {
        break missingId;
      }

      id = R.id.card_recyclerview;
      MaxHeightRecyclerView cardRecyclerview = rootView.findViewById(id);
      if (cardRecyclerview == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.ending_collection;
      ImageView endingCollection = rootView.findViewById(id);
      if (endingCollection == null) {
        break missingId;
      }

      id = R.id.jelly_btn;
      ImageView jellyBtn = rootView.findViewById(id);
      if (jellyBtn == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      CustomNestedScrollView2 nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.profile;
      FloatingActionButton profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_ending_cnt;
      TextView tvEndingCnt = rootView.findViewById(id);
      if (tvEndingCnt == null) {
        break missingId;
      }

      id = R.id.tv_jelly_cnt;
      TextView tvJellyCnt = rootView.findViewById(id);
      if (tvJellyCnt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast to RelativeLayout here,
      // so a root of another type throws ClassCastException at this point.
      return new ActivityPtsFriendBinding((RelativeLayout) rootView, back, cardContainer,
          cardHeaderShadow, cardRecyclerview, cardTitle, cardview, editBtn, endingCollection,
          jellyBtn, midLayout, nestedscrollview, profile, toolbarContainer, tvEndingCnt,
          tvJellyCnt);
    }
    // Resolves the failed numeric ID to its resource name. A layout missing any one of the fifteen
    // IDs therefore ends in this NullPointerException, never in a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
