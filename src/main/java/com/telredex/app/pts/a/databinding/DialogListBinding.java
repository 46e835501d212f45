/*
 * Binds the dialog_list layout, whose LinearLayout root also serves as outmostContainer, and
 * resolves one child, a ListView with the ID list. inflate builds the tree and delegates to bind,
 * which throws a NullPointerException with the resource name if the ListView is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout outmostContainer;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout outmostContainer) {
    this.rootView = rootView;
    this.list = list;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      // This is the only lookup that can fail, so id is always R.id.list when the error path runs.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // No lookup is made for outmostContainer. It is the root view itself, so this field and
      // getRoot() return the same object, and it cannot be missing.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new DialogListBinding((LinearLayout) rootView, list, outmostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
