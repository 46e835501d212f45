/*
 * Binds the delivery-destination form: a save button, a default-destination checkbox, a back
 * image, nine edit fields and twelve text labels. The edit fields cover the destination name, the
 * address detail, the receiver name and two groups of three numbered fields. The labels hold
 * titles, captions, the base address, the zip code and a zip-code search label. Callers inflate
 * the layout or pass an inflated root to bind. Either way, bind resolves all twenty-four children
 * in field order, stops at the first missing id with an exception naming it, and hands the found
 * views to the private constructor. The fields are public and final, so callers can change the
 * widgets' contents but cannot swap the widgets themselves.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class ActivityDestinationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts whatever root it receives, so a tree whose top view is
   * of another class fails with ClassCastException only after all twenty-four lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveDestination;

  @NonNull
  public final CheckBox cbDefaultDestination;

  @NonNull
  public final EditText edtDestinationName;

  @NonNull
  public final EditText edtDetailAddress;

  /**
   * edtNumber1 to edtNumber3 form one group, and edtPhoneNumber1 to edtPhoneNumber3 another. Each
   * is a separate widget, so any combined value must be built by the caller from the three texts
   * in order.
   */
  @NonNull
  public final EditText edtNumber1;

  @NonNull
  public final EditText edtNumber2;

  @NonNull
  public final EditText edtNumber3;

  @NonNull
  public final EditText edtPhoneNumber1;

  @NonNull
  public final EditText edtPhoneNumber2;

  @NonNull
  public final EditText edtPhoneNumber3;

  @NonNull
  public final EditText edtReceiverName;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * The base address and the zip code are held in TextViews, not EditTexts, so their text is set
   * from code rather than edited through these fields.
   */
  @NonNull
  public final TextView tvBaseAddress;

  @NonNull
  public final TextView tvDestinationCaption;

  @NonNull
  public final TextView tvDestinationNameCaption;

  @NonNull
  public final TextView tvDestinationNameTitle;

  @NonNull
  public final TextView tvPhoneNumberCaption;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvReceiverNameCaption;

  @NonNull
  public final TextView tvReceiverNameTitle;

  @NonNull
  public final TextView tvSearchZipCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZipCode;

  /**
   * Takes twenty-five parameters: the root followed by the twenty-four children in field order.
   * Many share a type, so swapping two EditText or TextView arguments would still compile and
   * silently bind the wrong widgets; the order in the bind call must match exactly.
   */
  private ActivityDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveDestination, @NonNull CheckBox cbDefaultDestination,
      @NonNull EditText edtDestinationName, @NonNull EditText edtDetailAddress,
      @NonNull EditText edtNumber1, @NonNull EditText edtNumber2, @NonNull EditText edtNumber3,
      @NonNull EditText edtPhoneNumber1, @NonNull EditText edtPhoneNumber2,
      @NonNull EditText edtPhoneNumber3, @NonNull EditText edtReceiverName,
      @NonNull ImageView imvBack, @NonNull TextView tvAddressTitle, @NonNull TextView tvBaseAddress,
      @NonNull TextView tvDestinationCaption, @NonNull TextView tvDestinationNameCaption,
      @NonNull TextView tvDestinationNameTitle, @NonNull TextView tvPhoneNumberCaption,
      @NonNull TextView tvPhoneNumberTitle, @NonNull TextView tvReceiverNameCaption,
      @NonNull TextView tvReceiverNameTitle, @NonNull TextView tvSearchZipCode,
      @NonNull TextView tvTitle, @NonNull TextView tvZipCode) {
    this.rootView = rootView;
    this.btnSaveDestination = btnSaveDestination;
    this.cbDefaultDestination = cbDefaultDestination;
    this.edtDestinationName = edtDestinationName;
    this.edtDetailAddress = edtDetailAddress;
    this.edtNumber1 = edtNumber1;
    this.edtNumber2 = edtNumber2;
    this.edtNumber3 = edtNumber3;
    this.edtPhoneNumber1 = edtPhoneNumber1;
    this.edtPhoneNumber2 = edtPhoneNumber2;
    this.edtPhoneNumber3 = edtPhoneNumber3;
    this.edtReceiverName = edtReceiverName;
    this.imvBack = imvBack;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBaseAddress = tvBaseAddress;
    this.tvDestinationCaption = tvDestinationCaption;
    this.tvDestinationNameCaption = tvDestinationNameCaption;
    this.tvDestinationNameTitle = tvDestinationNameTitle;
    this.tvPhoneNumberCaption = tvPhoneNumberCaption;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvReceiverNameCaption = tvReceiverNameCaption;
    this.tvReceiverNameTitle = tvReceiverNameTitle;
    this.tvSearchZipCode = tvSearchZipCode;
    this.tvTitle = tvTitle;
    this.tvZipCode = tvZipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so bind receives the layout's own
    // root; an attaching inflate would return parent instead, and the lookups and the
    // ConstraintLayout cast would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_destination, parent, false);
    // Attaching adds root as parent's last child. On this path parent cannot be null, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the search. So a layout missing
      // both cb_default_destination and tv_zip_code reports only cb_default_destination.
      id = R.id.btn_save_destination;
      Button btnSaveDestination = rootView.findViewById(id);
      if (btnSaveDestination == null) {
        break missingId;
      }

      id = R.id.cb_default_destination;
      CheckBox cbDefaultDestination = rootView.findViewById(id);
      if (cbDefaultDestination == null) {
        break missingId;
      }

      id = R.id.edt_destination_name;
      EditText edtDestinationName = rootView.findViewById(id);
      if (edtDestinationName == null) {
        break missingId;
      }

      id = R.id.edt_detail_address;
      EditText edtDetailAddress = rootView.findViewById(id);
      if (edtDetailAddress == null) {
        break missingId;
      }

      id = R.id.edt_number1;
      EditText edtNumber1 = rootView.findViewById(id);
      if (edtNumber1 == null) {
        break missingId;
      }

      id = R.id.edt_number2;
      EditText edtNumber2 = rootView.findViewById(id);
      if (edtNumber2 == null) {
        break missingId;
      }

      id = R.id.edt_number3;
      EditText edtNumber3 = rootView.findViewById(id);
      if (edtNumber3 == null) {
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

      id = R.id.edt_receiver_name;
      EditText edtReceiverName = rootView.findViewById(id);
      if (edtReceiverName == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_address;
      TextView tvBaseAddress = rootView.findViewById(id);
      if (tvBaseAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_caption;
      TextView tvDestinationCaption = rootView.findViewById(id);
      if (tvDestinationCaption == null) {
        break missingId;
      }

      id = R.id.tv_destination_name_caption;
      TextView tvDestinationNameCaption = rootView.findViewById(id);
      if (tvDestinationNameCaption == null) {
        break missingId;
      }

      id = R.id.tv_destination_name_title;
      TextView tvDestinationNameTitle = rootView.findViewById(id);
      if (tvDestinationNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_caption;
      TextView tvPhoneNumberCaption = rootView.findViewById(id);
      if (tvPhoneNumberCaption == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_title;
      TextView tvPhoneNumberTitle = rootView.findViewById(id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name_caption;
      TextView tvReceiverNameCaption = rootView.findViewById(id);
      if (tvReceiverNameCaption == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name_title;
      TextView tvReceiverNameTitle = rootView.findViewById(id);
      if (tvReceiverNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_zip_code;
      TextView tvSearchZipCode = rootView.findViewById(id);
      if (tvSearchZipCode == null) {
        break missingId;
      }

      // Unlike the other twenty-three ids, this one is read from another package's R class; the
      // title view in the layout must carry that id's value.
      id = com.ogq.phonethemeshop.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zip_code;
      TextView tvZipCode = rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      // The arguments must stay aligned with the constructor's parameter list; the types alone do
      // not catch a swap between two views of the same class.
      return new ActivityDestinationBinding((ConstraintLayout) rootView, btnSaveDestination,
          cbDefaultDestination, edtDestinationName, edtDetailAddress, edtNumber1, edtNumber2,
          edtNumber3, edtPhoneNumber1, edtPhoneNumber2, edtPhoneNumber3, edtReceiverName, imvBack,
          tvAddressTitle, tvBaseAddress, tvDestinationCaption, tvDestinationNameCaption,
          tvDestinationNameTitle, tvPhoneNumberCaption, tvPhoneNumberTitle, tvReceiverNameCaption,
          tvReceiverNameTitle, tvSearchZipCode, tvTitle, tvZipCode);
    }
    // id still holds the value assigned just before the failed lookup. If that value were not a
    // known resource, getResourceName would throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
