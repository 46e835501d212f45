/*
 * Wraps the info view layout: a LinearLayout root with ten bound children. These are three
 * TextViews, five RelativeLayouts, one nested LinearLayout and one plain View. The inflate
 * overloads inflate the layout and delegate to bind. bind finds all ten children by id in a fixed
 * order and throws a NullPointerException naming the first id that is absent, so a renamed or
 * removed child fails immediately at bind time rather than on first use.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goChargeJelly;

  @NonNull
  public final RelativeLayout jellyPuchaseList;

  @NonNull
  public final RelativeLayout joinMembership;

  @NonNull
  public final RelativeLayout makeThemeList;

  @NonNull
  public final LinearLayout memberNotice;

  @NonNull
  public final RelativeLayout purchaseThemeList;

  @NonNull
  public final View tiketListLine;

  @NonNull
  public final TextView tvJelly;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final RelativeLayout useTiketList;

  private InfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView goChargeJelly,
      @NonNull RelativeLayout jellyPuchaseList, @NonNull RelativeLayout joinMembership,
      @NonNull RelativeLayout makeThemeList, @NonNull LinearLayout memberNotice,
      @NonNull RelativeLayout purchaseThemeList, @NonNull View tiketListLine,
      @NonNull TextView tvJelly, @NonNull TextView tvMembership,
      @NonNull RelativeLayout useTiketList) {
    this.rootView = rootView;
    this.goChargeJelly = goChargeJelly;
    this.jellyPuchaseList = jellyPuchaseList;
    this.joinMembership = joinMembership;
    this.makeThemeList = makeThemeList;
    this.memberNotice = memberNotice;
    this.purchaseThemeList = purchaseThemeList;
    this.tiketListLine = tiketListLine;
    this.tvJelly = tvJelly;
    this.tvMembership = tvMembership;
    this.useTiketList = useTiketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent lets the root get layout parameters from it while the call still returns
    // the root. The explicit addView below performs any attach, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the ten lookups and left unchanged on break. The error path
    // therefore reports the exact missing child. For example, a layout lacking use_tiket_list
    // fails with that name even though the nine earlier lookups succeeded.
    missingId: {
      id = R.id.go_charge_jelly;
      TextView goChargeJelly = (TextView) rootView.findViewById(id);
      if (goChargeJelly == null) {
        break missingId;
      }

      id = R.id.jelly_puchase_list;
      RelativeLayout jellyPuchaseList = (RelativeLayout) rootView.findViewById(id);
      if (jellyPuchaseList == null) {
        break missingId;
      }

      id = R.id.join_membership;
      RelativeLayout joinMembership = (RelativeLayout) rootView.findViewById(id);
      if (joinMembership == null) {
        break missingId;
      }

      id = R.id.make_theme_list;
      RelativeLayout makeThemeList = (RelativeLayout) rootView.findViewById(id);
      if (makeThemeList == null) {
        break missingId;
      }

      id = R.id.member_notice;
      // A LinearLayout nested inside the LinearLayout root. findViewById searches descendants, so
      // its depth does not matter, but its type must be LinearLayout or this cast throws.
      LinearLayout memberNotice = (LinearLayout) rootView.findViewById(id);
      if (memberNotice == null) {
        break missingId;
      }

      id = R.id.purchase_theme_list;
      RelativeLayout purchaseThemeList = (RelativeLayout) rootView.findViewById(id);
      if (purchaseThemeList == null) {
        break missingId;
      }

      id = R.id.tiket_list_line;
      // This child is bound as a plain View with no cast. Any widget type placed under
      // tiket_list_line satisfies it, and only its absence fails.
      View tiketListLine = rootView.findViewById(id);
      if (tiketListLine == null) {
        break missingId;
      }

      id = R.id.tv_jelly;
      TextView tvJelly = (TextView) rootView.findViewById(id);
      if (tvJelly == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = (TextView) rootView.findViewById(id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.use_tiket_list;
      RelativeLayout useTiketList = (RelativeLayout) rootView.findViewById(id);
      if (useTiketList == null) {
        break missingId;
      }

      // Reached only after all ten children were found. The constructor takes them in the same
      // order as the lookups, and the root must be a LinearLayout.
      return new InfoViewBinding((LinearLayout) rootView, goChargeJelly, jellyPuchaseList,
          joinMembership, makeThemeList, memberNotice, purchaseThemeList, tiketListLine, tvJelly,
          tvMembership, useTiketList);
    }
    // getResourceName maps the stored numeric id back to its resource name. That name is what
    // appears after the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
