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

/**
 * A view binding class for the layout "/adapter_event_zone_host_talk.xml"
 */
public final class AdapterEventZoneHostTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "image_banner"
   */
  @NonNull
  public final ImageView imageBanner;

  /**
   * The view with ID "image_icon"
   */
  @NonNull
  public final ImageView imageIcon;

  /**
   * The view with ID "layout_logo"
   */
  @NonNull
  public final RelativeLayout layoutLogo;

  /**
   * The view with ID "layout_move_page"
   */
  @NonNull
  public final RelativeLayout layoutMovePage;

  /**
   * The view with ID "text_content"
   */
  @NonNull
  public final TextView textContent;

  /**
   * The view with ID "text_date"
   */
  @NonNull
  public final TextView textDate;

  /**
   * The view with ID "text_title"
   */
  @NonNull
  public final TextView textTitle;

  private AdapterEventZoneHostTalkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBanner, @NonNull ImageView imageIcon,
      @NonNull RelativeLayout layoutLogo, @NonNull RelativeLayout layoutMovePage,
      @NonNull TextView textContent, @NonNull TextView textDate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.imageIcon = imageIcon;
    this.layoutLogo = layoutLogo;
    this.layoutMovePage = layoutMovePage;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterEventZoneHostTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterEventZoneHostTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching so bind receives the item view; addView attaches it when asked,
    // which needs a non-null root.
    View view = inflater.inflate(R.layout.adapter_event_zone_host_talk, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterEventZoneHostTalkBinding bind(@NonNull View rootView) {
    // The id holds whichever lookup ran last, which is what the exception reports when a view is
    // missing.
    int id;
    missingId: {
      id = R.id.image_banner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      RelativeLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.layout_move_page;
      RelativeLayout layoutMovePage = rootView.findViewById(id);
      if (layoutMovePage == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Seven views are required, with a LinearLayout root; a missing view ends in the exception
      // below, a wrong root type in ClassCastException.
      return new AdapterEventZoneHostTalkBinding((LinearLayout) rootView, imageBanner, imageIcon,
          layoutLogo, layoutMovePage, textContent, textDate, textTitle);
    }
    // The lookups run in the field order, so the reported ID is the first missing one and later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
