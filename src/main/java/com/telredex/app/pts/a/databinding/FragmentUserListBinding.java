/*
 * Wraps the fragment_user_list layout, whose LinearLayout root holds a TextView and a
 * RecyclerView, exposing both as final fields. Either inflate call builds the tree and passes its
 * root to bind. bind looks up the two views in order and calls the private constructor only if
 * both exist; otherwise it throws, naming the missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetimg;

  @NonNull
  public final RecyclerView recylerview;

  private FragmentUserListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetimg,
      @NonNull RecyclerView recylerview) {
    this.rootView = rootView;
    this.btnGetimg = btnGetimg;
    this.recylerview = recylerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is returned. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view; if btn_getimg is missing, recylerview is
    // never looked up.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.btn_getimg;
      TextView btnGetimg = rootView.findViewById(id);
      if (btnGetimg == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.recylerview;
      RecyclerView recylerview = rootView.findViewById(id);
      if (recylerview == null) {
        break missingId;
      }

      return new FragmentUserListBinding((LinearLayout) rootView, btnGetimg, recylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
