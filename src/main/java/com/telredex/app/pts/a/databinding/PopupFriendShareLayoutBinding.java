/*
 * Binds popup_friend_share_layout, where six LinearLayout share rows sit under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up the six rows in a fixed
 * order and constructs the binding only when every row exists, so none of the public fields is
 * ever null. If a row is missing, a NullPointerException names the first absent ID.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupFriendShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The share fields are LinearLayout containers, not Button views, so callers see each one as a
   * view group.
   */
  @NonNull
  public final LinearLayout btnShareClipboard;

  @NonNull
  public final LinearLayout btnShareEtc;

  @NonNull
  public final LinearLayout btnShareFb;

  @NonNull
  public final LinearLayout btnShareInstagram;

  @NonNull
  public final LinearLayout btnShareKakaotalk;

  @NonNull
  public final LinearLayout btnShareMessage;

  private PopupFriendShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShareClipboard, @NonNull LinearLayout btnShareEtc,
      @NonNull LinearLayout btnShareFb, @NonNull LinearLayout btnShareInstagram,
      @NonNull LinearLayout btnShareKakaotalk, @NonNull LinearLayout btnShareMessage) {
    this.rootView = rootView;
    this.btnShareClipboard = btnShareClipboard;
    this.btnShareEtc = btnShareEtc;
    this.btnShareFb = btnShareFb;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareKakaotalk = btnShareKakaotalk;
    this.btnShareMessage = btnShareMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFriendShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFriendShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the popup's own root, and the parent only shapes its
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_friend_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFriendShareLayoutBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, which after a break is the missing one. For example,
    // if only btn_share_fb is absent, the clipboard and etc rows pass and the message names
    // btn_share_fb.
    int id;
    missingId: {
      id = R.id.btn_share_clipboard;
      LinearLayout btnShareClipboard = rootView.findViewById(id);
      if (btnShareClipboard == null) {
        break missingId;
      }

      id = R.id.btn_share_etc;
      LinearLayout btnShareEtc = rootView.findViewById(id);
      if (btnShareEtc == null) {
        break missingId;
      }

      id = R.id.btn_share_fb;
      LinearLayout btnShareFb = rootView.findViewById(id);
      if (btnShareFb == null) {
        break missingId;
      }

      id = R.id.btn_share_instagram;
      LinearLayout btnShareInstagram = rootView.findViewById(id);
      if (btnShareInstagram == null) {
        break missingId;
      }

      id = R.id.btn_share_kakaotalk;
      LinearLayout btnShareKakaotalk = rootView.findViewById(id);
      if (btnShareKakaotalk == null) {
        break missingId;
      }

      id = R.id.btn_share_message;
      LinearLayout btnShareMessage = rootView.findViewById(id);
      if (btnShareMessage == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root, and passing another view
      // fails here.
      return new PopupFriendShareLayoutBinding((LinearLayout) rootView, btnShareClipboard,
          btnShareEtc, btnShareFb, btnShareInstagram, btnShareKakaotalk, btnShareMessage);
    }
    // getResourceName yields the full resource name for the ID, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
