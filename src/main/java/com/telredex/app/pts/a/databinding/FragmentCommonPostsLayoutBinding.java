/*
 * Holds the views of the common posts screen under a LinearLayout root: a back image, a TextView
 * held as btnGoNewWrite, an empty-state image, two RelativeLayouts, a RecyclerView named
 * rvTalkList and three more TextViews. inflate builds fragment_common_posts_layout and hands it to
 * bind. bind resolves the nine children in declaration order and returns a binding only when all
 * are found. Otherwise it throws NullPointerException with the name of the first missing ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentCommonPostsLayoutBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings, this root is a LinearLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGoNewWrite;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout rlNewInputWrite;

  @NonNull
  public final RelativeLayout rlWriteLike;

  @NonNull
  public final RecyclerView rvTalkList;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFisrt;

  @NonNull
  public final TextView tvTitle;

  private FragmentCommonPostsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnGoNewWrite, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout rlNewInputWrite, @NonNull RelativeLayout rlWriteLike,
      @NonNull RecyclerView rvTalkList, @NonNull TextView tvCenter, @NonNull TextView tvFisrt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoNewWrite = btnGoNewWrite;
    this.imgEmpty = imgEmpty;
    this.rlNewInputWrite = rlNewInputWrite;
    this.rlWriteLike = rlWriteLike;
    this.rvTalkList = rvTalkList;
    this.tvCenter = tvCenter;
    this.tvFisrt = tvFisrt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPostsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPostsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is added to it only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_common_posts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPostsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so the error path after this block
    // reports the exact absent view.
    missingId: {
      // btn_back, and tv_title further down, come from an R class in another package. Every other
      // ID here uses this module's R.
      id = com.ogq.phonethemeshop.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_new_write;
      TextView btnGoNewWrite = rootView.findViewById(id);
      if (btnGoNewWrite == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rl_new_input_write;
      RelativeLayout rlNewInputWrite = rootView.findViewById(id);
      if (rlNewInputWrite == null) {
        break missingId;
      }

      id = R.id.rl_write_like;
      RelativeLayout rlWriteLike = rootView.findViewById(id);
      if (rlWriteLike == null) {
        break missingId;
      }

      // rvTalkList is typed as a plain RecyclerView, so any RecyclerView subclass under this ID is
      // accepted.
      id = R.id.rv_talk_list;
      RecyclerView rvTalkList = rootView.findViewById(id);
      if (rvTalkList == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_fisrt exactly as spelled, and the layout's TextView must carry
      // that same ID.
      id = R.id.tv_fisrt;
      TextView tvFisrt = rootView.findViewById(id);
      if (tvFisrt == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point all nine children were found. The cast requires the passed root to be a
      // LinearLayout, matching getRoot.
      return new FragmentCommonPostsLayoutBinding((LinearLayout) rootView, btnBack, btnGoNewWrite,
          imgEmpty, rlNewInputWrite, rlWriteLike, rvTalkList, tvCenter, tvFisrt, tvTitle);
    }
    // For example, a layout without rv_talk_list leaves id set to that ID, and the message names
    // rv_talk_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
