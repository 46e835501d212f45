/*
 * Binds the chat_room_item_me_text layout, a LinearLayout root with an emoticon ImageView and
 * three TextViews, for count, time and message by their ids. Inflation through either overload and
 * direct binding both go through bind. It checks the four ids in order and throws on the first one
 * missing, so a returned holder never has a null field.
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

public final class ChatRoomItemMeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmoticon;

  @NonNull
  public final TextView txtInfoboxCount;

  @NonNull
  public final TextView txtInfoboxTime;

  @NonNull
  public final TextView txtMessage;

  private ChatRoomItemMeTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmoticon, @NonNull TextView txtInfoboxCount,
      @NonNull TextView txtInfoboxTime, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgEmoticon = imgEmoticon;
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
  public static ChatRoomItemMeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomItemMeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; because attach is false the result is the
    // LinearLayout root, which bind casts, and any attachment follows through addView.
    View root = inflater.inflate(R.layout.chat_room_item_me_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomItemMeTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores the failing id and breaks out of this block; for example, if
    // txt_infobox_time and txt_message were both absent, only txt_infobox_time would be reported.
    missingId: {
      ImageView imgEmoticon = rootView.findViewById(R.id.img_emoticon);
      if (imgEmoticon == null) {
        id = R.id.img_emoticon;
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

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all lookups succeeded.
      return new ChatRoomItemMeTextBinding((LinearLayout) rootView, imgEmoticon, txtInfoboxCount,
          txtInfoboxTime, txtMessage);
    }
    // The message reports the failing id's full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
