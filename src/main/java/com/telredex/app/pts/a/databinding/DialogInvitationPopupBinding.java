/*
 * Holds typed references into the dialog_invitation_popup layout: a cancel ImageView and three
 * TextViews, one of which, btnProfileCopyInvitationUrl, is named like a button. inflate builds the
 * tree and calls bind, which looks each child up by ID under the LinearLayout root and builds the
 * object only when all four are found. The fields are final and public, so callers set text and
 * listeners directly on them after binding.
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

public final class DialogInvitationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDialogPopupInvitationCancel;

  /**
   * This field is declared as TextView, not Button, so only TextView methods are available on it
   * whatever the name suggests.
   */
  @NonNull
  public final TextView btnProfileCopyInvitationUrl;

  @NonNull
  public final TextView txtDialogPopupInvitationTitle;

  @NonNull
  public final TextView txtProfileInvitationUrl;

  private DialogInvitationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDialogPopupInvitationCancel,
      @NonNull TextView btnProfileCopyInvitationUrl,
      @NonNull TextView txtDialogPopupInvitationTitle,
      @NonNull TextView txtProfileInvitationUrl) {
    this.rootView = rootView;
    this.btnDialogPopupInvitationCancel = btnDialogPopupInvitationCancel;
    this.btnProfileCopyInvitationUrl = btnProfileCopyInvitationUrl;
    this.txtDialogPopupInvitationTitle = txtDialogPopupInvitationTitle;
    this.txtProfileInvitationUrl = txtProfileInvitationUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without attaching it. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_invitation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking the result. After a break, id names the child that
    // was not found, not the last one in the list.
    missingId: {
      id = R.id.btn_dialog_popup_invitation_cancel;
      ImageView btnDialogPopupInvitationCancel = rootView.findViewById(id);
      if (btnDialogPopupInvitationCancel == null) {
        break missingId;
      }

      id = R.id.btn_profile_copy_invitation_url;
      TextView btnProfileCopyInvitationUrl = rootView.findViewById(id);
      if (btnProfileCopyInvitationUrl == null) {
        break missingId;
      }

      id = R.id.txt_dialog_popup_invitation_title;
      TextView txtDialogPopupInvitationTitle = rootView.findViewById(id);
      if (txtDialogPopupInvitationTitle == null) {
        break missingId;
      }

      id = R.id.txt_profile_invitation_url;
      TextView txtProfileInvitationUrl = rootView.findViewById(id);
      if (txtProfileInvitationUrl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all four children were found.
      return new DialogInvitationPopupBinding((LinearLayout) rootView,
          btnDialogPopupInvitationCancel, btnProfileCopyInvitationUrl, txtDialogPopupInvitationTitle,
          txtProfileInvitationUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
