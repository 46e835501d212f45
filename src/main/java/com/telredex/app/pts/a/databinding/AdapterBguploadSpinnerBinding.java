/*
 * Binds the single-text-view row used for a spinner item, with a LinearLayout root. Both inflate
 * paths end in bind, which looks up the one child and either returns the holder or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * {@link ViewBinding} class implementation for the layout file
 * {@code res/layout/adapter_bgupload_spinner.xml}.
 */
@SuppressWarnings("all")
public final class AdapterBguploadSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bguploadSpinnerText;

  private AdapterBguploadSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bguploadSpinnerText) {
    this.rootView = rootView;
    this.bguploadSpinnerText = bguploadSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBguploadSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBguploadSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bgupload_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBguploadSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, this id is the only one the error path can report.
      id = R.id.bgupload_spinner_text;
      TextView bguploadSpinnerText = rootView.findViewById(id);
      if (bguploadSpinnerText == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws before any holder exists.
      return new AdapterBguploadSpinnerBinding((LinearLayout) rootView, bguploadSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
