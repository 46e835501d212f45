/*
 * Binds the dialog_move_to_my_repsite layout: a FrameLayout root holding three LinearLayout rows
 * and a description TextView. inflate builds the tree and bind looks up the four children by ID,
 * so callers can attach click handlers to each row through the public final fields. If any child
 * is missing, bind throws a NullPointerException naming it instead of returning a partial binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogMoveToMyRepsiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutGoToInstagram;

  @NonNull
  public final LinearLayout layoutGoToWebsite;

  @NonNull
  public final LinearLayout layoutGoToYoutube;

  /**
   * This field shares the ID txt_dialog_list_desc with the list studio dialog's description. The
   * lookup is scoped to this root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView txtDialogListDesc;

  private DialogMoveToMyRepsiteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutGoToInstagram, @NonNull LinearLayout layoutGoToWebsite,
      @NonNull LinearLayout layoutGoToYoutube, @NonNull TextView txtDialogListDesc) {
    this.rootView = rootView;
    this.layoutGoToInstagram = layoutGoToInstagram;
    this.layoutGoToWebsite = layoutGoToWebsite;
    this.layoutGoToYoutube = layoutGoToYoutube;
    this.txtDialogListDesc = txtDialogListDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToMyRepsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveToMyRepsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params. Attaching, if requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_move_to_my_repsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveToMyRepsiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Rows are resolved in field order, and id tracks the latest attempt, so the error path
      // reports the first absent row.
      id = R.id.layout_go_to_instagram;
      LinearLayout layoutGoToInstagram = rootView.findViewById(id);
      if (layoutGoToInstagram == null) {
        break missingId;
      }

      id = R.id.layout_go_to_website;
      LinearLayout layoutGoToWebsite = rootView.findViewById(id);
      if (layoutGoToWebsite == null) {
        break missingId;
      }

      id = R.id.layout_go_to_youtube;
      LinearLayout layoutGoToYoutube = rootView.findViewById(id);
      if (layoutGoToYoutube == null) {
        break missingId;
      }

      id = R.id.txt_dialog_list_desc;
      TextView txtDialogListDesc = rootView.findViewById(id);
      if (txtDialogListDesc == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; another root type throws
      // ClassCastException here.
      return new DialogMoveToMyRepsiteBinding((FrameLayout) rootView, layoutGoToInstagram,
          layoutGoToWebsite, layoutGoToYoutube, txtDialogListDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
