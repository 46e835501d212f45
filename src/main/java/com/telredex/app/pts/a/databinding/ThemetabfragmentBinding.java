/*
 * Exposes the themetabfragment layout through typed fields: a LinearLayout root, an empty-state
 * group (imgEmpty, layoutEmpty, txtEmpty), a recycler of the project's ObsRecyclerView type, a
 * Spinner, and the TextViews topCount and txtMoveTo. inflate creates the view tree and forwards it
 * to bind. bind looks up the seven ids in a fixed order and aborts with an exception naming the
 * first one it does not find. Because of this, a returned binding holds non-null references for
 * every field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;

public final class ThemetabfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  /**
   * Declared as ObsRecyclerView, so the view with id recycler must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ObsRecyclerView recycler;

  @NonNull
  public final Spinner themeSpinner;

  @NonNull
  public final TextView topCount;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMoveTo;

  /**
   * Private so that instances come only from bind, where all seven views have already been checked
   * for null.
   */
  private ThemetabfragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout layoutEmpty, @NonNull ObsRecyclerView recycler,
      @NonNull Spinner themeSpinner, @NonNull TextView topCount, @NonNull TextView txtEmpty,
      @NonNull TextView txtMoveTo) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.themeSpinner = themeSpinner;
    this.topCount = topCount;
    this.txtEmpty = txtEmpty;
    this.txtMoveTo = txtMoveTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemetabfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemetabfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.themetabfragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemetabfragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The found view is cast to ObsRecyclerView when assigned; a plain RecyclerView with this id
      // would throw here.
      ObsRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.theme_spinner;
      // Spinner is the framework widget, so a subclass with this id also passes the cast.
      Spinner themeSpinner = rootView.findViewById(id);
      if (themeSpinner == null) {
        break missingId;
      }

      id = R.id.top_count;
      TextView topCount = rootView.findViewById(id);
      if (topCount == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_move_to;
      TextView txtMoveTo = rootView.findViewById(id);
      if (txtMoveTo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is some other type.
      return new ThemetabfragmentBinding((LinearLayout) rootView, imgEmpty, layoutEmpty, recycler,
          themeSpinner, topCount, txtEmpty, txtMoveTo);
    }
    // For example, if img_empty and layout_empty exist but recycler does not, the third lookup
    // breaks out with id equal to R.id.recycler, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
