/*
 * Binds the adapter_ring_bell_layout tree, exposing ten child views and the LinearLayout root. The
 * children are text views, icons, two LinearLayout play areas with their images, and a line image.
 * Both inflate overloads end in bind. bind resolves the ten ids in the order the fields are
 * declared and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance never holds a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class AdapterRingBellLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bellArtist;

  public final ImageView bellIcon;

  /**
   * bellPlay and ringPlay are LinearLayouts, and each is paired with an ImageView field,
   * bellPlayImage or ringPlayImage, that bind resolves right after it.
   */
  public final LinearLayout bellPlay;

  public final ImageView bellPlayImage;

  public final TextView bellText;

  public final TextView bellTitle;

  public final ImageView listLine;

  public final LinearLayout ringPlay;

  public final ImageView ringPlayImage;

  public final TextView ringText;

  private AdapterRingBellLayoutBinding(LinearLayout rootView, TextView bellArtist,
      ImageView bellIcon, LinearLayout bellPlay, ImageView bellPlayImage, TextView bellText,
      TextView bellTitle, ImageView listLine, LinearLayout ringPlay, ImageView ringPlayImage,
      TextView ringText) {
    this.rootView = rootView;
    this.bellArtist = bellArtist;
    this.bellIcon = bellIcon;
    this.bellPlay = bellPlay;
    this.bellPlayImage = bellPlayImage;
    this.bellText = bellText;
    this.bellTitle = bellTitle;
    this.listLine = listLine;
    this.ringPlay = ringPlay;
    this.ringPlayImage = ringPlayImage;
    this.ringText = ringText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterRingBellLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the row is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AdapterRingBellLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When attachToParent is true,
    // parent.addView attaches it, and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_ring_bell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterRingBellLayoutBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bell_artist;
      TextView bellArtist = (TextView) rootView.findViewById(id);
      if (bellArtist == null) {
        break missingId;
      }

      id = R.id.bell_icon;
      ImageView bellIcon = (ImageView) rootView.findViewById(id);
      if (bellIcon == null) {
        break missingId;
      }

      // If bell_play is not a LinearLayout, the cast throws ClassCastException before the null
      // check runs.
      id = R.id.bell_play;
      LinearLayout bellPlay = (LinearLayout) rootView.findViewById(id);
      if (bellPlay == null) {
        break missingId;
      }

      id = R.id.bell_play_image;
      ImageView bellPlayImage = (ImageView) rootView.findViewById(id);
      if (bellPlayImage == null) {
        break missingId;
      }

      id = R.id.bell_text;
      TextView bellText = (TextView) rootView.findViewById(id);
      if (bellText == null) {
        break missingId;
      }

      id = R.id.bell_title;
      TextView bellTitle = (TextView) rootView.findViewById(id);
      if (bellTitle == null) {
        break missingId;
      }

      // The checks run strictly in this order, so when several views are absent only the earliest
      // is reported; for example, bell_artist is reported ahead of list_line.
      id = R.id.list_line;
      ImageView listLine = (ImageView) rootView.findViewById(id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.ring_play;
      LinearLayout ringPlay = (LinearLayout) rootView.findViewById(id);
      if (ringPlay == null) {
        break missingId;
      }

      id = R.id.ring_play_image;
      ImageView ringPlayImage = (ImageView) rootView.findViewById(id);
      if (ringPlayImage == null) {
        break missingId;
      }

      id = R.id.ring_text;
      TextView ringText = (TextView) rootView.findViewById(id);
      if (ringText == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed, and the root cast requires a
      // LinearLayout.
      return new AdapterRingBellLayoutBinding((LinearLayout) rootView, bellArtist, bellIcon,
          bellPlay, bellPlayImage, bellText, bellTitle, listLine, ringPlay, ringPlayImage, ringText);
    }
    // Resolves the numeric id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
