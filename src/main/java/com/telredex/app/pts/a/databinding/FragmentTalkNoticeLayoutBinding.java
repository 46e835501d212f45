/*
 * Gives typed access to the five child views of one layout, an ImageButton, a RelativeLayout, a
 * RecyclerView and two TextViews, under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which end in bind, or call bind on a view tree they
 * already have. bind resolves every child by id and builds the object only when all of them are
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentTalkNoticeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The constructor is private as well, so bind is the
   * only way to get an instance, and no field is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout rlNewInputWrite;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTitle;

  private FragmentTalkNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout rlNewInputWrite,
      @NonNull RecyclerView rvNotice, @NonNull TextView tvCenter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlNewInputWrite = rlNewInputWrite;
    this.rvNotice = rvNotice;
    this.tvCenter = tvCenter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is attached by
    // hand below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_talk_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalkNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so a break leaves it on the missing view's id. If
    // rv_notice is absent, id equals R.id.rv_notice when control reaches the throw.
    missingId: {
      // This id and tv_title below come from a second R class written out in full, not from the
      // imported one.
      id = com.ogq.phonethemeshop.R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rl_new_input_write;
      RelativeLayout rlNewInputWrite = rootView.findViewById(id);
      if (rlNewInputWrite == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTalkNoticeLayoutBinding((LinearLayout) rootView, btnBack, rlNewInputWrite,
          rvNotice, tvCenter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
