/*
 * Gives typed access to the views of the popup_alram_layout resource: radio rows named alram,
 * alrim, bell and save, a SeekBar, a play/stop ImageView, a message TextView and a confirm Button.
 * Both inflate overloads end in bind, which finds each of the sixteen child views by id and passes
 * them to the private constructor. The resulting object holds only final references, so the views
 * are looked up once. If any id is absent, bind throws instead of returning a partial binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class PopupAlramLayoutBinding implements ViewBinding {
  /**
   * Top of the layout, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and come from lookups that bind has already checked against null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout alramLayout;

  @NonNull
  public final RadioButton alramRadio;

  @NonNull
  public final TextView alramTitle;

  @NonNull
  public final LinearLayout alrimLayout;

  @NonNull
  public final RadioButton alrimRadio;

  @NonNull
  public final LinearLayout bellLayout;

  @NonNull
  public final RadioButton bellRadio;

  @NonNull
  public final TextView bellTitle;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout layoutAlaramDesc;

  @NonNull
  public final LinearLayout layoutSaveType;

  @NonNull
  public final ImageView playStop;

  @NonNull
  public final TextView popupMsg;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final RadioButton saveRadio;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private so that bind is the only way to build an instance, and only after every argument has
   * passed its null check.
   */
  private PopupAlramLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alramLayout,
      @NonNull RadioButton alramRadio, @NonNull TextView alramTitle,
      @NonNull LinearLayout alrimLayout, @NonNull RadioButton alrimRadio,
      @NonNull LinearLayout bellLayout, @NonNull RadioButton bellRadio,
      @NonNull TextView bellTitle, @NonNull Button confirmBtn,
      @NonNull LinearLayout layoutAlaramDesc, @NonNull LinearLayout layoutSaveType,
      @NonNull ImageView playStop, @NonNull TextView popupMsg, @NonNull LinearLayout saveLayout,
      @NonNull RadioButton saveRadio, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.alramLayout = alramLayout;
    this.alramRadio = alramRadio;
    this.alramTitle = alramTitle;
    this.alrimLayout = alrimLayout;
    this.alrimRadio = alrimRadio;
    this.bellLayout = bellLayout;
    this.bellRadio = bellRadio;
    this.bellTitle = bellTitle;
    this.confirmBtn = confirmBtn;
    this.layoutAlaramDesc = layoutAlaramDesc;
    this.layoutSaveType = layoutSaveType;
    this.playStop = playStop;
    this.popupMsg = popupMsg;
    this.saveLayout = saveLayout;
    this.saveRadio = saveRadio;
    this.seekBar = seekBar;
  }

  /**
   * Returns the same LinearLayout on every call; bind found every bound field by searching from
   * this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not applied; use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static PopupAlramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static PopupAlramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // while parent still supplies layout params; attaching happens separately so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.popup_alram_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlramLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Lookups run in a fixed order and the first null breaks out; the return is reached only when
    // all sixteen views are found. For example, if bell_radio is absent, six lookups succeed, the
    // seventh breaks with id set to R.id.bell_radio, and the exception names it.
    missingId: {
      id = R.id.alram_layout;
      LinearLayout alramLayout = rootView.findViewById(id);
      if (alramLayout == null) {
        break missingId;
      }

      id = R.id.alram_radio;
      RadioButton alramRadio = rootView.findViewById(id);
      if (alramRadio == null) {
        break missingId;
      }

      id = R.id.alram_title;
      TextView alramTitle = rootView.findViewById(id);
      if (alramTitle == null) {
        break missingId;
      }

      id = R.id.alrim_layout;
      LinearLayout alrimLayout = rootView.findViewById(id);
      if (alrimLayout == null) {
        break missingId;
      }

      id = R.id.alrim_radio;
      RadioButton alrimRadio = rootView.findViewById(id);
      if (alrimRadio == null) {
        break missingId;
      }

      id = R.id.bell_layout;
      LinearLayout bellLayout = rootView.findViewById(id);
      if (bellLayout == null) {
        break missingId;
      }

      id = R.id.bell_radio;
      RadioButton bellRadio = rootView.findViewById(id);
      if (bellRadio == null) {
        break missingId;
      }

      id = R.id.bell_title;
      TextView bellTitle = rootView.findViewById(id);
      if (bellTitle == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_alaram_desc;
      LinearLayout layoutAlaramDesc = rootView.findViewById(id);
      if (layoutAlaramDesc == null) {
        break missingId;
      }

      id = R.id.layout_save_type;
      LinearLayout layoutSaveType = rootView.findViewById(id);
      if (layoutSaveType == null) {
        break missingId;
      }

      id = R.id.play_stop;
      ImageView playStop = rootView.findViewById(id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.popup_msg;
      TextView popupMsg = rootView.findViewById(id);
      if (popupMsg == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_radio;
      RadioButton saveRadio = rootView.findViewById(id);
      if (saveRadio == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      return new PopupAlramLayoutBinding((LinearLayout) rootView, alramLayout, alramRadio,
          alramTitle, alrimLayout, alrimRadio, bellLayout, bellRadio, bellTitle, confirmBtn,
          layoutAlaramDesc, layoutSaveType, playStop, popupMsg, saveLayout, saveRadio, seekBar);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view in
    // the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
