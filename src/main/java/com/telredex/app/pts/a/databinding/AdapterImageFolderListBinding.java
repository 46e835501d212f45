/*
 * Binds adapter_image_folder_list, a LinearLayout root holding a thumbnail image, a title and a
 * picture-count text, each found by bind before the private constructor runs. inflate builds the
 * tree and passes its root to bind, adding it to the parent first only when asked.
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
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterImageFolderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPictureCount;

  private AdapterImageFolderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb,
      @NonNull TextView title, @NonNull TextView txtPictureCount) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.title = title;
    this.txtPictureCount = txtPictureCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the item root; when attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_image_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageFolderListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run thumb, then title, then txt_picture_count, and only the first absent ID
      // appears in the exception.
      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_picture_count;
      TextView txtPictureCount = rootView.findViewById(id);
      if (txtPictureCount == null) {
        break missingId;
      }

      // Every argument here was checked to be non-null above, and the root must be a LinearLayout
      // for the cast to succeed.
      return new AdapterImageFolderListBinding((LinearLayout) rootView, thumb, title,
          txtPictureCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
