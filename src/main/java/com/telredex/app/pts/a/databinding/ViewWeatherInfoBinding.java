/*
 * Gives typed access to the view_weather_info layout: a RelativeLayout root holding two ImageViews
 * and three TextViews. Code that shows weather or dust readings gets the fields from a binding
 * built by inflate, which creates the tree from the layout, or by bind on a tree inflated
 * elsewhere. The constructor is private and only bind calls it, after all five lookups succeed, so
 * every field of an instance is non-null and fixed.
 */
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

public final class ViewWeatherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDustState;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final TextView txtDustState;

  @NonNull
  public final TextView txtWeatherLocation;

  @NonNull
  public final TextView txtWeatherTemp;

  private ViewWeatherInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDustState,
      @NonNull ImageView imgWeatherIcon, @NonNull TextView txtDustState,
      @NonNull TextView txtWeatherLocation, @NonNull TextView txtWeatherTemp) {
    this.rootView = rootView;
    this.imgDustState = imgDustState;
    this.imgWeatherIcon = imgWeatherIcon;
    this.txtDustState = txtDustState;
    this.txtWeatherLocation = txtWeatherLocation;
    this.txtWeatherTemp = txtWeatherTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives the root the parent's layout parameters
   * while keeping it as the inflated view. addView then attaches it only when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static ViewWeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups run in field order. On failure, id holds only the id that was just
    // searched, so earlier views that were found are not reported. If all are found but the root
    // is not a RelativeLayout, the cast throws ClassCastException instead.
    missingId: {
      id = R.id.img_dust_state;
      ImageView imgDustState = rootView.findViewById(id);
      if (imgDustState == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = rootView.findViewById(id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_dust_state;
      TextView txtDustState = rootView.findViewById(id);
      if (txtDustState == null) {
        break missingId;
      }

      id = R.id.txt_weather_location;
      TextView txtWeatherLocation = rootView.findViewById(id);
      if (txtWeatherLocation == null) {
        break missingId;
      }

      id = R.id.txt_weather_temp;
      TextView txtWeatherTemp = rootView.findViewById(id);
      if (txtWeatherTemp == null) {
        break missingId;
      }

      return new ViewWeatherInfoBinding((RelativeLayout) rootView, imgDustState, imgWeatherIcon,
          txtDustState, txtWeatherLocation, txtWeatherTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
