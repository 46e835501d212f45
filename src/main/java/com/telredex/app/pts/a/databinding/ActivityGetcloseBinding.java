/*
 * Binds the activity_getclose layout, exposing its four required TextViews and its RelativeLayout
 * root as final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up btn_blog, btn_ks, btn_page and desc in that order and throws on the first one missing,
 * so a returned binding holds all four views.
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

public final class ActivityGetcloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBlog;

  @NonNull
  public final TextView btnKs;

  @NonNull
  public final TextView btnPage;

  @NonNull
  public final TextView desc;

  /**
   * Only bind calls this constructor, so every argument has passed its null check.
   */
  private ActivityGetcloseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBlog,
      @NonNull TextView btnKs, @NonNull TextView btnPage, @NonNull TextView desc) {
    this.rootView = rootView;
    this.btnBlog = btnBlog;
    this.btnKs = btnKs;
    this.btnPage = btnPage;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetcloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetcloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; when attachToParent is true, the code
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_getclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetcloseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If only desc is absent, three lookups succeed and the fourth breaks out with id equal to
    // R.id.desc, so the exception message ends with that id's resource name.
    missingId: {
      id = R.id.btn_blog;
      TextView btnBlog = rootView.findViewById(id);
      if (btnBlog == null) {
        break missingId;
      }

      id = R.id.btn_ks;
      TextView btnKs = rootView.findViewById(id);
      if (btnKs == null) {
        break missingId;
      }

      id = R.id.btn_page;
      TextView btnPage = rootView.findViewById(id);
      if (btnPage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws a
      // ClassCastException.
      return new ActivityGetcloseBinding((RelativeLayout) rootView, btnBlog, btnKs, btnPage, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
