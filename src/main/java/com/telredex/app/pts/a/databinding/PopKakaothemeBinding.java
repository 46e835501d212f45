/*
 * Holds typed references to the pop_kakaotheme layout: a LinearLayout root with a done TextView
 * and an EditText. inflate builds the views and hands the root to bind, which finds btn_done then
 * edit_theme by id and throws a NullPointerException naming whichever is missing first.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopKakaothemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  /**
   * A view with the edit_theme id must be an EditText or a subclass, or the lookup assignment
   * throws ClassCastException.
   */
  @NonNull
  public final EditText editTheme;

  private PopKakaothemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull EditText editTheme) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editTheme = editTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKakaothemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKakaothemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; the manual attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_kakaotheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKakaothemeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message can name it.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit_theme;
      EditText editTheme = rootView.findViewById(id);
      if (editTheme == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new PopKakaothemeBinding((LinearLayout) rootView, btnDone, editTheme);
    }
    // With btn_done present but edit_theme missing, id holds R.id.edit_theme and the message ends
    // with id/edit_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
