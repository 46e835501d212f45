/*
 * Binds the sticker item layout, whose root is a SquareCardView holding an ImageView ivSticker and
 * an included download container. inflate builds the tree from R.layout.adapter_sticker_layout and
 * calls bind. bind finds both children by id, hands the container view to
 * IncludeStickerDownloadLayoutBinding.bind and stores that nested binding rather than the raw
 * view. A missing child ends in an exception naming its id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.talktalktalk.SquareCardView;

public final class AdapterStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Holds a binding of the included layout, not a View; the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner;

  private AdapterStickerLayoutBinding(@NonNull SquareCardView rootView,
      @NonNull ImageView ivSticker,
      @NonNull IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.rlStickerDownloadConatiner = rlStickerDownloadConatiner;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sticker;
      ImageView ivSticker = rootView.findViewById(id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.rl_sticker_download_conatiner;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View rlStickerDownloadConatiner = rootView.findViewById(id);
      if (rlStickerDownloadConatiner == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out, not through the
      // missing-id message below.
      IncludeStickerDownloadLayoutBinding binding_rlStickerDownloadConatiner = IncludeStickerDownloadLayoutBinding.bind(rlStickerDownloadConatiner);

      // The root must be a SquareCardView, otherwise this cast throws ClassCastException.
      return new AdapterStickerLayoutBinding((SquareCardView) rootView, ivSticker,
          binding_rlStickerDownloadConatiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
