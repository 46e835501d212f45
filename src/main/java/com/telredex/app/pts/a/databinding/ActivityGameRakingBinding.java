/*
 * Wraps the activity_game_raking layout in a binding that exposes its seven required child views,
 * five of them ImageViews, plus the RelativeLayout root. A binding is created either through
 * inflate, which inflates the layout and then delegates to bind, or through bind called directly
 * on an existing tree. bind checks each child in declaration order and throws a
 * NullPointerException with the first missing resource name, so every field of a returned binding
 * is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityGameRakingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBtn;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView heartBtn;

  @NonNull
  public final ImageView jellyBtn;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ImageView rankingTop;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Only bind calls this constructor, and only after every argument has been found.
   */
  private ActivityGameRakingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adBtn,
      @NonNull ImageView btnStart, @NonNull ImageView heartBtn, @NonNull ImageView jellyBtn,
      @NonNull RecyclerView rankList, @NonNull ImageView rankingTop,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adBtn = adBtn;
    this.btnStart = btnStart;
    this.heartBtn = heartBtn;
    this.jellyBtn = jellyBtn;
    this.rankList = rankList;
    this.rankingTop = rankingTop;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_game_raking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRakingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the whole subtree of rootView, so these children may sit at any depth;
    // the first null result breaks out with id still set to that lookup's id.
    missingId: {
      id = R.id.ad_btn;
      ImageView adBtn = rootView.findViewById(id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.jelly_btn;
      ImageView jellyBtn = rootView.findViewById(id);
      if (jellyBtn == null) {
        break missingId;
      }

      id = R.id.rank_list;
      RecyclerView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.ranking_top;
      ImageView rankingTop = rootView.findViewById(id);
      if (rankingTop == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the five ImageViews share a type, so a swap
      // would compile and link fields to the wrong views.
      return new ActivityGameRakingBinding((RelativeLayout) rootView, adBtn, btnStart, heartBtn,
          jellyBtn, rankList, rankingTop, topBar);
    }
    // If rank_list were missing, id would be R.id.rank_list here and the message would end with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
