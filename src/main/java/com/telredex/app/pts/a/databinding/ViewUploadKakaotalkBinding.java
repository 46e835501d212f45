/*
 * Wraps the view_upload_kakaotalk layout in a holder that exposes its FrameLayout root and one
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks the
 * child up by id and either builds the holder or throws a NullPointerException naming the missing
 * id, so a returned instance never holds a null reference.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ViewUploadKakaotalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The TextView found under R.id.upload_text_01 anywhere in the root's tree.
   */
  @NonNull
  public final TextView uploadText01;

  private ViewUploadKakaotalkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView uploadText01) {
    this.rootView = rootView;
    this.uploadText01 = uploadText01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadKakaotalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadKakaotalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still supplies its
    // layout params. Attaching happens below only on request, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_upload_kakaotalk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadKakaotalkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView uploadText01 = rootView.findViewById(R.id.upload_text_01);
      if (uploadText01 == null) {
        id = R.id.upload_text_01;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, after the lookup has passed.
      return new ViewUploadKakaotalkBinding((FrameLayout) rootView, uploadText01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
