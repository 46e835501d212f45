/*
 * Binds adapter_make_theme_item, a LinearLayout root with seven children: two RelativeLayouts,
 * three ImageViews and two TextViews. inflate builds the view tree, using the parent only for
 * layout params, attaches it by hand if asked, and passes its root to bind. bind finds each child
 * in field order and calls the private constructor only when all seven exist, so the public fields
 * are never null. Any absent child ends in a NullPointerException that names the first absent ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterMakeThemeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that was passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heartBtn;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView makerName;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final TextView thumbText;

  @NonNull
  public final ImageView visibleIcon;

  private AdapterMakeThemeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartBtn,
      @NonNull RelativeLayout infoLayout, @NonNull TextView makerName, @NonNull ImageView thumb,
      @NonNull RelativeLayout thumbLayout, @NonNull TextView thumbText,
      @NonNull ImageView visibleIcon) {
    this.rootView = rootView;
    this.heartBtn = heartBtn;
    this.infoLayout = infoLayout;
    this.makerName = makerName;
    this.thumb = thumb;
    this.thumbLayout = thumbLayout;
    this.thumbText = thumbText;
    this.visibleIcon = visibleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMakeThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the only valid pairing here, since attaching needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMakeThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_make_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMakeThemeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so heart_btn is the ID reported whenever it is absent, whatever else is
      // also missing.
      id = R.id.heart_btn;
      ImageView heartBtn = rootView.findViewById(id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.maker_name;
      TextView makerName = rootView.findViewById(id);
      if (makerName == null) {
        break missingId;
      }

      // thumb and thumb_layout are separate IDs; each is looked up on its own and must exist on
      // its own.
      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_text;
      TextView thumbText = rootView.findViewById(id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.visible_icon;
      ImageView visibleIcon = rootView.findViewById(id);
      if (visibleIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterMakeThemeItemBinding((LinearLayout) rootView, heartBtn, infoLayout,
          makerName, thumb, thumbLayout, thumbText, visibleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
