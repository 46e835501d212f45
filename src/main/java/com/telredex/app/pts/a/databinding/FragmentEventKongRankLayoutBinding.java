/*
 * Binds the kong-rank event layout to typed fields. bind reuses the RelativeLayout root as
 * fragmentRoot, then finds five children by id in a fixed order; the first one missing stops the
 * chain and triggers an exception naming its id. inflate builds the tree detached and attaches it
 * to the parent only when asked, after inflation.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class FragmentEventKongRankLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id; it is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final RelativeLayout layoutNotRanking;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View listBackground;

  @NonNull
  public final ImageView notRankingImage;

  @NonNull
  public final ObsRecyclerView scroll;

  @NonNull
  public final LinearLayout scrollLayout;

  private FragmentEventKongRankLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRoot, @NonNull RelativeLayout layoutNotRanking,
      @NonNull View listBackground, @NonNull ImageView notRankingImage,
      @NonNull ObsRecyclerView scroll, @NonNull LinearLayout scrollLayout) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
    this.layoutNotRanking = layoutNotRanking;
    this.listBackground = listBackground;
    this.notRankingImage = notRankingImage;
    this.scroll = scroll;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventKongRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventKongRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_event_kong_rank_layout, parent, false);
    // Callers asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventKongRankLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of another type fails this cast with ClassCastException before any lookup runs.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      // If not_ranking_image is the first missing view, layout_not_ranking and list_background are
      // found, id then holds R.id.not_ranking_image, and the break carries that value to the
      // throw.
      id = R.id.layout_not_ranking;
      RelativeLayout layoutNotRanking = rootView.findViewById(id);
      if (layoutNotRanking == null) {
        break missingId;
      }

      id = R.id.list_background;
      View listBackground = rootView.findViewById(id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.not_ranking_image;
      ImageView notRankingImage = rootView.findViewById(id);
      if (notRankingImage == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObsRecyclerView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Every lookup succeeded, so all six fields are non-null.
      return new FragmentEventKongRankLayoutBinding((RelativeLayout) rootView, fragmentRoot,
          layoutNotRanking, listBackground, notRankingImage, scroll, scrollLayout);
    }
    // The reported name is that of the first missing child only, even if later ones are missing as
    // well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
