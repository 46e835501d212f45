/*
 * Binds the themedownloadpop layout: a LinearLayout root holding an ImageView called close and
 * three TextViews called purchase, showAd and tvUsejelly. The inflate overloads create the tree
 * and hand it to bind. bind resolves the four ids in order and throws at the first missing one, so
 * any binding it returns has every field set.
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

public final class ThemedownloadpopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final TextView showAd;

  @NonNull
  public final TextView tvUsejelly;

  /**
   * Called only from bind, once all four lookups have returned views.
   */
  private ThemedownloadpopBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView purchase, @NonNull TextView showAd, @NonNull TextView tvUsejelly) {
    this.rootView = rootView;
    this.close = close;
    this.purchase = purchase;
    this.showAd = showAd;
    this.tvUsejelly = tvUsejelly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedownloadpopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedownloadpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themedownloadpop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedownloadpopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      // The result is cast to ImageView, so a view with this id but another type throws
      // ClassCastException here.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = rootView.findViewById(id);
      if (purchase == null) {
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

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ThemedownloadpopBinding((LinearLayout) rootView, close, purchase, showAd,
          tvUsejelly);
    }
    // If only tv_usejelly is absent, the first three lookups succeed and id still holds
    // R.id.tv_usejelly, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
