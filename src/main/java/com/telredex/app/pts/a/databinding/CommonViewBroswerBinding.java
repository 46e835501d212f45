/*
 * Holds typed references to the four named children of the common_view_broswer layout and to its
 * LinearLayout root. inflate builds the layout and hands it to bind. bind finds no_network,
 * prog_bar, title_layout and webView in that order, then either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class CommonViewBroswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noNetwork;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final WebView webView;

  private CommonViewBroswerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout noNetwork,
      @NonNull ProgressBar progBar, @NonNull FrameLayout titleLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noNetwork = noNetwork;
    this.progBar = progBar;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewBroswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewBroswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, because attachToRoot is false. Attaching is
    // done by addView below, so the returned view is always the layout's root.
    View root = inflater.inflate(R.layout.common_view_broswer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewBroswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_network;
      RelativeLayout noNetwork = rootView.findViewById(id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.prog_bar;
      ProgressBar progBar = rootView.findViewById(id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids above, and must match the id in
      // the layout exactly.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout, even after
      // all four lookups succeed.
      return new CommonViewBroswerBinding((LinearLayout) rootView, noNetwork, progBar, titleLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
