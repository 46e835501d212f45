/*
 * Binds the views of the server-check layout to typed fields, so callers do not have to look each
 * one up. Both inflate overloads build the view tree and pass it to bind. bind looks up seven
 * child views by id and stops at the first missing one with a NullPointerException that names it.
 * A caller that already has an inflated tree can call bind directly, but that root must be a
 * ConstraintLayout, because bind casts it without checking.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class ActivityServerCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView playGame;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ActivityServerCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout closeBtn, @NonNull TextView date, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView playGame, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.date = date;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.playGame = playGame;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot forced to false lets the inflater build layout params
    // from the parent, while the attach step stays here; the returned view is the inflated layout
    // itself, not the parent.
    View root = inflater.inflate(R.layout.activity_server_check, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the lookups run on a tree that is already inside the
      // parent; they search only root and its descendants, never the parent's other children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.ogq.phonethemeshop.R.id.close_btn;
      LinearLayout closeBtn = rootView.findViewById(com.ogq.phonethemeshop.R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.date;
      TextView date = rootView.findViewById(com.ogq.phonethemeshop.R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.play_game;
      TextView playGame = rootView.findViewById(R.id.play_game);
      if (playGame == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityServerCheckBinding((ConstraintLayout) rootView, closeBtn, date,
          linearLayout2, linearLayout3, playGame, textView3, textView4);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, if close_btn is found but date is not, the message names the date id.
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
