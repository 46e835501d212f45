/*
 * Binds the chat_room_item_you_text layout, a LinearLayout root with emoticon and profile
 * ImageViews and four TextViews for profile name, count, time and message. Four of its ids,
 * img_emoticon, txt_infobox_count, txt_infobox_time and txt_message, are the same ones the me-text
 * binding uses, plus img_profile and text_profileName. Bind resolves all six in field order and
 * either returns a holder with every view set or throws naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ChatRoomItemYouTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmoticon;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView textProfileName;

  @NonNull
  public final TextView txtInfoboxCount;

  @NonNull
  public final TextView txtInfoboxTime;

  @NonNull
  public final TextView txtMessage;

  private ChatRoomItemYouTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmoticon, @NonNull ImageView imgProfile,
      @NonNull TextView textProfileName, @NonNull TextView txtInfoboxCount,
      @NonNull TextView txtInfoboxTime, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgEmoticon = imgEmoticon;
    this.imgProfile = imgProfile;
    this.textProfileName = textProfileName;
    this.txtInfoboxCount = txtInfoboxCount;
    this.txtInfoboxTime = txtInfoboxTime;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomItemYouTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomItemYouTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, not the parent; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_room_item_you_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemYouTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, so an empty root reports img_emoticon, the first id
    // checked.
    missingId: {
      ImageView imgEmoticon = rootView.findViewById(R.id.img_emoticon);
      if (imgEmoticon == null) {
        id = R.id.img_emoticon;
        break missingId;
      }

      ImageView imgProfile = rootView.findViewById(R.id.img_profile);
      if (imgProfile == null) {
        id = R.id.img_profile;
        break missingId;
      }

      // The profile name id uses a mixed-case name, text_profileName, which must match the
      // layout's id exactly for the lookup to find it.
      TextView textProfileName = rootView.findViewById(R.id.text_profileName);
      if (textProfileName == null) {
        id = R.id.text_profileName;
        break missingId;
      }

      TextView txtInfoboxCount = rootView.findViewById(R.id.txt_infobox_count);
      if (txtInfoboxCount == null) {
        id = R.id.txt_infobox_count;
        break missingId;
      }

      TextView txtInfoboxTime = rootView.findViewById(R.id.txt_infobox_time);
      if (txtInfoboxTime == null) {
        id = R.id.txt_infobox_time;
        break missingId;
      }

      TextView txtMessage = rootView.findViewById(R.id.txt_message);
      if (txtMessage == null) {
        id = R.id.txt_message;
        break missingId;
      }

      // Every one of the six children was found; the cast requires the root to be a LinearLayout.
      return new ChatRoomItemYouTextBinding((LinearLayout) rootView, imgEmoticon, imgProfile,
          textProfileName, txtInfoboxCount, txtInfoboxTime, txtMessage);
    }
    // The same error path serves all six lookups, with id holding whichever one failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
