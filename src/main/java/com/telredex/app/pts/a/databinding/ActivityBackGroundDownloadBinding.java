/*
 * Exposes the views of the activity_back_ground_download layout as typed fields under a
 * ConstraintLayout root: two AppCompatButtons, an ImageView, a ProfileCropView, five LinearLayouts
 * and a TextView. inflate builds the tree and passes its root to bind, which fetches all ten views
 * by id and constructs the binding only if each one exists.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ProfileCropView;

public final class ActivityBackGroundDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyWallPaper;

  @NonNull
  public final AppCompatButton btnWallPaperDownload;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ProfileCropView imvWallPaperImage;

  @NonNull
  public final LinearLayout llBgSetFree;

  @NonNull
  public final LinearLayout llBgSetHorizontal;

  @NonNull
  public final LinearLayout llBgSetSquare;

  @NonNull
  public final LinearLayout llBgSetVertical;

  @NonNull
  public final LinearLayout llUtilGroupView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, with all ten views already checked non-null, so the public final fields
   * hold the views found in that one pass.
   */
  private ActivityBackGroundDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyWallPaper, @NonNull AppCompatButton btnWallPaperDownload,
      @NonNull ImageView imvBack, @NonNull ProfileCropView imvWallPaperImage,
      @NonNull LinearLayout llBgSetFree, @NonNull LinearLayout llBgSetHorizontal,
      @NonNull LinearLayout llBgSetSquare, @NonNull LinearLayout llBgSetVertical,
      @NonNull LinearLayout llUtilGroupView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyWallPaper = btnApplyWallPaper;
    this.btnWallPaperDownload = btnWallPaperDownload;
    this.imvBack = imvBack;
    this.imvWallPaperImage = imvWallPaperImage;
    this.llBgSetFree = llBgSetFree;
    this.llBgSetHorizontal = llBgSetHorizontal;
    this.llBgSetSquare = llBgSetSquare;
    this.llBgSetVertical = llBgSetVertical;
    this.llUtilGroupView = llUtilGroupView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackGroundDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot in a window
    // or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackGroundDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it never attaches on its own; the explicit addView below
    // is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_back_ground_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackGroundDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block runs the ten lookups in field order; any break skips the return and leaves id at
    // the failed lookup, e.g. a missing llBgSetSquare means btnApplyWallPaper through
    // llBgSetHorizontal were found and llBgSetVertical onward are never searched.
    missingId: {
      id = R.id.btnApplyWallPaper;
      AppCompatButton btnApplyWallPaper = rootView.findViewById(id);
      if (btnApplyWallPaper == null) {
        break missingId;
      }

      id = R.id.btnWallPaperDownload;
      AppCompatButton btnWallPaperDownload = rootView.findViewById(id);
      if (btnWallPaperDownload == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvWallPaperImage;
      // Assigning to ProfileCropView casts the found view, so a layout placing another view class
      // under this id fails with ClassCastException before the null check.
      ProfileCropView imvWallPaperImage = rootView.findViewById(id);
      if (imvWallPaperImage == null) {
        break missingId;
      }

      id = R.id.llBgSetFree;
      LinearLayout llBgSetFree = rootView.findViewById(id);
      if (llBgSetFree == null) {
        break missingId;
      }

      id = R.id.llBgSetHorizontal;
      LinearLayout llBgSetHorizontal = rootView.findViewById(id);
      if (llBgSetHorizontal == null) {
        break missingId;
      }

      id = R.id.llBgSetSquare;
      LinearLayout llBgSetSquare = rootView.findViewById(id);
      if (llBgSetSquare == null) {
        break missingId;
      }

      id = R.id.llBgSetVertical;
      LinearLayout llBgSetVertical = rootView.findViewById(id);
      if (llBgSetVertical == null) {
        break missingId;
      }

      id = R.id.llUtilGroupView;
      LinearLayout llUtilGroupView = rootView.findViewById(id);
      if (llUtilGroupView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes getRoot return that type; a root of another
      // class throws ClassCastException at this point.
      return new ActivityBackGroundDownloadBinding((ConstraintLayout) rootView, btnApplyWallPaper,
          btnWallPaperDownload, imvBack, imvWallPaperImage, llBgSetFree, llBgSetHorizontal,
          llBgSetSquare, llBgSetVertical, llUtilGroupView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
