/*
 * Gives typed access to the six children of adapter_icon_change_layout: a LinearLayout, three
 * ImageViews, a CheckBox and a TextView under a LinearLayout root. Callers either inflate the
 * layout, optionally adding it to a parent, or hand an existing root to bind. Both paths end in
 * bind, which confirms that every child exists before it builds the instance. Because the
 * constructor is private and bind aborts on the first absent child, a returned binding never holds
 * a null view.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterIconChangeLayoutBinding implements ViewBinding {
  /**
   * The same object as the View given to bind, kept with its LinearLayout type for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconAdapterLayout;

  @NonNull
  public final ImageView iconArrowImage;

  @NonNull
  public final ImageView iconBaseImg1;

  @NonNull
  public final CheckBox iconChangeCheckbox;

  @NonNull
  public final ImageView iconChangeImg1;

  @NonNull
  public final TextView iconChangeText;

  private AdapterIconChangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconAdapterLayout, @NonNull ImageView iconArrowImage,
      @NonNull ImageView iconBaseImg1, @NonNull CheckBox iconChangeCheckbox,
      @NonNull ImageView iconChangeImg1, @NonNull TextView iconChangeText) {
    this.rootView = rootView;
    this.iconAdapterLayout = iconAdapterLayout;
    this.iconArrowImage = iconArrowImage;
    this.iconBaseImg1 = iconBaseImg1;
    this.iconChangeCheckbox = iconChangeCheckbox;
    this.iconChangeImg1 = iconChangeImg1;
    this.iconChangeText = iconChangeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIconChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-specific layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIconChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, and bind
    // needs that root as the place to start its search.
    View root = inflater.inflate(R.layout.adapter_icon_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIconChangeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.icon_adapter_layout;
      LinearLayout iconAdapterLayout = rootView.findViewById(id);
      if (iconAdapterLayout == null) {
        break missingId;
      }

      id = R.id.icon_arrow_image;
      ImageView iconArrowImage = rootView.findViewById(id);
      if (iconArrowImage == null) {
        break missingId;
      }

      id = R.id.icon_base_img1;
      ImageView iconBaseImg1 = rootView.findViewById(id);
      if (iconBaseImg1 == null) {
        break missingId;
      }

      id = R.id.icon_change_checkbox;
      // If the view under icon_change_checkbox is not a CheckBox, the implicit cast throws
      // ClassCastException; it is not reported as missing.
      CheckBox iconChangeCheckbox = rootView.findViewById(id);
      if (iconChangeCheckbox == null) {
        break missingId;
      }

      id = R.id.icon_change_img1;
      ImageView iconChangeImg1 = rootView.findViewById(id);
      if (iconChangeImg1 == null) {
        break missingId;
      }

      id = R.id.icon_change_text;
      TextView iconChangeText = rootView.findViewById(id);
      if (iconChangeText == null) {
        break missingId;
      }

      return new AdapterIconChangeLayoutBinding((LinearLayout) rootView, iconAdapterLayout,
          iconArrowImage, iconBaseImg1, iconChangeCheckbox, iconChangeImg1, iconChangeText);
    }
    // Reached only through a break, and the message is built from the resource name of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
