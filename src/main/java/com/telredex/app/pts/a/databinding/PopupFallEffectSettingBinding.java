/*
 * Binds popup_fall_effect_setting: a content container, a title, and left and right buttons inside
 * a LinearLayout root. The two inflate overloads differ only in parent and attachment, and both
 * finish in bind. bind requires all four children and throws a NullPointerException naming the
 * first one absent, in the order layout_content, left_btn, popupTitle, right_btn.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupFallEffectSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final Button rightBtn;

  private PopupFallEffectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull Button leftBtn, @NonNull TextView popupTitle,
      @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.leftBtn = leftBtn;
    this.popupTitle = popupTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFallEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFallEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated LinearLayout itself because attach is false. When attachToParent is
    // true, the following addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fall_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFallEffectSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw below with id set to the view just searched
    // for.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.left_btn;
      Button leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = rootView.findViewById(id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The constructor is private, so this is the only path that yields an instance, and it runs
      // only after all four lookups succeed.
      return new PopupFallEffectSettingBinding((LinearLayout) rootView, layoutContent, leftBtn,
          popupTitle, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
