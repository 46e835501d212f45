/*
 * Gives typed access to the views of popup_boast_layout: an image inside its own LinearLayout and
 * six ImageViews whose names begin with btnShare, all under a LinearLayout root. Callers use an
 * inflate overload or call bind on a view that is already inflated. bind finds all eight children
 * by id and passes them to the private constructor. Afterwards the binding holds only final
 * references, so no further lookups are needed.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupBoastLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot; because bind casts the supplied view, that view must be the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once built; an instance never rebinds to other views.
   */
  @NonNull
  public final ImageView boastImage;

  @NonNull
  public final LinearLayout boastImageLayout;

  @NonNull
  public final ImageView btnShareClipboard;

  @NonNull
  public final ImageView btnShareEtc;

  @NonNull
  public final ImageView btnShareFb;

  @NonNull
  public final ImageView btnShareKakaotalk;

  @NonNull
  public final ImageView btnShareKs;

  @NonNull
  public final ImageView btnShareSms;

  /**
   * Private, so each instance comes from bind with every view already confirmed non-null.
   */
  private PopupBoastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView boastImage,
      @NonNull LinearLayout boastImageLayout, @NonNull ImageView btnShareClipboard,
      @NonNull ImageView btnShareEtc, @NonNull ImageView btnShareFb,
      @NonNull ImageView btnShareKakaotalk, @NonNull ImageView btnShareKs,
      @NonNull ImageView btnShareSms) {
    this.rootView = rootView;
    this.boastImage = boastImage;
    this.boastImageLayout = boastImageLayout;
    this.btnShareClipboard = btnShareClipboard;
    this.btnShareEtc = btnShareEtc;
    this.btnShareFb = btnShareFb;
    this.btnShareKakaotalk = btnShareKakaotalk;
    this.btnShareKs = btnShareKs;
    this.btnShareSms = btnShareSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBoastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination in which a null parent
    // is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBoastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root and not parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.popup_boast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBoastLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the thrown message can name it. If btn_share_fb is
    // missing, the first four lookups succeed and the fifth breaks out with id equal to
    // R.id.btn_share_fb.
    int id;
    missingId: {
      id = R.id.boast_image;
      ImageView boastImage = rootView.findViewById(id);
      if (boastImage == null) {
        break missingId;
      }

      id = R.id.boast_image_layout;
      LinearLayout boastImageLayout = rootView.findViewById(id);
      if (boastImageLayout == null) {
        break missingId;
      }

      id = R.id.btn_share_clipboard;
      ImageView btnShareClipboard = rootView.findViewById(id);
      if (btnShareClipboard == null) {
        break missingId;
      }

      id = R.id.btn_share_etc;
      ImageView btnShareEtc = rootView.findViewById(id);
      if (btnShareEtc == null) {
        break missingId;
      }

      id = R.id.btn_share_fb;
      ImageView btnShareFb = rootView.findViewById(id);
      if (btnShareFb == null) {
        break missingId;
      }

      id = R.id.btn_share_kakaotalk;
      ImageView btnShareKakaotalk = rootView.findViewById(id);
      if (btnShareKakaotalk == null) {
        break missingId;
      }

      id = R.id.btn_share_ks;
      ImageView btnShareKs = rootView.findViewById(id);
      if (btnShareKs == null) {
        break missingId;
      }

      id = R.id.btn_share_sms;
      ImageView btnShareSms = rootView.findViewById(id);
      if (btnShareSms == null) {
        break missingId;
      }

      return new PopupBoastLayoutBinding((LinearLayout) rootView, boastImage, boastImageLayout,
          btnShareClipboard, btnShareEtc, btnShareFb, btnShareKakaotalk, btnShareKs, btnShareSms);
    }
    // Resolves the id to its resource name, so the error points to the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
