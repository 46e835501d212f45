/*
 * Inflates the popup_vip_base resource, or binds a root inflated elsewhere, and keeps final
 * references to nine children: a close image, a RoundedImageView, another image, four LinearLayout
 * containers and two text views. The root must be a RelativeLayout. bind checks the children in
 * declaration order and throws on the first one it cannot find, so an instance only exists when
 * all nine are present. inflate(inflater) and the three-argument overload both finish in bind.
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
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class PopupVipBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundedImageView imgMyProfile;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout layoutAppInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutProfileImg;

  @NonNull
  public final LinearLayout layoutVipBenifits;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtProfileInfo;

  private PopupVipBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RoundedImageView imgMyProfile, @NonNull ImageView imgVip,
      @NonNull LinearLayout layoutAppInfo, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutProfileImg, @NonNull LinearLayout layoutVipBenifits,
      @NonNull TextView txtContent, @NonNull TextView txtProfileInfo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgMyProfile = imgMyProfile;
    this.imgVip = imgVip;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutBottom = layoutBottom;
    this.layoutProfileImg = layoutProfileImg;
    this.layoutVipBenifits = layoutVipBenifits;
    this.txtContent = txtContent;
    this.txtProfileInfo = txtProfileInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither attached nor given layout params from a
    // container; callers place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root view that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.popup_vip_base, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // The result is cast to RoundedImageView on assignment, so a view with this id that is a
      // plain ImageView throws ClassCastException rather than breaking to the missing-view report.
      id = R.id.img_my_profile;
      RoundedImageView imgMyProfile = rootView.findViewById(id);
      if (imgMyProfile == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.layout_app_info;
      LinearLayout layoutAppInfo = rootView.findViewById(id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_profile_img;
      LinearLayout layoutProfileImg = rootView.findViewById(id);
      if (layoutProfileImg == null) {
        break missingId;
      }

      id = R.id.layout_vip_benifits;
      LinearLayout layoutVipBenifits = rootView.findViewById(id);
      if (layoutVipBenifits == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_profile_info;
      TextView txtProfileInfo = rootView.findViewById(id);
      if (txtProfileInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new PopupVipBaseBinding((RelativeLayout) rootView, imgClose, imgMyProfile, imgVip,
          layoutAppInfo, layoutBottom, layoutProfileImg, layoutVipBenifits, txtContent,
          txtProfileInfo);
    }
    // id still holds the failing lookup; for example, if layout_bottom is absent after the first
    // four succeed, the message names layout_bottom and the last four are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
