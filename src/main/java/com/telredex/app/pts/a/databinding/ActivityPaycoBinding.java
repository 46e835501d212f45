/*
 * Binds the single web view of the activity_payco layout. inflate builds the layout and passes its
 * root to bind, which looks the web view up by id. It returns a binding holding the web view and
 * the ConstraintLayout root, or throws a NullPointerException naming the id when the view is
 * absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityPaycoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView paycoWebview;

  private ActivityPaycoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView paycoWebview) {
    this.rootView = rootView;
    this.paycoWebview = paycoWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaycoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaycoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaycoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from a different package's R class than the layout. The lookup succeeds only
      // if that constant matches an id present in the inflated tree.
      id = com.ogq.phonethemeshop.R.id.payco_webview;
      WebView paycoWebview = rootView.findViewById(id);
      if (paycoWebview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after the web view was
      // found.
      return new ActivityPaycoBinding((ConstraintLayout) rootView, paycoWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
