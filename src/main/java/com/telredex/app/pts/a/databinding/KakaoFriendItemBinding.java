/*
 * Gives typed, non-null references to the four child views of the friend-item layout, whose root
 * must be a LinearLayout. inflate builds the layout and passes its root to bind, which finds each
 * child by id and throws a NullPointerException naming the first missing one. The friend-list
 * binding also calls bind directly on each included copy of this layout.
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

public final class KakaoFriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImgItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeaturePrimary;

  @NonNull
  public final TextView tvTitleItem;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private KakaoFriendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImgItem,
      @NonNull TextView tvDescription, @NonNull TextView tvFeaturePrimary,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.profileImgItem = profileImgItem;
    this.tvDescription = tvDescription;
    this.tvFeaturePrimary = tvFeaturePrimary;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not the parent, is what bind expects; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kakao_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoFriendItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups are confined to rootView and its descendants, so several included copies of this
    // layout, each bound separately, never pick up one another's views.
    missingId: {
      id = com.ogq.phonethemeshop.R.id.profile_img_item;
      ImageView profileImgItem = rootView.findViewById(id);
      if (profileImgItem == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_feature_primary;
      TextView tvFeaturePrimary = rootView.findViewById(id);
      if (tvFeaturePrimary == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title_item;
      TextView tvTitleItem = rootView.findViewById(id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new KakaoFriendItemBinding((LinearLayout) rootView, profileImgItem, tvDescription,
          tvFeaturePrimary, tvTitleItem);
    }
    // id still holds the value of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
