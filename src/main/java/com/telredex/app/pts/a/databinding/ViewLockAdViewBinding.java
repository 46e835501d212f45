package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binding for view_lock_ad_view. All seven children are required, and each is checked in field
 * order before construction.
 */
public final class ViewLockAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView imgDesc;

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

  private ViewLockAdViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDownload,
      @NonNull ImageView imgDesc, @NonNull ImageView imgIcon,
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
  public static ViewLockAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. Attaching with a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_lock_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockAdViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. On a break it names the first missing view, and later
    // ones are never looked up.
    missingId: {
      id = R.id.btn_download;
      // btnDownload is typed as a TextView, so a layout that declares it as a subclass still binds
      // here.
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_desc;
      ImageView imgDesc = rootView.findViewById(id);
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

      // The root is cast to RelativeLayout. The children were already verified non-null above.
      return new ViewLockAdViewBinding((RelativeLayout) rootView, btnDownload, imgDesc, imgIcon,
          layoutIconTitleContainer, mobonLogo, nativeAdChoice, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
