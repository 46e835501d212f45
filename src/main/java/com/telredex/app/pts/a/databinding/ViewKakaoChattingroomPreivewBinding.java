package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Binds the view_kakao_chattingroom_preivew layout. Every field is non-null once bind returns,
 * because bind throws before construction if any required id is absent.
 */
public final class ViewKakaoChattingroomPreivewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imgActionbar;

  @NonNull
  public final ImageView imgActionbarMore;

  @NonNull
  public final RelativeLayout layoutBgItem;

  @NonNull
  public final RelativeLayout layoutMediaSend;

  @NonNull
  public final ChatRoomItemMeTextBinding layoutSendMe;

  @NonNull
  public final ChatRoomItemYouTextBinding layoutSendYou;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView mediaButtonIcon;

  private ViewKakaoChattingroomPreivewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSend, @NonNull ImageView imgActionbar, @NonNull ImageView imgActionbarMore,
      @NonNull RelativeLayout layoutBgItem, @NonNull RelativeLayout layoutMediaSend,
      @NonNull ChatRoomItemMeTextBinding layoutSendMe,
      @NonNull ChatRoomItemYouTextBinding layoutSendYou, @NonNull RelativeLayout layoutTitle,
      @NonNull ImageView mediaButtonIcon) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imgActionbar = imgActionbar;
    this.imgActionbarMore = imgActionbarMore;
    this.layoutBgItem = layoutBgItem;
    this.layoutMediaSend = layoutMediaSend;
    this.layoutSendMe = layoutSendMe;
    this.layoutSendYou = layoutSendYou;
    this.layoutTitle = layoutTitle;
    this.mediaButtonIcon = mediaButtonIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKakaoChattingroomPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKakaoChattingroomPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params are applied while the add
    // stays under this method's control. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_kakao_chattingroom_preivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKakaoChattingroomPreivewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before checking. A break then leaves id naming the first
    // view that was missing, and the exception reports that id.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_actionbar;
      ImageView imgActionbar = rootView.findViewById(id);
      if (imgActionbar == null) {
        break missingId;
      }

      id = R.id.img_actionbar_more;
      ImageView imgActionbarMore = rootView.findViewById(id);
      if (imgActionbarMore == null) {
        break missingId;
      }

      id = R.id.layout_bg_item;
      RelativeLayout layoutBgItem = rootView.findViewById(id);
      if (layoutBgItem == null) {
        break missingId;
      }

      id = R.id.layout_media_send;
      RelativeLayout layoutMediaSend = rootView.findViewById(id);
      if (layoutMediaSend == null) {
        break missingId;
      }

      id = R.id.layout_send_me;
      // Looked up as a plain View because it is the root of an included layout. Its own binding is
      // built from it on the next line.
      View layoutSendMe = rootView.findViewById(id);
      if (layoutSendMe == null) {
        break missingId;
      }
      // The nested bind runs its own required-id checks, so a missing child inside the included
      // layout throws from there and not from this method.
      ChatRoomItemMeTextBinding binding_layoutSendMe = ChatRoomItemMeTextBinding.bind(layoutSendMe);

      id = R.id.layout_send_you;
      View layoutSendYou = rootView.findViewById(id);
      if (layoutSendYou == null) {
        break missingId;
      }
      ChatRoomItemYouTextBinding binding_layoutSendYou = ChatRoomItemYouTextBinding.bind(layoutSendYou);

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.media_button_icon;
      ImageView mediaButtonIcon = rootView.findViewById(id);
      if (mediaButtonIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Binding any other view throws
      // ClassCastException here, after all id checks have passed.
      return new ViewKakaoChattingroomPreivewBinding((RelativeLayout) rootView, btnSend,
          imgActionbar, imgActionbarMore, layoutBgItem, layoutMediaSend, binding_layoutSendMe,
          binding_layoutSendYou, layoutTitle, mediaButtonIcon);
    }
    // This is reached only through a break. getResourceName turns the id into a readable
    // "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
