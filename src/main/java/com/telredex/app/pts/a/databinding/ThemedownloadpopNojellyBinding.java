/*
 * Gives typed access to the themedownloadpop_nojelly layout: its LinearLayout root, an ImageView
 * called close, and the TextViews goMarket, showAd and tvUsejelly. Inflation always goes through
 * bind. bind checks the ids in the order close, go_market, show_ad, tv_usejelly and throws at the
 * first absent one. The resulting fields are final and never null.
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

public final class ThemedownloadpopNojellyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goMarket;

  @NonNull
  public final TextView showAd;

  @NonNull
  public final TextView tvUsejelly;

  /**
   * Reached only from bind after all four views are found.
   */
  private ThemedownloadpopNojellyBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView goMarket, @NonNull TextView showAd, @NonNull TextView tvUsejelly) {
    this.rootView = rootView;
    this.close = close;
    this.goMarket = goMarket;
    this.showAd = showAd;
    this.tvUsejelly = tvUsejelly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedownloadpopNojellyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedownloadpopNojellyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to the
    // parent happens in the next step.
    View root = inflater.inflate(R.layout.themedownloadpop_nojelly, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedownloadpopNojellyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      // Uses the same id constant as the close view in other layouts, but the search covers only
      // this rootView's subtree.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go_market;
      TextView goMarket = rootView.findViewById(id);
      if (goMarket == null) {
        break missingId;
      }

      id = R.id.show_ad;
      TextView showAd = rootView.findViewById(id);
      if (showAd == null) {
        break missingId;
      }

      id = R.id.tv_usejelly;
      TextView tvUsejelly = rootView.findViewById(id);
      if (tvUsejelly == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ThemedownloadpopNojellyBinding((LinearLayout) rootView, close, goMarket, showAd,
          tvUsejelly);
    }
    // id still holds the id that failed, because each step assigns id before its lookup and the
    // breaks skip every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
