/*
 * Gives typed access to the event-description layout: inflate builds the view tree and bind checks
 * seven child views in a fixed order before wrapping them with the LinearLayout root. The first
 * lookup that comes back null stops the chain and produces an exception naming that id, so a
 * returned binding always has every field filled.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * All seven child references are final and public, set once by the private constructor.
 */
public final class FragmentEventDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout layoutMovePage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final WebView webDescription;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private FragmentEventDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull RelativeLayout layoutMovePage,
      @NonNull TextView textContent, @NonNull TextView textDate, @NonNull TextView textTitle,
      @NonNull FrameLayout titleLayout, @NonNull WebView webDescription) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layoutMovePage = layoutMovePage;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
    this.webDescription = webDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root; attaching, if asked, is done just below.
    View root = inflater.inflate(R.layout.fragment_event_description_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout root; that cast runs only after all seven lookups
   * succeed.
   */
  @NonNull
  public static FragmentEventDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If text_date and web_description are both missing, the text_date check breaks first, so
      // only text_date is reported.
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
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

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.web_description;
      WebView webDescription = rootView.findViewById(id);
      if (webDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentEventDescriptionLayoutBinding((LinearLayout) rootView, imageIcon,
          layoutMovePage, textContent, textDate, textTitle, titleLayout, webDescription);
    }
    // Converts the failing int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
