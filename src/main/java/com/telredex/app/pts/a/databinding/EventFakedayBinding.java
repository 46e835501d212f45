/*
 * Holds typed references to the fifteen child views of the event_fakeday layout under a
 * RelativeLayout root, so callers avoid repeated findViewById calls. inflate builds the view tree
 * and hands it to bind, which checks each id in turn and either returns the holder or throws an
 * exception naming the first absent view. The numbered groups emoticon, gift and pay each hold
 * three image views as separate fields rather than an array, so code that walks a group must name
 * each index. goMake is a RelativeLayout container, not a single widget, and bottomLayout is a
 * LinearLayout.
 */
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

public final class EventFakedayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView emoticon0;

  @NonNull
  public final ImageView emoticon1;

  @NonNull
  public final ImageView emoticon2;

  @NonNull
  public final ImageView gift0;

  @NonNull
  public final ImageView gift1;

  @NonNull
  public final ImageView gift2;

  @NonNull
  public final RelativeLayout goMake;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView pay0;

  @NonNull
  public final ImageView pay1;

  @NonNull
  public final ImageView pay2;

  @NonNull
  public final ImageView topImage;

  private EventFakedayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomText,
      @NonNull ImageView emoticon0, @NonNull ImageView emoticon1, @NonNull ImageView emoticon2,
      @NonNull ImageView gift0, @NonNull ImageView gift1, @NonNull ImageView gift2,
      @NonNull RelativeLayout goMake, @NonNull ImageView lock, @NonNull ImageView pay0,
      @NonNull ImageView pay1, @NonNull ImageView pay2, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.emoticon0 = emoticon0;
    this.emoticon1 = emoticon1;
    this.emoticon2 = emoticon2;
    this.gift0 = gift0;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.goMake = goMake;
    this.lock = lock;
    this.pay0 = pay0;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFakedayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until one is assigned
    // when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFakedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root. attachToRoot stays
    // false so the returned view is this layout's RelativeLayout and not the parent, which the
    // cast in bind needs. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.event_fakeday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFakedayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked from back_btn through top_image in this order, and the first missing one
    // leaves the block with id still set to it. For example, if gift1 and pay2 are both absent,
    // the search stops at gift1, so only gift1 is named and pay2 is never checked.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.emoticon0;
      ImageView emoticon0 = rootView.findViewById(id);
      if (emoticon0 == null) {
        break missingId;
      }

      id = R.id.emoticon1;
      ImageView emoticon1 = rootView.findViewById(id);
      if (emoticon1 == null) {
        break missingId;
      }

      id = R.id.emoticon2;
      ImageView emoticon2 = rootView.findViewById(id);
      if (emoticon2 == null) {
        break missingId;
      }

      id = R.id.gift0;
      ImageView gift0 = rootView.findViewById(id);
      if (gift0 == null) {
        break missingId;
      }

      id = R.id.gift1;
      ImageView gift1 = rootView.findViewById(id);
      if (gift1 == null) {
        break missingId;
      }

      id = R.id.gift2;
      ImageView gift2 = rootView.findViewById(id);
      if (gift2 == null) {
        break missingId;
      }

      id = R.id.go_make;
      RelativeLayout goMake = rootView.findViewById(id);
      if (goMake == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.pay0;
      ImageView pay0 = rootView.findViewById(id);
      if (pay0 == null) {
        break missingId;
      }

      id = R.id.pay1;
      ImageView pay1 = rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay2;
      ImageView pay2 = rootView.findViewById(id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new EventFakedayBinding((RelativeLayout) rootView, backBtn, bottomLayout, bottomText,
          emoticon0, emoticon1, emoticon2, gift0, gift1, gift2, goMake, lock, pay0, pay1, pay2,
          topImage);
    }
    // findViewById also matches the root itself and every descendant, so a view is only "missing"
    // if no view anywhere in the tree has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
