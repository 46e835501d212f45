/*
 * Ties the activity_chat_custom layout to typed references to ten views: a RecyclerView, an
 * EditText, five Buttons, a TextView, a RelativeLayout and a LinearLayout. inflate builds the tree
 * from the layout and passes its root to bind. bind checks each ID in order and builds the binding
 * only when all ten views are present, otherwise throwing for the first one missing.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityChatCustomBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns that type, so constraint-specific calls
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button changeViewtype;

  @NonNull
  public final EditText chatEditText;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final RelativeLayout chatThemeHeader;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final Button user1;

  @NonNull
  public final Button user2;

  @NonNull
  public final Button user3;

  private ActivityChatCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button changeViewtype,
      @NonNull EditText chatEditText, @NonNull RecyclerView chatRecyclerView,
      @NonNull RelativeLayout chatThemeHeader, @NonNull Button send, @NonNull TextView txtUsername,
      @NonNull Button user1, @NonNull Button user2, @NonNull Button user3) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeViewtype = changeViewtype;
    this.chatEditText = chatEditText;
    this.chatRecyclerView = chatRecyclerView;
    this.chatThemeHeader = chatThemeHeader;
    this.send = send;
    this.txtUsername = txtUsername;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets inflate build proper layout parameters for the root, while false
    // keeps it unattached so the returned view is the root itself. addView below attaches it only
    // when asked, and it dereferences parent, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_chat_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All IDs here except chat_theme_header come from another package's R class;
      // chat_theme_header comes from this module's R. The lookups run in field order, which
      // decides which missing ID is reported first.
      id = com.ogq.phonethemeshop.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.change_viewtype;
      Button changeViewtype = rootView.findViewById(id);
      if (changeViewtype == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.chat_edit_text;
      EditText chatEditText = rootView.findViewById(id);
      if (chatEditText == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = rootView.findViewById(id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_theme_header;
      RelativeLayout chatThemeHeader = rootView.findViewById(id);
      if (chatThemeHeader == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.txt_username;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.user1;
      Button user1 = rootView.findViewById(id);
      if (user1 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.user2;
      Button user2 = rootView.findViewById(id);
      if (user2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.user3;
      Button user3 = rootView.findViewById(id);
      if (user3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityChatCustomBinding((ConstraintLayout) rootView, bottomLayout, changeViewtype,
          chatEditText, chatRecyclerView, chatThemeHeader, send, txtUsername, user1, user2, user3);
    }
    // Example: if user2 is absent, the eight lookups before it succeed, id still holds the user2
    // ID, and the exception message ends with its resource name. user3 is never checked, so a
    // second missing view goes unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
