/*
 * Binds the emoticon tab layout: inflate builds the tree and bind requires its one RecyclerView
 * before wrapping it with the ConstraintLayout root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentEmoticonTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentEmoticonTab;

  private FragmentEmoticonTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFragmentEmoticonTab) {
    this.rootView = rootView;
    this.rvFragmentEmoticonTab = rvFragmentEmoticonTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmoticonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmoticonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return this layout's root, not the parent, so bind gets
    // the right view.
    View root = inflater.inflate(R.layout.fragment_emoticon_tab, parent, false);
    // attachToParent true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmoticonTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_fragment_emoticon_tab;
      RecyclerView rvFragmentEmoticonTab = rootView.findViewById(id);
      if (rvFragmentEmoticonTab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentEmoticonTabBinding((ConstraintLayout) rootView, rvFragmentEmoticonTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A tree without rv_fragment_emoticon_tab ends here, with the message naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
