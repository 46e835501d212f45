/*
 * Ties the report-font layout's views to typed fields. Either inflate overload expands
 * R.layout.fragment_report_font and passes the root to bind. bind looks up each required child by
 * ID and builds the holder, or throws if any child is absent. The fields are final and set only by
 * the private constructor, so an instance always refers to the views of the one tree it was bound
 * from. bind casts the view it receives to LinearLayout, so it must be given this layout's root.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Holds three option rows, each with its radio button, plus the title views; callers read the
 * public fields directly.
 */
public final class FragmentReportFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCopyright;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutEtc;

  @NonNull
  public final RadioButton radioCopyright;

  @NonNull
  public final RadioButton radioDownload;

  @NonNull
  public final RadioButton radioEtc;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView txtThemeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null when the
   * instance escapes.
   */
  private FragmentReportFontBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCopyright, @NonNull LinearLayout layoutDownload,
      @NonNull LinearLayout layoutEtc, @NonNull RadioButton radioCopyright,
      @NonNull RadioButton radioDownload, @NonNull RadioButton radioEtc,
      @NonNull LinearLayout title, @NonNull FrameLayout titleLayout,
      @NonNull TextView txtThemeTitle) {
    this.rootView = rootView;
    this.layoutCopyright = layoutCopyright;
    this.layoutDownload = layoutDownload;
    this.layoutEtc = layoutEtc;
    this.radioCopyright = radioCopyright;
    this.radioDownload = radioDownload;
    this.radioEtc = radioEtc;
    this.title = title;
    this.titleLayout = titleLayout;
    this.txtThemeTitle = txtThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build layout params and the view
    // is attached by hand below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFontBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message.
    int id;
    // The lookups run in order and the first null breaks out, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.layout_copyright;
      LinearLayout layoutCopyright = rootView.findViewById(id);
      if (layoutCopyright == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_etc;
      LinearLayout layoutEtc = rootView.findViewById(id);
      if (layoutEtc == null) {
        break missingId;
      }

      id = R.id.radio_copyright;
      RadioButton radioCopyright = rootView.findViewById(id);
      if (radioCopyright == null) {
        break missingId;
      }

      id = R.id.radio_download;
      RadioButton radioDownload = rootView.findViewById(id);
      if (radioDownload == null) {
        break missingId;
      }

      id = R.id.radio_etc;
      RadioButton radioEtc = rootView.findViewById(id);
      if (radioEtc == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_theme_title;
      TextView txtThemeTitle = rootView.findViewById(id);
      if (txtThemeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, rather than the
      // missing-view error.
      return new FragmentReportFontBinding((LinearLayout) rootView, layoutCopyright, layoutDownload,
          layoutEtc, radioCopyright, radioDownload, radioEtc, title, titleLayout, txtThemeTitle);
    }
    // getResourceName returns a package:type/entry string, e.g. ending in id/radio_etc when that
    // lookup failed; it throws Resources.NotFoundException for an ID unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
