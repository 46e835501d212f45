/*
 * Binds a grid dialog layout: a LinearLayout root holding header and footer FrameLayouts and a
 * GridView. bind looks up the three children by id and exposes the root both through getRoot and
 * as outmostContainer. The first absent id stops binding with a NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header and footer containers are FrameLayouts with no fixed content here, so callers can
   * add their own views to them.
   */
  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * The layout's GridView, bound under the id list. A view of another type under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final GridView list;

  @NonNull
  public final LinearLayout outmostContainer;

  private DialogGridBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull GridView list,
      @NonNull LinearLayout outmostContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.list = list;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.list;
      GridView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // outmostContainer is the root itself, so there is no lookup or null check for it, and it is
      // the same object as rootView.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new DialogGridBinding((LinearLayout) rootView, footerContainer, headerContainer, list,
          outmostContainer);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
