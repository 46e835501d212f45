/*
 * Gives typed access to the voucherlist_fragment layout, whose LinearLayout root holds three
 * TextViews and a nested LinearLayout. Both inflate overloads create the tree from the layout and
 * end in bind, the single place where a binding is built. bind resolves the four views in field
 * order, and an instance exists only when all four were found, so no field needs a null check.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class VoucherlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView membershipBtn;

  @NonNull
  public final TextView plusText;

  @NonNull
  public final TextView sevenDayFree;

  @NonNull
  public final LinearLayout subCard;

  private VoucherlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView membershipBtn, @NonNull TextView plusText, @NonNull TextView sevenDayFree,
      @NonNull LinearLayout subCard) {
    this.rootView = rootView;
    this.membershipBtn = membershipBtn;
    this.plusText = plusText;
    this.sevenDayFree = sevenDayFree;
    this.subCard = subCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the new root is added to parent after inflation. The
   * inflater itself never attaches it, so the return value stays the inflated LinearLayout, and
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static VoucherlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voucherlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherlistFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, say, membership_btn and plus_text exist but seven_day_free does not, the block is left
    // on the third check with id equal to R.id.seven_day_free. sub_card is then never searched.
    missingId: {
      id = R.id.membership_btn;
      TextView membershipBtn = rootView.findViewById(id);
      if (membershipBtn == null) {
        break missingId;
      }

      id = R.id.plus_text;
      TextView plusText = rootView.findViewById(id);
      if (plusText == null) {
        break missingId;
      }

      id = R.id.seven_day_free;
      TextView sevenDayFree = rootView.findViewById(id);
      if (sevenDayFree == null) {
        break missingId;
      }

      id = R.id.sub_card;
      LinearLayout subCard = rootView.findViewById(id);
      if (subCard == null) {
        break missingId;
      }

      return new VoucherlistFragmentBinding((LinearLayout) rootView, membershipBtn, plusText,
          sevenDayFree, subCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
