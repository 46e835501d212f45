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

/**
 * A view binding class for the layout "/adapter_font_make.xml"
 */
public final class AdapterFontMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "btn_delete"
   */
  @NonNull
  public final ImageView btnDelete;

  /**
   * The view with ID "list_line"
   */
  @NonNull
  public final ImageView listLine;

  /**
   * The view with ID "txt_font_name"
   */
  @NonNull
  public final TextView txtFontName;

  private AdapterFontMakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView listLine, @NonNull TextView txtFontName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.listLine = listLine;
    this.txtFontName = txtFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterFontMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterFontMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handled by addView below rather than by the inflater, so a true flag needs a
    // non-null root.
    View view = inflater.inflate(R.layout.adapter_font_make, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterFontMakeBinding bind(@NonNull View rootView) {
    // The id holds the last lookup, so the exception names the view that was absent.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.list_line;
      ImageView listLine = rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.txt_font_name;
      TextView txtFontName = rootView.findViewById(id);
      if (txtFontName == null) {
        break missingId;
      }

      // All three views must be present and the root must be a LinearLayout for the cast.
      return new AdapterFontMakeBinding((LinearLayout) rootView, btnDelete, listLine, txtFontName);
    }
    // Only the first missing ID is reported because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
