package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binding for view_lock_ad_view_cauly. It has the same ids as ViewLockAdViewBinding, but imgDesc
 * is a WebView here rather than an ImageView.
 */
public final class ViewLockAdViewCaulyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final WebView imgDesc;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout layoutIconTitleContainer;

  @NonNull
  public final ImageView mobonLogo;

  @NonNull
  public final RelativeLayout nativeAdChoice;

  @NonNull
  public final TextView txtTitle;

  private ViewLockAdViewCaulyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDownload, @NonNull WebView imgDesc, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout layoutIconTitleContainer, @NonNull ImageView mobonLogo,
      @NonNull RelativeLayout nativeAdChoice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgDesc = imgDesc;
    this.imgIcon = imgIcon;
    this.layoutIconTitleContainer = layoutIconTitleContainer;
    this.mobonLogo = mobonLogo;
    this.nativeAdChoice = nativeAdChoice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockAdViewCaulyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockAdViewCaulyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_lock_ad_view_cauly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockAdViewCaulyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first absent view, and the throw below names it.
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_desc;
      // Same id name as in the other ad layout, but it is typed as a WebView. If this layout
      // declared an ImageView, the assignment would fail with ClassCastException.
      WebView imgDesc = rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon_title_container;
      RelativeLayout layoutIconTitleContainer = rootView.findViewById(id);
      if (layoutIconTitleContainer == null) {
        break missingId;
      }

      id = R.id.mobon_logo;
      ImageView mobonLogo = rootView.findViewById(id);
      if (mobonLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_choice;
      RelativeLayout nativeAdChoice = rootView.findViewById(id);
      if (nativeAdChoice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, with all seven children present.
      return new ViewLockAdViewCaulyBinding((RelativeLayout) rootView, btnDownload, imgDesc, imgIcon,
          layoutIconTitleContainer, mobonLogo, nativeAdChoice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
