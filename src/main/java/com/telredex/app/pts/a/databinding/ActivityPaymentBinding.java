/*
 * Binds the activity_payment layout, whose root is a LinearLayout, to typed fields for a progress
 * bar, a title FrameLayout and a web view. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks the three views up in order and
 * constructs the binding only when all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final WebView webView;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progBar,
      @NonNull FrameLayout titleLayout, @NonNull WebView webView) {
    this.rootView = rootView;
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
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id. If both prog_bar and webView are absent, the error
      // names prog_bar, since it is checked first.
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

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all three lookups have passed.
      return new ActivityPaymentBinding((LinearLayout) rootView, progBar, titleLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
