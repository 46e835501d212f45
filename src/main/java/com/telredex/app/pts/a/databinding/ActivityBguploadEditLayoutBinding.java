/*
 * Binds the activity_bgupload_edit_layout layout. Its LinearLayout root holds text views, a
 * checkbox, a title container and two app views, ProfileCropView and ClearableEditText. inflate
 * produces the tree and forwards the root to bind. bind looks up seven ids in a fixed order and
 * constructs the binding only when each lookup returns a view. When a lookup fails, bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.user.ProfileCropView;
import com.telredex.app.pts.viewhelper.ClearableEditText;

public final class ActivityBguploadEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessTermsText;

  @NonNull
  public final TextView bguploadCause;

  @NonNull
  public final CheckBox bguploadCheckbox;

  /**
   * Declared with the app's own view class; bind assigns whatever view carries this id, so the
   * layout must use this class for it.
   */
  @NonNull
  public final ProfileCropView bguploadImage;

  @NonNull
  public final TextView bguploadTextPopup;

  @NonNull
  public final ClearableEditText bguploadTitleEdit;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, after confirming all seven views are present.
   */
  private ActivityBguploadEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessTermsText, @NonNull TextView bguploadCause,
      @NonNull CheckBox bguploadCheckbox, @NonNull ProfileCropView bguploadImage,
      @NonNull TextView bguploadTextPopup, @NonNull ClearableEditText bguploadTitleEdit,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.accessTermsText = accessTermsText;
    this.bguploadCause = bguploadCause;
    this.bguploadCheckbox = bguploadCheckbox;
    this.bguploadImage = bguploadImage;
    this.bguploadTextPopup = bguploadTextPopup;
    this.bguploadTitleEdit = bguploadTitleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBguploadEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBguploadEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; when attachToParent
    // is true, the root is added to the parent just below.
    View root = inflater.inflate(R.layout.activity_bgupload_edit_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, as addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBguploadEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call; id then names the lookup that
    // returned null.
    missingId: {
      id = R.id.access_terms_text;
      TextView accessTermsText = rootView.findViewById(id);
      if (accessTermsText == null) {
        break missingId;
      }

      id = R.id.bgupload_cause;
      TextView bguploadCause = rootView.findViewById(id);
      if (bguploadCause == null) {
        break missingId;
      }

      id = R.id.bgupload_checkbox;
      CheckBox bguploadCheckbox = rootView.findViewById(id);
      if (bguploadCheckbox == null) {
        break missingId;
      }

      id = R.id.bgupload_image;
      // findViewById is generic, so assigning its result to ProfileCropView inserts a cast; a view
      // of another class with this id throws ClassCastException rather than reaching the null
      // check.
      ProfileCropView bguploadImage = rootView.findViewById(id);
      if (bguploadImage == null) {
        break missingId;
      }

      id = R.id.bgupload_text_popup;
      TextView bguploadTextPopup = rootView.findViewById(id);
      if (bguploadTextPopup == null) {
        break missingId;
      }

      id = R.id.bgupload_title_edit;
      ClearableEditText bguploadTitleEdit = rootView.findViewById(id);
      if (bguploadTitleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; other view classes throw
      // ClassCastException.
      return new ActivityBguploadEditLayoutBinding((LinearLayout) rootView, accessTermsText,
          bguploadCause, bguploadCheckbox, bguploadImage, bguploadTextPopup, bguploadTitleEdit,
          titleLayout);
    }
    // Builds the message from the full resource name of the failed id; later ids in the order are
    // not checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
