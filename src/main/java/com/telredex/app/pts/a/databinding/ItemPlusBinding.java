/*
 * Wraps the item_plus layout so callers can reach its child views without their own findViewById
 * calls. inflate builds the view tree from R.layout.item_plus and hands it to bind, which looks up
 * sixteen child views by ID and stores them in final fields. bind can also be called on its own
 * for a view already inflated from that layout. Instances are created only through bind, so one
 * exists only when every lookup succeeded and the root is a LinearLayout.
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

public final class ItemPlusBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through the getRoot method of
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked, so none is null on a built binding.
   */
  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final LinearLayout friendLayout1;

  @NonNull
  public final LinearLayout friendLayout2;

  @NonNull
  public final TextView friendName1;

  @NonNull
  public final TextView friendName2;

  @NonNull
  public final ImageView friendProfile1;

  @NonNull
  public final ImageView friendProfile2;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final ImageView myProfile;

  @NonNull
  public final TextView nextDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subManagerBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that bind, after checking every lookup, is the only path that creates an instance.
   */
  private ItemPlusBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle,
      @NonNull LinearLayout friendLayout1, @NonNull LinearLayout friendLayout2,
      @NonNull TextView friendName1, @NonNull TextView friendName2,
      @NonNull ImageView friendProfile1, @NonNull ImageView friendProfile2,
      @NonNull TextView hostName, @NonNull TextView memberText, @NonNull ImageView myProfile,
      @NonNull TextView nextDate, @NonNull TextView price, @NonNull TextView subManagerBtn,
      @NonNull TextView subTitle, @NonNull TextView title2, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.friendLayout1 = friendLayout1;
    this.friendLayout2 = friendLayout2;
    this.friendName1 = friendName1;
    this.friendName2 = friendName2;
    this.friendProfile1 = friendProfile1;
    this.friendProfile2 = friendProfile2;
    this.hostName = hostName;
    this.memberText = memberText;
    this.myProfile = myProfile;
    this.nextDate = nextDate;
    this.price = price;
    this.subManagerBtn = subManagerBtn;
    this.subTitle = subTitle;
    this.title2 = title2;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against; the
   * caller must supply layout params when adding the root to a parent.
   */
  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout_ attributes become params for
    // that parent type.
    View root = inflater.inflate(R.layout.item_plus, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlusBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; each step sets it before searching, so after a
    // break it names the first view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the only other way out
    // of the block is the return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.friend_layout1;
      LinearLayout friendLayout1 = rootView.findViewById(id);
      if (friendLayout1 == null) {
        break missingId;
      }

      id = R.id.friend_layout2;
      LinearLayout friendLayout2 = rootView.findViewById(id);
      if (friendLayout2 == null) {
        break missingId;
      }

      id = R.id.friend_name1;
      TextView friendName1 = rootView.findViewById(id);
      if (friendName1 == null) {
        break missingId;
      }

      id = R.id.friend_name2;
      TextView friendName2 = rootView.findViewById(id);
      if (friendName2 == null) {
        break missingId;
      }

      id = R.id.friend_profile1;
      ImageView friendProfile1 = rootView.findViewById(id);
      if (friendProfile1 == null) {
        break missingId;
      }

      id = R.id.friend_profile2;
      ImageView friendProfile2 = rootView.findViewById(id);
      if (friendProfile2 == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.member_text;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.my_profile;
      ImageView myProfile = rootView.findViewById(id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.next_date;
      TextView nextDate = rootView.findViewById(id);
      if (nextDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sub_manager_btn;
      TextView subManagerBtn = rootView.findViewById(id);
      if (subManagerBtn == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPlusBinding((LinearLayout) rootView, dateTitle, friendLayout1, friendLayout2,
          friendName1, friendName2, friendProfile1, friendProfile2, hostName, memberText, myProfile,
          nextDate, price, subManagerBtn, subTitle, title2, topLayout);
    }
    // getResourceName gives the full package:type/entry form. For example, if date_title and price
    // are both absent, only date_title is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
