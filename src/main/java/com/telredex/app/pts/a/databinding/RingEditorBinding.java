/*
 * Holds typed references to the nineteen required child views of the ring_editor layout under a
 * LinearLayout root. These include two MarkerViews, a WaveformView, six ImageButtons and several
 * text and layout containers. inflate builds the layout and passes it to bind, or callers may call
 * bind on a tree they already hold. bind checks the IDs one by one in a fixed order and throws on
 * the first one absent. The constructor therefore runs only after all nineteen lookups succeed,
 * and no field is null afterwards.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.ringbell.editor.MarkerView;
import com.telredex.app.pts.ringbell.editor.WaveformView;

public final class RingEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView albumArtist;

  @NonNull
  public final TextView albumTitle;

  /**
   * MarkerView is a type from the ring editor package, not the platform, so the layout must
   * declare a MarkerView, or a subclass of it, under the endmarker ID.
   */
  @NonNull
  public final MarkerView endmarker;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as the platform AbsoluteLayout, whose children are positioned by explicit x and y
   * coordinates.
   */
  @NonNull
  public final AbsoluteLayout makerLayout;

  @NonNull
  public final TextView markEnd;

  @NonNull
  public final TextView markStart;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final MarkerView startmarker;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * WaveformView is also from the ring editor package, and bind requires the view with the
   * waveform ID to be of that type.
   */
  @NonNull
  public final WaveformView waveform;

  @NonNull
  public final ImageButton zoomIn;

  @NonNull
  public final ImageButton zoomOut;

  /**
   * Private, so instances come only from bind. The argument order matches both the field order and
   * the order of the lookups in bind.
   */
  private RingEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull TextView albumArtist, @NonNull TextView albumTitle,
      @NonNull MarkerView endmarker, @NonNull ImageButton ffwd, @NonNull TextView info,
      @NonNull LinearLayout layoutTitle, @NonNull AbsoluteLayout makerLayout,
      @NonNull TextView markEnd, @NonNull TextView markStart, @NonNull ImageButton play,
      @NonNull ImageButton rew, @NonNull ImageButton save, @NonNull RelativeLayout seekLayout,
      @NonNull MarkerView startmarker, @NonNull FrameLayout titleLayout,
      @NonNull WaveformView waveform, @NonNull ImageButton zoomIn, @NonNull ImageButton zoomOut) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.albumArtist = albumArtist;
    this.albumTitle = albumTitle;
    this.endmarker = endmarker;
    this.ffwd = ffwd;
    this.info = info;
    this.layoutTitle = layoutTitle;
    this.makerLayout = makerLayout;
    this.markEnd = markEnd;
    this.markStart = markStart;
    this.play = play;
    this.rew = rew;
    this.save = save;
    this.seekLayout = seekLayout;
    this.startmarker = startmarker;
    this.titleLayout = titleLayout;
    this.waveform = waveform;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that fit that parent,
    // while false leaves the attach to addView below. When attachToParent is true, the parent must
    // not be null.
    View root = inflater.inflate(R.layout.ring_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The checks run in the listed order, so when several IDs are absent only the earliest is
    // named. For example, album_art is reported ahead of zoom_out.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = rootView.findViewById(id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.album_artist;
      TextView albumArtist = rootView.findViewById(id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = rootView.findViewById(id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.endmarker;
      // findViewById takes its return type from the local variable. A view with this ID that is
      // not a MarkerView therefore throws ClassCastException here instead of taking the null path.
      MarkerView endmarker = rootView.findViewById(id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.ffwd;
      ImageButton ffwd = rootView.findViewById(id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.maker_layout;
      AbsoluteLayout makerLayout = rootView.findViewById(id);
      if (makerLayout == null) {
        break missingId;
      }

      id = R.id.mark_end;
      TextView markEnd = rootView.findViewById(id);
      if (markEnd == null) {
        break missingId;
      }

      id = R.id.mark_start;
      TextView markStart = rootView.findViewById(id);
      if (markStart == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageButton rew = rootView.findViewById(id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.save;
      ImageButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startmarker = rootView.findViewById(id);
      if (startmarker == null) {
        break missingId;
      }

      // This ID is titleLayout as written, not title_layout. A layout that gives this view a
      // different ID makes the lookup return null and ends on the missing-view path.
      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = rootView.findViewById(id);
      if (waveform == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageButton zoomIn = rootView.findViewById(id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageButton zoomOut = rootView.findViewById(id);
      if (zoomOut == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the top view of the tree has that type. Any other
      // root throws ClassCastException, even after every child was found.
      return new RingEditorBinding((LinearLayout) rootView, albumArt, albumArtist, albumTitle,
          endmarker, ffwd, info, layoutTitle, makerLayout, markEnd, markStart, play, rew, save,
          seekLayout, startmarker, titleLayout, waveform, zoomIn, zoomOut);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName expands it
    // to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
