/*
 * Binds the customer-info dialog layout, rooted at a ConstraintLayout, to typed references.
 * inflate builds the tree and bind looks up thirteen child views by id: the edit button, the close
 * image, name, email and three-part phone fields, their labels, two hyphen texts and a title. The
 * root itself is exposed twice, through getRoot and through clRoot. The first absent id stops
 * binding with a NullPointerException naming it. The object holds only these final references.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class DialogCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after construction; bind never builds a binding with any field missing.
   */
  @NonNull
  public final Button btnEditCustomerInfo;

  /**
   * Same object as rootView. bind assigns the root directly instead of searching for it, so
   * getRoot and clRoot always return one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  /**
   * The phone number is split across edtPhoneNumber1 to edtPhoneNumber3, with tvHyphen1 and
   * tvHyphen2 between them. This class only exposes the three fields and does not join their text.
   */
  @NonNull
  public final EditText edtPhoneNumber1;

  @NonNull
  public final EditText edtPhoneNumber2;

  @NonNull
  public final EditText edtPhoneNumber3;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvCustomerEmail;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhoneNumber;

  @NonNull
  public final TextView tvHyphen1;

  @NonNull
  public final TextView tvHyphen2;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditCustomerInfo, @NonNull ConstraintLayout clRoot,
      @NonNull EditText edtEmail, @NonNull EditText edtName, @NonNull EditText edtPhoneNumber1,
      @NonNull EditText edtPhoneNumber2, @NonNull EditText edtPhoneNumber3,
      @NonNull ImageView imvClose, @NonNull TextView tvCustomerEmail,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhoneNumber,
      @NonNull TextView tvHyphen1, @NonNull TextView tvHyphen2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditCustomerInfo = btnEditCustomerInfo;
    this.clRoot = clRoot;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhoneNumber1 = edtPhoneNumber1;
    this.edtPhoneNumber2 = edtPhoneNumber2;
    this.edtPhoneNumber3 = edtPhoneNumber3;
    this.imvClose = imvClose;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhoneNumber = tvCustomerPhoneNumber;
    this.tvHyphen1 = tvHyphen1;
    this.tvHyphen2 = tvHyphen2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the layout's own root.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed lookup also throws ClassCastException if the view under that id is not of the
   * declared type, for example if edt_email is not an EditText.
   */
  @NonNull
  public static DialogCustomerLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_edit_customer_info;
      Button btnEditCustomerInfo = rootView.findViewById(id);
      if (btnEditCustomerInfo == null) {
        break missingId;
      }

      // clRoot needs no lookup or null check because it is the root itself. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_customer_email;
      TextView tvCustomerEmail = rootView.findViewById(id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone_number;
      TextView tvCustomerPhoneNumber = rootView.findViewById(id);
      if (tvCustomerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_hyphen1;
      TextView tvHyphen1 = rootView.findViewById(id);
      if (tvHyphen1 == null) {
        break missingId;
      }

      id = R.id.tv_hyphen2;
      TextView tvHyphen2 = rootView.findViewById(id);
      if (tvHyphen2 == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and that value and clRoot refer to the same object.
      return new DialogCustomerLayoutBinding((ConstraintLayout) rootView, btnEditCustomerInfo,
          clRoot, edtEmail, edtName, edtPhoneNumber1, edtPhoneNumber2, edtPhoneNumber3, imvClose,
          tvCustomerEmail, tvCustomerName, tvCustomerPhoneNumber, tvHyphen1, tvHyphen2, tvTitle);
    }
    // Reached only through a break; id holds the first lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
