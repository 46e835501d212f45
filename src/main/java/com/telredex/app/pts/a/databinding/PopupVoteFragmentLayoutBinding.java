/*
 * Binds the vote popup layout to typed fields. inflate builds the view tree from
 * popup_vote_fragment_layout. bind then looks up all twenty-one child views by ID and passes them,
 * with the RelativeLayout root, to the private constructor. Instances come only from inflate or
 * bind, so every field holds a view that was found in the tree, and no field changes after
 * construction. The numbered views (…1 and …2) are separate fields, and nothing here links a pair,
 * so callers decide how each pair is shown.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupVoteFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, so callers attach
   * this exact view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnThemeVoteNext;

  @NonNull
  public final ImageView imgCompleteVoteTheme1;

  @NonNull
  public final ImageView imgCompleteVoteTheme2;

  @NonNull
  public final ImageView imgVoteCheckSelected1;

  @NonNull
  public final ImageView imgVoteCheckSelected2;

  @NonNull
  public final LinearLayout layoutCompleteBg;

  @NonNull
  public final RelativeLayout layoutPercentTotal;

  @NonNull
  public final LinearLayout layoutSelectedBg;

  @NonNull
  public final LinearLayout layoutThemeButton;

  @NonNull
  public final RelativeLayout layoutVotePercent1;

  @NonNull
  public final RelativeLayout layoutVotePercent2;

  @NonNull
  public final RelativeLayout layoutVoteSelected1;

  @NonNull
  public final RelativeLayout layoutVoteSelected2;

  @NonNull
  public final TextView txtCompleteVoteTheme1;

  @NonNull
  public final TextView txtCompleteVoteTheme2;

  @NonNull
  public final TextView txtVotePercent1;

  @NonNull
  public final TextView txtVotePercent2;

  @NonNull
  public final TextView txtVoteType1;

  @NonNull
  public final TextView txtVoteType2;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor only stores the references.
   */
  private PopupVoteFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnClose, @NonNull Button btnThemeVoteNext,
      @NonNull ImageView imgCompleteVoteTheme1, @NonNull ImageView imgCompleteVoteTheme2,
      @NonNull ImageView imgVoteCheckSelected1, @NonNull ImageView imgVoteCheckSelected2,
      @NonNull LinearLayout layoutCompleteBg, @NonNull RelativeLayout layoutPercentTotal,
      @NonNull LinearLayout layoutSelectedBg, @NonNull LinearLayout layoutThemeButton,
      @NonNull RelativeLayout layoutVotePercent1, @NonNull RelativeLayout layoutVotePercent2,
      @NonNull RelativeLayout layoutVoteSelected1, @NonNull RelativeLayout layoutVoteSelected2,
      @NonNull TextView txtCompleteVoteTheme1, @NonNull TextView txtCompleteVoteTheme2,
      @NonNull TextView txtVotePercent1, @NonNull TextView txtVotePercent2,
      @NonNull TextView txtVoteType1, @NonNull TextView txtVoteType2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnThemeVoteNext = btnThemeVoteNext;
    this.imgCompleteVoteTheme1 = imgCompleteVoteTheme1;
    this.imgCompleteVoteTheme2 = imgCompleteVoteTheme2;
    this.imgVoteCheckSelected1 = imgVoteCheckSelected1;
    this.imgVoteCheckSelected2 = imgVoteCheckSelected2;
    this.layoutCompleteBg = layoutCompleteBg;
    this.layoutPercentTotal = layoutPercentTotal;
    this.layoutSelectedBg = layoutSelectedBg;
    this.layoutThemeButton = layoutThemeButton;
    this.layoutVotePercent1 = layoutVotePercent1;
    this.layoutVotePercent2 = layoutVotePercent2;
    this.layoutVoteSelected1 = layoutVoteSelected1;
    this.layoutVoteSelected2 = layoutVoteSelected2;
    this.txtCompleteVoteTheme1 = txtCompleteVoteTheme1;
    this.txtCompleteVoteTheme2 = txtCompleteVoteTheme2;
    this.txtVotePercent1 = txtVotePercent1;
    this.txtVotePercent2 = txtVotePercent2;
    this.txtVoteType1 = txtVoteType1;
    this.txtVoteType2 = txtVoteType2;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes from the XML. The result
   * is detached, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static PopupVoteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but attaching is deferred. Passing true
    // to LayoutInflater would return the parent instead of the layout root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.popup_vote_fragment_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains these IDs, including one inflated elsewhere.
   * rootView itself must be a RelativeLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static PopupVoteFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if only img_complete_vote_theme_1 is absent, the first three
    // lookups pass, the fourth breaks, and the message reports that ID.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // This ID comes from a different package's generated R class than the other lookups. The
      // layout must still contain a view with that ID, or bind breaks out here.
      id = com.ogq.phonethemeshop.R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_theme_vote_next;
      Button btnThemeVoteNext = rootView.findViewById(id);
      if (btnThemeVoteNext == null) {
        break missingId;
      }

      id = R.id.img_complete_vote_theme_1;
      ImageView imgCompleteVoteTheme1 = rootView.findViewById(id);
      if (imgCompleteVoteTheme1 == null) {
        break missingId;
      }

      id = R.id.img_complete_vote_theme_2;
      ImageView imgCompleteVoteTheme2 = rootView.findViewById(id);
      if (imgCompleteVoteTheme2 == null) {
        break missingId;
      }

      id = R.id.img_vote_check_selected_1;
      ImageView imgVoteCheckSelected1 = rootView.findViewById(id);
      if (imgVoteCheckSelected1 == null) {
        break missingId;
      }

      id = R.id.img_vote_check_selected_2;
      ImageView imgVoteCheckSelected2 = rootView.findViewById(id);
      if (imgVoteCheckSelected2 == null) {
        break missingId;
      }

      id = R.id.layout_complete_bg;
      LinearLayout layoutCompleteBg = rootView.findViewById(id);
      if (layoutCompleteBg == null) {
        break missingId;
      }

      id = R.id.layout_percent_total;
      RelativeLayout layoutPercentTotal = rootView.findViewById(id);
      if (layoutPercentTotal == null) {
        break missingId;
      }

      id = R.id.layout_selected_bg;
      LinearLayout layoutSelectedBg = rootView.findViewById(id);
      if (layoutSelectedBg == null) {
        break missingId;
      }

      id = R.id.layout_theme_button;
      LinearLayout layoutThemeButton = rootView.findViewById(id);
      if (layoutThemeButton == null) {
        break missingId;
      }

      id = R.id.layout_vote_percent_1;
      RelativeLayout layoutVotePercent1 = rootView.findViewById(id);
      if (layoutVotePercent1 == null) {
        break missingId;
      }

      id = R.id.layout_vote_percent_2;
      RelativeLayout layoutVotePercent2 = rootView.findViewById(id);
      if (layoutVotePercent2 == null) {
        break missingId;
      }

      id = R.id.layout_vote_selected_1;
      RelativeLayout layoutVoteSelected1 = rootView.findViewById(id);
      if (layoutVoteSelected1 == null) {
        break missingId;
      }

      id = R.id.layout_vote_selected_2;
      RelativeLayout layoutVoteSelected2 = rootView.findViewById(id);
      if (layoutVoteSelected2 == null) {
        break missingId;
      }

      id = R.id.txt_complete_vote_theme_1;
      TextView txtCompleteVoteTheme1 = rootView.findViewById(id);
      if (txtCompleteVoteTheme1 == null) {
        break missingId;
      }

      id = R.id.txt_complete_vote_theme_2;
      TextView txtCompleteVoteTheme2 = rootView.findViewById(id);
      if (txtCompleteVoteTheme2 == null) {
        break missingId;
      }

      id = R.id.txt_vote_percent_1;
      TextView txtVotePercent1 = rootView.findViewById(id);
      if (txtVotePercent1 == null) {
        break missingId;
      }

      id = R.id.txt_vote_percent_2;
      TextView txtVotePercent2 = rootView.findViewById(id);
      if (txtVotePercent2 == null) {
        break missingId;
      }

      id = R.id.txt_vote_type_1;
      TextView txtVoteType1 = rootView.findViewById(id);
      if (txtVoteType1 == null) {
        break missingId;
      }

      id = R.id.txt_vote_type_2;
      TextView txtVoteType2 = rootView.findViewById(id);
      if (txtVoteType2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast of rootView is checked
      // only at runtime.
      return new PopupVoteFragmentLayoutBinding((RelativeLayout) rootView, btnCancel, btnClose,
          btnThemeVoteNext, imgCompleteVoteTheme1, imgCompleteVoteTheme2, imgVoteCheckSelected1,
          imgVoteCheckSelected2, layoutCompleteBg, layoutPercentTotal, layoutSelectedBg,
          layoutThemeButton, layoutVotePercent1, layoutVotePercent2, layoutVoteSelected1,
          layoutVoteSelected2, txtCompleteVoteTheme1, txtCompleteVoteTheme2, txtVotePercent1,
          txtVotePercent2, txtVoteType1, txtVoteType2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks a layout that lacks a required view, so a caller never
    // receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
