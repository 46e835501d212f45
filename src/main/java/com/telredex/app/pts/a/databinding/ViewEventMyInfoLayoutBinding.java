/*
 * Turns one layout resource into an object of typed view references. The two inflate methods build
 * the view tree and pass its root to bind. bind looks up fourteen child views by id and hands
 * them, with the root, to the private constructor. If any id is absent, binding ends with a
 * NullPointerException that names the first missing id. The root must be a LinearLayout, or the
 * cast in bind fails.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * A view binding class for the layout file {@code view_event_my_info_layout.xml}.
 */
public final class ViewEventMyInfoLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; each public field below refers to
   * a descendant that bind found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blackKongPoint;

  @NonNull
  public final TextView blackKongPoint1;

  @NonNull
  public final Button chargeKong;

  @NonNull
  public final Button chargeKong1;

  @NonNull
  public final Button giftPick;

  @NonNull
  public final Button giftPick1;

  @NonNull
  public final LinearLayout loginCheckLayout;

  @NonNull
  public final TextView myAccount;

  @NonNull
  public final TextView myAccountText;

  @NonNull
  public final TextView myAccountText1;

  @NonNull
  public final TextView myNicknameText;

  @NonNull
  public final TextView myPoint;

  @NonNull
  public final LinearLayout notLoginCheckLayout;

  /**
   * The lookup result is assigned to this custom view type, so the layout must place a
   * RoundedImageView (or a subclass) at this id; a different view class there causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView profileMyphoto;

  /**
   * Called only from bind, after every lookup has returned a view, so none of these arguments
   * reaches here as null.
   */
  private ViewEventMyInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blackKongPoint, @NonNull TextView blackKongPoint1,
      @NonNull Button chargeKong, @NonNull Button chargeKong1, @NonNull Button giftPick,
      @NonNull Button giftPick1, @NonNull LinearLayout loginCheckLayout,
      @NonNull TextView myAccount, @NonNull TextView myAccountText, @NonNull TextView myAccountText1,
      @NonNull TextView myNicknameText, @NonNull TextView myPoint,
      @NonNull LinearLayout notLoginCheckLayout, @NonNull RoundedImageView profileMyphoto) {
    this.rootView = rootView;
    this.blackKongPoint = blackKongPoint;
    this.blackKongPoint1 = blackKongPoint1;
    this.chargeKong = chargeKong;
    this.chargeKong1 = chargeKong1;
    this.giftPick = giftPick;
    this.giftPick1 = giftPick1;
    this.loginCheckLayout = loginCheckLayout;
    this.myAccount = myAccount;
    this.myAccountText = myAccountText;
    this.myAccountText1 = myAccountText1;
    this.myNicknameText = myNicknameText;
    this.myPoint = myPoint;
    this.notLoginCheckLayout = notLoginCheckLayout;
    this.profileMyphoto = profileMyphoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ViewEventMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.view_event_my_info_layout, parent, false);
    // Attaching is done here by hand after inflation, so attachToParent true requires a non-null
    // parent for addView to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking any required id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ViewEventMyInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id holds exactly the id that was not
    // found; for example, if black_kong_point is found and black_kong_point1 is not, the block is
    // left with id equal to R.id.black_kong_point1.
    missingId: {
      id = R.id.black_kong_point;
      TextView blackKongPoint = rootView.findViewById(id);
      if (blackKongPoint == null) {
        break missingId;
      }

      id = R.id.black_kong_point1;
      TextView blackKongPoint1 = rootView.findViewById(id);
      if (blackKongPoint1 == null) {
        break missingId;
      }

      id = R.id.charge_kong;
      Button chargeKong = rootView.findViewById(id);
      if (chargeKong == null) {
        break missingId;
      }

      id = R.id.charge_kong1;
      Button chargeKong1 = rootView.findViewById(id);
      if (chargeKong1 == null) {
        break missingId;
      }

      id = R.id.gift_pick;
      Button giftPick = rootView.findViewById(id);
      if (giftPick == null) {
        break missingId;
      }

      id = R.id.gift_pick1;
      Button giftPick1 = rootView.findViewById(id);
      if (giftPick1 == null) {
        break missingId;
      }

      id = R.id.login_check_layout;
      LinearLayout loginCheckLayout = rootView.findViewById(id);
      if (loginCheckLayout == null) {
        break missingId;
      }

      id = R.id.my_account;
      TextView myAccount = rootView.findViewById(id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.my_account_text;
      TextView myAccountText = rootView.findViewById(id);
      if (myAccountText == null) {
        break missingId;
      }

      id = R.id.my_account_text1;
      TextView myAccountText1 = rootView.findViewById(id);
      if (myAccountText1 == null) {
        break missingId;
      }

      id = R.id.my_nickname_text;
      TextView myNicknameText = rootView.findViewById(id);
      if (myNicknameText == null) {
        break missingId;
      }

      id = R.id.my_point;
      TextView myPoint = rootView.findViewById(id);
      if (myPoint == null) {
        break missingId;
      }

      id = R.id.not_login_check_layout;
      LinearLayout notLoginCheckLayout = rootView.findViewById(id);
      if (notLoginCheckLayout == null) {
        break missingId;
      }

      id = R.id.profile_myphoto;
      RoundedImageView profileMyphoto = rootView.findViewById(id);
      if (profileMyphoto == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast requires the view passed
      // to bind to be a LinearLayout itself, not merely to contain one.
      return new ViewEventMyInfoLayoutBinding((LinearLayout) rootView, blackKongPoint,
          blackKongPoint1, chargeKong, chargeKong1, giftPick, giftPick1, loginCheckLayout,
          myAccount, myAccountText, myAccountText1, myNicknameText, myPoint, notLoginCheckLayout,
          profileMyphoto);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // callers must catch that type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
