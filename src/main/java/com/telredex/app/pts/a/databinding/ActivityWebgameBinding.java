/*
 * Binds the web-game layout's back button, WebView and progress bar to typed fields. inflate
 * builds the tree and passes its root to bind. bind checks back, game_webview and prog_bar in that
 * order and throws a NullPointerException naming the first one missing. Otherwise it builds the
 * binding around the RelativeLayout root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityWebgameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final WebView gameWebview;

  @NonNull
  public final ProgressBar progBar;

  private ActivityWebgameBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull WebView gameWebview, @NonNull ProgressBar progBar) {
    this.rootView = rootView;
    this.back = back;
    this.gameWebview = gameWebview;
    this.progBar = progBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the call returns the layout root rather than the parent. addView
    // then does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebgameBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game_webview;
      WebView gameWebview = (WebView) rootView.findViewById(id);
      if (gameWebview == null) {
        break missingId;
      }

      id = R.id.prog_bar;
      ProgressBar progBar = (ProgressBar) rootView.findViewById(id);
      if (progBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ActivityWebgameBinding((RelativeLayout) rootView, back, gameWebview, progBar);
    }
    // Runs only when a lookup returned null, turning the failed ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
