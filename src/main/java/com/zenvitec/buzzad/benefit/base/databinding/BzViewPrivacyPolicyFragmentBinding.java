/*
 * Gives typed access to the views of the privacy policy layout: a root ConstraintLayout, two
 * buttons, seven text views and a scroll view. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each child view by id, in a fixed order, and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. All fields are final and set once by the private constructor.
 */
package com.zenvitec.buzzad.benefit.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecButton;

public final class BzViewPrivacyPolicyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type means bind casts the
   * root view to that class.
   */
  private final ConstraintLayout rootView;

  /**
   * The public view fields are never null, because bind checks each lookup before calling the
   * constructor.
   */
  public final ZenvitecButton privacyAgreeButton;

  public final TextView privacyBottomSheetContent;

  public final TextView privacyBottomSheetGoogleContent;

  public final TextView privacyBottomSheetGoogleTitle;

  public final TextView privacyBottomSheetImportantContent;

  public final TextView privacyBottomSheetPeriodContent;

  public final TextView privacyBottomSheetTitle;

  public final ZenvitecButton privacyDisagreeButton;

  public final TextView privacyHeadNotice;

  public final ScrollView privacyPolicyScrollView;

  /**
   * Private, so bind is the only way to create this object, and it calls this only after all ten
   * lookups returned a view.
   */
  private BzViewPrivacyPolicyFragmentBinding(ConstraintLayout rootView,
      ZenvitecButton privacyAgreeButton, TextView privacyBottomSheetContent,
      TextView privacyBottomSheetGoogleContent,
      TextView privacyBottomSheetGoogleTitle,
      TextView privacyBottomSheetImportantContent,
      TextView privacyBottomSheetPeriodContent, TextView privacyBottomSheetTitle,
      ZenvitecButton privacyDisagreeButton, TextView privacyHeadNotice,
      ScrollView privacyPolicyScrollView) {
    this.rootView = rootView;
    this.privacyAgreeButton = privacyAgreeButton;
    this.privacyBottomSheetContent = privacyBottomSheetContent;
    this.privacyBottomSheetGoogleContent = privacyBottomSheetGoogleContent;
    this.privacyBottomSheetGoogleTitle = privacyBottomSheetGoogleTitle;
    this.privacyBottomSheetImportantContent = privacyBottomSheetImportantContent;
    this.privacyBottomSheetPeriodContent = privacyBottomSheetPeriodContent;
    this.privacyBottomSheetTitle = privacyBottomSheetTitle;
    this.privacyDisagreeButton = privacyDisagreeButton;
    this.privacyHeadNotice = privacyHeadNotice;
    this.privacyPolicyScrollView = privacyPolicyScrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BzViewPrivacyPolicyFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  public static BzViewPrivacyPolicyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand if asked. Passing parent
    // still lets the root's layout params come from it. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.bz_view_privacy_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BzViewPrivacyPolicyFragmentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path. At
    // that point id still holds the lookup that failed. Lookups run in a fixed order, so if both
    // privacyAgreeButton and privacyHeadNotice were absent, only privacyAgreeButton would be
    // reported.
    missingId: {
      id = R.id.privacyAgreeButton;
      ZenvitecButton privacyAgreeButton = rootView.findViewById(id);
      if (privacyAgreeButton == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetContent;
      TextView privacyBottomSheetContent = rootView.findViewById(id);
      if (privacyBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetGoogleContent;
      TextView privacyBottomSheetGoogleContent = rootView.findViewById(id);
      if (privacyBottomSheetGoogleContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetGoogleTitle;
      TextView privacyBottomSheetGoogleTitle = rootView.findViewById(id);
      if (privacyBottomSheetGoogleTitle == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetImportantContent;
      TextView privacyBottomSheetImportantContent = rootView.findViewById(id);
      if (privacyBottomSheetImportantContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetPeriodContent;
      TextView privacyBottomSheetPeriodContent = rootView.findViewById(id);
      if (privacyBottomSheetPeriodContent == null) {
        break missingId;
      }

      id = R.id.privacyBottomSheetTitle;
      TextView privacyBottomSheetTitle = rootView.findViewById(id);
      if (privacyBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.privacyDisagreeButton;
      ZenvitecButton privacyDisagreeButton = rootView.findViewById(id);
      if (privacyDisagreeButton == null) {
        break missingId;
      }

      id = R.id.privacyHeadNotice;
      TextView privacyHeadNotice = rootView.findViewById(id);
      if (privacyHeadNotice == null) {
        break missingId;
      }

      id = R.id.privacyPolicyScrollView;
      // findViewById casts to the declared type at assignment. A view with the right id but the
      // wrong class throws ClassCastException instead of the missing-view error.
      ScrollView privacyPolicyScrollView = rootView.findViewById(id);
      if (privacyPolicyScrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all child lookups have passed.
      return new BzViewPrivacyPolicyFragmentBinding((ConstraintLayout) rootView, privacyAgreeButton,
          privacyBottomSheetContent, privacyBottomSheetGoogleContent,
          privacyBottomSheetGoogleTitle, privacyBottomSheetImportantContent,
          privacyBottomSheetPeriodContent, privacyBottomSheetTitle, privacyDisagreeButton,
          privacyHeadNotice, privacyPolicyScrollView);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type see a missing view the same
    // way as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
