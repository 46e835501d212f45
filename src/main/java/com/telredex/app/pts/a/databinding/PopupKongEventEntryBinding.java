/*
 * Wraps the inflated popup_kong_event_entry layout, exposing its RelativeLayout root and six child
 * views (a cancel Button, an entry TextView, two EditTexts, a FrameLayout and a count TextView) as
 * final fields. Both inflate overloads end in bind, which does every findViewById lookup once, so
 * callers then read the fields directly. bind also accepts a tree inflated elsewhere.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupKongEventEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnEntry;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final FrameLayout layoutTermsConditions;

  @NonNull
  public final TextView textHaveKongCount;

  private PopupKongEventEntryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnEntry, @NonNull EditText editNickName, @NonNull EditText editPhoneNumber,
      @NonNull FrameLayout layoutTermsConditions, @NonNull TextView textHaveKongCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEntry = btnEntry;
    this.editNickName = editNickName;
    this.editPhoneNumber = editPhoneNumber;
    this.layoutTermsConditions = layoutTermsConditions;
    this.textHaveKongCount = textHaveKongCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKongEventEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKongEventEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a given parent only supplies layout params
    // for the root; attachment happens below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_kong_event_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKongEventEntryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if btn_cancel and btn_entry resolve but edit_nick_name does not, the exception
    // names edit_nick_name and the later views are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_entry;
      TextView btnEntry = rootView.findViewById(id);
      if (btnEntry == null) {
        break missingId;
      }

      id = R.id.edit_nick_name;
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_terms_conditions;
      FrameLayout layoutTermsConditions = rootView.findViewById(id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.text_have_kong_count;
      TextView textHaveKongCount = rootView.findViewById(id);
      if (textHaveKongCount == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root throws ClassCastException
      // even when all six children were found.
      return new PopupKongEventEntryBinding((RelativeLayout) rootView, btnCancel, btnEntry,
          editNickName, editPhoneNumber, layoutTermsConditions, textHaveKongCount);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
