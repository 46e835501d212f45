/*
 * Holds typed references to the popup_ad_base layout: a LinearLayout root with four TextViews, two
 * Buttons and a FadeImageView. inflate builds the hierarchy and delegates to bind, which looks up
 * all seven children by id in declaration order. The first child not found stops the search and
 * its resource name is put into a NullPointerException, so a returned binding has every field
 * non-null.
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
import com.telredex.app.pts.viewhelper.FadeImageView;

public final class PopupAdBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adType;

  /**
   * Typed as Button, so the view with the btn_cancel id must be a Button or subclass.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView summary;

  @NonNull
  public final FadeImageView thumbnail;

  @NonNull
  public final TextView title;

  private PopupAdBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView adType,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView point,
      @NonNull TextView summary, @NonNull FadeImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.adType = adType;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.point = point;
    this.summary = summary;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot false keeps the returned
    // view as this layout's root, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_ad_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdBaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ad_type;
      TextView adType = rootView.findViewById(id);
      if (adType == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The view with the thumbnail id must be a FadeImageView or subclass; another class throws
      // ClassCastException here instead of the NullPointerException below.
      FadeImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupAdBaseBinding((LinearLayout) rootView, adType, btnCancel, btnOk, point,
          summary, thumbnail, title);
    }
    // Example: if summary is absent, ad_type, btn_cancel, btn_ok and point are found, id holds
    // R.id.summary, and the message ends with id/summary; thumbnail and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
