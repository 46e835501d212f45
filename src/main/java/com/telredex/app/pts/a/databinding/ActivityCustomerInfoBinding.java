/*
 * Wraps the customer-info layout so callers get typed references to its button, five edit fields,
 * back image, container and title instead of calling findViewById themselves. Both inflate methods
 * end in bind, and a caller may also pass an already inflated tree to bind directly. bind looks up
 * each child id in a fixed order and, if all are found, builds the holder through the private
 * constructor. Every field is final and set once, so each reference stays tied to the tree it was
 * found in.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityCustomerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with the ConstraintLayout type; bind casts the
   * passed root to that class, so a layout whose top view is of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditCustomerInfo;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhoneNumber1;

  @NonNull
  public final EditText edtPhoneNumber2;

  @NonNull
  public final EditText edtPhoneNumber3;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditCustomerInfo, @NonNull EditText edtEmail, @NonNull EditText edtName,
      @NonNull EditText edtPhoneNumber1, @NonNull EditText edtPhoneNumber2,
      @NonNull EditText edtPhoneNumber3, @NonNull ImageView imvBack,
      @NonNull LinearLayout llCustomerInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditCustomerInfo = btnEditCustomerInfo;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhoneNumber1 = edtPhoneNumber1;
    this.edtPhoneNumber2 = edtPhoneNumber2;
    this.edtPhoneNumber3 = edtPhoneNumber3;
    this.imvBack = imvBack;
    this.llCustomerInfo = llCustomerInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent can still supply
    // layout params for the root; this way bind always receives the layout's own root, because an
    // inflate call that attaches returns the parent instead.
    View root = inflater.inflate(R.layout.activity_customer_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_edit_customer_info;
      Button btnEditCustomerInfo = rootView.findViewById(id);
      if (btnEditCustomerInfo == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone_number1;
      EditText edtPhoneNumber1 = rootView.findViewById(id);
      if (edtPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.edt_phone_number2;
      EditText edtPhoneNumber2 = rootView.findViewById(id);
      if (edtPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.edt_phone_number3;
      EditText edtPhoneNumber3 = rootView.findViewById(id);
      if (edtPhoneNumber3 == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = rootView.findViewById(id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups, but the search
      // still runs under rootView, so the title view must carry that exact id value in this
      // layout.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCustomerInfoBinding((ConstraintLayout) rootView, btnEditCustomerInfo,
          edtEmail, edtName, edtPhoneNumber1, edtPhoneNumber2, edtPhoneNumber3, imvBack,
          llCustomerInfo, tvTitle);
    }
    // Turns the id of the first view not found into its full resource name. For example, if only
    // edt_email is absent, the message ends in the package name followed by :id/edt_email, and no
    // later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
