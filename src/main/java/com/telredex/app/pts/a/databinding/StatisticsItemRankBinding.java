/*
 * Wraps one statistics rank row, a LinearLayout holding an image and three text views, in a holder
 * whose fields are final and point straight at the views. Both inflate overloads create the tree
 * from R.layout.statistics_item_rank and pass its root to bind. Code that already has an inflated
 * row can call bind directly. Either way, every field is looked up once, and a layout without one
 * of the four IDs fails at bind time rather than leaving a null field.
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

public final class StatisticsItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kong;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView rank;

  private StatisticsItemRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView kong,
      @NonNull TextView nick, @NonNull TextView point, @NonNull TextView rank) {
    this.rootView = rootView;
    this.kong = kong;
    this.nick = nick;
    this.point = point;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type, while
    // false keeps the root detached so it is added to parent at most once, just below.
    View root = inflater.inflate(R.layout.statistics_item_rank, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsItemRankBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so breaking out of this block reports the first view that was
    // not found; for example, if kong is found and nick is not, the message names R.id.nick.
    missingId: {
      id = R.id.kong;
      ImageView kong = rootView.findViewById(id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StatisticsItemRankBinding((LinearLayout) rootView, kong, nick, point, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
