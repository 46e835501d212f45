/*
 * Wraps the viewpager_download_sticker_layout layout: a LinearLayout root with a RecyclerView and
 * an included sub-layout exposed as its own IncludeStickerDownloadLayoutBinding. bind finds the
 * RecyclerView, then the include's root view, and hands that view to
 * IncludeStickerDownloadLayoutBinding.bind. The nested binding is therefore built from the same
 * tree before this one is constructed. inflate creates the tree from the layout and defers to
 * bind.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewpagerDownloadStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewSticker;

  @NonNull
  public final IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner;

  private ViewpagerDownloadStickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewSticker,
      @NonNull IncludeStickerDownloadLayoutBinding rlStickerDownloadConatiner) {
    this.rootView = rootView;
    this.recyclerviewSticker = recyclerviewSticker;
    this.rlStickerDownloadConatiner = rlStickerDownloadConatiner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerDownloadStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerDownloadStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root while still
    // using parent for its layout parameters. addView then attaches it when requested.
    View root = inflater.inflate(R.layout.viewpager_download_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerDownloadStickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview_sticker;
      RecyclerView recyclerviewSticker = rootView.findViewById(id);
      if (recyclerviewSticker == null) {
        break missingId;
      }

      id = R.id.rl_sticker_download_conatiner;
      // Found as a plain View because the field is a binding, not a widget. A missing include root
      // is reported here, while any failure inside the nested bind comes from that call instead of
      // this block.
      View rlStickerDownloadConatiner = rootView.findViewById(id);
      if (rlStickerDownloadConatiner == null) {
        break missingId;
      }
      IncludeStickerDownloadLayoutBinding binding_rlStickerDownloadConatiner = IncludeStickerDownloadLayoutBinding.bind(rlStickerDownloadConatiner);

      return new ViewpagerDownloadStickerLayoutBinding((LinearLayout) rootView, recyclerviewSticker,
          binding_rlStickerDownloadConatiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
