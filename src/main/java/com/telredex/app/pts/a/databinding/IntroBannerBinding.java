/*
 * Wraps the intro banner layout under a RelativeLayout root. It holds five bound children: two
 * Buttons, a nested RelativeLayout, a WebView and a ProgressBar. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks the five ids in a fixed order and throws at the
 * first missing one, with that id's resource name in the message.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class IntroBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button introBannerClose;

  @NonNull
  public final Button introBannerDontShowWhileADay;

  @NonNull
  public final RelativeLayout introBannerTop;

  @NonNull
  public final WebView introBannerWebview;

  @NonNull
  public final ProgressBar progBar;

  private IntroBannerBinding(@NonNull RelativeLayout rootView, @NonNull Button introBannerClose,
      @NonNull Button introBannerDontShowWhileADay, @NonNull RelativeLayout introBannerTop,
      @NonNull WebView introBannerWebview, @NonNull ProgressBar progBar) {
    this.rootView = rootView;
    this.introBannerClose = introBannerClose;
    this.introBannerDontShowWhileADay = introBannerDontShowWhileADay;
    this.introBannerTop = introBannerTop;
    this.introBannerWebview = introBannerWebview;
    this.progBar = progBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the root receives matching layout parameters, yet returns the
    // root itself. Attaching happens only through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.intro_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being searched, so any break leaves the failing id behind. For
    // example, without prog_bar the block exits with id equal to R.id.prog_bar.
    missingId: {
      id = R.id.intro_banner_close;
      Button introBannerClose = (Button) rootView.findViewById(id);
      if (introBannerClose == null) {
        break missingId;
      }

      id = R.id.intro_banner_dont_show_while_a_day;
      Button introBannerDontShowWhileADay = (Button) rootView.findViewById(id);
      if (introBannerDontShowWhileADay == null) {
        break missingId;
      }

      id = R.id.intro_banner_top;
      RelativeLayout introBannerTop = (RelativeLayout) rootView.findViewById(id);
      if (introBannerTop == null) {
        break missingId;
      }

      id = R.id.intro_banner_webview;
      // The intro_banner_webview view must be a WebView or a subclass of it. Another type makes
      // this cast throw ClassCastException instead of producing the missing-view message.
      WebView introBannerWebview = (WebView) rootView.findViewById(id);
      if (introBannerWebview == null) {
        break missingId;
      }

      id = R.id.prog_bar;
      ProgressBar progBar = (ProgressBar) rootView.findViewById(id);
      if (progBar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The root must be a RelativeLayout, otherwise
      // this cast throws ClassCastException.
      return new IntroBannerBinding((RelativeLayout) rootView, introBannerClose,
          introBannerDontShowWhileADay, introBannerTop, introBannerWebview, progBar);
    }
    // Converts the stored integer id to its resource name, so the exception identifies which child
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
