/*
 * Wraps one realtime statistics row, a RelativeLayout with date, nick, point and status text
 * views, in a holder with final fields. inflate builds the view from
 * R.layout.statistics_item_realtime and passes it to bind, and bind can also be called on a row
 * that is already inflated. bind looks up the four views in a fixed order and stops at the first
 * one missing, so a caller never receives a holder with an unset field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class StatisticsItemRealtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView status;

  private StatisticsItemRealtimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView nick, @NonNull TextView point, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.nick = nick;
    this.point = point;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsItemRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsItemRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only by the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.statistics_item_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsItemRealtimeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error path,
    // with id still holding the ID that failed.
    missingId: {
      // This ID comes from a different R class than the other three lookups, but findViewById
      // still searches only inside rootView.
      id = com.ogq.phonethemeshop.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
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

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-ID error.
      return new StatisticsItemRealtimeBinding((RelativeLayout) rootView, date, nick, point,
          status);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
