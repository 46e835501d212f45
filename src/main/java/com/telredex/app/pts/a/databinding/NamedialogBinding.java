/*
 * Gives typed access to the namedialog layout under a RelativeLayout root: a close image, a name
 * input field, a second image, a save container and its label. The inflate overloads create the
 * tree and call bind. bind resolves the five ids in order and builds the holder only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class NamedialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView friendName;

  /**
   * save is a LinearLayout container, while the text shown for it is the separate saveText field.
   */
  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView saveText;

  private NamedialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull EditText editName, @NonNull ImageView friendName, @NonNull LinearLayout save,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.close = close;
    this.editName = editName;
    this.friendName = friendName;
    this.save = save;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the new root rather than the parent. Attaching it
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.namedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamedialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // The result must be an EditText; a plain TextView under this id would fail the implicit
      // cast at assignment.
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.friend_name;
      ImageView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the cast requires the root to be a RelativeLayout.
      return new NamedialogBinding((RelativeLayout) rootView, close, editName, friendName, save,
          saveText);
    }
    // id names whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
