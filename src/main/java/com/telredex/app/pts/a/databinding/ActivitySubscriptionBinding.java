/*
 * Binds the subscription screen's layout to typed fields. inflate creates the view tree from
 * R.layout.activity_subscription and passes it to bind, which finds nine required child views and
 * stores them with the root. Fields are final and assigned once, so a binding either holds every
 * view or is never created; bind throws when a required id is absent.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView goMarket1;

  @NonNull
  public final TextView goMarket2;

  @NonNull
  public final TextView goMarket3;

  @NonNull
  public final LinearLayout subButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView txt1monthFree;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtServiceAgreement;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView goMarket1, @NonNull TextView goMarket2, @NonNull TextView goMarket3,
      @NonNull LinearLayout subButton, @NonNull TextView subText, @NonNull TextView txt1monthFree,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtServiceAgreement) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.goMarket1 = goMarket1;
    this.goMarket2 = goMarket2;
    this.goMarket3 = goMarket3;
    this.subButton = subButton;
    this.subText = subText;
    this.txt1monthFree = txt1monthFree;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtServiceAgreement = txtServiceAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so the returned
    // root is always the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The first null lookup breaks out of this block, so views after it in this order are never
    // searched.
    missingId: {
      // This id is read from another package's R class rather than this module's R. It must match
      // the id the layout actually assigns, or the lookup returns null and btn_close is reported
      // as missing.
      id = com.ogq.phonethemeshop.R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.go_market1;
      TextView goMarket1 = rootView.findViewById(id);
      if (goMarket1 == null) {
        break missingId;
      }

      id = R.id.go_market2;
      TextView goMarket2 = rootView.findViewById(id);
      if (goMarket2 == null) {
        break missingId;
      }

      id = R.id.go_market3;
      TextView goMarket3 = rootView.findViewById(id);
      if (goMarket3 == null) {
        break missingId;
      }

      id = R.id.sub_button;
      LinearLayout subButton = rootView.findViewById(id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.txt_1month_free;
      TextView txt1monthFree = rootView.findViewById(id);
      if (txt1monthFree == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_service_agreement;
      TextView txtServiceAgreement = rootView.findViewById(id);
      if (txtServiceAgreement == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, btnClose, goMarket1,
          goMarket2, goMarket3, subButton, subText, txt1monthFree, txtPrivacyPolicy,
          txtServiceAgreement);
    }
    // Reports only the first missing id in lookup order, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
