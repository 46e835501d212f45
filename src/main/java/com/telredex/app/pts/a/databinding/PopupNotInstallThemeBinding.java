/*
 * Wraps the inflated popup_not_install_theme layout, exposing its LinearLayout root, a CheckBox, a
 * download Button and two TextViews as final fields. inflate builds the tree with attachment
 * deferred and hands it to bind. bind confirms each of the four ids before creating the binding,
 * so a returned binding holds no null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupNotInstallThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button notInstallDownload;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  private PopupNotInstallThemeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull Button notInstallDownload, @NonNull TextView title, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.notInstallDownload = notInstallDownload;
    this.title = title;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotInstallThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotInstallThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that attachment is decided only by the flag below; when
    // non-null, parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.popup_not_install_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotInstallThemeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run in the order checkbox, not_install_download, title, txt_content, so a
      // layout lacking both title and checkbox is reported as missing checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.not_install_download;
      Button notInstallDownload = rootView.findViewById(id);
      if (notInstallDownload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four children were found.
      return new PopupNotInstallThemeBinding((LinearLayout) rootView, checkbox, notInstallDownload,
          title, txtContent);
    }
    // id still holds the failed lookup's id, because no later assignment ran after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
